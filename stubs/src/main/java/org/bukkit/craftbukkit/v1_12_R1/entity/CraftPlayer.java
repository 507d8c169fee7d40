// Stand-in for CraftBukkit's CraftPlayer.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Arrays;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final String name;
	private final String[] permissions;
	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}

	public void sendMessage(String message) {
		// Prints "[name] message" to standard output; the real CraftPlayer sends it to the client.
		System.out.println("[" + name + "] " + message);
	}
}
