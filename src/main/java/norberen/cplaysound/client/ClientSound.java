package norberen.cplaysound.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class ClientSound extends AbstractSoundInstance {
    /**
     * Heard at the listener: relative to the player and without attenuation, so the volume is as set.
     */
    public ClientSound(Identifier sound, float volume, float pitch) {
        super(sound);
        this.volume = volume;
        this.pitch = pitch;
        this.relative = true;
        this.attenuation = SoundInstance.Attenuation.NONE;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }
}
