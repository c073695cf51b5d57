/*
 * A scrolling viewport around one content container. layout sizes the content and clamps the
 * scroll; the content is placed at minus scroll, so getY of everything inside follows the scroll
 * with no other bookkeeping. A drag scrolls by the finger's movement before the event is routed
 * on, and move walks keypad focus across highlighted items, scrolling each into view.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shows its content at the page's width and scrolls it when it is taller than the page: by drag,
 * or by UP and DOWN over the highlighted items.
 */
public final class Page extends Container {

    public Container content;
    public Item focus;
    public int scroll;
    public int lastY;

    public Page(Container content) {
        this.content = content;
        addItem(content, false);
    }

    protected final void layout(int w, int h) {
        setSize(w, h);
        layoutItem(content, w, h);
        scrollTo(scroll);
    }

    private void scrollTo(int s) {
        // Clamped to 0 through content height minus page height: content 400 tall in a page of 300
        // scrolls 0 to 100, and shorter content stays at 0.
        scroll = Math.max(0, Math.min(s, content.getHeight() - getHeight()));
        placeItem(content, 0, -scroll);
    }

    protected final void paint(Graphics g) {
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        // Painting stays inside the page; the caller's clip is put back afterwards so the soft key
        // row below is not cut.
        g.clipRect(getX(), getY(), getWidth(), getHeight());
        super.paint(g);
        g.setClip(cx, cy, cw, ch);
    }

    protected final boolean onPointer(PointerEvent evt) {
        if (evt.getType() == 1) {
            // A finger moving up from 200 to 180 raises scroll by 20, moving the content up.
            scrollTo(scroll + lastY - evt.getY());
            repaint();
        }
        // Updated on every event, press included, so the first drag is measured from the press
        // point.
        lastY = evt.getY();
        return super.onPointer(evt);
    }

    /**
     * UP and DOWN move the focus to the previous or next highlighted item and scroll it into view.
     */
    final void move(int action) {
        Vector stops = new Vector();
        collect(content, stops);
        // indexOf gives -1 when nothing is focused yet, so DOWN picks the first stop while UP
        // lands on -2 and does nothing.
        int i = stops.indexOf(focus) + (action == Canvas.UP ? -1 : 1);
        if ((action != Canvas.UP && action != Canvas.DOWN) || i < 0 || i >= stops.size()) {
            return;
        }
        if (focus != null) {
            focus.focused = false;
        }
        focus = (Item) stops.elementAt(i);
        focus.focused = true;
        // The item's top within the content, independent of the current scroll.
        int top = focus.getY() - content.getY();
        if (top < scroll) {
            scrollTo(top);
        } else if (top + focus.getHeight() > scroll + getHeight()) {
            // Scrolls just far enough that the item's bottom meets the page's bottom.
            scrollTo(top + focus.getHeight() - getHeight());
        }
        repaint();
    }

    /**
     * Depth first in child order, matching the top-to-bottom order of an ItemList.
     */
    private static void collect(Container c, Vector stops) {
        for (int i = 0; i < c.size(); i++) {
            Item item = c.getItem(i);
            if (item.highlighted) {
                stops.addElement(item);
            }
            if (item instanceof Container) {
                collect((Container) item, stops);
            }
        }
    }
}
