/*
 * Builds an option list, fills it with one widget of each kind, then feeds it a scripted run of
 * renders, clicks, typed characters, keys, a wheel turn and a thumb drag, printing through the
 * listeners. Every click goes through click, which renders before pressing so each widget's hover
 * state matches the mouse. main and click share the static list and pose stack, so the list must
 * exist before the first click.
 */
import com.mojang.blaze3d.vertex.PoseStack;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.gui.config.widgets.ButtonWidget;
import ralsarix.advancedcompass.gui.config.widgets.CheckBox;
import ralsarix.advancedcompass.gui.config.widgets.ColorPicker;
import ralsarix.advancedcompass.gui.config.widgets.ConfirmButton;
import ralsarix.advancedcompass.gui.config.widgets.CustomButton;
import ralsarix.advancedcompass.gui.config.widgets.CustomOptionList;
import ralsarix.advancedcompass.gui.config.widgets.EntityCheckBox;
import ralsarix.advancedcompass.gui.config.widgets.ImageWidget;
import ralsarix.advancedcompass.gui.config.widgets.MultiImageWidget;
import ralsarix.advancedcompass.gui.config.widgets.NumericTextField;
import ralsarix.advancedcompass.gui.config.widgets.Widget;
import ralsarix.advancedcompass.utils.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

/**
 * Does the host's part: Forge loading the mod, then Minecraft showing a config screen and sending
 * a player's input to it. Everything printed comes from the listeners handed to the widgets.
 */
public class Example {
    private static final PoseStack MAT = new PoseStack();
    private static CustomOptionList list;

    public static void main(String[] args) {
        // Constructing the mod registers its chat listener on the Forge bus, so the event posted
        // next has a subscriber.
        new AdvancedCompass();
        MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent("<Steve> hello"));
        System.out.println("mod constructed, chat message posted");

        Minecraft mc = Minecraft.m_91087_();
        ResourceLocation icon = new ResourceLocation("advancedcompass", "textures/gui/widgets/confirm.png");
        // list from y 40 to 130, rows 30 high: three rows give 100, so it scrolls by up to 10
        list = new CustomOptionList(mc, 40, 110, 30, new Screen());

        MultiImageWidget images = new MultiImageWidget(130, 0, 16, 16, icon, new Color().setFromRGB(0xFFFFFF), 0);
        // Two rows of two cells, four images in all; setupImages then takes each image as a 16 by
        // 16 cell of the 32 by 32 texture.
        images.setupArray(2, 2, 4);
        images.setupImages(32, 32, 16, 16);
        ButtonWidget button = new ButtonWidget(10, 0, 50, 20, "Next");
        // Each press advances one image, wrapping from the fourth back to index 0.
        button.addListener(() -> {
            images.next(1);
            System.out.println("button clicked, image index " + images.getIndex());
        });
        CustomButton textButton = new CustomButton(70, 0, 50, 20, "Text", null, false);
        textButton.addListener(() -> System.out.println("text button clicked"));
        // Made pressed, so clicking it runs no listener and prints nothing.
        CustomButton pressedButton = new CustomButton(130, 0, 50, 20, "On", null, true);
        pressedButton.addListener(() -> System.out.println("pressed button clicked"));
        // The first tooltip shows while the button is unarmed, the second once a click has armed
        // it; only a click while armed runs the listener.
        ConfirmButton confirm = new ConfirmButton(190, 0, 40, 20, 16, "", icon, new Widget.ITooltip[] {
                (w, m, x, y) -> System.out.println("tooltip: Delete"),
                (w, m, x, y) -> System.out.println("tooltip: Click again to delete")});
        confirm.addListener(() -> System.out.println("confirm button clicked"));
        list.addWidgetToRow(button, 0);
        list.addWidgetToRow(textButton, 0);
        list.addWidgetToRow(pressedButton, 0);
        list.addWidgetToRow(confirm, 0);

        // Each box flips before its callback: this one, made unchecked, prints true on its click,
        // and the entity box, made checked, prints false.
        list.addWidgetToRow(new CheckBox(10, 0, 20, 20, cb -> System.out.println("check box checked: " + cb.checked), false), 1);
        list.addWidgetToRow(new EntityCheckBox(40, 0, 20, 20,
                cb -> System.out.println("entity check box " + cb.getType() + " checked: " + cb.checked), true, new EntityType<>("cow")), 1);
        ColorPicker picker = new ColorPicker(70, 0, 20, 20, new Color().setFromRGB(0xFFFFFF));
        picker.addListener(() -> System.out.printf("colour picked: %.2f %.2f %.2f%n", picker.getColor().r, picker.getColor().g, picker.getColor().b));
        list.addWidgetToRow(picker, 1);
        list.addWidgetToRow(new ImageWidget(100, 2, 16, 16, icon, new Color().setFromRGB(0xFFFFFF)), 1);
        list.addWidgetToRow(images, 1);

        list.addWidgetToRow(new NumericTextField(mc.f_91062_, 10, 0, 40, 20, -50, 100, 10,
                f -> System.out.println("number field value: " + ((NumericTextField) f).getValue())), 2);

        // a click on each widget; the check boxes' clicks disarm the confirm button again
        for (int x : new int[] {20, 80, 140, 200}) click(x, 55);
        click(15, 85);
        click(45, 85);
        // The check-box clicks have disarmed the button, so this pass prints the unarmed tooltip,
        // Delete; the next click arms it, the pass after prints the armed text, and the click
        // after that runs the listener.
        list.m_86412_(MAT, 200, 55, 0);
        list.renderTooltips(MAT, 200, 55);
        click(200, 55);
        list.m_86412_(MAT, 200, 55, 0);
        list.renderTooltips(MAT, 200, 55);
        click(200, 55);
        click(75, 85);
        // the palette opens right of the picker, at the y the picker was made with: pixel (40, 100)
        click(90 + 40, 100);
        click(105, 85);
        click(135, 85);

        // the number field: a click after its text, digits, a '-' that is not at the start, Escape
        click(45, 115);
        for (char c : "5-0".toCharArray()) list.m_5534_(c, 0);
        // The typed digits have put the value above 100, and unfocusing with Escape clamps it back
        // to 100.
        list.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);

        list.m_6050_(0, 0, -1);
        System.out.println("first row y after the wheel: " + list.getWidgets().get(0).y);
        // the thumb is at x 364 to 371, from y 40 for 90 * 90 / 100 = 81 pixels
        list.m_86412_(MAT, 366, 60, 0);
        // Grabs the thumb; the 20-pixel drag is scaled up by content over list height, past what
        // is left of the 10-pixel range, so the scroll stops at its end and row 0 ends at y 40.
        list.m_6375_(366, 60, 0);
        list.m_7979_(366, 80, 0, 0, 20);
        list.m_6348_(366, 80, 0);
        System.out.println("first row y after the drag: " + list.getWidgets().get(0).y);
    }

    private static void click(int x, int y) {
        // Renders first so each widget's hovered flag follows the mouse before the press.
        list.m_86412_(MAT, x, y, 0);
        list.m_6375_(x, y, 0);
    }
}
