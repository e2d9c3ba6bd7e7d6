package net.minecraft.sounds;

/**
 * Stand-in for the host (Minecraft 1.19.4): only the button click sound.
 */
public class SoundEvents {
    public static final SoundEvent f_12490_ = new SoundEvent();
}
