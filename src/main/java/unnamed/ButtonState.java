/*
 * A flag item for one half of a soft key row, set by Screen.softKey while its key is down and
 * cleared on release.
 */
package unnamed;

/**
 * One side of a soft key row; active while its soft key is held down.
 */
public final class ButtonState extends Item {

    public boolean active;

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
