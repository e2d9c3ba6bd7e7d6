/*
 * Shows a button with a centred icon, or its text when the icon is null, over the hover-dependent
 * frame. A button fixed as pressed also gets an outer frame and ignores clicks. The constructors
 * without iconSize use 32.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class CustomButton extends ButtonWidget {
    /**
     * Package-private, so ConfirmButton reads it. A null value makes render draw the text label
     * instead.
     */
    ResourceLocation icon;
    /**
     * Fixed at construction, so a pressed button never reacts to clicks.
     */
    private final boolean pressed;
    int iconSize;

    public CustomButton(int x, int y, int width, int height, int iconSize, String text, ResourceLocation icon, boolean pressed, ITooltip iTooltip){
        super(x, y, width, height, text, iTooltip);
        this.icon = icon;
        this.pressed = pressed;
        this.iconSize = iconSize;
    }

    public CustomButton(int x, int y, int width, int height, int iconSize, String text, ResourceLocation icon, boolean pressed){
        super(x, y, width, height, text);
        this.icon = icon;
        this.pressed = pressed;
        this.iconSize = iconSize;
    }

    public CustomButton(int x, int y, int width, int height, String text, ResourceLocation icon, boolean pressed){
        this(x, y, width, height, 32, text, icon, pressed);
    }

    public CustomButton(int x, int y, int width, int height, String text, ResourceLocation icon, boolean pressed, ITooltip iTooltip){
        this(x, y, width, height, 32, text, icon, pressed, iTooltip);
    }

    public void setIconSize(int size){
        this.iconSize = size;
    }

    /**
     * Draws a 3-pixel frame just outside the bounds, from x-3 to x+width+3, so a 40x20 button gets
     * a 46x26 outline. The source square has 3-pixel borders and a 10-pixel centre. The offsets
     * 16,16 select the lower-right square of the 32x32 image.
     */
    private void renderPressedBg(PoseStack mat, int offsetX, int offsetY)
    {
        //topleft
        m_93160_(mat, x-3, y-3, 3, 3, offsetX, offsetY, 3, 3,32,32);
        //topright
        m_93160_(mat, x+width, y-3, 3, 3, 13+offsetX, offsetY, 3, 3,32,32);
        //bottomleft
        m_93160_(mat, x-3, y+height, 3, 3, offsetX, 13+offsetY, 3, 3,32,32);
        //bottomright
        m_93160_(mat, x+width, y+height, 3, 3, 13+offsetX, 13+offsetY, 3, 3,32,32);

        //top
        m_93160_(mat, x, y-3, width, 3, 3+offsetX, offsetY, 10,3,32,32);
        //right
        m_93160_(mat, x+width, y, 3, height, 13+offsetX, 3+offsetY, 3,10,32,32);
        //bottom
        m_93160_(mat, x, y+height, width, 3, 3+offsetX, 13+offsetY, 10,3,32,32);
        //left
        m_93160_(mat, x-3, y, 3, height, offsetX, 3+offsetY, 3, 10,32,32);
        //middle
        m_93160_(mat, x, y, width, height, 3+offsetX, 3+offsetY, 10,10,32,32);
    }

    @Override
    public void m_86412_(PoseStack mat, int mx, int my, float pt) {
        // The superclass render is not called, so the text is drawn only in the branch below that
        // handles a null icon.
        hovered = mx >= x && my >= y && mx < x + width && my < y + height;

        RenderSystem.m_157456_(0, BG);
        RenderSystem.m_157429_(1, 1, 1, 1.0F);
        RenderSystem.m_69478_();
        // The pressed frame is drawn first, so the normal frame is drawn over its middle.
        if(pressed) renderPressedBg(mat, 16,16);
        if(hovered)
        {renderBtnBg(mat, 16);}
        else
        {renderBtnBg(mat, 0);}
        if(icon != null) {
            RenderSystem.m_157456_(0, icon);
            // Centres the icon: width 20 with iconSize 16 gives x+10-8, that is x+2.
            m_93133_(mat, x + width / 2 - iconSize / 2, y + height / 2 - iconSize / 2, iconSize, iconSize, iconSize, iconSize, iconSize, iconSize);
        }
        else
        {
            drawCenterAlignedString(mat, Minecraft.m_91087_().f_91062_, getMessage(), x+width/2, y+height/2, -1);
        }
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // Returns before the hover check, so a pressed button plays no sound and calls no
        // listeners.
        if(pressed) return false;
        return super.m_6375_(mx,my,button);
    }
}
