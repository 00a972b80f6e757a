// Bukkit API stand-in, not Bukkit's code.
package org.bukkit.entity;

public class Projectile {
    private final EntityType type;
    private final Object shooter;

    public Projectile(EntityType type, Object shooter) {this.type = type; this.shooter = shooter;}

    public EntityType getType() {return type;}

    /**
     * Returns Object here; Bukkit's returns a ProjectileSource.
     */
    public Object getShooter() {return shooter;}
}
