package net.minecraft.client.gui.narration;

/**
 * Stand-in for the host (Minecraft 1.19.4): where a widget would put its narration.
 */
public interface NarrationElementOutput {
}
