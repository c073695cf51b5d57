/*
 * Checks the help screen that the game screen opens, by driving the shared emulated phone through
 * the navigator. The open helper dispatches a code to the game screen, takes the HelpScreen now on
 * top of the navigator and paints it once onto an off-screen 240x320 image, so that sizes and
 * wrapped lines are in place before a test reads them. HelpScreen.rowCache is static and outlives
 * a screen, so start clears it before each test. The tests then cover the version line and the
 * wrapping width, reuse of the cached line breaks, every way back to the game screen, and
 * scrolling by drag and by focus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class HelpScreenTest {

    private Navigator phone;
    private Screen game;

    /**
     * The cast holds only because dispatching this code to the game screen leaves a HelpScreen on
     * top of the navigator.
     */
    private HelpScreen open() {
        game.dispatch(new TileRenderer(1, 0, 100001));
        HelpScreen help = (HelpScreen) phone.top();
        help.paint(Image.createImage(240, 320).getGraphics());
        return help;
    }

    @Before
    public void start() throws InterruptedException {
        game = Phone.game();
        phone = Platform.navigator();
        // Without this reset, rows cached by an earlier test would make the count checked in
        // helpOpenedAgainKeepsTheFirstLineBreaks depend on the order the tests run in.
        HelpScreen.rowCache = null;
    }

    @Test
    public void helpShowsVersionAndHelpLinesWrappedToTheList() {
        HelpScreen help = open();
        // Content item 2 is the version line, and the list is laid out 216 pixels wide.
        assertEquals("Version 1.0.0", ((TextItem) help.page.content.getItem(2)).text);
        assertEquals(216, help.list.getWidth());
        assertEquals(4, help.list.size());
        Vector first = ((TextItem) help.list.getItem(0)).getLines();
        assertTrue(first.elementAt(0).toString().startsWith("Swipe"));
        assertTrue(first.size() > 1);
        // Every wrapped line of the first help row must fit the 216-pixel list width when measured
        // in the screen's small font.
        for (int i = 0; i < first.size(); i++) {
            assertTrue(help.smallFont.stringWidth(first.elementAt(i).toString()) <= 216);
        }
    }

    @Test
    public void helpOpenedAgainKeepsTheFirstLineBreaks() {
        Vector lines = ((TextItem) open().list.getItem(0)).getLines();
        phone.goBack();
        HelpScreen again = open();
        // On the second opening the row is a LinesItem built from the cache, and it holds the very
        // same Vector of lines that the first layout produced.
        assertTrue(again.list.getItem(0) instanceof LinesItem);
        assertSame(lines, ((TextItem) again.list.getItem(0)).getLines());
        assertEquals(4, HelpScreen.rowCache.size());
    }

    @Test
    public void backSoftKeyBackKeyAndBackRowLeaveHelp() {
        HelpScreen help = open();
        // Key -6 only arms the left soft-key button on press; the screen is left on release, and
        // that release also clears the button.
        phone.keyPressed(-6);
        assertTrue(help.softKey.leftButton.isActive());
        assertSame(help, phone.top());
        phone.keyReleased(-6);
        assertSame(game, phone.top());
        assertFalse(help.softKey.leftButton.isActive());

        open();
        // Key -10 leaves on press, with no release needed.
        phone.keyPressed(-10);
        assertSame(game, phone.top());

        help = open();
        int y = help.softKey.getY() + help.softKey.getHeight() / 2;
        // A press and release in the middle of the soft-key bar leaves help open, while the same
        // pair at x=5, over the left button, returns to the game screen.
        phone.pointerPressed(help.getWidth() / 2, y);
        phone.pointerReleased(help.getWidth() / 2, y);
        assertSame(help, phone.top());
        phone.pointerPressed(5, y);
        phone.pointerReleased(5, y);
        assertSame(game, phone.top());
    }

    @Test
    public void longHelpScrollsByDragAndByHighlightedItems() {
        HelpScreen help = open();
        for (int i = 0; i < 20; i++) {
            Item line = new TextItem("line " + i);
            line.setHighlighted(true);
            help.page.content.addItem(line, false);
        }
        // The 20 highlighted lines need a fresh layout before the content height covers them.
        help.layout(help.getWidth(), help.getHeight());
        Page page = help.page;
        // most is the largest scroll offset: content height minus the visible page height.
        int most = page.content.getHeight() - page.getHeight();
        assertTrue(most > 0);

        phone.pointerPressed(100, 200);
        phone.pointerDragged(100, 150);
        // Scrolling follows the pointer one to one, so dragging from y=200 to y=150 scrolls by 50.
        assertEquals(50, page.scroll);
        phone.pointerDragged(100, -5000);
        phone.pointerReleased(100, -5000);
        // A drag far beyond the top is clamped to most rather than scrolling past the end.
        assertEquals(most, page.scroll);

        // 25 DOWN steps is more than enough to move focus onto the last highlighted line.
        for (int i = 0; i < 25; i++) {
            help.dispatch(new TileRenderer(1, 0, Canvas.DOWN));
        }
        Item last = page.content.getItem(page.content.size() - 1);
        assertTrue(last.focused);
        help.dispatch(new TileRenderer(1, 0, Canvas.UP));
        assertFalse(last.focused);
        for (int i = 0; i < 25; i++) {
            help.dispatch(new TileRenderer(1, 0, Canvas.UP));
        }
        // After enough UP steps, content item 7 sits at the page's top edge.
        assertEquals(page.content.getItem(7).getY(), page.getY());
    }
}
