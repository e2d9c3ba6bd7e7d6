/*
 * Shows a button with a swatch of the current colour. The first hovered click opens a 128x128
 * palette beside it. The next click inside the palette reads that pixel from the palette image
 * loaded at construction, stores the colour, closes the palette and fires the listeners. While the
 * palette is open, hover is tested against the palette area instead of the button, and the swatch
 * previews the colour under the mouse. A click outside the palette closes it with the colour
 * unchanged.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import ralsarix.advancedcompass.utils.Color;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ColorPicker extends ButtonWidget {
    private final ResourceLocation PALETTE = new ResourceLocation("advancedcompass","textures/gui/widgets/palette.png");

    /**
     * Read once in the constructor. It stays null if the read throws an IOException, which is only
     * printed.
     */
    private BufferedImage paletteImage;
    private Color color;

    /**
     * True while the palette is open. It changes both how hovered is computed and what a click
     * does.
     */
    private boolean isPicking;

    /**
     * Top-left of the palette: placed right of the button, then moved left or up so the 128x128
     * area fits inside the window size read here.
     */
    private int pickerX, pickerY;

    public ColorPicker(int x, int y, int width, int height, Color color){
        super(x, y, width, height, "");
        this.color = color;

        pickerX = x+width;
        pickerY = y;

        int windowWidth = Minecraft.m_91087_().m_91268_().m_85445_();
        int windowHeight = Minecraft.m_91087_().m_91268_().m_85446_();
        // For example, a 1000-wide window with pickerX 950 moves the palette to 872.
        if(pickerX+128 > windowWidth) pickerX = windowWidth-128;
        if(pickerY+128 > windowHeight) pickerY = windowHeight-128;

        try (InputStream stream = Minecraft.m_91087_().m_91098_().m_213713_(PALETTE).get().m_215507_()) {
            paletteImage = ImageIO.read(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        if (hovered) {
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            // Here hovered means the mouse is inside the palette, because render tests the palette
            // area while picking.
            if(isPicking)
            {
                // The mouse position relative to the palette's top-left gives the pixel to read.
                int x = (int) mouseX - this.pickerX;
                int y = (int) mouseY - this.pickerY;
                color = pickColor(x, y, color);
                isPicking = !isPicking;
                for (ButtonWidget.ButtonClickListener listener : listeners) {
                    listener.onClick();
                }
                // This is the only path that returns true.
                return true;
            }
            // Opens the palette. No listener runs until a pixel is chosen.
            isPicking = !isPicking;
        }
        else if(isPicking) isPicking = !isPicking;
        return false;
    }

    public Color getColor() {
        return color;
    }

    @Override
    public void m_86412_(PoseStack mat, int mouseX, int mouseY, float tick) {
        // Unlike ButtonWidget, hover is computed here and the superclass render is not called.
        // While picking, the button background is therefore drawn unhovered.
        this.hovered = !isPicking ?
                mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height :
                mouseX >= pickerX && mouseY >= pickerY && mouseX < pickerX + 128 && mouseY < pickerY + 128;
        RenderSystem.m_157456_(0, BG);
        RenderSystem.m_157429_(1, 1, 1, 1.0F);
        RenderSystem.m_69478_();
        if(hovered && !isPicking)
        {
            renderBtnBg(mat, 16);
        }
        else
        {
            renderBtnBg(mat, 0);
        }

        // The draws after this use the palette image instead of BG.
        RenderSystem.m_157456_(0, PALETTE);

        if(isPicking)
        {
            int x = mouseX - this.pickerX;
            int y = mouseY - this.pickerY;
            // A fresh Color is filled so the preview does not touch the stored colour. Outside the
            // palette, pickColor returns the stored colour instead.
            Color pickingColor = new Color();
            pickingColor = pickColor(x, y, pickingColor);
            RenderSystem.m_157429_(pickingColor.r,pickingColor.g,pickingColor.b, 1);
        }
        else
            RenderSystem.m_157429_(color.r,color.g,color.b, 1);
        // Fills the area inside a 4-pixel border from a 1x1 spot of the palette image at (0,0),
        // drawn after the colour values were set just above.
        m_93160_(mat, this.x+4, this.y+4, this.width-8, this.height-8, 0.0F, 0.0F, 1,1,128,128);
        // Resets the colour values to 1 before the palette is drawn.
        RenderSystem.m_157429_(1,1,1, 1.0F);

        if(isPicking) m_93160_(mat, this.pickerX, this.pickerY, 128, 128, 0.0F, 0.0F, 128,128,128,128);

        RenderSystem.m_69461_();
    }

    @Override
    protected void renderBtnBg(PoseStack mat, int offsetX)
    {
        //topleft
        m_93160_(mat, this.x, this.y, 2, 2, offsetX, 0, 2, 2,32,32);
        //topright
        m_93160_(mat, this.x+this.width-2, this.y, 2, 2, 14+offsetX, 0, 2, 2,32,32);
        //bottomleft
        m_93160_(mat, this.x, this.y+this.height-2, 2, 2, offsetX, 14, 2, 2,32,32);
        //bottomright
        m_93160_(mat, this.x+this.width-2, this.y+this.height-2, 2, 2, 14+offsetX, 14, 2, 2,32,32);

        //top
        m_93160_(mat, this.x+2, this.y, this.width-4, 2, 2+offsetX, 0, 12,2,32,32);
        //right
        m_93160_(mat, this.x+this.width-2, this.y+2, 2, this.height-4, 14+offsetX, 2, 2,12,32,32);
        //bottom
        m_93160_(mat, this.x+2, this.y+this.height-2, this.width-4, 2, 2+offsetX, 14, 12,2,32,32);
        //left
        m_93160_(mat, this.x, this.y+2, 2, this.height-4, offsetX, 2, 2, 12,32,32);
        //middle
        m_93160_(mat, this.x+2, this.y+2, this.width-4, this.height-4, 2+offsetX, 2, 12,12,32,32);
    }
    private Color pickColor(int x, int y, Color color)
    {
        // Any coordinate outside 0..127, such as x=-1 or y=128, returns the stored colour
        // unchanged. Inside, the pixel's RGB is passed to setFromRGB on the given Color, and its
        // result is returned.
        if(x < 0 || x > 127 || y < 0 || y > 127) return this.color;
        return color.setFromRGB(this.paletteImage.getRGB(x, y));
    }
}
