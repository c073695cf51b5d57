/*
 * Groups child items whose x and y are relative to the container, paints them in order, and routes
 * pointer input. A press picks the topmost selectable child under the point and remembers it in
 * pressed; the drag and release that follow go to that same child even after the finger has left
 * it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Item holding items. A pointer press goes to the selectable child under it, and the drag and
 * release that follow go to that child too, each point made relative to the child.
 */
public class Container extends Item {

    public Vector items = new Vector();
    public Item pressed;

    public void addItem(Item item, boolean unused) {
        item.parent = this;
        items.addElement(item);
    }

    public final void add(Item item) {
        addItem(item, false);
    }

    public final int size() {
        return items.size();
    }

    public final Item getItem(int i) {
        return (Item) items.elementAt(i);
    }

    protected final void layoutItem(Item item, int w, int h) {
        item.layout(w, h);
    }

    protected final void placeItem(Item item, int x, int y) {
        item.x = x;
        item.y = y;
    }

    protected final void setRowSize(int w, int h) {
        setSize(w, h);
    }

    /**
     * Each child starts with this container's colour.
     */
    protected void paint(Graphics g) {
        super.paint(g);
        int color = g.getColor();
        for (int i = 0; i < size(); i++) {
            getItem(i).paint(g);
            // Restored after each child so a colour set by one child does not carry into the next.
            g.setColor(color);
        }
    }

    protected boolean onPointer(PointerEvent evt) {
        if (evt.getType() == 0) {
            pressed = null;
            // Scans from the last child, the one painted last and so on top, stopping at the first
            // hit.
            for (int i = size() - 1; i >= 0 && pressed == null; i--) {
                Item item = getItem(i);
                if (item.selectable && evt.getX() >= item.x && evt.getX() < item.x + item.getWidth()
                        && evt.getY() >= item.y && evt.getY() < item.y + item.getHeight()) {
                    pressed = item;
                }
            }
        }
        // False when no child was hit; after a press that missed, the following drag and release
        // are ignored too.
        return pressed != null && pressed.onPointer(
                new PointerEvent(evt.getType(), evt.getX() - pressed.x, evt.getY() - pressed.y));
    }
}
