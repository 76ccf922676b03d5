/*
 * Tests main's fly command and join handling on the stub server: each test deletes the saved
 * files, enables a new plugin, joins players with chosen permissions, sends commands through
 * onCommand, then compares flight, food level, stored fly count and received messages.
 */
package de.ixdalio.fly;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class mainTest {
	static final String AN = "§6[Fly] §aDein Flug-Modus wurde aktiviert.", NOPERM = "§6[Fly] §cDazu hast du keine Rechte.", AUS = "§6[Fly] §cDein Flug-Modus wurde deaktiviert.";
	Server server = new Server();
	main plugin;

	@Before
	public void enable() {
		// Removes files an earlier test wrote, so stored counts start at zero.
		new File("plugins/Fly/config.yml").delete();
		new File("plugins/kaito/stats.yml").delete();
		plugin = new main();
		plugin.onEnable();
	}

	Player join(String name, String... permissions) throws Exception {
		Player player = new Player(name, permissions);
		// Food starts at 5, so a later 20 shows that the command refilled it.
		player.setFoodLevel(5);
		server.join(player);
		return player;
	}

	void fly(CommandSender sender, String... args) {
		plugin.onCommand(sender, new Command("fly"), "fly", args);
	}

	void assertPlayer(Player player, boolean flight, int food, int flyCount, String... messages) {
		// A fresh main reads the stored count, and one list comparison reports all four values on
		// failure.
		assertEquals(List.of(flight, food, flyCount, List.of(messages)), List.of(player.getAllowFlight(), player.getFoodLevel(), new main().cfg.getInt(player.getName() + ".fly"), player.getMessages()));
	}

	@Test
	public void flyTogglesTheSender() throws Exception {
		Player alice = join("Alice", "fly.use"), bob = join("Bob");
		assertTrue(new File("plugins/Fly/config.yml").exists());
		fly(alice);
		assertPlayer(alice, true, 20, 1, AN);
		fly(alice);
		fly(bob);
		assertPlayer(alice, false, 20, 1, AN, AUS);
		assertEquals(1, new main().cfg.getInt("Alice.nofly"));
		assertPlayer(bob, false, 5, 0, NOPERM);
	}

	@Test
	public void flyNameTogglesTheTarget() throws Exception {
		Player admin = join("Admin", "fly.use.other"), bob = join("Bob");
		fly(admin, "Bob");
		fly(bob, "Admin");
		fly(admin, "Dora");
		// A lambda is enough here because the stub sender only needs getName.
		fly(() -> "CONSOLE", "Bob");
		fly(() -> "CONSOLE");
		// Bob's trace: Admin enables him, his own try is denied, the console disables him, and his
		// count stays 1. Dora gives Admin no message.
		assertPlayer(bob, false, 20, 1, AN, NOPERM, AUS);
		assertPlayer(admin, false, 5, 0);
	}

	@Test
	public void joinWithAutoflyFlies() throws Exception {
		Player alice = join("Alice", "fly.autofly"), bob = join("Bob");
		assertPlayer(alice, true, 5, 1, "§6[Fly] §3Dein Flug-Modus wurde automatisch aktiviert.");
		assertPlayer(bob, false, 5, 0);
	}
}
