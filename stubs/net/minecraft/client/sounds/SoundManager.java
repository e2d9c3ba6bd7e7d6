package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

/**
 * Stand-in for the host (Minecraft 1.19.4): there is no sound device, so it plays nothing.
 */
public class SoundManager {
    public void m_120367_(SoundInstance sound) {
    }
}
