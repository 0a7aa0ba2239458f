/*
 * Runs the built plug-in in the line-driven stub server and compares what it prints with the
 * expected text. Each test writes plugins/ActionBar/config.yml, loads the plug-in, then feeds
 * lines such as join, op, wait, tab or a sender and a command.
 */
package me.Niels098.ActionBar;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import me.Niels098.ActionBar.commands.MainCommand;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;

class ActionBarTest {

	static final Path CONFIG = Paths.get("plugins/ActionBar/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	CraftServer server;

	/**
	 * The config is written before loading because loading reads it, and System.out is redirected
	 * before the server exists so all of its output lands in the buffer.
	 */
	void start(String config) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, config.getBytes());
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new CraftServer();
		server.load(new File("target/classes"));
	}

	/**
	 * Returns only what these lines print, since the buffer is cleared first.
	 */
	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	void barTurnsThroughTheLinesAndClearsOnDisable() throws Exception {
		start("actionbar:\n  interval: 10\n  text: ['&aHi %player_name%', '&bBye']\n");
		// Two players and two text lines at interval 10 give, over 20 ticks, each player the first
		// line and then each the second, with & codes turned into § and %player_name% filled in.
		assertEquals("[Steve action bar] §aHi Steve\n[Alex action bar] §aHi Alex\n[Steve action bar] §bBye\n[Alex action bar] §bBye\n", run("join Steve", "join Alex", "wait 20"));
		out.reset();
		server.disablePlugin(Main.pl);
		// Disabling should leave each bar holding a single space.
		assertEquals("[Steve action bar]  \n[Alex action bar]  \n", out.toString("UTF-8"));
		start("actionbar:\n  enabled: false\n");
		assertEquals("", run("join Steve", "wait 100"));
	}

	@Test
	void rawLinkSendsEveryLineOfTheLink() throws Exception {
		Path link = CONFIG.resolveSibling("bar");
		start("actionbar:\n  rawlink: true\n  link: '" + link.toUri() + "'\n");
		Files.write(link, "&cOne\nTwo %player_name%\n".getBytes());
		assertEquals("[Steve action bar] §cOne\n[Steve action bar] Two Steve\n", run("join Steve", "wait 1"));
	}

	@Test
	void tabCompletesTheSubCommands() throws Exception {
		// An empty file loads as null, so every setting falls back to the bundled config.yml.
		start("");
		assertEquals("[Steve tab] reload\n[Steve tab] version reload\n", run("join Steve", "tab Steve /actionbar re", "tab Steve /actionbar "));
	}

	@Test
	void commandAnswersHelpConsoleAndInvalidArguments() throws Exception {
		start("");
		assertTrue(run("join Steve", "Steve /actionbar").contains("[Steve] §7Version: §61.0\n"));
		assertEquals("[console] §cOnly players can do this.\n", run("/actionbar"));
		assertEquals("[Steve] §cInvalid arguments.\n", run("Steve /actionbar nonsense"));
	}

	@Test
	void reloadReadsTheConfigAgainForOpsAlone() throws Exception {
		start("");
		Files.write(CONFIG, "actionbar:\n  text: ['&dNew']\n".getBytes());
		String reload = run("join Steve", "op Steve", "Steve /actionbar reload", "wait 40");
		assertTrue(reload.endsWith("Config reloaded.\n[Steve action bar] §dNew\n"), reload);
		Files.write(CONFIG, "actionbar:\n  enabled: false\n".getBytes());
		assertTrue(run("join Alex", "Steve /actionbar reload", "wait 40").endsWith("Config reloaded.\n"));
		assertEquals("[Alex] §cNo permission.\n", run("Alex /actionbar reload"));
	}

	@Test
	void versionReadsTheLatestFromTheLink() throws Exception {
		start("");
		MainCommand command = (MainCommand) server.commands.get("actionbar").executor;
		// Pointing the link at a local file lets the version check run without a network; a
		// missing file must give the error reply.
		command.link = Files.write(CONFIG.resolveSibling("latest"), "2.0\n".getBytes()).toUri().toString();
		assertTrue(run("join Steve", "op Steve", "Steve /actionbar version").contains("The latest version is §a2.0"));
		command.link = CONFIG.resolveSibling("missing").toUri().toString();
		assertTrue(run("Steve /actionbar version").contains("Can't get latest release!"));
	}

}
