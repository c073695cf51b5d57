/*
 * Shows one image at its top-left corner and sizes itself to it; setImage resizes and repaints
 * whenever the image changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image, at the image's size.
 */
public final class ImageItem extends Item {

    public Image image;

    public ImageItem(Image image) {
        setImage(image);
    }

    public final void setImage(Image image) {
        this.image = image;
        // Calling getWidth on a null image throws NullPointerException, so an image is required.
        setSize(image.getWidth(), image.getHeight());
        repaint();
    }

    protected final void paint(Graphics g) {
        super.paint(g);
        g.drawImage(image, getX(), getY(), Graphics.TOP | Graphics.LEFT);
    }
}
