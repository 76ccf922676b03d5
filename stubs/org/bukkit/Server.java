// Stand-in for the Bukkit API and its server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	HashMap<String, Player> players = new HashMap<>();
	ArrayList<Listener> listeners = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return () -> name;
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void join(Player player) throws ReflectiveOperationException {
		players.put(player.getName(), player);
		for (Listener listener : listeners) {
			for (var method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					// Every @EventHandler method gets a PlayerJoinEvent whatever its parameter
					// type, unlike Bukkit, which dispatches by event type.
					method.invoke(listener, new PlayerJoinEvent(player));
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		var description = JavaPlugin.resource("plugin.yml");
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().trim().split(" +");
			if (words.length < 2) {
				continue;
			}
			String[] rest = Arrays.copyOfRange(words, 2, words.length);
			String name = words[1].substring(1);
			if (words[0].equals("join")) {
				server.join(new Player(words[1], rest));
			} else if (description.contains("commands." + name)) {
				plugin.onCommand(server.players.get(words[0]), new Command(name), name, rest);
			} else {
				System.out.println("Unbekannter Befehl: " + words[1]);
			}
		}
		plugin.onDisable();
	}
}
