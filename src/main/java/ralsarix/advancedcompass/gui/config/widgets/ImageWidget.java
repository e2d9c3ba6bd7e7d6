/*
 * Draws an image texture tinted with a Color on top of a border texture centred around it. The
 * border is drawn first so the image covers its middle. The border size defaults to the widget
 * plus 4 pixels on each side and can be changed with setupBorder.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import ralsarix.advancedcompass.utils.Color;

import net.minecraft.resources.ResourceLocation;

public class ImageWidget extends Widget {
    protected final ResourceLocation image;
    protected Color color;
    protected final ResourceLocation border = new ResourceLocation("advancedcompass", "textures/gui/widgets/image_border.png");
    protected int borderWidth;
    protected int borderHeight;

    public ImageWidget(int x, int y, int width, int height, ResourceLocation image, Color color) {
        super(x, y, width, height, "");
        this.image = image;
        this.color = color;
        // Default border: a width of 20 gives 28, which is 4 pixels beyond each side.
        borderHeight = height + 8;
        borderWidth = width + 8;
    }

    public void setupBorder(int borderWidth, int borderHeight) {
        this.borderWidth = borderWidth;
        this.borderHeight = borderHeight;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public void m_86412_(PoseStack mat, int mouseX, int mouseY, float tick) {
        renderBorder(mat);
        // Only r, g and b of color tint the image; alpha is always 1, and the tint is reset to
        // white after drawing.
        RenderSystem.m_157429_(color.r, color.g, color.b, 1);
        RenderSystem.m_157456_(0, image);
        m_93160_(mat, x, y, width, height, 0, 0, width, height, width, height);
        RenderSystem.m_157429_(1, 1, 1, 1);
    }

    void renderBorder(PoseStack mat) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, border);
        // The offsets are negative when the border is larger, which centres it: width 20 and
        // borderWidth 28 give -4.
        int offX = (width - borderWidth) / 2;
        int offY = (height - borderHeight) / 2;
        m_93160_(mat, x + offX, y + offY, borderWidth, borderHeight, 0, 0, borderWidth, borderHeight, borderWidth, borderHeight);
    }


}
