/*
 * Holds a fixed 4 x 4 grid of cells and turns touches on it into game commands. It lays itself out
 * as the largest square offered and paints through TileRenderer. Pointer events record the pressed
 * cell and drag in Selection, and a release sends FIRE, LEFT, RIGHT, UP or DOWN to its screen's
 * dispatch.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The 4 x 4 grid of cells. A swipe on it dispatches its direction to the screen, a tap FIRE.
 */
public final class Board extends Item {

    public final int rows = 4;
    public final int columns = 4;
    public final Cell[][] cells = new Cell[rows][columns];
    public int startX;
    public int startY;

    public Board() {
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                cells[r][c] = new Cell(this, r, c);
            }
        }
    }

    public final Cell getCell(int r, int c) {
        return cells[r][c];
    }

    public final int getCellWidth() {
        // Integer division: a width of 242 gives cells of 60, leaving 2 pixels spare.
        return getWidth() / columns;
    }

    public final int getCellHeight() {
        return getHeight() / rows;
    }

    /**
     * A square as large as the room offered.
     */
    protected final void layout(int w, int h) {
        int side = Math.min(w, h);
        setSize(side, side);
    }

    protected final void paint(Graphics g) {
        TileRenderer.drawBoard(this, g, getX(), getY());
    }

    /**
     * While a finger is down, Selection holds the pressed cell and the sign of the drag. A move
     * of less than a quarter cell is a tap.
     */
    protected final boolean onPointer(PointerEvent evt) {
        // Measured from the previous press; on a new press these values are discarded and the
        // start point is reset.
        int dx = evt.getX() - startX;
        int dy = evt.getY() - startY;
        if (evt.getType() == 0) {
            startX = evt.getX();
            startY = evt.getY();
            // Clamped because the width may not divide by four: with width 242, a press at x 241
            // gives 241 / 60 = 4, held to column 3.
            Selection.cell = getCell(Math.min(startY / getCellHeight(), rows - 1),
                    Math.min(startX / getCellWidth(), columns - 1));
            Selection.direction = 0;
        } else if (evt.getType() == 1) {
            Selection.direction = dx;
        } else {
            Selection.cell = null;
            Selection.direction = 0;
            int action;
            // With 60-pixel cells the threshold is 15, so a release 14 pixels from the press is
            // FIRE; equal horizontal and vertical distances count as vertical.
            if (Math.max(Math.abs(dx), Math.abs(dy)) < getCellWidth() / 4) {
                action = Canvas.FIRE;
            } else if (Math.abs(dx) > Math.abs(dy)) {
                action = dx > 0 ? Canvas.RIGHT : Canvas.LEFT;
            } else {
                action = dy > 0 ? Canvas.DOWN : Canvas.UP;
            }
            getScreen().dispatch(new TileRenderer(1, 0, action));
        }
        repaint();
        return true;
    }
}
