package net.minecraft.client.resources.sounds;

/**
 * Stand-in for the host (Minecraft 1.19.4): a sound ready to be played.
 */
public interface SoundInstance {
}
