// Bukkit API stand-in, not Bukkit's code.
package org.bukkit;

public enum Material {GOLDEN_APPLE, APPLE, BREAD}
