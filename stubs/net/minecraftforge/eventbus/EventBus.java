// Stand-in for Forge 47's EventBus: calls each @SubscribeEvent method whose parameter takes the posted event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method m : type.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Listener " + m + " must take one Event");
            m.setAccessible(true);
            listeners.add(new Listener(statics ? null : target, m));
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in the order they were registered, without the priority and
        // receiveCanceled settings of Forge's @SubscribeEvent.
        for (Listener l : List.copyOf(listeners)) {
            if (!l.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                l.method().invoke(l.target(), event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Always false here; Forge's bus returns true when a cancelable event was cancelled.
        return false;
    }
}
