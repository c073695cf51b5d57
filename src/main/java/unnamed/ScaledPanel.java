/*
 * An item list that narrows itself to 90% of the offered width, so 240 becomes 216.
 */
package unnamed;

final class ScaledPanel extends ItemList {

    ScaledPanel(HelpScreen helpScreen) {
    }

    protected final void setSize(int w, int h) {
        super.setSize((int) (w * 0.90), h);
    }
}
