/*
 * Pairs a row number with its widgets. CustomOptionList reads and changes both fields directly,
 * and index is a row number, not a position in any list.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RowOfWidgets {
    int index;
    List<Widget> widgetList = new ArrayList<>();

    public RowOfWidgets(int index, Widget... widgets) {
        this.index = index;
        widgetList.addAll(Arrays.asList(widgets));
    }

    public void addWidget(Widget widget) {
        widgetList.add(widget);
    }

}
