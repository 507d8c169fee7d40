/*
 * Measures a player's ping for the "ping" command by sampling it four times, one second apart,
 * then sending the minimum, maximum and average in chat. The command handler records the player in
 * shared static collections keyed by player name and starts a repeating task that fills the
 * samples. Once the samples are taken, the task calls message, which reads them back.
 */
package me.Ping.main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class main extends JavaPlugin implements Listener, CommandExecutor {
	
	/**
	 * Keys are the player name followed by the sample index 1 to 4, for example "Steve4"; the
	 * shown code overwrites entries but never removes them.
	 */
	public static HashMap<String, Integer> ping = new HashMap<String, Integer>();
	/**
	 * Number of samples still to take for each player being measured.
	 */
	public static HashMap<String, Integer> count = new HashMap<String, Integer>();
	
	/**
	 * Names with a measurement in progress, which stops a second task starting for the same
	 * player.
	 */
	public static ArrayList<String> player = new ArrayList<String>();
	
	String prefix = ChatColor.GRAY + "[" + ChatColor.GOLD + "Ping" + ChatColor.GRAY + "] " + ChatColor.WHITE;
	
	@Override
	public void onEnable() {
		
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			return false;
		}
		Player p = (Player) cs;
		if(cmd.getName().equalsIgnoreCase("ping")) {
			if(p.hasPermission("ping.use")) {
				if(!player.contains(p.getName())) {
					player.add(p.getName());
					// Starting at 4 stores samples under indices 4, 3, 2, 1; the fifth run, about
					// five seconds in, sees 0 and reports.
					count.put(p.getName(), 4);
					p.sendMessage(prefix + "Ping wird berechnet...");
					// Samples the ping once per second, four times, then shows the result
					new BukkitRunnable() {
						public void run() {
							if(count.get(p.getName()) > 0) {
								ping.put(p.getName() + count.get(p.getName()), ((CraftPlayer) p).getHandle().ping);
								count.put(p.getName(), count.get(p.getName()) - 1);
							} else {
								// The player's name leaves the list only after reporting, so a new
								// command is refused until then.
								count.remove(p.getName());
								cancel();
								message(p);
								player.remove(p.getName());
							}
						}
					}.runTaskTimer(this, 20L, 20L);
				} else {
					p.sendMessage(prefix + "Dein Ping wird bereits berechnet!");
				}
			} else {
				p.sendMessage(prefix + "Du hast keine Rechte dafür!");
			}
		}
		
		return true;
	}
	
	private void message(Player p) {
		
		int ping1 = ping.get(p.getName() + 1);
		int ping2 = ping.get(p.getName() + 2);
		int ping3 = ping.get(p.getName() + 3);
		int ping4 = ping.get(p.getName() + 4);
		int minPing = 0;
		int maxPing = 0;
		int mittelPing = 0;
		
		mittelPing = ping1 + ping2 + ping3 + ping4;
		
		// Integer division truncates: samples 50, 51, 52, 52 sum to 205 and give 51.
		mittelPing = mittelPing / 4;
		
		// Using >= means ties still match, and the largest sample always satisfies its own branch.
		if(ping1 >= ping2 && ping1 >= ping3 && ping1 >= ping4) {
			maxPing = ping1;
		} else if(ping2 >= ping1 && ping2 >= ping3 && ping2 >= ping4) {
			maxPing = ping2;
		} else if(ping3 >= ping1 && ping3 >= ping2 && ping3 >= ping4) {
			maxPing = ping3;
		} else if(ping4 >= ping1 && ping4 >= ping2 && ping4 >= ping3) {
			maxPing = ping4;
		}
		
		if(ping1 <= ping2 && ping1 <= ping3 && ping1 <= ping4) {
			minPing = ping1;
		} else if(ping2 <= ping1 && ping2 <= ping3 && ping2 <= ping4) {
			minPing = ping2;
		} else if(ping3 <= ping1 && ping3 <= ping2 && ping3 <= ping4) {
			minPing = ping3;
		} else if(ping4 <= ping1 && ping4 <= ping2 && ping4 <= ping3) {
			minPing = ping4;
		}
		
		p.sendMessage(ChatColor.GRAY + "======[" + ChatColor.GOLD + "Dein Ping" + ChatColor.GRAY + "]======" + "\n" + ChatColor.GREEN + "Minimum" + ChatColor.WHITE + ": " + minPing + "ms" + "\n" + ChatColor.RED + "Maximum" + ChatColor.WHITE + ": " + maxPing + "ms" + "\n" + ChatColor.YELLOW + "Mittelwert" + ChatColor.WHITE + ": " + mittelPing + "ms" + "\n" + ChatColor.GRAY + "=====================");
		
	}

}
