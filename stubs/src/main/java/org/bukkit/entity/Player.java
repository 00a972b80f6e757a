// Bukkit API stand-in, not Bukkit's code.
package org.bukkit.entity;

import java.util.UUID;

public class Player {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();

    public Player(String name) {this.name = name;}

    public UUID getUniqueId() {return uniqueId;}

    /**
     * Prints to standard output, not to a player's client.
     */
    public void sendMessage(String message) {System.out.println("[" + name + "] " + message);}
}
