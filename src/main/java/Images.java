/*
 * Creates every interface image once at start as a solid tile from blank, outlined in dark grey.
 * Each static stays null until load runs, which MainMidlet calls only after the viewport is set.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The fixed images of the interface. The game ships no art, so each is a blank placeholder of the
 * size its painters cut from it.
 */
public final class Images {
	public static Image dotAnimationImage;
	public static Image burstAnimationImage;
	public static Image tallAnimationImage;
	public static Image smallAnimationImage;
	public static Image smallAnimationVariantImage;
	public static Image mediumAnimationImage;
	public static Image projectileSheet;
	public static Image tabImage;
	public static Image buttonImage;
	public static Image buttonPressedImage;
	public static Image[] frameImages;
	public static int frameCornerWidth = 8;
	public static int frameCornerHeight = 8;

	public static void load() {
		buttonImage = blank(70, 22, UiRenderer.backgroundColor);
		buttonPressedImage = blank(70, 22, UiRenderer.accentColor);
		tabImage = blank(29, 162, UiRenderer.backgroundColor);
		// The corner tile takes its size from frameCornerWidth and frameCornerHeight when load
		// runs; changing them later does not resize it.
		frameImages = new Image[] { blank(frameCornerWidth, frameCornerHeight, UiRenderer.accentColor), blank(16, 4, UiRenderer.accentColor) };
		projectileSheet = blank(31, 23 * 25, 0xC0C0FF);
		// Animation sheets stack eight square frames top to bottom, so the burst sheet is 16 wide
		// and 16 * 8 = 128 tall.
		dotAnimationImage = blank(8, 8 * 8, 0xFFFFFF);
		burstAnimationImage = blank(16, 16 * 8, 0xFFFFFF);
		tallAnimationImage = blank(8, 24 * 8, 0xFFFFFF);
		smallAnimationImage = blank(6, 6 * 8, 0xFFFFFF);
		smallAnimationVariantImage = blank(6, 6 * 8, 0xFFFFFF);
		mediumAnimationImage = blank(12, 12 * 8, 0xFFFFFF);
	}

	// A plain filled tile with a darker outline.
	public static Image blank(int width, int height, int color) {
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.setColor(0x404040);
		// drawRect covers width + 1 by height + 1 pixels, so subtracting one keeps the outline on
		// the tile's last column and row.
		g.drawRect(0, 0, width - 1, height - 1);
		return image;
	}
}
