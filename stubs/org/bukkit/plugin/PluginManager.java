// Stand-in for Bukkit's PluginManager: the plug-ins on the server by name, and their listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private List<Object[]> handlers = new ArrayList<Object[]>();

	public void enablePlugin(String name, JavaPlugin plugin)
	{
		plugins.put(name, plugin);
		plugin.setEnabled(true);
	}

	public Plugin getPlugin(String name)
	{
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		for (Method method : listener.getClass().getDeclaredMethods())
			if (method.isAnnotationPresent(EventHandler.class))
			{
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
	}

	/**
	 * Handlers run in registration order, ignoring EventPriority, unlike Bukkit, which calls them
	 * from LOWEST to MONITOR.
	 */
	public void callEvent(Object event)
	{
		for (Object[] handler : handlers)
		{
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event))
				try
				{
					method.invoke(handler[0], event);
				}
				catch (ReflectiveOperationException e)
				{
					//as the server does: report and go on
					e.printStackTrace();
				}
		}
	}
}
