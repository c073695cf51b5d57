/*
 * Tests two behaviours of the shared widgets: how TextItem wraps its text at spaces to a given
 * width, and how Container sends pointer events to the child under the pointer with coordinates
 * made relative to that child. The wrap test calls Phone.game first so that Theme.normalFont is
 * ready on the emulated phone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class WidgetTest {

    @Test
    public void wrappedTextBreaksAtSpacesToTheWidth() throws InterruptedException {
        Phone.game();
        // The width just fits "aaa bbb", so a line can hold two three-letter words but not three.
        int w = Theme.normalFont.stringWidth("aaa bbb");
        String word = "dddddddddddddddddddddddddddddd";
        TextItem text = new TextItem("aaa bbb ccc " + word + " e").setWrapped(true);
        text.layout(w, 0);
        Vector lines = text.getLines();
        assertEquals("aaa bbb", lines.elementAt(0));
        assertEquals("ccc", lines.elementAt(1));
        // A word wider than the line stays whole on a line of its own instead of being cut.
        assertEquals(word, lines.elementAt(2));
        assertEquals("e", lines.elementAt(3));
        // The height is the line count times the font height: four lines, so 4 × getHeight().
        assertEquals(4 * Theme.normalFont.getHeight(), text.getHeight());

        TextItem plain = new TextItem("aaa bbb ccc");
        plain.layout(w, 0);
        // Without setWrapped(true) the text stays on one line even when it is wider than w.
        assertEquals(1, plain.getLines().size());
    }

    @Test
    public void pointerGoesToTheChildPressedWithPointsMadeRelative() {
        final Vector heard = new Vector();
        Container row = new Container();
        for (int i = 0; i < 3; i++) {
            Item child = new Item() {
                protected boolean onPointer(PointerEvent evt) {
                    heard.addElement(this + " " + evt.getType() + " " + evt.getX() + "," + evt.getY());
                    return true;
                }
            };
            child.setSize(10, 10);
            row.addItem(child, false);
            // Children are 10×10 at x = 0, 10 and 20 with y = 5, so the point (12, 8) lies in the
            // middle child at (2, 3).
            row.placeItem(child, 10 * i, 5);
        }
        row.getItem(2).setSelectable(false);

        assertTrue(row.onPointer(new PointerEvent(0, 12, 8)));
        assertTrue(row.onPointer(new PointerEvent(2, 40, 30)));
        Item middle = row.getItem(1);
        // The type-2 event at (40, 30) lies outside every child, yet it still goes to the middle
        // child that took the type-0 event, at (40-10, 30-5) = (30, 25).
        assertEquals(middle + " 0 2,3", heard.elementAt(0));
        assertEquals(middle + " 2 30,25", heard.elementAt(1));

        // At (25, 8) the pointer is over the third child, but that child is not selectable, so the
        // event is refused.
        assertFalse("not selectable", row.onPointer(new PointerEvent(0, 25, 8)));
        // At y=1 the point is above every child, which starts at y=5.
        assertFalse("no child there", row.onPointer(new PointerEvent(0, 5, 1)));
        assertEquals(2, heard.size());
    }
}
