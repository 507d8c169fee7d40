// Stand-in for Bukkit's BukkitRunnable and scheduler: tick() runs due tasks.
package org.bukkit.scheduler;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private static final ArrayList<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	private long wait;
	private long period;

	/**
	 * Returns void here, whereas Bukkit's runTaskTimer returns the scheduled BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		tasks.add(this);
	}

	public void cancel() {
		tasks.remove(this);
	}

	public static void tick() {
		for(BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
			if(--task.wait <= 0) {
				task.wait = task.period;
				task.run();
			}
		}
	}
}
