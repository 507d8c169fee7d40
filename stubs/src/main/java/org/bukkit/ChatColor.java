// Stand-in for Bukkit's ChatColor, printed as colour codes.
package org.bukkit;

public enum ChatColor {
	GREEN("a"), RED("c"), YELLOW("e"), WHITE("f"), GOLD("6"), GRAY("7");

	private final String code;

	ChatColor(String code) {
		this.code = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return code;
	}
}
