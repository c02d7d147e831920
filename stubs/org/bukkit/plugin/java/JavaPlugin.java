// Stand-in for Bukkit's JavaPlugin: its constructor does nothing, the server enables it.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin
{
	private boolean enabled = false;

	public void onEnable()
	{
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		// Calls onEnable even when already enabled; Bukkit's only on a change.
		if (enabled)
			onEnable();
	}
}
