/*
 * Performs the merge step of a board move for one of four direction codes (1, 2, 5, 6), either
 * applying the merges or only testing whether one exists. Each branch walks every column or row
 * and pairs each non-empty cell with one neighbor. The pair merges when canMerge allows it: 1 with
 * 2, or two equal values other than 1 and 2. Each merged cell gets a counter that advanceCounters
 * runs down one step per call. Each merge also adds to a running score that nothing in this class
 * resets.
 */
package unnamed;

public final class SlideMover {

    /**
     * A running total across all calls, dry runs included; a dry-run merge adds the neighbor's
     * unchanged value.
     */
    public int score;
    public Board grid;
    /**
     * The number of ticks given to each freshly merged tile; advanceCounters shows how many calls
     * it takes to clear them.
     */
    public int defaultCounter = 3;

    public SlideMover(Board grid) {
        this.grid = grid;
    }

    public final int getScore() {
        return score;
    }

    /**
     * Returns whether any merge was found. With apply false the grid is untouched and the call
     * returns at the first merge. An unknown dir matches no case and returns false.
     */
    public final boolean slideInDirection(boolean apply, int dir) {
        boolean moved = false;
        switch (dir) {
            case 1:
                for (int col = 0; col < grid.columns; col++) {
                    boolean mergeHappenedInThisColumn = false;
                    // Starts one cell short of the last row and walks back to row 0, testing each
                    // cell against its neighbor(4). Case 2 runs from row 1 to the end with
                    // neighbor(3). Cases 5 and 6 scan columns the same two ways, with neighbor(1)
                    // and neighbor(2).
                    for (int i = grid.rows - 2; i >= 0; i--) {
                        Cell currentCell = grid.getCell(i, col);
                        if (!currentCell.tile.isEmpty()) {
                            Cell neighbor = currentCell.neighbor(4);
                            if (canMerge(neighbor, currentCell)) {
                                if (apply) {
                                    // The neighbor takes the sum and the current cell is emptied.
                                    // Only adjacent pairs merge; no tile moves into an empty cell
                                    // here.
                                    neighbor.tile.value += currentCell.tile.value;
                                    currentCell.clear();
                                    assignCounter(neighbor);
                                }
                                // When applying, the score is read after the merge, so 3 and 3 add
                                // 6. In a dry run the neighbor is unchanged, so the same pair adds
                                // 3.
                                score += neighbor.tile.value;
                                mergeHappenedInThisColumn = true;
                            }
                        }
                        // A dry run stops this line at its first merge, and the check below then
                        // ends the whole call.
                        if (!apply && mergeHappenedInThisColumn) {
                            moved = true;
                            break;
                        }
                    }
                    if (mergeHappenedInThisColumn) {
                        moved = true;
                    }
                    // Applied runs keep scanning every line, so every merge on the board happens
                    // in one call.
                    if (!apply && moved) {
                        return moved;
                    }
                }
                break;
            case 2:
                for (int col = 0; col < grid.columns; col++) {
                    boolean mergeOccurred = false;
                    for (int i = 1; i < grid.rows; i++) {
                        Cell currentCell = grid.getCell(i, col);
                        if (!currentCell.tile.isEmpty()) {
                            Cell neighbor = currentCell.neighbor(3);
                            if (canMerge(neighbor, currentCell)) {
                                if (apply) {
                                    neighbor.tile.value += currentCell.tile.value;
                                    currentCell.clear();
                                    assignCounter(neighbor);
                                }
                                score += neighbor.tile.value;
                                mergeOccurred = true;
                            }
                        }
                        if (!apply && mergeOccurred) {
                            moved = true;
                            break;
                        }
                    }
                    if (mergeOccurred) {
                        moved = true;
                    }
                    if (!apply && moved) {
                        return moved;
                    }
                }
                break;
            case 5:
                for (int row = 0; row < grid.rows; row++) {
                    boolean mergeOccurred = false;
                    for (int i = 1; i < grid.columns; i++) {
                        Cell currentCell = grid.getCell(row, i);
                        if (!currentCell.tile.isEmpty()) {
                            Cell neighbor = currentCell.neighbor(1);
                            if (canMerge(neighbor, currentCell)) {
                                if (apply) {
                                    neighbor.tile.value += currentCell.tile.value;
                                    currentCell.clear();
                                    assignCounter(neighbor);
                                }
                                score += neighbor.tile.value;
                                mergeOccurred = true;
                            }
                        }
                        if (!apply && mergeOccurred) {
                            moved = true;
                            break;
                        }
                    }
                    if (mergeOccurred) {
                        moved = true;
                    }
                    if (!apply && moved) {
                        return moved;
                    }
                }
                break;
            case 6:
                for (int row = 0; row < grid.rows; row++) {
                    boolean mergeOccurred = false;
                    for (int i = grid.columns - 2; i >= 0; i--) {
                        Cell currentCell = grid.getCell(row, i);
                        if (!currentCell.tile.isEmpty()) {
                            Cell neighbor = currentCell.neighbor(2);
                            if (canMerge(neighbor, currentCell)) {
                                if (apply) {
                                    neighbor.tile.value += currentCell.tile.value;
                                    currentCell.clear();
                                    assignCounter(neighbor);
                                }
                                score += neighbor.tile.value;
                                mergeOccurred = true;
                            }
                        }
                        if (!apply && mergeOccurred) {
                            moved = true;
                            break;
                        }
                    }
                    if (mergeOccurred) {
                        moved = true;
                    }
                    if (!apply && moved) {
                        return moved;
                    }
                }
                break;
        }

        return moved;
    }

    private static boolean canMerge(Cell c1, Cell c2) {
        // The order does not matter: 1 and 2 merge either way round, while 1 with 1 or 2 with 2
        // never merges.
        if (c1.tile.value == 1 && c2.tile.value == 2) {
            return true;
        }
        if (c1.tile.value == 2 && c2.tile.value == 1) {
            return true;
        }
        // Any other equal pair merges, such as 3 with 3 or 12 with 12; unequal pairs such as 3 and
        // 6 do not.
        if (c1.tile.value == c2.tile.value
                && c1.tile.value != 1
                && c1.tile.value != 2) {
            return true;
        }
        return false;
    }

    private void assignCounter(Cell cell) {
        cell.tile.counter = defaultCounter;
    }

    /**
     * Decrements every positive counter by one and returns true only when none was positive. With
     * one tile merged at counter 3, three calls return false (3 to 2, 2 to 1, 1 to 0) and the
     * fourth returns true.
     */
    public final boolean advanceCounters() {
        boolean allZero = true;
        for (int r = 0; r < grid.rows; r++) {
            for (int c = 0; c < grid.columns; c++) {
                Tile t = grid.getCell(r, c).tile;
                if (t.counter > 0) {
                    t.counter = t.counter - 1;
                    allZero = false;
                }
            }
        }
        return allZero;
    }
}
