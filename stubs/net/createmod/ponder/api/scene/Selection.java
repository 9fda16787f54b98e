// Stand-in for Ponder's Selection: a set of positions of the scene.
package net.createmod.ponder.api.scene;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class Selection {
    public final Set<BlockPos> positions;

    public Selection(Collection<BlockPos> positions) {
        this.positions = new LinkedHashSet<>(positions);
    }

    public Selection add(Selection other) {
        Selection sum = new Selection(positions);
        sum.positions.addAll(other.positions);
        return sum;
    }

    public Selection substract(Selection other) {
        Selection rest = new Selection(positions);
        rest.positions.removeAll(other.positions);
        return rest;
    }
}
