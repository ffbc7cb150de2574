/*
 * Plain data record for a sprite: size and count bytes, raw pixels, palettes, images, animation
 * rectangles and shape layers.
 */
import javax.microedition.lcdui.Image;

public final class SpriteData {
    public String name;
    public short id;
    public byte flags = (byte)0;
    public byte width;
    public byte height;
    public byte count;
    public int frameCount;
    public byte[] pixels;
    public Image[] images;
    public byte[][] palettes;
    public Rect[] animations;
    public ShapeLayer[] parts;
}
