/*
 * A check box tied to an EntityType. A click over it flips checked, plays the press sound and
 * hands the box to its IPressable, whose handler can read checked and getType to learn which
 * entity changed.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityCheckBox extends CheckBox {
    protected final EntityCheckBox.IPressable onChange;
    private EntityType type;

    public EntityCheckBox(int x, int y, int width, int height, IPressable onpressed, boolean checked, EntityType type) {
        super(x, y, width, height, null, checked);
        this.type = type;
        onChange = onpressed;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A click away from the box returns false and leaves checked unchanged.
        if (hovered) {
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            checked = !checked;
            onChange.onChanged(this);
            return true;
        } else return false;
    }

    public EntityType getType() {
        return type;
    }

    @OnlyIn(Dist.CLIENT)
    public interface IPressable {
        void onChanged(EntityCheckBox checkBox);
    }
}
