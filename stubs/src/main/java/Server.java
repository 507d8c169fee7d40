// Stand-in for the Minecraft server: starts plugin.yml's main, ticks 20 times a second.
// Players hold the permissions given as arguments. "<player> <ping ms>" sets a ping;
// "<player> <ping ms> /<command>" also types the command; "stop" ends.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.onEnable();
		HashMap<String, CraftPlayer> players = new HashMap<String, CraftPlayer>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while(true) {
			Thread.sleep(50);
			BukkitRunnable.tick();
			if(in.ready()) {
				String[] words = in.readLine().split(" ");
				if(words[0].equals("stop")) {
					return;
				}
				CraftPlayer player = players.computeIfAbsent(words[0], name -> new CraftPlayer(name, args));
				player.getHandle().ping = Integer.parseInt(words[1]);
				if(words.length > 2) {
					String label = words[2].substring(1);
					plugin.onCommand(player, new Command(label), label, new String[0]);
				}
			}
		}
	}
}
