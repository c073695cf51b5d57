/*
 * Runs the game: a score row and the board in a scrolling page, with a menu bar as soft key row.
 * Each new game fills half the board and makes a fresh MoveStep and TaskQueue. Key and swipe
 * commands arrive in dispatch, where directions become SlideAnimations queued on the TaskQueue.
 * The queue reports back through Listener: onMessage after each move updates the score and places
 * the shown next value, onFinished marks game over, and a FIRE then starts again.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game: the score row and the board, and the menu bar as the soft key row.
 */
public final class GameScreen extends Screen implements Listener {

    public final Board board = new Board();
    public final OptionRow scoreRow = new OptionRow("SCORE", "0");
    public final MenuBar menuBar = new MenuBar();
    public final Random random = new Random();
    public MoveStep moveStep;
    public TaskQueue queue;
    public int next;

    public GameScreen() {
        // The menu bar becomes the screen's soft key row, so soft key presses reach it through
        // Screen.softKey before dispatch.
        setSoftKey(menuBar);
        scoreRow.setSelectable(false);
        board.setAlign(2);
        Container content = new ItemList();
        content.addItem(scoreRow, false);
        content.addItem(board, false);
        addPage(new Page(content), false);
        newGame();
    }

    /**
     * Half the cells get a random 1, 2 or 3.
     */
    final void newGame() {
        for (int r = 0; r < board.rows; r++) {
            for (int c = 0; c < board.columns; c++) {
                board.getCell(r, c).clear();
            }
        }
        // 16 / 2 = 8 tiles, each 1 + nextInt(3), so 1, 2 or 3; the board was just cleared, so all
        // eight find room.
        for (int i = 0; i < board.rows * board.columns / 2; i++) {
            place(1 + random.nextInt(3));
        }
        scoreRow.label = "SCORE";
        scoreRow.valueText = "0";
        // A fresh step and queue per game, so the finished flag and total of the last game are
        // left behind.
        moveStep = new MoveStep(board);
        queue = new TaskQueue(moveStep, this);
        drawNext();
    }

    private void drawNext() {
        next = 1 + random.nextInt(3);
        menuBar.setSelectedColor(next);
    }

    /**
     * Puts the value into a random empty cell, if there is one.
     */
    private void place(int value) {
        Vector empty = new Vector();
        for (int r = 0; r < board.rows; r++) {
            for (int c = 0; c < board.columns; c++) {
                if (board.getCell(r, c).tile.isEmpty()) {
                    empty.addElement(board.getCell(r, c));
                }
            }
        }
        if (!empty.isEmpty()) {
            ((Cell) empty.elementAt(random.nextInt(empty.size()))).tile.value = value;
        }
    }

    protected final void fillBackground(Graphics g) {
        Theme.fillScreen(g, getWidth(), getHeight());
    }

    /**
     * Directions slide (SlideMover's 2 up, 1 down, 5 left, 6 right), the soft keys open help and
     * switch sound, and FIRE after the game is over starts a new one.
     */
    public final void dispatch(TileRenderer cmd) {
        int code = cmd.getCode();
        // Any other code maps to 0, which means no slide.
        int dir = code == Canvas.UP ? 2 : code == Canvas.DOWN ? 1
                : code == Canvas.LEFT ? 5 : code == Canvas.RIGHT ? 6 : 0;
        if (dir != 0) {
            queue.enqueue(new SlideAnimation(board, dir));
        } else if (code == 100001) {
            Platform.navigator().show(new HelpScreen());
        } else if (code == 100002) {
            Sound.toggle();
            menuBar.updateSoundIcon();
        } else if (code == Canvas.FIRE && queue.finished) {
            newGame();
        } else {
            super.dispatch(cmd);
        }
    }

    /**
     * A move is done: the score, then the next tile and a new next value.
     */
    public final void onMessage(Message m) {
        scoreRow.valueText = "" + moveStep.getTotal();
        // The shown next value is placed before a new one is drawn, so the tile that appears is
        // the one the bar showed; on a full board it is left out.
        place(next);
        drawNext();
    }

    public final void onFinished() {
        scoreRow.label = "GAME OVER";
        repaint();
    }

    public final void onCode(int code) {
        dispatch(new TileRenderer(1, 0, code));
    }
}
