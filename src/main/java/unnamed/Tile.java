package unnamed;

/**
 * A cell's mutable content, a number and a frame counter, both written directly by other classes.
 */
public final class Tile {

    // 0 is empty
    public int value;
    // frames left of the just-merged look
    public int counter;

    public final boolean isEmpty() {
        return value == 0;
    }
}
