/*
 * Draws a clickable widget: a framed background taken from BG, with the message text centred on
 * it. A click while hovered plays a sound and then calls each registered listener in the order it
 * was added. The icon, confirm and colour picker buttons in this package reuse renderBtnBg,
 * playDownSound, drawCenterAlignedString and the listeners list, so a change here also changes
 * their look and click behaviour.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;

public class ButtonWidget extends Widget {
    protected final ResourceLocation BG = new ResourceLocation("advancedcompass","textures/gui/widgets/btn_bg.png");

    /**
     * Listeners get no arguments, so they must read any state they need from the widget itself.
     */
    public interface ButtonClickListener {
        void onClick();
    }

    /**
     * Kept in insertion order, and duplicates are allowed, so adding the same listener twice runs
     * it twice per click.
     */
    protected List<ButtonClickListener> listeners = new ArrayList<>();

    public void addListener(ButtonClickListener act) {
        listeners.add(act);
    }

    public ButtonWidget(int x, int y, int widthIn, int heightIn, String buttonText) {
        super(x, y, widthIn, heightIn, buttonText);
    }

    public ButtonWidget(int x, int y, int widthIn, int heightIn, String buttonText, ITooltip iTooltip) {
        super(x, y, widthIn, heightIn, buttonText, iTooltip);
    }

    /**
     * Draws the frame as nine pieces: 2-pixel corners, edges stretched over width-4 or height-4,
     * and a stretched middle, all from one 16-pixel square of the image. offsetX picks the square:
     * 0 for normal, 16 for hovered. For example, a 40x20 button takes its top edge from source
     * column 2+offsetX, 12 wide, stretched to 36. It assumes width and height of at least 4.
     */
    protected void renderBtnBg(PoseStack mat, int offsetX)
    {
        //topleft
        m_93160_(mat, x, y, 2, 2, offsetX, 0, 2, 2,32,32);
        //topright
        m_93160_(mat, x+width-2, y, 2, 2, 14+offsetX, 0, 2, 2,32,32);
        //bottomleft
        m_93160_(mat, x, y+height-2, 2, 2, offsetX, 14, 2, 2,32,32);
        //bottomright
        m_93160_(mat, x+width-2, y+height-2, 2, 2, 14+offsetX, 14, 2, 2,32,32);

        //top
        m_93160_(mat, x+2, y, width-4, 2, 2+offsetX, 0, 12,2,32,32);
        //right
        m_93160_(mat, x+width-2, y+2, 2, height-4, 14+offsetX, 2, 2,12,32,32);
        //bottom
        m_93160_(mat, x+2, y+height-2, width-4, 2, 2+offsetX, 14, 12,2,32,32);
        //left
        m_93160_(mat, x, y+2, 2, height-4, offsetX, 2, 2, 12,32,32);
        //middle
        m_93160_(mat, x+2, y+2, width-4, height-4, 2+offsetX, 2, 12,12,32,32);
    }

    @Override
    public void m_86412_(PoseStack mat, int mouseX, int mouseY, float tick) {
        super.m_86412_(mat, mouseX, mouseY, tick);
        RenderSystem.m_157456_(0, BG);
        RenderSystem.m_157429_(1, 1, 1, 1.0F);
        RenderSystem.m_69478_();
        // A hover offset of 16 moves every source piece into the second 16-pixel column of the
        // image.
        if(hovered)
        {
            renderBtnBg(mat, 16);
        }
        else
        {
            renderBtnBg(mat, 0);
        }

        // The y passed is the vertical middle, and drawCenterAlignedString lifts the text by 4 to
        // centre it on that line.
        drawCenterAlignedString(mat, Minecraft.m_91087_().f_91062_, getMessage(), x+width/2, y+height/2, -1);

        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

        // A click counts only if the widget is marked hovered. The mouse coordinates and button
        // number are not used.
        if (hovered)
        {
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            for (ButtonClickListener listener : listeners)
            {
                listener.onClick();
            }
        }
        // Returns false even after a handled click, so the click is not reported as consumed.
        return false;
    }
    public void playDownSound(SoundManager soundManager)
    {
        soundManager.m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }
    /**
     * Centres the text by subtracting half its measured width, so a 30-wide string at x=100 starts
     * at 85. The fixed 4-pixel lift centres it vertically around y.
     */
    protected void drawCenterAlignedString(PoseStack mat, Font fontRenderer, String text, int x, int y, int color) {
        fontRenderer.m_92750_(mat, text, x-fontRenderer.m_92895_(text)/2, y-4, color);
    }
}
