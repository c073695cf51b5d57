/*
 * A bar holding a sound toggle icon and a menu button, both loaded at a scale chosen by screen
 * width and the tablet flag. layout keeps the menu button 20 pixels from the left edge and the
 * sound button 20 pixels from the right, each centred vertically. Once a selected colour is set,
 * paint adds a square filled with that value's tile colour, centred in the bar.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuBar extends OptionRow {

    public int selectedColor = -1;
    public ImageItem menuButton;
    public ImageItem soundButton;

    public MenuBar() {
        super("", "");

        // Screens under 240 wide use half scale, non-tablet screens from 320 wide use double, and
        // the rest use 1.0. Sound icons use half of each of these factors.
        if (Platform.getWidth() < 240) {
            menuButton = new ImageItem(ImageLoader.load("button_menu.png", 0.5D));
        } else if (Platform.getWidth() >= 320 && !Platform.isTablet()) {
            menuButton = new ImageItem(ImageLoader.load("button_menu.png", 2.0));
        } else {
            menuButton = new ImageItem(ImageLoader.load("button_menu.png", 1.0D));
        }

        // This must come before the addItem calls, because its first call creates soundButton.
        updateSoundIcon();

        addItem(soundButton, false);
        addItem(menuButton, false);

    }

    public final void updateSoundIcon() {
        String imageName = Sound.isOn() ? "sound.png" : "noSound.png";

        Image image = null;
        if (Platform.getWidth() < 240) {
            image = ImageLoader.load(imageName, 0.25);
        } else if (Platform.getWidth() >= 320 && !Platform.isTablet()) {
            image = ImageLoader.load(imageName, 1.0);
        } else {
            image = ImageLoader.load(imageName, 0.5);
        }

        // Later calls only swap the image, so the button keeps its place in the row.
        if (soundButton == null) {
            soundButton = new ImageItem(image);
        } else {
            soundButton.setImage(image);
        }
    }

    protected final void layout(int w, int h) {
        super.layout(w, h);
        int right = getWidth() - 20;
        int paddingTopBottom = (getHeight() - soundButton.getHeight()) / 2;
        placeItem(soundButton, right - soundButton.getWidth(), paddingTopBottom);

        paddingTopBottom = (getHeight() - menuButton.getHeight()) / 2;
        placeItem(menuButton, 20, paddingTopBottom);
    }

    public final void setSelectedColor(int color) {
        selectedColor = color;
        repaint();
    }

    protected final void paint(Graphics g) {
        super.paint(g);
        Font fontTemp = g.getFont();
        int colorTemp = g.getColor();

        if (selectedColor != -1) {
            Font targetFont = Theme.labelFont;
            g.setFont(targetFont);
            String msg = "";
            int messageWidth = targetFont.stringWidth(msg);
            int fontHeight = targetFont.getHeight();
            // msg is empty, so only the square is centred: a 200x40 bar with a 16-pixel font gives
            // dx = x+92 and dy = y+12.
            int dx = getX() + (getWidth() - fontHeight - messageWidth) / 2;
            int dy = getY() + (getHeight() - fontHeight) / 2;

            g.drawString(msg, dx, dy, Graphics.TOP | Graphics.LEFT);
            g.setColor(TileRenderer.colorFor(selectedColor));
            g.fillRect(dx + messageWidth, dy, fontHeight, fontHeight);
            g.setFont(fontTemp);
            g.setColor(colorTemp);
        }
    }
}
