package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.narration.NarrationElementOutput;

/**
 * Stand-in for the host (Minecraft 1.19.4): a scrolling list between y0 and y1 across the whole
 * width. Rendering only renders the contents; the input handlers take nothing.
 */
public abstract class AbstractSelectionList extends GuiComponent {
    protected int f_93388_;
    protected int f_93390_;
    protected int f_93391_;
    protected int f_93392_;
    protected int f_93393_;

    /**
     * Drops height and itemHeight, which the real list stores for its layout and scrolling.
     */
    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        f_93388_ = width;
        f_93390_ = y0;
        f_93391_ = y1;
        f_93393_ = 0;
        f_93392_ = width;
    }

    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= f_93390_ && mouseY <= f_93391_ && mouseX >= f_93393_ && mouseX <= f_93392_;
    }

    public void m_86412_(PoseStack mat, int mouseX, int mouseY, float partialTick) {
        m_239227_(mat, mouseX, mouseY, partialTick);
    }

    protected abstract void m_239227_(PoseStack mat, int mouseX, int mouseY, float partialTick);

    /**
     * Each input handler below returns false here; the real list scrolls and selects entries on
     * input.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    public abstract void m_142291_(NarrationElementOutput narrationElementOutput);
}
