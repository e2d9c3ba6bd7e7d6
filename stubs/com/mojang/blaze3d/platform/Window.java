package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the host (Minecraft 1.19.4): the game window, 1280x720 at GUI scale 3. heldKeys
 * holds the GLFW key codes that the host says are held down.
 */
public class Window {
    public final Set<Integer> heldKeys = new HashSet<>();

    public int m_85445_() {
        return 427;
    }

    public int m_85446_() {
        return 240;
    }
}
