/*
 * A text field that only holds integer text for a number between minValue and maxValue. Typed
 * characters, inserted text and edits pass through writeText, which normalizes the number and
 * falls back to the last valid text. onTextChanged then calls onChange only when a new numeric
 * text appears. Range limits and defValue are applied when the field loses focus, and getValue
 * returns the number, or defValue when the text is not one.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

import org.lwjgl.glfw.GLFW;

public class NumericTextField extends TextField {
    public final int minValue;
    public final int maxValue;
    /**
     * Value shown at the start, and restored on unfocus when the text holds no number.
     */
    private final int defValue;

    public NumericTextField(Font font, int posX, int posY, int width, int height, int defValue, IPressable onChange) {
        // Unbounded range: any int is accepted.
        this(font, posX, posY, width, height, Integer.MIN_VALUE, Integer.MAX_VALUE, defValue, onChange);
    }

    public NumericTextField(Font font, int posX, int minValue, int maxValue, int defValue, IPressable onChange) {
        // A fixed 40 by 20 field at y 0, which suits layouts that treat y as an offset, as
        // CustomOptionList.addWidgetToRow does.
        this(font, posX, 0, 40, 20, minValue, maxValue, defValue, onChange);
    }

    public NumericTextField(Font font, int posX, int posY, int width, int height, int minValue, int maxValue, int defValue, IPressable onChange) {
        super(font, posX, posY, width, height, "" + defValue, onChange);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defValue = defValue;
        // prevText starts at the default, so typing the default again does not fire onChange.
        this.prevText = "" + defValue;
        this.text = prevText;
        // The length limit is the longer of the two bounds' decimal forms plus one: bounds 0 and
        // 100 give 4, and the unbounded range gives 12, from the 11 characters of
        // Integer.MIN_VALUE.
        this.setMaxStringLength((String.valueOf(maxValue).length() > String.valueOf(minValue).length()) ? String.valueOf(maxValue).length() + 1 : String.valueOf(minValue).length() + 1);
    }

    @Override
    public void writeText(String textToWrite) {
        int start = Math.min(cursorPosition, selectionEnd);
        int end = Math.max(cursorPosition, selectionEnd);
        // Selected characters count as freed space, since start is never above end. For example a
        // limit of 4 and text "123" with "23" selected give 4 - 3 + 2 = 3.
        int remaining = maxStringLength - text.length() - (start - end);
        String inserted = SharedConstants.m_136190_(textToWrite);
        int length = inserted.length();
        if (remaining < length) {
            inserted = inserted.substring(0, remaining);
            length = remaining;
        }
        String newText = new StringBuilder(text).replace(start, end, inserted).toString();
        // normalize the number; a lone "-" is kept so a negative value can be typed, and a cut
        // or deleted selection is kept even when what is left is no number
        try {
            // Re-formatting drops leading zeros ("007" becomes "7"). Other inserted text that
            // leaves no int, including values beyond int range, falls back to prevText. Range
            // limits are applied only on unfocus.
            int num = Integer.parseInt(newText);
            newText = ("" + num);
        } catch (NumberFormatException ignored) {
            if (!inserted.equalsIgnoreCase("-") && !inserted.isEmpty())
                newText = prevText;
        }

        // The validator runs after normalization, so it sees the final text.
        if (validator.test(newText)) {
            text = newText;
            clampCursorPosition(start + length);
            setSelectionPos(cursorPosition);
            this.onTextChanged(text);
        }
    }

    @Override
    void onTextChanged(String newText) {
        // prevText only ever takes numeric text, so a lone "-" or an empty field fires nothing and
        // never becomes the fallback in writeText.
        if (!newText.equals(prevText) && isNumeric(newText)) {
            prevText = newText;
            onChange.onChanged(this);
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!canWrite()) return false;
        shiftDown = Screen.m_96638_();
        if (Screen.m_96634_(keyCode)) {
            // Putting the cursor at the end and the selection start at 0 selects the whole text.
            this.setCursorPositionEnd();
            this.setSelectionPos(0);
            return true;
        } else if (Screen.m_96632_(keyCode)) {
            Minecraft.m_91087_().f_91068_.m_90911_(this.getSelectedText());
            return true;
        } else if (Screen.m_96630_(keyCode)) {
            // The text from m_90876_ is written only when the whole string parses as an int;
            // otherwise it is dropped, but the key still counts as handled.
            if (isNumeric(Minecraft.m_91087_().f_91068_.m_90876_())) writeText(Minecraft.m_91087_().f_91068_.m_90876_());
            return true;
        } else if (Screen.m_96628_(keyCode)) {
            Minecraft.m_91087_().f_91068_.m_90911_(this.getSelectedText());
            // Writing an empty string removes the selected text, which writeText keeps even when
            // what remains is no number.
            writeText("");
            return true;
        } else {
            switch (keyCode) {
                case GLFW.GLFW_KEY_BACKSPACE:
                    shiftDown = false;
                    this.delete(-1);
                    shiftDown = Screen.m_96638_();
                    return true;
                case GLFW.GLFW_KEY_DELETE:
                    shiftDown = false;
                    this.delete(1);
                    shiftDown = Screen.m_96638_();
                    return true;
                case GLFW.GLFW_KEY_RIGHT:
                    if (Screen.m_96637_()) {
                        this.setCursorPosition(this.getNthWordFromCursor(1));
                    } else {
                        this.moveCursorBy(1);
                    }

                    return true;
                case GLFW.GLFW_KEY_LEFT:
                    if (Screen.m_96637_()) {
                        this.setCursorPosition(this.getNthWordFromCursor(-1));
                    } else {
                        this.moveCursorBy(-1);
                    }

                    return true;
                case GLFW.GLFW_KEY_HOME:
                    this.setCursorPositionZero();
                    return true;
                case GLFW.GLFW_KEY_END:
                    this.setCursorPositionEnd();
                    return true;
                case GLFW.GLFW_KEY_ESCAPE:
                    // Unfocusing applies the range limits and the default.
                    this.setFocused(false);
                    return true;
                default:
                    // Unlisted keys return false so the caller can handle them.
                    return false;
            }
        }
    }

    public int getValue() {
        if (isNumeric(text)) return Integer.parseInt(text);
        // Text such as "-" or "" yields defValue, not 0.
        return defValue;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!canWrite()) return false;
        // Only single digits are written. A '-' is written only at cursor 0 when none is present,
        // but it is consumed either way and never falls through.
        if (isNumeric(Character.toString(codePoint))) {
            this.writeText(Character.toString(codePoint));
            return true;
        } else if (codePoint == '-') {
            if (!this.getText().contains("-") && cursorPosition == 0) this.writeText(Character.toString(codePoint));
            return true;
        }
        return false;
    }

    @Override
    public void setFocused(boolean isFocusedIn) {
        this.isFocused = isFocusedIn;
        if (!isFocusedIn) {
            this.shiftDown = false;
            this.setCursorPosition(0);
            // For example, with the range 0 to 100, "250" becomes "100", "-5" becomes "0", and ""
            // or "-" becomes defValue. defValue itself is not checked against the range.
            if (isNumeric(text) && !text.equals("")) {
                try {
                    int num = Integer.parseInt(text);
                    if (num < minValue) setText("" + minValue);
                    else if (num > maxValue) setText("" + maxValue);
                } catch (NumberFormatException ignored) {

                }
            } else setText("" + defValue);
        }
    }

    private boolean isNumeric(String text) {
        if (text == null) return false;
        try {
            // Accepts whatever Integer.parseInt does, including a sign and leading zeros; numbers
            // outside int range are rejected.
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

}
