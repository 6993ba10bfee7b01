// Stand-in, not Forge's class: only what is called.
// A class here, not an interface: a Class registers its static listeners, an object its instance ones.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
	private record Listener(Object target, Method method) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	public void register(Object target) {
		boolean statics = target instanceof Class;
		for(Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
			if(method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
				listeners.add(new Listener(statics ? null : target, method));
			}
		}
	}

	public boolean post(Event event) {
		for(Listener listener : List.copyOf(listeners)) {
			// Calls every listener even after cancellation; Forge skips those not receiving
			// canceled events.
			if(listener.method().getParameterTypes()[0].isInstance(event)) {
				try {
					listener.method().invoke(listener.target(), event);
				}catch(IllegalAccessException | InvocationTargetException e) {
					throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
				}
			}
		}
		return event.isCanceled();
	}
}
