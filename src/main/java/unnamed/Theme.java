/*
 * Shared fonts and painting helpers for all screens. Fills leave their colour set, except
 * fillBackground, which puts the previous colour back so text drawn next keeps its colour;
 * drawImage loads and resizes each named image once per target size and reuses it from the cache
 * after that.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Fonts and colours of the screens.
 */
public final class Theme {

    public static final Font menuFont =
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final Font boldFont =
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static final Font labelFont =
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font normalFont =
            Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);

    // stretched images by name and size, so that a repaint does not load and scale them again
    private static final Hashtable images = new Hashtable();

    public static void fillScreen(Graphics g, int w, int h) {
        // fillRect leaves this colour set on the Graphics.
        fillRect(g, 0xfaf8ef, 0, 0, w, h);
    }

    public static void fillRect(Graphics g, int color, int x, int y, int w, int h) {
        g.setColor(color);
        g.fillRect(x, y, w, h);
    }

    /**
     * The highlight behind an item; the colour is kept.
     */
    public static void fillBackground(Graphics g, int index, Item item) {
        int color = g.getColor();
        fillRect(g, 0xc8e6f0, item.getX(), item.getY(), item.getWidth(), item.getHeight());
        g.setColor(color);
    }

    /**
     * The named image, made srcW by srcH, drawn stretched over x, y, w, h.
     */
    public static void drawImage(String name, Graphics g, int x, int y, int w, int h,
            int srcW, int srcH) {
        // Keyed by name and target size: the same name drawn at 50x50 and at 60x60 makes two
        // cached images.
        String key = name + " " + w + "x" + h;
        Image image = (Image) images.get(key);
        if (image == null) {
            // Loaded unscaled, then stretched to w by h.
            image = TileRenderer.resizeImage(ImageLoader.load(name, 1.0), w, h);
            images.put(key, image);
        }
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
