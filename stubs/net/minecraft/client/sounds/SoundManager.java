// Stand-in for Minecraft's SoundManager: knows a few vanilla sounds, prints what it plays and stops.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;

public class SoundManager {
    /**
     * A fixed list of four ids, where Minecraft's lists every sound loaded from resources.
     */
    private final List<Identifier> sounds = Stream.of("item.totem.use", "entity.cow.ambient", "entity.player.levelup",
            "block.note_block.bell").map(Identifier::parse).toList();
    private final List<SoundInstance> playing = new ArrayList<>();

    public Collection<Identifier> getAvailableSounds() {
        return sounds;
    }

    public void play(SoundInstance sound) {
        if (sounds.contains(sound.getLocation()) && playing.add(sound)) {
            System.out.printf("[sound] playing %s (volume %s, pitch %s)%n", sound.getLocation(), sound.getVolume(), sound.getPitch());
        }
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound)) {
            System.out.println("[sound] stopped " + sound.getLocation());
        }
    }

    public void stop() {
        playing.clear();
        System.out.println("[sound] stopped all");
    }
}
