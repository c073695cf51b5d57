/*
 * A board task that sums the score of each SlideAnimation it applies. Before each ready animation
 * it checks whether any merge is still possible, and it uses a shorter delay for slides.
 */
package unnamed;

public final class MoveStep extends BoardTask {

    public int total;
    public int state = -1;

    public MoveStep(Board board) {
        super(board);
    }

    public final void setState(int st) {
        state = st;
    }

    public final int getState() {
        return state;
    }

    public final long getDelay(Animation next) {
        if (next instanceof SlideAnimation) {
            return 30L;
        } else {
            return 50L;
        }
    }

    protected final void applyEffect(Animation current) {
        if (current instanceof SlideAnimation) {
            SlideAnimation slide = (SlideAnimation) current;
            total = total + slide.getScore();
        }
    }

    public final int getTotal() {
        return total;
    }

    /**
     * Returns at once if any cell is mergeable or a dry-run slide finds a merge in direction 1, 5,
     * 6 or 2, tried in that order. Only when all of these fail does it call markDone. Dry runs
     * leave the board unchanged.
     */
    public final void prepare() {

        for (int r = 0; r < getBoard().rows; r++) {

            for (int c = 0; c < getBoard().columns; c++) {
                if (getBoard().getCell(r, c).isMergeable()) {
                    return;
                }
            }
        }

        SlideMover sim = new SlideMover(getBoard());

        if (sim.slideInDirection(false, 1)) {
            return;
        }
        if (sim.slideInDirection(false, 5)) {
            return;
        }
        if (sim.slideInDirection(false, 6)) {
            return;
        }
        if (sim.slideInDirection(false, 2)) {
            return;
        }
        markDone(true);
    }
}
