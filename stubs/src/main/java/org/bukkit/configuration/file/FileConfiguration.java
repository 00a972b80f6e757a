// Bukkit API stand-in, not Bukkit's code.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {this.values = values;}

    /**
     * A non-string value throws ClassCastException here; Bukkit returns its toString().
     */
    public String getString(String path) {return (String) values.get(path);}

    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
