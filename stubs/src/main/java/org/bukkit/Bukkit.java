// Stand-in for the Bukkit API: the one server of this process and its console.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

	private static final Server server = new Server();

	private static final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}
		public void sendMessage(String message) {
			System.out.println(message);
		}
	};

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}
}
