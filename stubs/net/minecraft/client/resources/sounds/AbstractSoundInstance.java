// Stand-in for Minecraft's AbstractSoundInstance: the fields a sound sets.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final Identifier location;
    protected float volume;
    protected float pitch;
    protected boolean relative;
    protected Attenuation attenuation;

    /**
     * Takes only the id; Minecraft's constructor also takes a sound source and a random source.
     */
    protected AbstractSoundInstance(Identifier location) {
        this.location = location;
    }

    public Identifier getLocation() {
        return location;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }
}
