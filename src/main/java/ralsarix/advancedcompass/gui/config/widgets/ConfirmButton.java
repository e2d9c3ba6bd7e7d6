/*
 * Shows an icon button that needs two hovered clicks. The first click arms it, which swaps the
 * icon and tooltip for the confirm versions. The second click runs the listeners and disarms it.
 * Any click away from the button while armed disarms it without running anything.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ConfirmButton extends CustomButton {

    private final ResourceLocation confirmIcon = new ResourceLocation("advancedcompass","textures/gui/widgets/confirm.png");
    private boolean confirmState = false;

    private ITooltip confirmTooltip;

    /**
     * Expects at least two tooltips: index 0 for the normal state and index 1 for the armed state.
     * A shorter array throws.
     */
    public ConfirmButton(int x, int y, int width, int height, int iconSize, String text, ResourceLocation icon, ITooltip[] iTooltips){
        super(x, y, width, height, iconSize, text, icon, false, iTooltips[0]);
        confirmTooltip = iTooltips[1];
    }

    @Override
    public void m_86412_(PoseStack mat, int mx, int my, float pt) {
        // Hover is computed here because this override does not call the superclass render.
        hovered = mx >= x && my >= y && mx < x + width && my < y + height;

        RenderSystem.m_157456_(0, BG);
        RenderSystem.m_157429_(1, 1, 1, 1.0F);
        RenderSystem.m_69478_();

        if(hovered)
        {renderBtnBg(mat, 16);}
        else
        {renderBtnBg(mat, 0);}

        // When armed, confirmIcon is shown in place of the button's own icon.
        if(confirmState) RenderSystem.m_157456_(0, confirmIcon);
        else
            RenderSystem.m_157456_(0, icon);
        // Centres the icon: with width 40 and iconSize 32 it starts at x+20-16, that is x+4.
        m_93133_(mat, x + width / 2 - iconSize / 2, y + height / 2 - iconSize / 2, iconSize, iconSize, iconSize, iconSize, iconSize, iconSize);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        if (hovered) {
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            if(!confirmState)
            {
                confirmState = true;
            }
            else {
                for (ButtonWidget.ButtonClickListener listener : listeners) {
                    listener.onClick();
                }
                // Resetting after the listeners means the next action again needs two clicks.
                confirmState = false;
            }
        }
        else if(confirmState) confirmState = false;
        return false;
    }

    @Override
    public void renderTooltip(PoseStack mat, int mx, int my)
    {
        // Nothing is shown unless hovered. The armed state picks the confirm tooltip.
        if (this.hovered)
        {
            if(confirmState)
            confirmTooltip.onTooltip(this, mat, mx, my);
            else
            iTooltip.onTooltip(this, mat, mx, my);
        }
    }
}
