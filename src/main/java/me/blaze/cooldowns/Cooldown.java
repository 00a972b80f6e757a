/*
 * Keeps a timed lockout for each player in a static map keyed by UUID string. The constructor sets
 * the duration and start() stamps the time and stores the entry. Checks read the entry back and
 * remove it once it has run out.
 */
package me.blaze.cooldowns;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Cooldown {

    public static Map<String, Cooldown> cooldown = new HashMap<String, Cooldown>();
    private long start;
    private final UUID uuid;
    /**
     * This is static and shared, so each new instance resets the duration for every player already
     * in the map.
     */
    public static int timeInSeconds;


    public Cooldown(UUID uuid, int timeInSeconds) {
        this.uuid = uuid;
        Cooldown.timeInSeconds = timeInSeconds;

    }

    public static boolean isInCooldown(UUID uuid) {

            if (cooldown.containsKey(uuid.toString())) {
                // At exactly zero seconds left, the entry counts as expired and is removed.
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

    public static Cooldown getCooldown(UUID uuid) {
        return cooldown.get(uuid.toString());
    }

    public static int getTimeLeft(UUID uuid) {
        Cooldown cooldown = getCooldown(uuid);
        int timeLeft = -1;
        if (cooldown != null) {
            // Integer division truncates, so with a 15 second duration started 4.7 seconds ago,
            // elapsed is 4 and 11 is returned.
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
