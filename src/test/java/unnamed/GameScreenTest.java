/*
 * JUnit tests that drive GameScreen through the shared Navigator with real key and pointer calls,
 * then wait on Phone.settle before checking the board, score row and menu bar. Each test starts
 * from newGame; helpers build full boards, count tiles and tap an item at a point relative to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {

    private Navigator phone;
    private GameScreen game;

    // the rest of the board: distinct values of 10 and more, which never merge
    private static int[] around(int[] column) {
        // Index i is row i / 4 and column i % 4; column 0 takes the given values, so around({3, 3,
        // 6, 9}) puts 3 at index 0 and 15 at index 5.
        int[] values = new int[16];
        for (int i = 0; i < 16; i++) {
            values[i] = i % 4 == 0 ? column[i / 4] : 10 + i;
        }
        return values;
    }

    private int tiles() {
        int n = 0;
        for (int i = 0; i < 16; i++) {
            n += game.board.getCell(i / 4, i % 4).tile.isEmpty() ? 0 : 1;
        }
        return n;
    }

    private void tap(Item item, int x, int y) {
        // Adding the item's screen position turns the relative point into canvas coordinates;
        // press and release at one point is a tap, which the board reads as FIRE.
        phone.pointerPressed(item.getX() + x, item.getY() + y);
        phone.pointerReleased(item.getX() + x, item.getY() + y);
    }

    @Before
    public void start() throws InterruptedException {
        game = Phone.game();
        phone = Platform.navigator();
        game.newGame();
    }

    @Test
    public void newGameHasSomeSmallTilesAndShowsTheNextOne() {
        for (int i = 0; i < 16; i++) {
            assertTrue(game.board.getCell(i / 4, i % 4).tile.value <= 3);
        }
        assertEquals(8, tiles());
        assertEquals("0", game.scoreRow.valueText);
        assertEquals(game.next, game.menuBar.selectedColor);
    }

    @Test
    public void arrowKeyMergesScoresAndPlacesTheNextTile() throws InterruptedException {
        // Rows 0 and 1 hold 1 3 and 2 3; UP merges 1 + 2 into 3 and 3 + 3 into 6, scoring 9, and
        // the placed next tile makes three tiles.
        Phone.fill(game.board, new int[] {1, 3, 0, 0, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        int next = game.next;
        phone.keyPressed(phone.getKeyCode(Canvas.UP));
        Phone.settle(game.moveStep);

        assertEquals(3, game.board.getCell(0, 0).tile.value);
        assertEquals(6, game.board.getCell(0, 1).tile.value);
        assertEquals("9", game.scoreRow.valueText);
        assertEquals(3, tiles());
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            sum += game.board.getCell(i / 4, i % 4).tile.value;
        }
        // Only the merged 3 and 6 and the next tile remain, so the board sums to 9 plus the value
        // shown before the move.
        assertEquals(9 + next, sum);
        assertEquals(game.next, game.menuBar.selectedColor);
    }

    @Test
    public void quickMovesAllRunInOrder() throws InterruptedException {
        Phone.fill(game.board, around(new int[] {3, 3, 6, 9}));
        // Both moves are queued before either finishes, and the queue must play them in order.
        game.dispatch(new TileRenderer(1, 0, Canvas.UP));
        game.dispatch(new TileRenderer(1, 0, Canvas.DOWN));
        Phone.settle(game.moveStep);

        // down first would have merged 3 + 3 at row 1, and then 6 + 6
        assertEquals(6, game.board.getCell(0, 0).tile.value);
        assertEquals("6", game.scoreRow.valueText);
    }

    @Test
    public void pressedTileFollowsTheFinger() {
        Cell cell = game.board.getCell(2, 1);
        // One and a half cells across and two and a half down is the middle of row 2, column 1.
        int x = game.board.getX() + game.board.getCellWidth() * 3 / 2;
        int y = game.board.getY() + game.board.getCellHeight() * 5 / 2;
        phone.pointerPressed(x, y);
        assertSame(cell, Selection.cell);
        phone.pointerDragged(x + 3, y);
        assertTrue(Selection.direction > 0);
        // A 3-pixel move is below a quarter cell, so this release is a tap rather than a swipe.
        phone.pointerReleased(x + 3, y);
        assertNull(Selection.cell);
    }

    @Test
    public void gameOverStopsMovesUntilATapStartsANewGame() throws InterruptedException {
        // Column 3 6 3 6 beside distinct large values leaves no merge anywhere, so the move ends
        // the game.
        int[] full = around(new int[] {3, 6, 3, 6});
        Phone.fill(game.board, full);
        int x = game.board.getX() + game.board.getWidth() / 2;
        int y = game.board.getY() + game.board.getHeight() / 2;
        phone.pointerPressed(x, y);
        // Released a full cell to the left, past the quarter-cell tap threshold, so this is a LEFT
        // slide.
        phone.pointerReleased(x - game.board.getCellWidth(), y);
        Phone.settle(game.moveStep);
        assertTrue(game.queue.finished);
        assertEquals("GAME OVER", game.scoreRow.label);

        // After game over a direction still moves tiles: with 6 put at the top of column 0, DOWN
        // must leave 6 in row 1.
        game.board.getCell(0, 0).tile.value = 6;
        game.dispatch(new TileRenderer(1, 0, Canvas.DOWN));
        Phone.settle(game.moveStep);
        assertEquals(6, game.board.getCell(1, 0).tile.value);

        // A tap once the game is over is FIRE, which starts a new game with eight tiles.
        tap(game.board, 10, 10);
        assertFalse(game.queue.finished);
        assertEquals("SCORE", game.scoreRow.label);
        assertEquals(8, tiles());
    }

    @Test
    public void slideIsOverOnceTheMergeLookHasCountedDown() {
        Phone.fill(game.board, new int[] {3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // Direction 5 is a slide left, as GameScreen.dispatch maps LEFT.
        SlideAnimation slide = new SlideAnimation(game.board, 5);
        assertFalse(slide.step());
        Tile merged = game.board.getCell(0, 0).tile;
        assertEquals(6, merged.value);
        // After the merge the counter must read 2, 1, 0 on the next three steps, and the slide
        // ends on the step after.
        for (int counter = 2; counter >= 0; counter--) {
            assertFalse(slide.step());
            assertEquals(counter, merged.counter);
        }
        assertTrue(slide.step());
        assertTrue("nothing merges: over at once", new SlideAnimation(game.board, 5).step());
    }

    @Test
    public void menuBarOpensHelpAndSwitchesSound() throws InterruptedException {
        MenuBar bar = game.menuBar;
        int y = bar.getHeight() / 2;
        // A tap in the middle of the bar neither leaves the game screen nor changes the sound.
        tap(bar, bar.getWidth() / 2, y);
        assertSame(game, phone.top());
        assertTrue(Sound.isOn());

        Image icon = bar.soundButton.image;
        // The right edge switches sound off and must swap the sound icon image.
        tap(bar, bar.getWidth() - 5, y);
        assertFalse(Sound.isOn());
        assertNotSame(icon, bar.soundButton.image);
        assertSame(bar.soundButton, bar.getItem(0));
        // Pressing and releasing this raw key code must switch sound back on.
        phone.keyPressed(-7);
        phone.keyReleased(-7);
        assertTrue(Sound.isOn());

        // The left edge opens the help screen on top of the game.
        tap(bar, 5, y);
        assertTrue(phone.top() instanceof HelpScreen);
    }
}
