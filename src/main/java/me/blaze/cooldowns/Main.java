/*
 * Enforces separate cooldowns on ender pearl throws and golden apple eating. A player who is still
 * locked out gets the configured message with {time} filled in, and the action is cancelled.
 * Otherwise a fresh cooldown starts at that moment.
 */
package me.blaze.cooldowns;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    static Main i;

    @Override
    public void onEnable() {
        // The handlers read config through this static reference, so it is set before events are
        // registered.
        i = this;
        saveDefaultConfig();
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {i = null;}

    public String Translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    @EventHandler
    public void onThrow(ProjectileLaunchEvent e) {
        // Only pearls thrown by players are limited, and projectiles from any other shooter pass
        // untouched.
        if (e.getEntity().getShooter() instanceof Player) {
            Player p = (Player) e.getEntity().getShooter();
            if (e.getEntity().getType() == EntityType.ENDER_PEARL) {
                if (ECooldown.isInCooldown(p.getUniqueId())) {
                    p.sendMessage(Translate(i.getConfig().getString("Ender-Pearl-Cooldown-Message").replace("{time}", String.valueOf(ECooldown.getTimeLeft(p.getUniqueId())))));
                    e.setCancelled(true);
                } else {
                    // The duration is read from config on each throw. Because the field is static,
                    // it also reaches pearls already cooling down.
                    ECooldown c = new ECooldown(p.getUniqueId(), i.getConfig().getInt("Ender-Pearl-Cooldown-Time"));
                    c.start();
                }
            }
        }
    }

    @EventHandler
    public void onEat(PlayerItemConsumeEvent e) {
        Player p = e.getPlayer();
        if (e.getItem().getType() == Material.GOLDEN_APPLE) {
            if (Cooldown.isInCooldown(p.getUniqueId())) {
                // The time shown is whole seconds, rounded down from the elapsed time, so it may
                // show one more than the exact remainder.
                p.sendMessage(Translate(i.getConfig().getString("Golden-Apple-Cooldown-Message").replace("{time}", String.valueOf(Cooldown.getTimeLeft(p.getUniqueId())))));
                e.setCancelled(true);
            } else {
                Cooldown c = new Cooldown(p.getUniqueId(), i.getConfig().getInt("Golden-Apple-Cooldown-Time"));
                c.start();
            }
        }
    }

}
