/*
 * A help text item built from lines that are already wrapped; it draws its usual background plus a
 * separator line along its bottom edge.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final class LinesItem extends TextItem {

    LinesItem(HelpScreen helpScreen, Vector wrappedLines) {
        super(wrappedLines);
    }

    protected final void fillBackground(Graphics g) {
        super.fillBackground(g);

        g.drawLine(getX(), getY() + getHeight(),
                getX() + getWidth(), getY() + getHeight());
    }
}
