/**
 * Layout sizes shared by the screens, set for the screen size at start.
 */
public final class Layout {
	public static int softKeyBarHeight = 24;
	public static int lineHeight;
	public static int fontHeight;
	// Width and height of a button.
	public static int cellSize = 70;
	public static int offsetY = 22;
	public static int rowHeight;
	public static int customX;
	public static int customY;
	public static int customWidth;
	public static boolean useCustomX;
	public static boolean useCustomY;
	public static boolean useCustomWidth;

	/**
	 * setup ignores its width and height and works from the normal font alone: a 12-pixel font
	 * gives lineHeight 14 and rowHeight 18. It must run before any InputField is built, since that
	 * constructor reads lineHeight.
	 */
	public static void setup(int width, int height) {
		fontHeight = GameFont.normal.getHeight();
		lineHeight = fontHeight + 2;
		rowHeight = lineHeight + 4;
	}
}
