/*
 * Lays out children in a column and ends with its own height set to what they fill.
 */
package unnamed;

/**
 * A column: each item laid out at the list's width and the height left, stacked, and placed left
 * or centred by its align.
 */
public class ItemList extends Container {

    protected void layout(int w, int h) {
        setSize(w, h);
        int y = 0;
        for (int i = 0; i < size(); i++) {
            Item item = getItem(i);
            layoutItem(item, getWidth(), h - y);
            // With width 240, a centred item 200 wide sits at x 20.
            placeItem(item, item.align == 2 ? (getWidth() - item.getWidth()) / 2 : 0, y);
            y += item.getHeight();
        }
        // Replaces the offered h set above, so a Page can tell when its content is taller than
        // itself.
        height = y;
    }
}
