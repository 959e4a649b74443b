// Stand-in for Bukkit's PluginManager (not a Minecraft server): the plugins, and the @EventHandler
// methods of registered listeners, called in EventPriority order (an ignoreCancelled one not once cancelled).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public Collection<JavaPlugin> getPlugins() {
        return plugins.values();
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        // Only handlers are dropped; Bukkit also cancels the plugin's tasks and services.
        handlers.removeIf(handler -> handler[0] == plugin);
    }

    /** Each handler is {plugin, listener, method}, kept sorted by priority in the order registered. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Takes public methods only, where Bukkit also takes the listener's own non-public
        // handlers, and does not refuse a disabled plugin as Bukkit does.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Object[] {plugin, listener, method});
            }
        }
        handlers.sort((a, b) -> priority(a).compareTo(priority(b)));
    }

    private static EventPriority priority(Object[] handler) {
        return ((Method) handler[2]).getAnnotation(EventHandler.class).priority();
    }

    /**
     * Returns the event; Bukkit's callEvent returns nothing.
     */
    public <T extends Event> T callEvent(T event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[2];
            boolean skip = method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled();
            if (method.getParameterTypes()[0].isInstance(event) && !skip) {
                try {
                    method.invoke(handler[1], event);
                } catch (InvocationTargetException e) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + ((Plugin) handler[0]).getName());
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }
}
