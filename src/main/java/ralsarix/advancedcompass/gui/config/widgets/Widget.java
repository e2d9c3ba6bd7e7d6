/*
 * Holds a rectangle's position, size, label and an optional tooltip callback. m_86412_ updates
 * hovered, and renderTooltip reads it, so a tooltip shows only after that update found the mouse
 * inside. The three input methods here always return false.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;

/**
 * Base of every widget. x and y are absolute screen positions, and hovered is set at each render
 * from the mouse position.
 */
public class Widget extends GuiComponent {
    public int x;
    public int y;
    protected int width;
    protected int height;
    protected boolean hovered;
    protected String message;
    /**
     * May be null, in which case renderTooltip does nothing.
     */
    protected ITooltip iTooltip;

    public Widget(int x, int y, int width, int height, String message) {
        this(x, y, width, height, message, null);
    }

    public Widget(int x, int y, int width, int height, String message, ITooltip iTooltip) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.iTooltip = iTooltip;
    }

    public void m_86412_(PoseStack mat, int mouseX, int mouseY, float tick) {
        // The bounds are half-open: with x 10 and width 20, mouseX 10 to 29 hovers but 30 does
        // not.
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public void renderTooltip(PoseStack mat, int mx, int my) {
        // hovered keeps the value from the last m_86412_ call, and stays false until that call
        // first runs.
        if (hovered && iTooltip != null) iTooltip.onTooltip(this, mat, mx, my);
    }

    public String getMessage() {
        return message;
    }

    public interface ITooltip {
        void onTooltip(Widget widget, PoseStack mat, int mx, int my);
    }
}
