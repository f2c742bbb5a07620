/*
 * Declares the mod's blocks in a deferred register under teldelor, currently just the blood forge,
 * and attaches that register to the mod event bus.
 */
package com.teldelor.registry;

import com.teldelor.blocks.BloodForgeBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("teldelor");

    /**
     * The forge needs a suitable tool to drop itself when broken, has a strength of 3.5, and uses
     * the netherite block sounds.
     */
    public static final DeferredBlock<Block> BLOOD_FORGE = BLOCKS.register("blood_forge",
            () -> new BloodForgeBlock(BlockBehaviour.Properties.of()
                    .strength(3.5f)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERITE_BLOCK)));

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
