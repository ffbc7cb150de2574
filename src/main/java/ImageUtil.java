/*
 * Resolves an image id through a string-keyed cache in Resources, then EffectStore, then a
 * placeholder made for that id, and draws the result at full size with drawRegion. Placeholders
 * live in their own table and never enter Resources.cache. So isLoaded stays false, and a later
 * getImage can still pick up the real image once EffectStore has it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the images the game knows by id. An image comes from EffectStore (its cache, RMS, the
 * bundled files or the server); until it is there, a blank placeholder tile stands in.
 */
public final class ImageUtil {
	public static final int PLACEHOLDER_SIZE = 16;
	private static final SyncTable placeholders = new SyncTable();

	public static void drawImage(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
		Image image = getImage(id);
		// An anchor of 0 is mapped to top-left explicitly.
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	public static boolean isLoaded(int id) {
		return Resources.cache.get(String.valueOf(id)) != null;
	}

	public static Image getImage(int id) {
		String key = String.valueOf(id);
		Image image = (Image) Resources.cache.get(key);
		if (image == null) {
			TimedImage stored = EffectStore.getImage((short) id);
			if (stored != null && stored.image != null) {
				image = stored.image;
				Resources.cache.put(key, image);
			} else if ((image = (Image) placeholders.get(key)) == null) {
				// Placeholders differ in shade by id, so parts and effects tell apart.
				image = Images.blank(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, 0x404040 + (id * 0x1F3B5 & 0x7F7F7F));
				placeholders.put(key, image);
			}
		}
		return image;
	}

	public static Image decode(byte[] data) {
		if (data == null || data.length == 0) {
			// Null or empty data, or bytes that fail to decode, give null instead of throwing an
			// exception.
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
