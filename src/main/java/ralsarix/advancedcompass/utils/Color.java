package ralsarix.advancedcompass.utils;

/**
 * Red, green and blue from 0 to 1, as RenderSystem.m_157429_ takes them.
 */
public class Color {
    public float r;
    public float g;
    public float b;

    /**
     * Reads 0xRRGGBB as BufferedImage.getRGB gives it; alpha is ignored.
     */
    public Color setFromRGB(int rgb) {
        r = (rgb >> 16 & 255) / 255F;
        g = (rgb >> 8 & 255) / 255F;
        b = (rgb & 255) / 255F;
        return this;
    }
}
