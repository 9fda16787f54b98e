// Stand-in for Forge 47's IEventBus: takes listeners and posts events to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object's @SubscribeEvent methods, or a Class's static ones. */
    void register(Object target);

    boolean post(Event event);
}
