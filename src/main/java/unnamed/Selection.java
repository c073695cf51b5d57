/*
 * Static touch state written by Board: set on press and drag, emptied on release.
 */
package unnamed;

/**
 * The cell under the finger, and the sign of its drag.
 */
public final class Selection {

    public static Cell cell;
    public static int direction;
}
