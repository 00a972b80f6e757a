// Bukkit API stand-in, not Bukkit's code.
package org.bukkit;

public class Bukkit {
    static Server server;

    public static Server getServer() {return server;}
}
