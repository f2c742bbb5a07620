/*
 * The forge block: each placed forge gets its own `BloodForgeBlockEntity`, whose static `tick`
 * runs every tick through the ticker returned here. Using the block on the server opens that
 * entity's menu together with the block position.
 */
package com.teldelor.blocks;

import com.teldelor.blocks.entity.BloodForgeBlockEntity;
import com.teldelor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BloodForgeBlock extends Block implements EntityBlock {

    public BloodForgeBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BloodForgeBlockEntity(pos, state);
    }

    /**
     * Returning null for any other type leaves that entity unticked; the lambda casts safely
     * because the type check has already passed.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the forge's own block entity type is ticked.
        if (type != ModBlockEntities.BLOOD_FORGE.get()) {
            return null;
        }
        return (tickLevel, pos, tickState, entity) ->
                BloodForgeBlockEntity.tick(tickLevel, pos, tickState, (BloodForgeBlockEntity) entity);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu opens on the server; the position is written first, as ModMenus reads it.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof BloodForgeBlockEntity forge) {
            // The block entity serves as the menu provider, and the position is sent along for the
            // client side to find it.
            player.openMenu(forge, pos);
        }
        // Answers `SUCCESS` on both sides, even when no forge entity is found.
        return InteractionResult.SUCCESS;
    }
}
