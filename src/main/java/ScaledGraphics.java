import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps a Graphics so callers work in logical units. Each coordinate and size is multiplied by the
 * shared scale before it reaches the device.
 */
public final class ScaledGraphics {
    /**
     * Shared by every instance, so one change rescales all wrappers. It must stay nonzero because
     * the getters divide by it.
     */
    public static int scale;
    public Graphics graphics;

    public ScaledGraphics() {
    }

    public ScaledGraphics(final Graphics graphics) {
        this.graphics = graphics;
    }
    
    public final void setColor(final int n) {
        graphics.setColor(n);
    }
    
    public final void setScaledClip(final int n, final int n2, final int n3, final int n4) {
        graphics.setClip(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public final void drawScaledLine(final int n, final int n2, final int n3, final int n4) {
        graphics.drawLine(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public final void drawRect(final int n, final int n2, final int n3, final int n4) {
        graphics.drawRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public final void fillRect(final int n, final int n2, final int n3, final int n4) {
        graphics.fillRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale);
    }
    
    public final void drawScaledArc(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        graphics.drawArc(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, n5, n6);
    }
    
    public final void drawScaledRoundRect(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        graphics.drawRoundRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, n5 * ScaledGraphics.scale, n6 * ScaledGraphics.scale);
    }
    
    public final void fillScaledRoundRect(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        graphics.fillRoundRect(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, n5 * ScaledGraphics.scale, n6 * ScaledGraphics.scale);
    }
    
    public final void drawRegion(final Image image, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // Positions and sizes are scaled, but the transform and anchor arguments pass through
        // unchanged because they are flags, not lengths.
        graphics.drawRegion(image, n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3 * ScaledGraphics.scale, n4 * ScaledGraphics.scale, n5, n6 * ScaledGraphics.scale, n7 * ScaledGraphics.scale, n8);
    }
    
    public final void translate(final int n, final int n2) {
        graphics.translate(n * ScaledGraphics.scale, n2 * ScaledGraphics.scale);
    }
    
    public final void drawImage(final Image image, final int n, final int n2, final int n3) {
        // The anchor is a flag and is passed unscaled.
        graphics.drawImage(image, n * ScaledGraphics.scale, n2 * ScaledGraphics.scale, n3);
    }
    
    public final int getOriginX() {
        // Integer division truncates toward zero, so with scale 2 a device offset of 5 reports 2.
        return graphics.getTranslateX() / ScaledGraphics.scale;
    }
    
    public final int getOriginY() {
        return graphics.getTranslateY() / ScaledGraphics.scale;
    }
    
    public static int getImageWidth(final Image image) {
        // This truncates the same way: a 35-pixel image at scale 2 reports 17.
        return image.getWidth() / ScaledGraphics.scale;
    }
    
    public static int getImageHeight(final Image image) {
        return image.getHeight() / ScaledGraphics.scale;
    }
    
    static {
        ScaledGraphics.scale = 1;
    }
}
