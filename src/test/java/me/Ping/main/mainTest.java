/*
 * Tests the ping command: each helper call runs it for a stub player and advances the stub
 * scheduler 20 ticks per supplied ping value, then compares the console output with colour codes
 * stripped.
 */
package me.Ping.main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Test;

public class mainTest {
	/**
	 * This buffer is never reset, so each call returns everything printed since the test began,
	 * including the output of earlier calls.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final main plugin = new main();

	private String ping(CraftPlayer player, int... pings) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		plugin.onCommand(player, new Command("ping"), "ping", new String[0]);
		for(int ms : pings) {
			player.getHandle().ping = ms;
			for(int tick = 0; tick < 20; tick++) {
				BukkitRunnable.tick();
			}
		}
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void measuresFourSecondsThenShowsMinimumMaximumAndMean() throws Exception {
		CraftPlayer steve = new CraftPlayer("Steve", "ping.use");
		ping(steve);
		// The expected figures come from 12, 10, 12 and 11 only: minimum 10, maximum 12, mean 45/4
		// giving 11; the trailing 0 is not counted.
		assertEquals("[Steve] [Ping] Ping wird berechnet...\n"
				+ "[Steve] [Ping] Dein Ping wird bereits berechnet!\n"
				+ "[Steve] ======[Dein Ping]======\nMinimum: 10ms\nMaximum: 12ms\nMittelwert: 11ms\n=====================\n",
				ping(steve, 12, 10, 12, 11, 0));
	}

	@Test
	public void refusesPlayerWithoutPermission() throws Exception {
		assertEquals("[Bob] [Ping] Du hast keine Rechte dafür!\n", ping(new CraftPlayer("Bob")));
	}
}
