// Stand-in for Bukkit's Plugin: a plug-in that stands on the server.
package org.bukkit.plugin;

public interface Plugin
{
	boolean isEnabled();
}
