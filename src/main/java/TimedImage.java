/*
 * Pairs an LCDUI Image with a long time value, as a plain holder.
 */
import javax.microedition.lcdui.Image;

public final class TimedImage {
   public long time;
   public Image image;
}
