// Stand-in for Minecraft 1.20.1's BlockBehaviour: a block's properties and the hooks the world calls, with the game's defaults.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (!state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbour, BlockPos neighbourPos, boolean moved) {}

    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.block(); }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return m_5940_(state, level, pos, ctx);
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /**
     * Only these settings exist here; the game's Properties also sets light emission, friction,
     * collision and whether a tool is required.
     */
    public static class Properties {
        private MapColor mapColor;
        private SoundType soundType;
        private float destroyTime, explosionResistance;
        private boolean canOcclude = true;

        public static Properties of() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.mapColor = block.properties.mapColor;
            copy.soundType = block.properties.soundType;
            copy.destroyTime = block.properties.destroyTime;
            copy.explosionResistance = block.properties.explosionResistance;
            copy.canOcclude = block.properties.canOcclude;
            return copy;
        }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60913_(float hardness, float resistance) { destroyTime = hardness; explosionResistance = resistance; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
    }
}
