/*
 * A fixed-height row that draws a label at the left and a value at the right, each turning yellow
 * while its ButtonState is active. Selecting the row, or tapping its left or right third,
 * dispatches a TileRenderer command with code 100001 or 100002 to the screen. Any children are
 * laid out with the row's size, placed at x 0 and centred vertically.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class OptionRow extends Container {

    public ButtonState leftButton;
    public ButtonState rightButton;
    public String label;
    public String valueText;
    public boolean compact;
    public int rowHeight;
    public int normalColor;
    public int highlightIndex;

    public OptionRow(String label, String valueText) {
        highlightIndex = -1;
        normalColor = 0x8b7d6b;
        rowHeight = LayoutConfig.itemHeight;
        leftButton = new ButtonState();
        rightButton = new ButtonState();
        compact = false;
        this.label = label;
        this.valueText = valueText;
        if (compact) {
            Container container = new Panel();
            if (label.length() > 0) {
                container.add(leftButton);
            }
            if (valueText.length() > 0) {
                container.add(rightButton);
            }
            add(container);
        }
    }

    protected void layout(int w, int h) {
        // Passes rowHeight, not the offered h, as the row's height.
        setRowSize(w, rowHeight);

        int i = 0;

        while (i < size()) {
            Item item = getItem(i);
            layoutItem(item, w, h);
            // A 45-pixel row with a 30-pixel child places it at y 7, because (45-30)/2 truncates
            // 7.5.
            placeItem(item, 0, (getHeight() - item.getHeight()) / 2);

            i++;
        }
    }

    protected final void fillBackground(Graphics g) {
        if (highlightIndex != -1) {
            Theme.fillBackground(g, highlightIndex, this);
        }

        g.setColor(normalColor);
        int color = g.getColor();
        g.setFont(Theme.boldFont);
        int padding = Theme.boldFont.getHeight() / 2;
        int x = getX();
        // With a 45-pixel row and an 18-pixel font the offset is 13, so the text bottoms sit at
        // getY()+32. If the font is taller than the row, the offset is clamped and the text sits
        // at the row's bottom.
        int offset = (getHeight() - Theme.boldFont.getHeight()) / 2;
        // bottom-anchored text, raised by the centering offset
        int y = getY() + (getHeight() - (offset < 0 ? 0 : offset));

        if (leftButton != null && leftButton.isActive()) {
            g.setColor(0xffff00);
        }

        g.drawString(label, x + padding, y,
                Graphics.BOTTOM | Graphics.LEFT);

        g.setColor(color);

        if (rightButton != null && rightButton.isActive()) {
            g.setColor(0xffff00);
        }

        g.drawString(valueText, x + getWidth() - padding, y,
                Graphics.BOTTOM | Graphics.RIGHT);

        g.setColor(color);
    }

    protected final boolean onSelect() {
        // The left button wins when both are active; when neither is active, selection falls
        // through to the container.
        if (leftButton != null && leftButton.isActive()) {
            TileRenderer cmd = new TileRenderer(1, 0, 100001);
            getScreen().dispatch(cmd);
            return true;
        }
        if (rightButton != null && rightButton.isActive()) {
            TileRenderer cmd = new TileRenderer(1, 0, 100002);
            getScreen().dispatch(cmd);
            return true;
        } else {
            return super.onSelect();
        }
    }

    protected final boolean onPointer(PointerEvent evt) {
        // Only pointer type 2 is handled here. It is consumed even in the middle third, which
        // dispatches nothing. On a 240-wide row, left means x < 79.2 and right means x > 158.4.
        if (evt.getType() == 2) {
            int x = evt.getX();

            // left third and right third act as the two soft keys
            if (x < getWidth() * 0.33) {
                TileRenderer cmd = new TileRenderer(1, 0, 100001);

                getScreen().dispatch(cmd);
            } else if (x > getWidth() * 0.66) {
                TileRenderer cmd = new TileRenderer(1, 0, 100002);

                getScreen().dispatch(cmd);
            }

            return true;
        } else {
            return super.onPointer(evt);
        }
    }
}
