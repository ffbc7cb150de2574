import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the images the game knows by id. Ids with no art get a blank placeholder tile.
 */
public final class ImageUtil {
	public static final int PLACEHOLDER_SIZE = 16;

	public static void drawImage(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
		Image image = getImage(id);
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	public static boolean isLoaded(int id) {
		return Resources.cache.get(String.valueOf(id)) != null;
	}

	public static Image getImage(int id) {
		Image image = (Image) Resources.cache.get(String.valueOf(id));
		if (image == null) {
			image = Images.blank(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, 0x808080);
			Resources.cache.put(String.valueOf(id), image);
		}
		return image;
	}

	public static Image decode(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		try {
			return Image.createImage(data, 0, data.length);
		} catch (Exception e) {
			return null;
		}
	}

	public static Image loadImage(String path) {
		try {
			return Image.createImage(path);
		} catch (Exception e) {
			return null;
		}
	}
}
