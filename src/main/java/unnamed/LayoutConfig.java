/*
 * Computes the shared row height, padding and tablet width once, at class load, from the screen
 * size and device flags.
 */
package unnamed;

public final class LayoutConfig {

    public static int itemHeight;
    public static int fixedWidth;
    public static int padding;

    static {
        fixedWidth = 0;
        int width = Platform.getWidth();
        int height = Platform.getHeight();
        padding = 3 * Theme.menuFont.getHeight();
        itemHeight = 45;
        // Small screens scale 45 by height, so 176x220 gives 45*220/320.0 = 30.9, truncated to 30.
        // A 240x400 screen keeps 45, and a keypad overrides every case.
        if (width < 240 || height < 240) {
            itemHeight = (int) (itemHeight * height / 320.0);
        } else if (width != 240 || height != 400) {
            if ((width > 320 || height > 320) && !Platform.isTablet()) {
                itemHeight = 56;
            }
        }
        if (Platform.hasKeypad()) {
            itemHeight = (int) (Theme.boldFont.getHeight() * 1.5);
        }
        if (Platform.isTablet()) {
            fixedWidth = Theme.boldFont.stringWidth("   444444444");
        }
    }
}
