/*
 * Image holder that records its creation time as startTime, with zero elapsed time and no image
 * yet.
 */
import javax.microedition.lcdui.Image;

public final class Sprite
{
    public Image image;
    public long elapsed;
    public long startTime;

    public Sprite()
    {
        image = null;
        elapsed = 0L;
        startTime = System.currentTimeMillis();
    }
}
