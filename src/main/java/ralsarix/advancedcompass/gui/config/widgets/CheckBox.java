/*
 * Shows a toggle box. Each hovered click plays a click sound, flips the checked flag and reports
 * the change through the IPressable given at construction. The box is drawn from one of four
 * 20-pixel tiles in its 40x40 image: hover picks the row and the checked state picks the column.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CheckBox extends Widget {
    /**
     * Called after every toggle with this box as the argument. It must not be null, since every
     * hovered click calls it.
     */
    protected final IPressable onChange;
    /**
     * Public and writable. Setting it directly does not notify onChange; onChanged() must be
     * called for that.
     */
    public boolean checked;
    private final ResourceLocation BG = new ResourceLocation("advancedcompass","textures/gui/widgets/cb.png");

    public CheckBox(int x, int y, int width, int height, IPressable onpressed, boolean checked) {
        super(x, y, width, height, "");
        onChange = onpressed;
        this.checked = checked;
    }

    /**
     * Notifies the callback without flipping checked, for code that changed checked directly.
     */
    public void onChanged() {
        this.onChange.onChanged(this);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (hovered)
        {
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            // The flag flips before the callback runs, so onChange sees the new state.
            this.checked = !this.checked;
            this.onChange.onChanged(this);
        }
        return false;
    }
    public void playDownSound(SoundManager soundManager)
    {
        soundManager.m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }

    @Override
    public void m_86412_(PoseStack mat, int mouseX, int mouseY, float tick) {
        super.m_86412_(mat, mouseX, mouseY, tick);
        RenderSystem.m_157456_(0, BG);
        RenderSystem.m_157429_(1, 1, 1, 1.0F);
        RenderSystem.m_69478_();
        // The two offsets pick a tile: checked and not hovered gives (0,0), while unchecked and
        // hovered gives (20,20).
        int offsetY = hovered ? 20 : 0;
        int offsetX = checked ? 0 : 20;
        this.renderBtn(mat,offsetX,offsetY);
        RenderSystem.m_69461_();
    }
    /**
     * Builds the same nine-piece frame as ButtonWidget's background, but with 2-pixel borders
     * around a 16-pixel middle inside a 20-pixel tile. That puts the right and bottom source
     * pieces at 18 plus the offset.
     */
    private void renderBtn(PoseStack mat, int offsetX, int offsetY)
    {
        //topleft
        m_93160_(mat, this.x, this.y, 2, 2, offsetX, offsetY, 2, 2,40,40);
        //topright
        m_93160_(mat, this.x+this.width-2, this.y, 2, 2, 18+offsetX, offsetY, 2, 2,40,40);
        //bottomleft
        m_93160_(mat, this.x, this.y+this.height-2, 2, 2, offsetX, 18+offsetY, 2, 2,40,40);
        //bottomright
        m_93160_(mat, this.x+this.width-2, this.y+this.height-2, 2, 2, 18+offsetX, 18+offsetY, 2, 2,40,40);

        //top
        m_93160_(mat, this.x+2, this.y, this.width-4, 2, 2+offsetX, offsetY, 16,2,40,40);
        //right
        m_93160_(mat, this.x+this.width-2, this.y+2, 2, this.height-4, 18+offsetX, 2+offsetY, 2,16,40,40);
        //bottom
        m_93160_(mat, this.x+2, this.y+this.height-2, this.width-4, 2, 2+offsetX, 18+offsetY, 16,2,40,40);
        //left
        m_93160_(mat, this.x, this.y+2, 2, this.height-4, offsetX, 2+offsetY, 2, 16,40,40);
        //middle
        m_93160_(mat, this.x+2, this.y+2, this.width-4, this.height-4, 2+offsetX, 2+offsetY, 16,16,40,40);
    }
    @OnlyIn(Dist.CLIENT)
    public interface IPressable
    {
        void onChanged(CheckBox cb);
    }

}
