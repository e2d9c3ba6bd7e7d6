package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the host (Minecraft 1.19.4): a screen, sized to the window's GUI-scaled size as
 * the client sizes a screen it shows. The key checks read the keys the window says are held.
 */
public class Screen {
    public int f_96543_ = Minecraft.m_91087_().m_91268_().m_85445_();
    public int f_96544_ = Minecraft.m_91087_().m_91268_().m_85446_();

    private static boolean held(int left, int right) {
        return Minecraft.m_91087_().m_91268_().heldKeys.contains(left) || Minecraft.m_91087_().m_91268_().heldKeys.contains(right);
    }

    public static boolean m_96638_() {
        return held(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    public static boolean m_96637_() {
        return held(GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_RIGHT_CONTROL);
    }

    public static boolean m_96634_(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_A && m_96637_();
    }

    public static boolean m_96632_(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_C && m_96637_();
    }

    public static boolean m_96630_(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_V && m_96637_();
    }

    public static boolean m_96628_(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_X && m_96637_();
    }
}
