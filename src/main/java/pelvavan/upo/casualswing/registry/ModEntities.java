/*
 * Registers a single entity type, "seat", built from SwingSeatEntity's constructor in the MISC
 * category, into the mod's entity register. register(...) attaches that register to the given
 * event bus, whose registry event runs the builder supplier.
 */
package pelvavan.upo.casualswing.registry;

import pelvavan.upo.casualswing.content.entity.SwingSeatEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "casualswing");

    /**
     * A tracking range of 8 with an update interval of 1 sends tracking updates every tick, while
     * velocity updates are switched off for this type.
     */
    public static final RegistryObject<EntityType<SwingSeatEntity>> SEAT =
            ENTITIES.register("seat", () -> EntityType.Builder.<SwingSeatEntity>m_20704_(SwingSeatEntity::new,
                            MobCategory.MISC)
                    .m_20699_(0.0F, 0.0F)
                    .setTrackingRange(8)
                    .setUpdateInterval(1)
                    .setShouldReceiveVelocityUpdates(false)
                    .m_20712_("seat"));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
