/*
 * Base of all widgets: a box with size, alignment, font and focus flags, placed by x and y
 * relative to its parent. getX and getY add up the offsets along the parent chain, painting fills
 * a highlight only when focused, and repaint asks the shared canvas to redraw.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Base widget: a box placed relative to its parent. getX and getY answer screen coordinates.
 */
public class Item {

    public Container parent;
    public int x;
    public int y;
    public int width;
    public int height;
    public int align;
    public Font font;
    public boolean selectable = true;
    // highlighted: a stop of keypad navigation; focused: the stop reached
    public boolean highlighted;
    public boolean focused;

    public int getX() {
        // An item at x 10 in a container at x 20, whose own parent sits at x 5, reports 35.
        return parent == null ? x : parent.getX() + x;
    }

    public int getY() {
        return parent == null ? y : parent.getY() + y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    protected void setSize(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * Offered w by h; the default keeps the item's own size.
     */
    protected void layout(int w, int h) {
    }

    protected void paint(Graphics g) {
        fillBackground(g);
    }

    protected void fillBackground(Graphics g) {
        if (focused) {
            // Passes index 0 and this item, so Theme fills exactly this item's box.
            Theme.fillBackground(g, 0, this);
        }
    }

    protected boolean onSelect() {
        return false;
    }

    protected boolean onPointer(PointerEvent evt) {
        return false;
    }

    public final Item setFont(Font font) {
        this.font = font;
        return this;
    }

    /**
     * 2 centres the item in its parent.
     */
    public final void setAlign(int align) {
        this.align = align;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final Screen getScreen() {
        Item item = this;
        while (item.parent != null) {
            item = item.parent;
        }
        // The root must be a Screen; an item not yet placed under one throws ClassCastException
        // here.
        return (Screen) item;
    }

    public final void repaint() {
        // Repaints the whole canvas, not only this item's box.
        Platform.navigator().repaint();
    }
}
