/*
 * Builds a help page with a centred title, version and studio credit, then a How To Play heading
 * over one wrapped text item per help line, all inside a narrower list. The first paint records
 * each help item's wrapped lines in a static cache, and every later HelpScreen builds its items
 * from those lines instead of the raw strings. The help text is composed once, at class load, and
 * its wording depends on whether the device has a keypad.
 */
package unnamed;

import com.nvapps.threes.MainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends Screen {

    /**
     * The static initializer sets this before any constructor can run, so the loop over its length
     * never sees null.
     */
    public static String[] helpLines = null;
    public ItemList list = new ScaledPanel(this);
    public final Font titleFont =
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
    public final Font smallFont =
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Holds one Vector of wrapped lines per help item, in helpLines order. It stays null until the
     * first paint and, being static, is shared by all screens.
     */
    public static Vector rowCache;

    public HelpScreen() {

        if (!com.nvapps.threes.AppConfig.backEnabled) {
            OptionRow back = new OptionRow("BACK", "");
            setSoftKey(back);
        }

        Item title = new TextItem(com.nvapps.threes.AppConfig.title).
                setFont(titleFont);

        Item devStudio = new TextItem("Developed By Tilecraft Studio").
                setFont(smallFont);
        Item version = new TextItem("Version " + MainMidlet.instance.
                getAppProperty("MIDlet-Version")).setFont(smallFont);

        Item howToPlay = new TextItem("How To Play").
                setFont(titleFont);

        title.setAlign(2);
        devStudio.setAlign(2);
        version.setAlign(2);
        howToPlay.setAlign(2);

        devStudio.setSelectable(false);
        version.setSelectable(false);
        title.setSelectable(true);
        howToPlay.setSelectable(false);

        if (Platform.hasKeypad()) {
            howToPlay.setHighlighted(true);
        }

        Container content = new ItemList();
        content.addItem(new Spacer(titleFont.getHeight() / 2), false);
        content.addItem(title, false);
        content.addItem(version, false);
        content.addItem(devStudio, false);

        content.addItem(new Spacer(titleFont.getHeight() / 2), false);

        content.addItem(howToPlay, false);

        int i = 0;
        while (i < helpLines.length) {
            TextItem item;
            // reuse the line breaks computed on the first paint, if any
            if (rowCache != null) {
                // Index i lines up because paint filled the cache from list, which holds exactly
                // one item per help line, in the same order.
                Vector wrappedLines = (Vector) rowCache.elementAt(i);
                item = new LinesItem(this, wrappedLines);
            } else {
                item = new TextLineItem(this, helpLines[i]);
            }

            item.setWrapped(true).setFont(smallFont);

            if (Platform.hasKeypad()) {
                item.setHighlighted(true);
            }

            list.addItem(item, false);
            i++;
        }

        list.setAlign(2);
        content.addItem(list, false);

        addPage(new Page(content), false);
    }

    protected final boolean onBack() {
        Platform.navigator().goBack();
        return true;
    }

    protected final void fillBackground(Graphics g) {
        g.setColor(0x2f4f4f);
    }

    public final void paint(Graphics g) {
        // This runs only on the first paint in the process, and the static cache then outlives
        // this screen.
        if (rowCache == null) {
            rowCache = new Vector();
            int i = 0;

            while (i < list.size()) {
                TextItem ti = (TextItem) list.getItem(i);
                final Vector rows = ti.getLines();
                rowCache.addElement(rows);
                i++;
            }
        }

        Theme.fillScreen(g, getWidth(), getHeight());

        Theme.drawImage("white_box.png", g, getX(), getY(), getWidth(), getHeight(), 200, 200);

        super.paint(g);
    }

    static {
        // Keypad devices get arrow-key wording and touch devices get swipe wording, and the choice
        // is fixed for the whole run.
        String header = (Platform.hasKeypad() ? "Use navigation arrow keys " : "Swipe ") + "to move all tiles to merge them together.";
        String description = header + " Your score will increase as fast as more cell you combine. Try to get high score and high number tile as you can!";

        helpLines = new String[]{
                description,
                "1 + 2 ==> 3 (ONE will ONLY add with TWO)",
                "3 + 3 ==> 6 (THREE and THREE => SIX)",
                "6 + 6 ==> 12 (SIX and SIX => TWELVE)",};
    }
}
