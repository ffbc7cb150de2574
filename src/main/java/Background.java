/*
 * Shared static state for the menu background: the view height, the scroll offset, a cached image
 * and an on switch.
 */
import javax.microedition.lcdui.Image;

/**
 * State of the scrolling menu background.
 */
public final class Background {
	public static int viewHeight;
	public static int scrollX;
	public static Image cachedImage;
	public static boolean enabled;

	public static void setEnabled(boolean on) {
		enabled = on;
	}
}
