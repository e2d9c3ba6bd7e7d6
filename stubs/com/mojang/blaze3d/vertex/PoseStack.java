package com.mojang.blaze3d.vertex;

/**
 * Stand-in for the host (Minecraft 1.19.4): the renderer's matrix stack, which draws nothing here.
 */
public class PoseStack {
}
