/*
 * Registers the blood forge block entity type under the teldelor namespace through a deferred
 * register, which must be attached to the mod event bus before registration runs.
 */
package com.teldelor.registry;

import com.teldelor.blocks.entity.BloodForgeBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "teldelor");

    /**
     * The block is looked up inside the supplier, so the blood forge block has to be registered by
     * the time this type is built; build is given null as its data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BloodForgeBlockEntity>> BLOOD_FORGE =
            BLOCK_ENTITIES.register("blood_forge",
                    () -> BlockEntityType.Builder.of(BloodForgeBlockEntity::new,
                            ModBlocks.BLOOD_FORGE.get()).build(null));

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
