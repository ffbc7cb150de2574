/**
 * Game data the server sends once: the page label templates.
 */
public final class GameData {
	/**
	 * Starts as an empty array, so readers can loop over it before the server sends any templates.
	 */
	public static LabelTemplate[] labelTemplates = new LabelTemplate[0];
}
