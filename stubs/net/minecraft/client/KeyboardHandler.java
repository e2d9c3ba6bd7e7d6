package net.minecraft.client;

/**
 * Stand-in for the host (Minecraft 1.19.4): the keyboard handler, here only the clipboard.
 */
public class KeyboardHandler {
    private String clipboard = "";

    public void m_90911_(String text) {
        clipboard = text;
    }

    public String m_90876_() {
        return clipboard;
    }
}
