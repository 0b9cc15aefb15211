// Stand-in for Minecraft's SoundInstance: a sound as the sound manager plays it.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public interface SoundInstance {
    Identifier getLocation();

    float getVolume();

    float getPitch();

    enum Attenuation {
        NONE
    }
}
