/*
 * Loads a named image from the JAR root and returns it resized by a factor, turning a load failure
 * into an unchecked exception.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

    /**
     * The PNG of that name in the JAR, scaled.
     */
    public static Image load(String name, double scale) {
        try {
            Image image = Image.createImage("/" + name);
            // Sizes are truncated: scale 0.5 on a 101 x 60 image gives 50 x 30.
            return TileRenderer.resizeImage(image, (int) (image.getWidth() * scale),
                    (int) (image.getHeight() * scale));
        } catch (IOException e) {
            // The message carries the name and the IOException text, for example when the resource
            // is missing.
            throw new RuntimeException(name + ": " + e);
        }
    }
}
