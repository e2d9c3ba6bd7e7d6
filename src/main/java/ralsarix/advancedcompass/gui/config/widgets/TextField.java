/*
 * Edits one line of text with a cursor and a selection: writeText, delete and setText build the
 * new text, test it with validator, and on success go through changeText, which stores it, clamps
 * the cursor, collapses the selection onto it and runs onChange. A rejected edit changes nothing
 * and calls nothing. Clicks focus the field and place the cursor by measuring text widths with the
 * font. Rendering draws a two-state background, the text and, while focused, a caret.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Predicate;

import net.minecraft.SharedConstants;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;

/**
 * One line of editable text. The selection runs between cursorPosition and selectionEnd. While
 * shiftDown is set (Shift held), moving the cursor extends the selection.
 */
public class TextField extends Widget {
    /**
     * A 32 by 32 texture; the left 16-pixel cell is drawn when unfocused and the right cell when
     * focused.
     */
    private final ResourceLocation BG = new ResourceLocation("advancedcompass","textures/gui/widgets/btn_bg.png");
    protected final Font font;
    protected String text;
    protected String prevText;
    protected int cursorPosition;
    protected int selectionEnd;
    protected int maxStringLength = 32;
    /**
     * Accepts everything by default; each edit tests the whole resulting text and is dropped whole
     * on false.
     */
    protected Predicate<String> validator = s -> true;
    protected final IPressable onChange;
    protected boolean isFocused;
    protected boolean shiftDown;

    public TextField(Font font, int x, int y, int width, int height, String text, IPressable onChange) {
        super(x, y, width, height, text);
        this.font = font;
        this.text = text;
        this.onChange = onChange;
    }

    public void setMaxStringLength(int length) {
        maxStringLength = length;
        if (text.length() > length) text = text.substring(0, length);
    }

    /**
     * Replaces the selection with the filtered text, cut to what maxStringLength leaves.
     */
    public void writeText(String textToWrite) {
        int start = Math.min(cursorPosition, selectionEnd);
        int end = Math.max(cursorPosition, selectionEnd);
        String inserted = SharedConstants.m_136190_(textToWrite);
        // Room is the free length plus the selected span being replaced: text 'abc', selection 1
        // to 2 and max 5 give 5 - 3 + 1 = 3, so 'wxyz' is cut to 'wxy', the text becomes 'awxyc'
        // and the cursor lands at 4.
        inserted = inserted.substring(0, Math.min(inserted.length(), maxStringLength - text.length() + end - start));
        String newText = text.substring(0, start) + inserted + text.substring(end);
        if (validator.test(newText)) changeText(newText, start + inserted.length());
    }

    private void changeText(String newText, int cursor) {
        text = newText;
        // text is set first so both clamps use the new length; the selection then collapses onto
        // the cursor.
        clampCursorPosition(cursor);
        setSelectionPos(cursorPosition);
        onTextChanged(text);
    }

    void onTextChanged(String newText) {
        onChange.onChanged(this);
    }

    public boolean canWrite() {
        return isFocused;
    }

    public String getText() {
        return text;
    }

    public void setText(String textIn) {
        // The validator sees textIn before it is cut to maxStringLength; the cursor ends after the
        // last character.
        if (!validator.test(textIn)) return;
        String newText = textIn.length() > maxStringLength ? textIn.substring(0, maxStringLength) : textIn;
        changeText(newText, newText.length());
    }

    public String getSelectedText() {
        return text.substring(Math.min(cursorPosition, selectionEnd), Math.max(cursorPosition, selectionEnd));
    }

    /**
     * Deletes the selection if there is one, else n characters from the cursor (negative n before
     * it), or n words while Ctrl is held.
     */
    public void delete(int n) {
        // Any selection is removed whole, whatever n is.
        if (selectionEnd != cursorPosition) {
            writeText("");
            return;
        }
        // Example: 'ab cd' with the cursor at 5 and n = -1 gives target 4 and text 'ab c'; with
        // Ctrl held the target is 3 instead, giving 'ab '.
        int target = Screen.m_96637_() ? getNthWordFromCursor(n) : Math.max(0, Math.min(text.length(), cursorPosition + n));
        int start = Math.min(target, cursorPosition);
        String newText = text.substring(0, start) + text.substring(Math.max(target, cursorPosition));
        if (validator.test(newText)) changeText(newText, start);
    }

    public void setCursorPosition(int pos) {
        clampCursorPosition(pos);
        if (!shiftDown) setSelectionPos(cursorPosition);
    }

    public void clampCursorPosition(int pos) {
        cursorPosition = Math.max(0, Math.min(text.length(), pos));
    }

    public void setSelectionPos(int pos) {
        selectionEnd = Math.max(0, Math.min(text.length(), pos));
    }

    public void moveCursorBy(int n) {
        setCursorPosition(cursorPosition + n);
    }

    public void setCursorPositionZero() {
        setCursorPosition(0);
    }

    public void setCursorPositionEnd() {
        setCursorPosition(text.length());
    }

    /**
     * Words are split by spaces. Negative n counts back from the cursor.
     */
    public int getNthWordFromCursor(int n) {
        int pos = cursorPosition;
        for (int i = 0; i < Math.abs(n); i++) {
            // Backward skips spaces, then the word before them, landing at a word start; forward
            // skips the rest of the word, then the spaces. From 0 in 'ab  cd', n = 1 stops at 4.
            if (n < 0) {
                while (pos > 0 && text.charAt(pos - 1) == ' ') pos--;
                while (pos > 0 && text.charAt(pos - 1) != ' ') pos--;
            } else {
                while (pos < text.length() && text.charAt(pos) != ' ') pos++;
                while (pos < text.length() && text.charAt(pos) == ' ') pos++;
            }
        }
        return pos;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean isFocusedIn) {
        isFocused = isFocusedIn;
    }

    /**
     * Gets every click, hovered or not. A click inside focuses the field and puts the cursor at the
     * clicked character; a click outside unfocuses it.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        setFocused(inside);
        if (inside) {
            int pos = 0;
            while (pos < text.length() && font.m_92895_(text.substring(0, pos + 1)) <= mouseX - x - 4) pos++;
            setCursorPosition(pos);
        }
        return inside;
    }

    @Override
    public void m_86412_(PoseStack mat, int mouseX, int mouseY, float tick) {
        super.m_86412_(mat, mouseX, mouseY, tick);
        RenderSystem.m_157456_(0, BG);
        RenderSystem.m_157429_(1, 1, 1, 1.0F);
        m_93160_(mat, x, y, width, height, isFocused ? 16 : 0, 0, 16, 16, 32, 32);
        // Centres the 8-pixel text line: a height of 20 puts it 6 below the top.
        int textY = y + (height - 8) / 2;
        font.m_92750_(mat, text, x + 4, textY, -1);
        // The caret sits one pixel left of where the text before the cursor ends.
        if (isFocused) font.m_92750_(mat, "|", x + 3 + font.m_92895_(text.substring(0, cursorPosition)), textY, -1);
    }

    public interface IPressable {
        void onChanged(TextField textField);
    }
}
