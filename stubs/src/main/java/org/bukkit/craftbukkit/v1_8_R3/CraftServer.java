// Stand-in: the Bukkit server, run by typed lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements PluginManager, CommandSender {

	public final Map<String, Command> commands = new HashMap<>();
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;
	private int ids;

	public CraftServer() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		JavaPlugin plugin = server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.run(line);
		}
		server.disablePlugin(plugin);
	}

	public JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.description = new PluginDescriptionFile((String) yml.get("version"));
		plugin.configFile = new File("plugins/" + yml.get("name") + "/config.yml");
		plugin.reloadConfig();
		enablePlugin(plugin);
		return plugin;
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ", 3);
		String[] command = line.substring(line.indexOf('/') + 1).split(" ", -1);
		Command target = commands.get(command[0]);
		String[] args = Arrays.copyOfRange(command, 1, command.length);
		if (words[0].equals("join")) {
			PlayerJoinEvent event = new PlayerJoinEvent(new CraftPlayer(words[1]));
			players.put(words[1], (CraftPlayer) event.getPlayer());
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		} else if (words[0].equals("op")) {
			players.get(words[1]).op = true;
		} else if (words[0].equals("wait")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				tick++;
				for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
					if (tasks.containsKey(task.getKey()) && task.getValue()[0] <= tick) {
						task.getValue()[0] = tick + task.getValue()[1];
						try {
							task.getKey().run();
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}
				}
			}
		} else if (words[0].equals("tab")) {
			System.out.println("[" + words[1] + " tab] " + String.join(" ", target.completer.onTabComplete(players.get(words[1]), target, command[0], args)));
		} else {
			CommandSender sender = line.startsWith("/") ? this : players.get(words[0]);
			if (!target.executor.onCommand(sender, target, command[0], args)) {
				// Sends the usage as written; Bukkit replaces <command> with the label first.
				sender.sendMessage(target.usage);
			}
		}
	}

	public CraftServer getScheduler() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { tick + Math.max(delay, 1), period, ++ids });
		return ids;
	}

	public void cancelTask(int id) {
		tasks.values().removeIf(task -> task[2] == id);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void enablePlugin(Plugin plugin) {
		if (!((JavaPlugin) plugin).enabled) {
			((JavaPlugin) plugin).enabled = true;
			((JavaPlugin) plugin).onEnable();
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (((JavaPlugin) plugin).enabled) {
			((JavaPlugin) plugin).enabled = false;
			((JavaPlugin) plugin).onDisable();
			// Drops every scheduled task, where Bukkit cancels only the disabled plug-in's tasks.
			tasks.clear();
		}
	}

	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

}
