/*
 * The root of an item tree: one page plus an optional soft key row. layout puts the row along the
 * bottom and gives the page what is left; dispatch turns commands into going back or page focus
 * moves; softKey lets the row track soft key presses before Navigator dispatches them.
 */
package unnamed;

/**
 * A whole screen: one page, and a soft key row along the bottom if it has one.
 */
public class Screen extends Container {

    public Page page;
    public OptionRow softKey;

    public final void addPage(Page page, boolean unused) {
        this.page = page;
        addItem(page, false);
    }

    public final void setSoftKey(OptionRow row) {
        softKey = row;
        addItem(row, false);
    }

    protected void layout(int w, int h) {
        setSize(w, h);
        if (softKey != null) {
            layoutItem(softKey, w, h);
            // A 320-high canvas and a 40-high row leave 280 for the page, with the row placed at y
            // 280.
            h = h - softKey.getHeight();
            placeItem(softKey, 0, h);
        }
        layoutItem(page, w, h);
    }

    /**
     * The back key and the left soft key go back; the other keys reach the page.
     */
    public void dispatch(TileRenderer cmd) {
        int code = cmd.getCode();
        if (code == 100000 || code == 100001) {
            onBack();
        } else {
            // Every other code reaches Page.move, which acts only on UP and DOWN.
            page.move(code);
        }
    }

    protected boolean onBack() {
        Platform.navigator().goBack();
        return true;
    }

    /**
     * A soft key held down lights its side of the row; released, the row dispatches it. False
     * when the code is no soft key or there is no row.
     */
    final boolean softKey(int code, boolean down) {
        if (softKey == null || (code != 100001 && code != 100002)) {
            return false;
        }
        if (!down) {
            // Runs before the button is cleared, so that side is still marked active while
            // onSelect runs.
            softKey.onSelect();
        }
        (code == 100001 ? softKey.leftButton : softKey.rightButton).setActive(down);
        repaint();
        return true;
    }
}
