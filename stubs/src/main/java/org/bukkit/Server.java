// Bukkit server stand-in, not Bukkit's code: loads plug-in jars and plays console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, Player> players = new HashMap<String, Player>();

    public Server() {Bukkit.server = this;}

    public PluginManager getPluginManager() {return pluginManager;}

    /** Enables the plug-in in a jar or folder; its data folder is <name> beside it. */
    public void load(File file) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        // The data folder sits beside the loaded path under plugin.yml's name, so target/classes
        // yields target/Cooldowns in the test.
        plugin.dataFolder = new File(file.getAbsoluteFile().getParentFile(), (String) description.get("name"));
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Plays "PLAYER throw ENTITY_TYPE" and "PLAYER eat MATERIAL" lines until "stop". */
    public void console(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
            String[] words = line.split(" ");
            // One Player per name across all console calls, so a name keeps the same random UUID.
            Player player = players.computeIfAbsent(words[0], Player::new);
            String type = words[2].toUpperCase();
            Event event = words[1].equals("throw")
                    ? new ProjectileLaunchEvent(new Projectile(EntityType.valueOf(type), player))
                    : new PlayerItemConsumeEvent(player, new ItemStack(Material.valueOf(type)));
            pluginManager.callEvent(event);
            System.out.println(line + ": " + (event.isCancelled() ? "cancelled" : "done"));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) server.load(jar);
        server.console(new BufferedReader(new InputStreamReader(System.in)));
        for (JavaPlugin plugin : server.plugins) plugin.onDisable();
    }
}
