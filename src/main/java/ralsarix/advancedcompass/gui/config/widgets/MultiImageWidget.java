/*
 * Draws one cell of a sprite sheet, chosen by index, inside the inherited border. setupArray sets
 * the grid's columns and its cell count, and setupImages sets the sheet and cell sizes. Both must
 * be called before rendering or next, because columns and size are divisors there.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import ralsarix.advancedcompass.utils.Color;

import net.minecraft.resources.ResourceLocation;

public class MultiImageWidget extends ImageWidget {
    private int rows;
    private int columns;
    private int size;
    private int index;
    private int sourceFileWidth;
    private int sourceFileHeight;
    private int imageWidth;
    private int imageHeight;

    public MultiImageWidget(int x, int y, int width, int height, ResourceLocation image, Color color, int index) {
        super(x, y, width, height, image, color);
        this.index = index;
    }

    public void setupArray(int rows, int columns, int size) {
        this.rows = rows;
        this.columns = columns;
        this.size = size;
    }

    public void setupImages(int sourceFileWidth, int sourceFileHeight, int imageWidth, int imageHeight) {
        this.sourceFileWidth = sourceFileWidth;
        this.sourceFileHeight = sourceFileHeight;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void m_86412_(PoseStack mat, int mx, int my, float tick) {
        renderBorder(mat);
        // Cells are read row by row: columns 4, index 6 and 16 by 16 cells give the cell in column
        // 2, row 1, at u 32, v 16.
        int posX = (index % columns) * imageWidth;
        int posY = (index / columns) * imageHeight;
        RenderSystem.m_157456_(0, image);
        RenderSystem.m_157429_(color.r, color.g, color.b, 1);
        m_93160_(mat, x, y, width, height, posX, posY, imageWidth, imageHeight, sourceFileWidth, sourceFileHeight);
        RenderSystem.m_157429_(1, 1, 1, 1);
    }

    public int getIndex() {
        return index;
    }

    public void next(int step) {
        index += step;
        // Wraps both ways: with size 4, index 3 plus 1 gives 0 and index 0 minus 1 gives 3. Any
        // negative result becomes the last cell.
        if (index < 0) index = size - 1;
        index = index % size;
    }
}
