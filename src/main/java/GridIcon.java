/*
 * Draws the image cached under imageId at a cell of a 24-pixel grid, unless icons are hidden or no
 * image is cached.
 */
import javax.microedition.lcdui.Image;

public final class GridIcon {
    public int imageId;
    private int pixelX;
    private int pixelY;

    /**
     * x is the cell's centre and y is 27 pixels below the row's top; column 2, row 1 gives (60,
     * 51), used as the bottom-centre anchor (33) in draw.
     */
    public GridIcon(int columnX, int rowY) {
        pixelX = (columnX * 24) + 12;
        pixelY = (rowY * 24) + 24 + 3;
    }

    private Object findImage() {
        Object image = Resources.cache.get(String.valueOf(imageId));
        if (image != null) {
            return image;
        }
        return null;
    }

    public final void draw(ScaledGraphics graphics) {
         if (!(GameCanvas.iconsHidden ? true : false) && findImage() != null) {
             graphics.drawImage((Image)findImage(), pixelX, pixelY, 33);
         }
    }
}
