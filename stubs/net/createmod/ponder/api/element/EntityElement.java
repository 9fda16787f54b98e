// Stand-in for Ponder's EntityElement: the entity a scene created (null if the factory gave none).
package net.createmod.ponder.api.element;

import net.minecraft.world.entity.Entity;

public class EntityElement {
    public final Entity entity;

    public EntityElement(Entity entity) {
        this.entity = entity;
    }
}
