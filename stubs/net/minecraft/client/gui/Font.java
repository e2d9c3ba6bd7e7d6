package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * Stand-in for the host (Minecraft 1.19.4): the font, with every glyph 5 pixels wide plus 1 of
 * spacing. Drawing draws nothing.
 */
public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public void m_92750_(PoseStack mat, String text, float x, float y, int color) {
    }
}
