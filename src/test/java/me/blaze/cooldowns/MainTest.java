/*
 * Drives the plug-in built into target/classes through the stub server and checks how it cancels
 * events. Each console test loads the plug-in, plays lines through play, and compares the captured
 * output, where "done" or "cancelled" shows whether a listener cancelled that event. The stub
 * server puts the data folder beside target/classes under the plug-in's name, which is why the
 * config lives at target/Cooldowns. Both console tests use that one file on disk, so each test
 * sets it up before loading. timers calls the static Cooldown methods directly by player id,
 * without the server.
 */
package me.blaze.cooldowns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.UUID;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
    private final File config = new File("target/Cooldowns/config.yml");
    private final Server server = new Server();

    /**
     * Swaps System.out for a buffer while the lines play, because the stub's per-line result and
     * Player.sendMessage both print there; the finally block restores the real stream even when a
     * listener throws.
     */
    private String play(String lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            server.console(new BufferedReader(new StringReader(lines)));
        } finally {System.setOut(console);}
        return out.toString("UTF-8");
    }

    @Test
    public void pearlCooldown() throws Exception {
        // Removing any file left by the other test makes the plug-in start from its bundled
        // config.yml.
        config.delete();
        server.load(new File("target/classes"));
        // Only Steve's second pearl is cancelled: Alex gets his own UUID, and a snowball is not
        // limited.
        assertEquals("Steve throw ender_pearl: done\n[Steve] \u00A7cEnder pearl cooldown: \u00A7e15s\n"
                + "Steve throw ender_pearl: cancelled\nAlex throw ender_pearl: done\nSteve throw snowball: done\n",
                play("Steve throw ender_pearl\nSteve throw ender_pearl\nAlex throw ender_pearl\nSteve throw snowball\n"));
        ECooldown.timeInSeconds = 0;
        assertEquals("Steve throw ender_pearl: done\n", play("Steve throw ender_pearl\n"));
        assertTrue(play("Steve throw ender_pearl\n").endsWith("cancelled\n"));
    }

    @Test
    public void appleCooldownWithEditedConfig() throws Exception {
        config.getParentFile().mkdirs();
        // Writing the file before load means saveDefaultConfig keeps it, so {time} becomes 30 and
        // 5 in the messages, and &a or &b arrives as a section-sign colour code.
        Files.write(config.toPath(), ("Ender-Pearl-Cooldown-Time: 5\nEnder-Pearl-Cooldown-Message: '&bPearl {time}'\n"
                + "Golden-Apple-Cooldown-Time: 30\nGolden-Apple-Cooldown-Message: '&aApple {time}'\n").getBytes());
        server.load(new File("target/classes"));
        assertEquals("Steve eat golden_apple: done\n[Steve] \u00A7aApple 30\nSteve eat golden_apple: cancelled\n"
                + "Steve eat bread: done\nSteve throw ender_pearl: done\n[Steve] \u00A7bPearl 5\nSteve throw ender_pearl: cancelled\n",
                play("Steve eat golden_apple\nSteve eat golden_apple\nSteve eat bread\nSteve throw ender_pearl\nSteve throw ender_pearl\n"));
    }

    @Test
    public void timers() {
        UUID id = UUID.randomUUID();
        // An id that never had a cooldown reports -1.
        assertEquals(-1, Cooldown.getTimeLeft(id));
        new Cooldown(id, 15).start();
        assertTrue(Cooldown.isInCooldown(id));
        assertEquals(15, Cooldown.getTimeLeft(id));
        Cooldown.stop(id);
        assertNull(Cooldown.getCooldown(id));
        // A zero-second cooldown is gone after a single updateTime call.
        new Cooldown(id, 0).start();
        Cooldown.updateTime(id);
        assertNull(Cooldown.getCooldown(id));
    }
}
