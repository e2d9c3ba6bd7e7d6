package net.minecraft.sounds;

/**
 * Stand-in for the host (Minecraft 1.19.4): a sound that can be played.
 */
public class SoundEvent {
}
