/*
 * Draws a list of lines in its font and the current colour. Made from one string, it starts with
 * that string as its single line; when marked wrapped, layout rebuilds the lines from the string
 * at the offered width. The height is always line count times font height, the width the offered
 * width.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Lines of text in the current colour. Wrapped text is broken into lines at layout, to the item's
 * width; lines given already broken are used as they are.
 */
public class TextItem extends Item {

    public String text;
    public Vector lines;
    public boolean wrapped;

    public TextItem(String text) {
        // Delegating sets the default font and an empty vector before the text is stored and added
        // as the first line.
        this(new Vector());
        this.text = text;
        lines.addElement(text);
    }

    public TextItem(Vector lines) {
        this.lines = lines;
        font = Theme.normalFont;
    }

    public final TextItem setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
        return this;
    }

    public final Vector getLines() {
        return lines;
    }

    protected void layout(int w, int h) {
        // An item built from a line vector has no text, so its lines are never rewrapped.
        if (wrapped && text != null) {
            lines = wrap(text, font, w);
        }
        setSize(w, lines.size() * font.getHeight());
    }

    /**
     * Breaks at spaces so that each line fits w; a word wider than w stands on a line of its own.
     */
    static Vector wrap(String text, Font font, int w) {
        Vector result = new Vector();
        String line = "";
        int start = 0;
        // Using <= lets the word after the last space be read: for "ab cd" where only "ab" fits,
        // end 2 gives "ab"; from start 3 no space remains, so end is 5, "ab cd" is too wide, "ab"
        // is emitted and "cd" starts the line; start 6 ends the loop.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            // The first word of a line is always taken, which is why an overlong word stands
            // alone; empty text yields one empty line.
            if (line.length() > 0 && font.stringWidth(joined) > w) {
                result.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        result.addElement(line);
        return result;
    }

    protected void paint(Graphics g) {
        super.paint(g);
        g.setFont(font);
        // Centred lines are anchored at the item's midpoint with HCENTER.
        int x = align == 2 ? getX() + getWidth() / 2 : getX();
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x, getY() + i * font.getHeight(),
                    Graphics.TOP | (align == 2 ? Graphics.HCENTER : Graphics.LEFT));
        }
    }
}
