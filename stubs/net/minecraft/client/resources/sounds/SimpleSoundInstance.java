package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

/**
 * Stand-in for the host (Minecraft 1.19.4): a sound of the user interface. Nothing plays it here,
 * so it keeps nothing.
 */
public class SimpleSoundInstance implements SoundInstance {
    public static SimpleSoundInstance m_263171_(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance();
    }
}
