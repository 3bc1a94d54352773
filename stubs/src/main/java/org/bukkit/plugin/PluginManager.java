// Stand-in for the Bukkit API: hands each fired event to the @EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(Listener listener, Method method, JavaPlugin plugin) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	/** Calls each handler that takes the event; a handler's exception is reported in one line. */
	public void callEvent(Object event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method().getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
				Bukkit.getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName() + " to "
						+ handler.plugin().getDescription().getName() + ": " + cause);
			}
		}
	}

	public void clear() {
		handlers.clear();
	}
}
