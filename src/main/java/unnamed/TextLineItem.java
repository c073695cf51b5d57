/*
 * A help text item built from a raw string; it draws its usual background plus a separator line
 * along its bottom edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TextLineItem extends TextItem {

    TextLineItem(HelpScreen helpScreen, String s) {
        super(s);
    }

    protected final void fillBackground(Graphics g) {
        super.fillBackground(g);

        g.drawLine(getX(), getY() + getHeight(),
                getX() + getWidth(), getY() + getHeight());
    }
}
