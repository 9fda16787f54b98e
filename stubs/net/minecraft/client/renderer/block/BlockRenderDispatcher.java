// Stand-in for Minecraft 1.20.1's BlockRenderDispatcher: records what it is asked to draw instead of drawing.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Vector3f;

public class BlockRenderDispatcher {
    /** Host-only: a drawn block, its state and where its centre (0.5, 0.5, 0.5) went. */
    public record Drawn(BlockState state, Vector3f centre) {}

    private final List<Drawn> drawn = new ArrayList<>();

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light,
                                  int overlay, ModelData modelData, RenderType renderType) {
        // Buffers, light, overlay and render type go unused here.
        drawn.add(new Drawn(state, poseStack.last().pose().transformPosition(new Vector3f(0.5f, 0.5f, 0.5f))));
    }

    /** Host-only: what was drawn, in order. */
    public List<Drawn> drawn() { return drawn; }
}
