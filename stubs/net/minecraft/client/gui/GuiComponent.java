package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * Stand-in for the host (Minecraft 1.19.4): a renderer, so the blits draw nothing. lastBlit keeps
 * the last one as x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight.
 */
public abstract class GuiComponent {
    public static float[] lastBlit;

    public static void m_93160_(PoseStack mat, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        lastBlit = new float[] {x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight};
    }

    public static void m_93133_(PoseStack mat, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_93160_(mat, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }
}
