/*
 * Picks a random whole number between min and max, both included.
 */
package me.Niels098.ActionBar.utils;

import me.Niels098.ActionBar.Main;

public class PluginUtils {

	public static int getRandomInt(int min, int max) {
		// Adding one to the span makes max reachable, so 3 to 5 gives 3, 4 or 5.
		return Main.getRandom().nextInt(max - min + 1) + min;
	}

}
