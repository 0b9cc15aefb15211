/*
 * Runs the mod inside the stub game and checks the exact text it prints. The start method deletes
 * the config, gives standard input no bytes so the game's read loop ends right after mods and
 * commands are set up, and calls main once. Each test feeds lines through type, which captures
 * what is printed meanwhile. All tests share that game and config, so reset restores volume, pitch
 * and triggers after each one, and the two ordered tests run first, before any sound has played.
 */
package norberen.cplaysound.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static java.nio.charset.StandardCharsets.UTF_8;

// The game is started once, as the player starts it (in target/), and each test types lines into it.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientPlaysoundTest {
    static final Path FILE = Path.of("config/client-playsound.json5");
    /**
     * In the expected transcripts this follows each play and each /ss, so playing() appends it.
     */
    static final String OK = "[overlay] §a✔\n";
    static final String COW_STOPPED = "[sound] stopped minecraft:entity.cow.ambient\n";

    @BeforeAll
    static void start() throws Exception {
        // Otherwise a config left from an earlier run would be read instead of the default being
        // written.
        Files.deleteIfExists(FILE);
        System.setIn(new ByteArrayInputStream(new byte[0]));
        Minecraft.main(new String[0]);
    }

    @AfterEach
    void reset() {
        // Before any sound these print errors, and after one they restart it; either way the
        // output is dropped.
        type("/setvol 1", "/setpitch 1");
        ClientPlaysoundClient.CONFIG.triggers(List.of("test sound|minecraft:item.totem.use"));
    }

    static String type(String... lines) {
        var console = System.out;
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, UTF_8));
        for (String line : lines) {
            Minecraft.type(line);
        }
        System.setOut(console);
        return out.toString(UTF_8);
    }

    /**
     * For example, playing("entity.cow.ambient", "0.5", "1.0") expects floats as Java prints them,
     * so a volume of 1 shows as 1.0.
     */
    static String playing(String id, String volume, String pitch) {
        return "[sound] playing minecraft:" + id + " (volume " + volume + ", pitch " + pitch + ")\n" + OK;
    }

    @Test
    @Order(1)
    void loadWritesTheDefaultConfig() throws Exception {
        assertNotNull(ClientPlaysoundClient.getInstance());
        assertTrue(Files.readString(FILE).contains("\"test sound|minecraft:item.totem.use\""));
    }

    @Test
    @Order(2)
    void commandsBeforeAnySoundFail() {
        String error = "[error] No sound has been loaded! Use /ps <sound>.\n";
        // Order 2 keeps this ahead of the unordered tests that play sounds; each command prints
        // the same error.
        assertEquals(error.repeat(4), type("/ss", "/rs", "/setvol 2", "/setpitch 2"));
    }

    @Test
    void chatTriggersFireAndBrokenOnesAreReported() {
        ClientPlaysoundClient.CONFIG.triggers(List.of("hi", "hi|", "hi|Bad!", "hi|entity.cow.ambient", "there|item.totem.use"));
        String invalid = "[overlay] one of your clientplaysound triggers is invalid! check the config.\n";
        // One message fires both valid triggers in list order, with no stop line between them, and
        // the three broken entries give two invalid overlays.
        assertEquals("[chat] hi there\n" + invalid + invalid + playing("entity.cow.ambient", "1.0", "1.0")
                + playing("item.totem.use", "1.0", "1.0"), type("hi there"));
    }

    @Test
    void playStopsTheTrackedSoundAndCpsIsItsAlias() {
        type("/ps entity.cow.ambient");
        assertEquals(COW_STOPPED + playing("item.totem.use", "1.0", "1.0"), type("/cps minecraft:item.totem.use"));
    }

    @Test
    void suggestionsMatchAnyPartIgnoringCase() {
        // The tab walks ps to the greedy argument, whose word is all of Totem, so the suggestion
        // provider answers from the four stub sounds.
        assertEquals("[suggest] minecraft:item.totem.use\n", type("/ps Totem\t"));
    }

    @Test
    void stopSoundAndStopAll() {
        type("/ps entity.cow.ambient");
        assertEquals(COW_STOPPED + OK + "[sound] stopped all\n" + OK, type("/ss", "/ss all"));
    }

    @Test
    void setVolumeRestartsTheSoundAndKeepsTheVolume() {
        type("/ps entity.cow.ambient");
        assertEquals(COW_STOPPED + playing("entity.cow.ambient", "0.5", "1.0") + "[error] Invalid float 'loud'\n",
                type("/setvol 0.5", "/setvol loud"));
        assertEquals(COW_STOPPED + playing("item.totem.use", "0.5", "1.0"), type("/ps item.totem.use"));
    }

    @Test
    void setPitchRestartsTheSoundAndKeepsThePitch() {
        type("/ps entity.cow.ambient");
        assertEquals(COW_STOPPED + playing("entity.cow.ambient", "1.0", "2.0"), type("/setpitch 2"));
    }

    @Test
    void replayRestartsTheLastTriggeredSound() {
        type("hello test sound", "/setvol 0.5");
        // The chat line fires the default trigger, and /rs replays item.totem.use at the volume
        // set afterwards.
        assertEquals("[sound] stopped minecraft:item.totem.use\n" + playing("item.totem.use", "0.5", "1.0"), type("/rs"));
    }

    @Test
    void configIsSavedAndLoadedWithTheCallersSerializer() {
        var triggers = List.of("moo|minecraft:entity.cow.ambient");
        ClientPlaysoundClient.CONFIG.triggers(triggers);
        var shaped = new ArrayList<Object>();
        // A second wrapper, built with the test's consumer, reads back the triggers just set, and
        // the consumer runs once.
        assertEquals(triggers, ClientPlaysoundConfig.createAndLoad(shaped::add).triggers());
        assertEquals(1, shaped.size());
    }
}
