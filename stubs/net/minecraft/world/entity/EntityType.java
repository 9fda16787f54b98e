// Stand-in for Minecraft 1.20.1's EntityType: makes entities of one kind, with their size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Parrot> f_20508_ = Builder.<Parrot>m_20704_(Parrot::new, MobCategory.CREATURE).m_20699_(0.5F, 0.9F).m_20712_("parrot");
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

    private final EntityFactory<T> factory;
    private final float width, height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    public float getWidth() { return width; }
    public float getHeight() { return height; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The MobCategory argument is dropped here, while the game's EntityType keeps it and
         * reports it for spawning rules.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }

        /** Network tracking is not simulated by the stand-in. */
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> setUpdateInterval(int interval) { return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        /**
         * The name is ignored here, so the built type keeps no id of its own.
         */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, width, height); }
    }
}
