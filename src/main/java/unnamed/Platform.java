/*
 * Gives static access to the one Navigator canvas, created on class load, plus device queries
 * derived from it: keypad means no pointer events, and tablet means a shorter side of at least
 * 480, so 480 x 800 counts and 360 x 640 does not.
 */
package unnamed;

/**
 * The phone: the one full-screen canvas, and what it tells of the device.
 */
public final class Platform {

    private static final Navigator navigator = new Navigator();

    public static Navigator navigator() {
        return navigator;
    }

    public static int getWidth() {
        return navigator.getWidth();
    }

    public static int getHeight() {
        return navigator.getHeight();
    }

    public static boolean hasKeypad() {
        return !navigator.hasPointerEvents();
    }

    public static boolean isTablet() {
        return Math.min(getWidth(), getHeight()) >= 480;
    }
}
