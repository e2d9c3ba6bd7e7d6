package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host (Minecraft 1.19.4): a renderer, so it draws nothing.
 */
public class RenderSystem {
    public static void m_157456_(int unit, ResourceLocation texture) {
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    public static void m_69478_() {
    }

    public static void m_69461_() {
    }
}
