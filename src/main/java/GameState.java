/**
 * Game-wide state flags.
 */
public final class GameState {
	/**
	 * Static flags shared across screens, plus an inventory count.
	 */
	public static int mode;
	public static boolean overlayOpen;
	public static byte variantIndex;

	public static void setState(int value) {
		mode = value;
	}

	// How many of the player's inventory items carry the definition with this code.
	public static int countUnitsAt(int code) {
		int count = 0;
		Item[] items = GameChar.getInstance().slots;
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].state != null && items[i].state.code == code) {
				// A count below 1 counts as 1, so stacks of 0 and 5 give 6.
				count += Math.max(1, items[i].count);
			}
		}
		return count;
	}
}
