/*
 * Shows configuration widgets in numbered rows inside the band between f_93390_ and f_93391_, with
 * a nine-slice scroll bar when the content is taller than that band. Widgets keep absolute screen
 * y values. Scrolling, dragging the thumb and removing rows move the widgets by changing each
 * one's y directly, while scroll records how many pixels the content has moved up. addWidgetToRow
 * grows maxHeight and removeRow shrinks it, and the wheel and drag handlers keep scroll between 0
 * and maxHeight minus the band height. Presses, typed characters and keys go on to the rows'
 * widgets, and rendering draws the bar before the widgets.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;

public class CustomOptionList extends AbstractSelectionList {
    /**
     * Vertical distance between rows, used both to place widgets and to size maxHeight.
     */
    int ITEM_HEIGHT;
    private final List<RowOfWidgets> rows = new ArrayList<>();

    private final Screen parent;
    /**
     * Content height in pixels; it is compared with f_93391_ minus f_93390_ to decide whether
     * scrolling and the bar are active.
     */
    private int maxHeight;
    /**
     * Pixels the content has moved up; the thumb is drawn at scroll times the bar's scale.
     */
    private int scroll = 0;
    /**
     * Fraction of a pixel left over from earlier drag events.
     */
    private double dragRemainder = 0.0;
    /**
     * Set by a left-button press on the thumb and cleared by any release.
     */
    private boolean isDragging = false;

    private final ResourceLocation SCROLL = new ResourceLocation("advancedcompass","textures/gui/widgets/scroll.png");

    public int getScroll() {
        return scroll;
    }

    public void setScroll(int scroll) {
        this.scroll=scroll;
        // Every widget moves up by the whole new value, not by its change from the old one.
        rows.forEach(r->r.widgetList.forEach(w->w.y-=scroll));
    }

    public CustomOptionList(Minecraft minecraft, Screen screen) {
        // Fixed layout: top at 55, 32 pixels kept below the list, and rows 30 apart.
        super(minecraft, screen.f_96543_, screen.f_96544_, 55, screen.f_96544_ - 32, 30);
        parent = screen;
        ITEM_HEIGHT = 30;
    }

    public CustomOptionList(Minecraft minecraft, int top, int bottom, int itemHeight, Screen screen) {
        // bottom is a margin subtracted from f_96544_, not a y coordinate; for example f_96544_
        // 240 and bottom 32 give 208.
        super(minecraft, screen.f_96543_, screen.f_96544_, top, screen.f_96544_ - bottom, itemHeight);
        parent = screen;
        ITEM_HEIGHT = itemHeight;
    }

    public void addWidgetToRow(Widget widget, int row) {
        // Content height grows to cover this row plus 10 pixels; for example ITEM_HEIGHT 30 and
        // row 2 give 100. A lower row never shrinks it.
        if (maxHeight < (row + 1) * ITEM_HEIGHT + 10) maxHeight = (row + 1) * ITEM_HEIGHT + 10;
        // The widget's y is read as an offset inside its row and made absolute. For example
        // f_93390_ 55, ITEM_HEIGHT 30, row 2 and y 5 give 55+10+60+5 = 130; the current scroll is
        // not subtracted.
        widget.y = this.f_93390_ + 10 + ITEM_HEIGHT * row + widget.y;
        // A widget joins the existing row with the same index, otherwise a new row is appended, so
        // rows stay in insertion order, not index order.
        if (rows.stream().anyMatch(r -> r.index == row))
            rows.stream().filter(r -> r.index == row).findFirst().get().addWidget(widget);
        else rows.add(new RowOfWidgets(row, widget));
    }

    /**
     * Later rows keep their index. Only their widgets move up by one ITEM_HEIGHT, and maxHeight
     * shrinks by as much. A scroll past the new end is pulled back, which moves every widget down.
     * Nothing happens for an unknown index.
     */
    public void removeRow(int index) {
        boolean removed = false;
        Iterator<RowOfWidgets> iterator = rows.iterator();

        while (iterator.hasNext()) {
            RowOfWidgets item = iterator.next();
            if (item.index == index) {
                iterator.remove();
                removed = true;
                break;
            }
        }
        if (!removed) return;
        maxHeight -= ITEM_HEIGHT;
        // back is how far scroll now exceeds its largest allowed value. For example maxHeight
        // falls to 170 with a band of 100 and scroll 100, so the limit is 70 and back is 30.
        int back = Math.max(0, scroll - Math.max(0, maxHeight - (this.f_93391_ - this.f_93390_)));
        scroll -= back;
        rows.forEach(r->r.widgetList.forEach(w->w.y+=back));
        for(RowOfWidgets row :rows) {
            if (row.index <= index) continue;
            for (Widget w : row.widgetList) {
                w.y-=ITEM_HEIGHT;
            }
        }
    }

    public List<Widget> getWidgets(){
        List<Widget> widgets = new ArrayList<>();
        for (RowOfWidgets row: rows) {
            widgets.addAll(row.widgetList);
        }
        return widgets;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // When the content fits, step stays 0, so widgets do not move, but focused number fields
        // still lose focus.
        int step = 0;
        if (maxHeight> this.f_93391_ - this.f_93390_){
            // delta times 5 is truncated toward zero: delta 1 gives 5 and delta 0.1 gives 0. A
            // positive delta lowers scroll and moves the widgets down.
            step = (int) (delta*5);
            // diff is the largest allowed scroll.
            int diff = maxHeight- (this.f_93391_ - this.f_93390_);
            scroll -= step;
            // Overshoot is taken back out of step so widgets move only as far as scroll really
            // changed. Example: scroll 2, step 5 gives scroll -3, then step 2 and scroll 0.
            if (scroll<0) {
                step+=scroll;
                scroll = 0;
            } else if (scroll>diff) {
                step+=scroll-diff;
                scroll = diff;
            }
        }

        for (RowOfWidgets row : rows) {
            for (Widget w : row.widgetList) {
                // A focused number field loses focus before it moves, which applies its range and
                // default.
                if (w instanceof NumericTextField && ((NumericTextField) w).isFocused())
                    ((NumericTextField) w).setFocused(false);
                w.y+=step;
            }
        }

        // Always reports the event as handled, even when nothing scrolled.
        return true;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (isDragging) {
            int height = this.f_93391_ - this.f_93390_;
            // Thumb movement is scaled up to content movement. The fraction is kept in dragRemainder
            // so slow drags add up. Example: bar 100, maxHeight 200, deltaY 1.3 gives 2.6, so it
            // moves 2 and keeps 0.6.
            double scale = (double) height/maxHeight;
            dragRemainder += deltaY/scale;
            int step = (int) dragRemainder;
            dragRemainder -= step;
            int diff = maxHeight- (this.f_93391_ - this.f_93390_);
            // A positive deltaY drags the thumb down, which raises scroll and moves the widgets
            // up.
            scroll += step;
            // The overshoot is removed from step, as in the handler above.
            if (scroll<0) {
                step-=scroll;
                scroll = 0;
            } else if (scroll>diff) {
                step -= scroll-diff;
                scroll = diff;
            }
            for (RowOfWidgets row : rows) {
                for (Widget w : row.widgetList) {
                    if (w instanceof NumericTextField && ((NumericTextField) w).isFocused())
                        ((NumericTextField) w).setFocused(false);
                    w.y-=step;
                }
            }
            return true;
        }
        // Drags that did not start on the thumb are not handled here.
        return false;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!m_5953_(mouseX,mouseY)) return false;
        // Only a left-button (0) press can start a thumb drag, and only while the bar is shown.
        if (maxHeight > this.f_93391_ - this.f_93390_ && button == 0) {
            // Bar x is f_93388_/2 + 150 when f_93388_ exceeds 309, else f_93388_ minus 9; the
            // render method uses the same rule.
            int pos = this.f_93388_ > 309 ? this.f_93388_ / 2 + 150 : this.f_93388_ - 9;
            int height = this.f_93391_ - this.f_93390_;
            // Thumb size and place use the same scale as the drawing. For example a band of 100
            // and maxHeight 200 give a 50-pixel thumb, and scroll 40 puts it 20 below f_93390_.
            double scale = (double) height/maxHeight;
            height *= scale;
            int yPos = this.f_93390_ + (int) (scroll*scale);
            // The hit box is one pixel inside the 9-pixel-wide bar and the thumb's ends, with
            // inclusive bounds.
            if (isOver(mouseX, mouseY, pos + 1, pos + 8, yPos + 1, yPos + height - 1)) {
                isDragging = true;
            }
        }
        // Clicks are queued and run after both loops, so a widget's click handler can add or
        // remove rows without disturbing the iteration over rows.
        List<Runnable> clicks = new ArrayList<>();
        for (RowOfWidgets row : rows) {
            for (Widget w : row.widgetList) {
               // Unhovered widgets are skipped, except NumericTextField, ConfirmButton and
               // ColorPicker, which receive every click.
               if (!w.hovered)
                   if (!(w instanceof NumericTextField) &&
                    !(w instanceof ConfirmButton) &&
                    !(w instanceof ColorPicker)) continue;
               clicks.add(()->w.m_6375_(mouseX,mouseY,button));
            }
        }
        clicks.forEach(Runnable::run);
        // Returns false even when a widget handled the click.
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        isDragging = false;
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        for (RowOfWidgets row : rows) {
            for (Widget w : row.widgetList) {
                // Characters go only to the first focused NumericTextField in row order; other
                // widgets never receive typed characters.
                if (w instanceof NumericTextField && ((NumericTextField) w).isFocused()) {
                    w.m_5534_(codePoint, modifiers);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        for (RowOfWidgets row : rows) {
            for (Widget w : row.widgetList) {
                if (w instanceof NumericTextField && ((NumericTextField) w).isFocused()) {
                    w.m_7933_(keyCode, scanCode, modifiers);
                    return true;
                }
            }
        }
        // Without a focused number field the key goes to the superclass, but false is still
        // returned.
        super.m_7933_(keyCode, scanCode, modifiers);
        return false;
    }


    /**
     * Nine-slice drawing of the bar background from the left 16 by 16 cell of the 32 by 32
     * texture: 3-pixel corners, edges stretched from 10-pixel strips and a centre stretched from
     * 10 by 10, giving a bar 9 pixels wide and height tall.
     */
    private void renderScrollBG(PoseStack mat, int xPos, int height) {
        m_93160_(mat, xPos, this.f_93390_, 3, 3, 0, 0, 3, 3, 32, 32);
        m_93160_(mat, xPos + 6, this.f_93390_, 3, 3, 13, 0, 3, 3, 32, 32);
        m_93160_(mat, xPos, this.f_93391_ - 3, 3, 3, 0, 13, 3, 3, 32, 32);
        m_93160_(mat, xPos + 6, this.f_93391_ - 3, 3, 3, 13, 13, 3, 3, 32, 32);
        m_93160_(mat, xPos + 3, this.f_93390_, 3, 3, 3, 0, 10, 3, 32, 32);
        m_93160_(mat, xPos + 6, this.f_93390_ + 3, 3, height - 6, 13, 3, 3, 10, 32, 32);
        m_93160_(mat, xPos + 3, this.f_93391_ - 3, 3, 3, 3, 13, 10, 3, 32, 32);
        m_93160_(mat, xPos, this.f_93390_ + 3, 3, height - 6, 0, 3, 3, 10, 32, 32);
        m_93160_(mat, xPos + 3, this.f_93390_ + 3, 3, height - 6, 3, 3, 10, 10, 32, 32);
    }

    /**
     * Same nine-slice layout for the thumb, from the cell at u 16. Side and centre heights are
     * clamped at 0, so a thumb shorter than 6 pixels draws only its corners, which overlap.
     */
    private void renderScroll(PoseStack mat, int xPos, int height, int pos) {
        m_93160_(mat, xPos, pos, 3, 3, 16, 0, 3, 3, 32, 32);
        m_93160_(mat, xPos + 6, pos, 3, 3, 29, 0, 3, 3, 32, 32);
        m_93160_(mat, xPos, -3 + height + pos, 3, 3, 16, 13, 3, 3, 32, 32);
        m_93160_(mat, xPos + 6, -3 + height + pos, 3, 3, 29, 13, 3, 3, 32, 32);
        m_93160_(mat, xPos + 3, pos, 3, 3, 19, 0, 10, 3, 32, 32);
        m_93160_(mat, xPos + 6, 3 + pos, 3, height - 6 > 0 ? height - 6 : 0, 29, 3, 3, 10, 32, 32);
        m_93160_(mat, xPos + 3, -3 + height + pos, 3, 3, 19, 13, 10, 3, 32, 32);
        m_93160_(mat, xPos, 3 + pos, 3, height - 6 > 0 ? height - 6 : 0, 16, 3, 3, 10, 32, 32);
        m_93160_(mat, xPos + 3, 3 + pos, 3, height - 6 > 0 ? height - 6 : 0, 19, 3, 10, 10, 32, 32);
    }


    /**
     * All four bounds are inclusive.
     */
    private boolean isOver(double mouseX, double mouseY, int min_x, int max_x, int min_y, int max_y) {
        return mouseY >= min_y && mouseY <= max_y && mouseX >= min_x && mouseX <= max_x;
    }

    @Override
    protected void m_239227_(PoseStack mat, int mouseX, int mouseY, float partialTick) {
        // The bar is drawn only when the content is taller than the band; the widgets are drawn
        // either way.
        if (maxHeight > this.f_93391_ - this.f_93390_) {
            int pos = this.f_93388_ > 309 ? this.f_93388_ / 2 + 150 : this.f_93388_ - 9;
            RenderSystem.m_157456_(0, SCROLL);
            RenderSystem.m_157429_(1, 1, 1, 1);
            RenderSystem.m_69478_();
            int height = this.f_93391_ - this.f_93390_;
            renderScrollBG(mat, pos, height);
            double scale = (double) height/maxHeight;
            height *= scale;
            int yPos = this.f_93390_ + (int) (scroll*scale);
            // the thumb is drawn dimmed unless it is being dragged under the cursor
            RenderSystem.m_157429_(0.8f, 0.8f, 0.8f, 1);
            if (isOver(mouseX, mouseY, pos + 1, pos + 8, yPos + 1, yPos + height - 1) && isDragging) {
                RenderSystem.m_157429_(1, 1, 1, 1);
            }
            renderScroll(mat, pos, height, yPos);
            RenderSystem.m_69461_();
            // The colour is reset to white so the widgets below are drawn untinted.
            RenderSystem.m_157429_(1, 1, 1, 1);
        }
        for (RowOfWidgets row : rows) {
            for (Widget w : row.widgetList) w.m_86412_(mat, mouseX, mouseY, partialTick);
        }
    }

    public void renderTooltips(PoseStack mat, int x, int y){
        // Tooltips are asked for only when the point is inside f_93390_ to f_93391_ and f_93393_
        // to f_93392_, inclusive; each widget then decides whether to draw its own.
        if (!(y > this.f_93391_  || y < this.f_93390_)) {
            if (!(x > this.f_93392_  || x < this.f_93393_)) {
                for (RowOfWidgets row : rows) {
                    for (Widget w : row.widgetList) w.renderTooltip(mat, x, y);
                }
            }
        }
    }

    @Override
    public void m_142291_(NarrationElementOutput narrationElementOutput) {

    }
}
