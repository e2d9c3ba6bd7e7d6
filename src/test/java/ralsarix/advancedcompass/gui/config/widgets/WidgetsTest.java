/*
 * Drives each config widget through a CustomOptionList as the host would: a render to update
 * hover, then a click, key or character. Every listener and tooltip writes into one log whose
 * contents and order the assertions check. ctrl holds Control for a single key through the
 * window's heldKeys. Each test gets a fresh list and an empty set of held keys, so nothing carries
 * over between tests through the one shared client.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.vertex.PoseStack;

import ralsarix.advancedcompass.utils.Color;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Each widget on a CustomOptionList, as a config screen shows it: the list spans y 55 to 208, rows
 * are 30 high, so row 0 starts at y 65. Input goes to the list as the host sends it.
 */
class WidgetsTest {
    private static final PoseStack MAT = new PoseStack();
    private static final ResourceLocation ICON = new ResourceLocation("advancedcompass", "textures/gui/widgets/confirm.png");
    private final Minecraft mc = Minecraft.m_91087_();
    /**
     * Every listener and tooltip appends here, so each assertion checks both what ran and in what
     * order.
     */
    private final List<Object> log = new ArrayList<>();
    private CustomOptionList list;

    @BeforeEach
    void showScreen() {
        // The client is one shared object, so Ctrl left held by an earlier test would otherwise
        // change key handling here.
        mc.m_91268_().heldKeys.clear();
        list = new CustomOptionList(mc, new Screen());
    }

    private <T extends Widget> T add(T widget, int row) {
        list.addWidgetToRow(widget, row);
        return widget;
    }

    private void click(int x, int y) {
        list.m_86412_(MAT, x, y, 0);
        list.m_6375_(x, y, 0);
    }

    private void type(String chars) {
        for (char c : chars.toCharArray()) list.m_5534_(c, 0);
    }

    private void key(int keyCode) {
        list.m_7933_(keyCode, 0, 0);
    }

    private void ctrl(int keyCode) {
        // Control counts as held only for this one key; Screen's Ctrl check reads heldKeys.
        mc.m_91268_().heldKeys.add(GLFW.GLFW_KEY_LEFT_CONTROL);
        key(keyCode);
        mc.m_91268_().heldKeys.clear();
    }

    private NumericTextField numberField(int x, int row) {
        // Range -50 to 100, starting at 10, 60 wide: a click at x 69 is its last pixel and puts
        // the cursor after '10'.
        return add(new NumericTextField(mc.f_91062_, x, 0, 60, 20, -50, 100, 10, f -> log.add(f.getText())), row);
    }

    private ButtonWidget loggingButton(String name, int x, int yOffset, int row) {
        ButtonWidget button = add(new ButtonWidget(x, yOffset, 50, 20, name, (w, m, mx, my) -> log.add("tooltip " + name)), row);
        button.addListener(() -> log.add(name));
        return button;
    }

    @Test
    void buttonRunsListenersInOrderAddedOnlyWhenHovered() {
        ButtonWidget button = loggingButton("first", 10, 0, 0);
        button.addListener(() -> log.add("second"));
        click(20, 70);
        // x 100 is past the button's span from 10 to 60, so this click runs nothing.
        click(100, 70);
        assertEquals(List.of("first", "second"), log);
    }

    @Test
    void pressedCustomButtonRunsNoListener() {
        add(new CustomButton(10, 0, 50, 20, "On", null, true), 0).addListener(() -> log.add("pressed"));
        add(new CustomButton(70, 0, 50, 20, "Off", null, false), 0).addListener(() -> log.add("unpressed"));
        click(20, 70);
        click(80, 70);
        assertEquals(List.of("unpressed"), log);
    }

    @Test
    void confirmButtonRunsOnSecondClickAndDisarmsOnClickElsewhere() {
        ConfirmButton button = add(new ConfirmButton(10, 0, 40, 20, 16, "", ICON, new Widget.ITooltip[] {
                (w, m, x, y) -> log.add("tooltip"), (w, m, x, y) -> log.add("armed tooltip")}), 0);
        button.addListener(() -> log.add("confirmed"));
        click(20, 70);
        list.renderTooltips(MAT, 20, 70);
        click(20, 70);
        click(20, 70);
        // This click elsewhere disarms the button armed just before, so the next click arms it
        // again and only the one after confirms.
        click(200, 70);
        click(20, 70);
        list.renderTooltips(MAT, 20, 70);
        click(20, 70);
        assertEquals(List.of("armed tooltip", "confirmed", "armed tooltip", "confirmed"), log);
    }

    @Test
    void checkBoxesFlipBeforeTheirCallbacks() {
        EntityType<?> cow = new EntityType<>("cow");
        add(new CheckBox(10, 0, 20, 20, cb -> log.add(cb.checked), false), 0);
        add(new EntityCheckBox(40, 0, 20, 20, cb -> log.addAll(List.of(cb.checked, cb.getType())), true, cow), 0);
        click(15, 70);
        click(45, 70);
        // x 80 hits no widget, so nothing more is logged.
        click(80, 70);
        assertEquals(List.of(true, false, cow), log);
    }

    @Test
    void colorPickerStoresTheClickedPaletteColourAndClosesOnClickElsewhere() throws IOException {
        BufferedImage palette = ImageIO.read(getClass().getResource("/assets/advancedcompass/textures/gui/widgets/palette.png"));
        ColorPicker picker = add(new ColorPicker(10, 0, 20, 20, new Color()), 0);
        picker.addListener(() -> log.add("picked"));
        // the palette opens at the picker's right edge, x 30, and at the y it was made with, 0
        click(15, 70);
        // Palette pixel (100, 60): x 130 less the edge at 30, and y 60 less 0; this pick fires the
        // listener.
        click(30 + 100, 60);
        click(15, 70);
        // Closes the reopened palette without a pick, so the click after it picks nothing and the
        // log keeps one entry.
        click(300, 100);
        click(30 + 20, 90);
        java.awt.Color pixel = new java.awt.Color(palette.getRGB(100, 60));
        assertEquals(List.of("picked"), log);
        assertEquals(pixel.getRed() / 255F, picker.getColor().r, 1e-6);
        assertEquals(pixel.getGreen() / 255F, picker.getColor().g, 1e-6);
        assertEquals(pixel.getBlue() / 255F, picker.getColor().b, 1e-6);
    }

    @Test
    void multiImageWrapsAtBothEndsAndDrawsItsCell() {
        MultiImageWidget images = add(new MultiImageWidget(10, 0, 16, 16, ICON, new Color(), 0), 0);
        images.setupArray(2, 3, 6);
        images.setupImages(48, 32, 16, 16);
        images.next(-1);
        // next(-1) from 0 wraps to the last of six.
        assertEquals(5, images.getIndex());
        list.m_86412_(MAT, 0, 0, 0);
        // Index 5 in three columns is column 2, row 1: u = 2 * 16 = 32, v = 16.
        assertEquals(32, GuiComponent.lastBlit[4]);
        assertEquals(16, GuiComponent.lastBlit[5]);
        images.next(1);
        assertEquals(0, images.getIndex());
    }

    @Test
    void numberFieldTakesDigitsAndOneLeadingMinusWithinItsLength() {
        NumericTextField field = numberField(10, 0);
        click(69, 70);
        key(GLFW.GLFW_KEY_BACKSPACE);
        key(GLFW.GLFW_KEY_BACKSPACE);
        // The trailing '-' is refused, as is the second leading '-' typed at Home below; the final
        // '3' does not fit the length.
        type("007-");
        key(GLFW.GLFW_KEY_HOME);
        type("-");
        key(GLFW.GLFW_KEY_HOME);
        type("-");
        key(GLFW.GLFW_KEY_END);
        type("123");
        assertEquals("-712", field.getText());
        assertEquals(List.of("1", "0", "7", "-7", "-71", "-712"), log);
    }

    @Test
    void numberFieldClampsOrResetsWhenUnfocused() {
        NumericTextField field = numberField(10, 0);
        click(69, 70);
        type("9");
        key(GLFW.GLFW_KEY_ESCAPE);
        // x 11 is left of the first glyph's end, so the cursor goes to 0 and '-' makes -100.
        click(11, 70);
        type("-");
        // Unfocusing clamps -100 to the minimum -50, as Escape clamped 109 to 100 above; the last
        // Escape brings back the default 10.
        click(300, 100);
        click(69, 70);
        key(GLFW.GLFW_KEY_BACKSPACE);
        key(GLFW.GLFW_KEY_BACKSPACE);
        key(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(List.of("109", "100", "-100", "-50", "-5", "10"), log);
        assertFalse(field.isFocused());
    }

    @Test
    void numberFieldPastesWholeNumbersCutsAndDeletes() {
        NumericTextField field = numberField(10, 0);
        click(69, 70);
        mc.f_91068_.m_90911_("12a");
        // '12a' is not a whole number, so the paste is refused and '10' stays; pasting '5' at the
        // end then gives 105.
        ctrl(GLFW.GLFW_KEY_V);
        mc.f_91068_.m_90911_("5");
        ctrl(GLFW.GLFW_KEY_V);
        assertEquals("105", field.getText());
        ctrl(GLFW.GLFW_KEY_A);
        ctrl(GLFW.GLFW_KEY_X);
        assertEquals("", field.getText());
        assertEquals("105", mc.f_91068_.m_90876_());
        type("123");
        key(GLFW.GLFW_KEY_HOME);
        // Home then Delete drops the '1' of '123', and End then Backspace drops the '3', leaving
        // '2'.
        key(GLFW.GLFW_KEY_DELETE);
        key(GLFW.GLFW_KEY_END);
        key(GLFW.GLFW_KEY_BACKSPACE);
        assertEquals("2", field.getText());
        type("45");
        ctrl(GLFW.GLFW_KEY_A);
        key(GLFW.GLFW_KEY_BACKSPACE);
        assertEquals("", field.getText());
    }

    @Test
    void rowsArePlacedByIndexAndLaterRowsMoveUpOnRemoval() {
        ButtonWidget first = loggingButton("first", 10, 0, 0);
        loggingButton("second", 10, 0, 1);
        ButtonWidget third = loggingButton("third", 10, 5, 2);
        assertEquals(55 + 10 + 2 * 30 + 5, third.y);
        // Row 7 has no widgets, so removing it changes nothing; removing row 1 moves the third
        // widget up one row, from 130 to 100.
        list.removeRow(7);
        list.removeRow(1);
        assertEquals(List.of(first, third), list.getWidgets());
        assertEquals(65, first.y);
        assertEquals(100, third.y);
    }

    @Test
    void wheelMovesWidgetsWithinTheContentAndUnfocusesTheField() {
        NumericTextField field = numberField(10, 0);
        // rows 0 to 9 give 310 of content for 153 of list: it scrolls from 0 to 157
        loggingButton("last", 10, 0, 9);
        click(69, 70);
        type("9");
        // At scroll 0 the upward turn moves nothing, yet it still unfocuses the field, which
        // clamps 109 to 100.
        list.m_6050_(20, 100, 1);
        assertEquals(65, field.y);
        assertEquals("100", field.getText());
        assertFalse(field.isFocused());
        // Two notches down scroll by 10; a hundred are held at the 157 maximum.
        list.m_6050_(20, 100, -2);
        assertEquals(55, field.y);
        list.m_6050_(20, 100, -100);
        assertEquals(65 - 157, field.y);
        assertEquals(157, list.getScroll());
    }

    @Test
    void thumbDragScalesToTheContentAndStopsAtItsEnd() {
        ButtonWidget first = loggingButton("first", 10, 0, 0);
        loggingButton("last", 10, 0, 9);
        // Dragging without first grabbing the thumb scrolls nothing.
        list.m_7979_(366, 60, 0, 0, 10);
        assertEquals(65, first.y);
        // the bar is at x 363; the thumb, 153 * 153 / 310 = 75 high, starts at y 55
        click(366, 60);
        // A 10-pixel drag moves the content by 10 * 310 / 153, about 20.
        list.m_7979_(366, 70, 0, 0, 10);
        assertEquals(65 - 20, first.y);
        list.m_7979_(366, 500, 0, 0, 1000);
        assertEquals(65 - 157, first.y);
        list.m_6348_(366, 500, 0);
        // After the release, drags no longer scroll.
        list.m_7979_(366, 60, 0, 0, -100);
        assertEquals(65 - 157, first.y);
    }

    @Test
    void keysAndCharactersReachOnlyTheFocusedField() {
        NumericTextField other = numberField(10, 0);
        NumericTextField focused = numberField(100, 0);
        // No field is focused yet, so this '5' goes nowhere.
        type("5");
        click(159, 70);
        type("5");
        key(GLFW.GLFW_KEY_BACKSPACE);
        // '105' loses two characters and becomes '1'; the other field keeps '10'.
        key(GLFW.GLFW_KEY_BACKSPACE);
        assertEquals("1", focused.getText());
        assertEquals("10", other.getText());
    }

    @Test
    void tooltipsShowOnlyInsideTheList() {
        loggingButton("inside", 10, 0, 0);
        loggingButton("below", 10, 0, 5);
        list.m_86412_(MAT, 20, 70, 0);
        list.renderTooltips(MAT, 20, 70);
        // Row 5 sits at y 215, so the mouse at 220 hovers it but is below the list's end at 208,
        // and no tooltip shows.
        list.m_86412_(MAT, 20, 220, 0);
        list.renderTooltips(MAT, 20, 220);
        assertEquals(List.of("tooltip inside"), log);
    }
}
