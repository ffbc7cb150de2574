/**
 * The hint that replaces the banner text while it is set.
 */
public final class Hints {
	/**
	 * Null when no hint is set; one value shared by all screens.
	 */
	public static String current;
}
