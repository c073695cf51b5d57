/*
 * An immutable touch record: a type of 0, 1 or 2 and a point, rebuilt by each Container with the
 * coordinates shifted to the receiving child.
 */
package unnamed;

/**
 * A touch: type 0 pressed, 1 dragged, 2 released, at a point relative to the item it reaches.
 */
public final class PointerEvent {

    public final int type;
    public final int x;
    public final int y;

    public PointerEvent(int type, int x, int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public final int getType() {
        return type;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }
}
