// Stand-in for the Minecraft server's EntityPlayer.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {
	public int ping;
}
