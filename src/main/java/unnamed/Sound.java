/*
 * A global sound switch, on at start, read by Vibration and flipped from the game screen.
 */
package unnamed;

/**
 * The sound switch.
 */
public final class Sound {

    public static boolean on = true;

    public static boolean isOn() {
        return on;
    }

    public static void toggle() {
        on = !on;
    }
}
