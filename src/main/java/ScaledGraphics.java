/*
 * Lets callers draw on an MIDP Graphics in logical units. Each coordinate, size, clip and
 * translation is multiplied by the shared static scale before being passed on, and the origin and
 * image-size getters divide device values back by it. Angles, transforms and anchors pass through
 * unscaled. The graphics field must be set before any instance method is called.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
    /**
     * Shared by every instance and read on each call. It must stay nonzero, since the getters
     * divide by it.
     */
    public static int scale;
    public Graphics graphics;

    /**
     * Leaves graphics null, so the caller must assign the field before drawing.
     */
    public ScaledGraphics() {
    }

    public ScaledGraphics(final Graphics graphics) {
        this.graphics = graphics;
    }
    
    public final void setColor(final int rgb) {
        graphics.setColor(rgb);
    }
    
    public final void setScaledClip(final int x, final int y, final int width, final int height) {
        graphics.setClip(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }
    
    public final void drawScaledLine(final int x1, final int y1, final int x2, final int y2) {
        graphics.drawLine(x1 * ScaledGraphics.scale, y1 * ScaledGraphics.scale, x2 * ScaledGraphics.scale, y2 * ScaledGraphics.scale);
    }
    
    public final void drawRect(final int x, final int y, final int width, final int height) {
        graphics.drawRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }
    
    public final void fillRect(final int x, final int y, final int width, final int height) {
        graphics.fillRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }
    
    /**
     * Only the bounding box is scaled; startAngle and arcAngle are degrees and are passed through
     * unchanged.
     */
    public final void drawScaledArc(final int x, final int y, final int width, final int height, final int startAngle, final int arcAngle) {
        graphics.drawArc(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, startAngle, arcAngle);
    }
    
    public final void drawScaledRoundRect(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
        // The corner arc sizes are scaled too, so rounded corners keep their proportions at any
        // scale.
        graphics.drawRoundRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, arcWidth * ScaledGraphics.scale, arcHeight * ScaledGraphics.scale);
    }
    
    public final void fillScaledRoundRect(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
        graphics.fillRoundRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, arcWidth * ScaledGraphics.scale, arcHeight * ScaledGraphics.scale);
    }
    
    public final void drawRegion(final Image image, final int xSrc, final int ySrc, final int width, final int height, final int transform, final int xDest, final int yDest, final int anchor) {
        // The source rectangle is multiplied as well, because image pixels are in device units,
        // matching the division in getImageWidth.
        graphics.drawRegion(image, xSrc * ScaledGraphics.scale, ySrc * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, transform, xDest * ScaledGraphics.scale, yDest * ScaledGraphics.scale, anchor);
    }
    
    public final void translate(final int x, final int y) {
        // Translations add up in device pixels; getOriginX and getOriginY convert them back.
        graphics.translate(x * ScaledGraphics.scale, y * ScaledGraphics.scale);
    }
    
    public final void drawImage(final Image image, final int x, final int y, final int anchor) {
        graphics.drawImage(image, x * ScaledGraphics.scale, y * ScaledGraphics.scale, anchor);
    }
    
    public final int getOriginX() {
        // Integer division truncates. At scale 2, a device translation of 5 returns 2.
        return graphics.getTranslateX() / ScaledGraphics.scale;
    }
    
    public final int getOriginY() {
        return graphics.getTranslateY() / ScaledGraphics.scale;
    }
    
    public static int getImageWidth(final Image image) {
        // Example: a 64-pixel-wide image at scale 3 reports 21 logical units.
        return image.getWidth() / ScaledGraphics.scale;
    }
    
    public static int getImageHeight(final Image image) {
        return image.getHeight() / ScaledGraphics.scale;
    }
    
    static {
        // A scale of 1 makes every call a direct pass-through until the scale is changed.
        ScaledGraphics.scale = 1;
    }
}
