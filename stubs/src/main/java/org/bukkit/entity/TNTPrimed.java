// Stand-in: Bukkit's primed TNT.
package org.bukkit.entity;

public interface TNTPrimed {
}
