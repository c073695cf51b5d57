/*
 * A board position that owns one Tile for its whole life and knows its row, column and board. It
 * answers its neighbour on a side, empties itself, and builds the renderer for its value.
 */
package unnamed;

/**
 * A place on the board, holding one tile.
 */
public final class Cell {

    public final Board board;
    public final int row;
    public final int column;
    public final Tile tile = new Tile();

    Cell(Board board, int row, int column) {
        this.board = board;
        this.row = row;
        this.column = column;
    }

    public final int getRow() {
        return row;
    }

    public final int getColumn() {
        return column;
    }

    /**
     * 1 left, 2 right, 3 up, 4 down.
     */
    public final Cell neighbor(int side) {
        // No bounds check: asking past an edge, such as side 1 on column 0, indexes column -1 and
        // throws ArrayIndexOutOfBoundsException, so callers must stay inside the grid.
        switch (side) {
            case 1:
                return board.getCell(row, column - 1);
            case 2:
                return board.getCell(row, column + 1);
            case 3:
                return board.getCell(row - 1, column);
            default:
                return board.getCell(row + 1, column);
        }
    }

    public final void clear() {
        // Only the value is reset; the tile's merge counter stays as it was.
        tile.value = 0;
    }

    /**
     * An empty cell: the next tile can always go there.
     */
    public final boolean isMergeable() {
        return tile.isEmpty();
    }

    /**
     * Draws the tile's value, or -1 when empty.
     */
    public final TileRenderer getRenderer() {
        // An empty tile is passed as -1 rather than its stored 0.
        return new TileRenderer(tile.isEmpty() ? -1 : tile.value, 0, 0);
    }

    public final int getOffsetX() {
        return 0;
    }

    public final int getOffsetY() {
        return 0;
    }
}
