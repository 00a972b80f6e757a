/*
 * Ender pearl lockout per player, kept in its own static map so it runs apart from the golden
 * apple cooldown. The entry is stored on start() and dropped when a check finds under one second
 * left.
 */
package me.blaze.cooldowns;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ECooldown {

    public static Map<String, ECooldown> cooldown = new HashMap<String, ECooldown>();
    private long start;
    private final UUID uuid;
    /**
     * This is static, so constructing any instance changes the remaining time of every stored
     * pearl cooldown.
     */
    public static int timeInSeconds;


    public ECooldown(UUID uuid, int timeInSeconds) {
        this.uuid = uuid;
        ECooldown.timeInSeconds = timeInSeconds;

    }

    public static boolean isInCooldown(UUID uuid) {

        if (cooldown.containsKey(uuid.toString())) {
            if (getTimeLeft(uuid) >= 1) {
                return true;
            } else {
                stop(uuid);
                return false;
            }
        } else {
            return false;
        }
    }

    public static void updateTime(UUID uuid) {
        if (getTimeLeft(uuid) < 1) {
            stop(uuid);
        }
    }

    public static void stop(UUID uuid) {
        cooldown.remove(uuid.toString());
    }

    public static ECooldown getCooldown(UUID uuid) {
        return cooldown.get(uuid.toString());
    }

    public static int getTimeLeft(UUID uuid) {
        ECooldown cooldown = getCooldown(uuid);
        // A player with no entry gets -1, which isInCooldown treats as not locked out.
        int timeLeft = -1;
        if (cooldown != null) {
            int elapsed = (int) ((System.currentTimeMillis() - cooldown.start) / 1000);

            // seconds remaining: configured duration minus elapsed seconds
            timeLeft = timeInSeconds - elapsed;
        }
        return timeLeft;
    }

    public void start() {
        this.start = System.currentTimeMillis();
        cooldown.put(this.uuid.toString(), this);
    }
}
