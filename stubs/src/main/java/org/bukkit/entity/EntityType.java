// Bukkit API stand-in, not Bukkit's code.
package org.bukkit.entity;

public enum EntityType {ENDER_PEARL, SNOWBALL, ARROW}
