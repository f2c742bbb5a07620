// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide = false;
    public final List<String> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private long gameTime;
    private long dayTime;

    public long getGameTime() { return gameTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    /**
     * Uses the day time alone, unlike Minecraft, which goes by sky darkening and the dimension.
     */
    public boolean isDay() { return dayTime % 24000 < 12000; }

    public boolean canSeeSky(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY());
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Ignores flags and always returns true, unlike Minecraft, which returns false when nothing
     * changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock block) {
            blockEntities.put(pos, block.newBlockEntity(pos, state));
        }
        return true;
    }

    public void addParticle(String type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(type);
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            tick(entity, blocks.get(entity.getBlockPos()));
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T entity, BlockState state) {
        BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<T>) entity.getType());
        if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
    }

    public void reload() {
        for (BlockPos pos : List.copyOf(blockEntities.keySet())) {
            CompoundTag tag = blockEntities.get(pos).saveWithoutMetadata(null);
            setBlock(pos, blocks.get(pos), 3);
            blockEntities.get(pos).loadWithComponents(tag, null);
        }
    }
}
