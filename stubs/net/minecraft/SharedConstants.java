package net.minecraft;

/**
 * Stand-in for the host (Minecraft 1.19.4): only the filter for text typed into chat and fields.
 */
public class SharedConstants {
    /**
     * Drops the characters chat text cannot hold: control characters, the section sign and DEL.
     */
    public static String m_136190_(String text) {
        StringBuilder kept = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= ' ' && c != '\u00a7' && c != 127) kept.append(c);
        }
        return kept.toString();
    }
}
