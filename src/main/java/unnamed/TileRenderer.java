/*
 * Draws the board and also serves as a small command object. drawBoard paints each cell at its
 * grid position plus its offset, nudging the Selection cell by one pixel and enlarging freshly
 * merged tiles. It labels each non-selected cell whose renderer value is not -1 with its tile
 * value. colorFor maps a value to a fill colour, and resizeImage scales an image by
 * nearest-neighbour sampling. Instances pair a value with a command code, and some type codes
 * replace the given code.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TileRenderer {

    public int value;
    public int code;

    /**
     * Restores only the colour at the end; each label saves and restores the font itself.
     */
    public static void drawBoard(Board boardimpl, Graphics g, int xOffset, int yOffset) {

        final int savedColor = g.getColor();

        int cellWidth = boardimpl.getCellWidth();
        int cellHeight = boardimpl.getCellHeight();

        for (int r = 0; r < boardimpl.rows; r++) {
            for (int c = 0; c < boardimpl.columns; c++) {
                Cell cell = boardimpl.getCell(r, c);

                // The selected cell is drawn only if its renderer value is not -1. It is shifted
                // one pixel right for a positive direction and one pixel left otherwise, and it
                // never gets a label.
                if (Selection.cell == cell) {
                    if (cell.getRenderer().value != -1) {
                        int dir = Selection.direction > 0 ? 1 : -1;

                        drawCell(cell, g,
                                xOffset + (cell.getColumn() * cellWidth + cell.getOffsetX() + dir),
                                yOffset + (cell.getRow() * cellHeight + cell.getOffsetY()),
                                cellWidth, cellHeight);

                    }
                } else {

                    int x = xOffset + (cell.getColumn() * cellWidth + cell.getOffsetX());
                    int y = yOffset + (cell.getRow() * cellHeight + cell.getOffsetY());
                    int w = cellWidth;
                    int h = cellHeight;

                    // freshly merged tiles are drawn slightly larger
                    if (cell.tile.counter > 0) {
                        // Grows the cell by 2 on each side, so a 60x60 slot at (10,10) becomes
                        // 64x64 at (8,8).
                        x = x - 2;
                        y = y - 2;
                        w = w + 4;
                        h = h + 4;
                    }

                    drawCell(cell, g, x, y, w, h);

                    if (cell.getRenderer().value != -1) {

                        g.setColor(0xffffff);
                        Font savedFont = g.getFont();
                        g.setFont(Theme.normalFont);
                        if (cell.tile.counter > 0) {
                            g.setFont(Theme.boldFont);
                        }

                        // Centres the label vertically: a 64-pixel cell with a 20-pixel font puts
                        // the top of the text 22 pixels down.
                        int hPadding = (h - g.getFont().getHeight()) / 2;

                        g.drawString("" + cell.tile.value, x + w / 2, y + hPadding, Graphics.HCENTER | Graphics.TOP);

                        g.setFont(savedFont);
                    }
                }
            }
        }

        g.setColor(savedColor);

    }

    private static void drawCell(Cell cell, Graphics g, int x, int y, int w, int h) {
        // Insets 2 pixels per side, so a 60x60 slot is filled as 56x56 starting at (x+2, y+2).
        int padding = 2;

        int x2 = x + padding;
        int y2 = y + padding;
        w = w - padding * 2;
        h = h - padding * 2;

        Theme.fillRect(g, colorFor(cell.getRenderer().value), x2, y2, w, h);
    }

    public static int colorFor(int value) {
        // Values 1, 2 and -1 each have their own colour, and every other value shares the default.
        switch (value) {
            case 1:
                return 0xfa6869;
            case 2:
                return 0xff9740;
            case -1:
                return 0xe1e1e1;
            default:
                return 0x33cbcc;
        }
    }

    /**
     * code is kept unless type is 10, -10, -6 or -7. OptionRow passes type 0, so its codes stay as
     * given.
     */
    public TileRenderer(int value, int type, int code) {
        this.value = value;
        this.code = code;

        // some button types map to fixed command codes
        if (type == 10) {
            this.code = 8;
        } else if (type == -10) {
            this.code = 100000;
        } else if (type == -6) {
            this.code = 100001;
        } else if (type == -7) {
            this.code = 100002;
        }
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns src itself when the size already matches. Otherwise it returns a new RGB image with
     * alpha, or null if creating it throws.
     */
    public static Image resizeImage(Image src,
            int width,
            int height) {
        int sourceWidth = src.getWidth();
        int sourceHeight = src.getHeight();

        if (width == sourceWidth && height == sourceHeight) {
            return src;
        }

        int[] pixels = new int[width * height];

        Image scaledImage = null;

        int[] eachRow = new int[sourceWidth];
        int y = 0;
        int index = 0;
        // y grows by sourceHeight for each output row, so y / height picks the source row. Scaling
        // 100 rows down to 50 makes output row r read source row 2r.
        for (int r = 0; r < height; r++) {
            int sourceRow = y / height;
            int x = 0;
            src.getRGB(eachRow, 0, sourceWidth, 0,
                    sourceRow, sourceWidth, 1);

            for (int c = 0; c < width; c++) {
                // Columns step the same way, so widening 50 to 100 reads column c/2 and each
                // source pixel appears twice.
                int sourceCol = x / width;
                pixels[index++] = eachRow[sourceCol];
                x = x + sourceWidth;
            }

            y = y + sourceHeight;
        }

        try {
            scaledImage = Image.
                    createRGBImage(pixels, width, height, true);
        } catch (Exception ex) {
            System.out.println("Utils.resize() " + ex);
            System.out.println("Utils.resize() " + width + " " + height);
        }

        return scaledImage;
    }
}
