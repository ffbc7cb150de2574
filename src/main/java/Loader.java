/**
 * Loads the maps the server sent into TileMap, off the game thread (DirectLoadTask,
 * IndexedLoadTask). items holds the map messages in the order they came.
 */
public final class Loader {
	public static SyncVector items = new SyncVector();

	// Loads the newest map of an id.
	public static void load(int mapId) {
		// Searching from the end makes the latest message for the id win; an id with no message
		// leaves TileMap as it was.
		for (int i = items.size() - 1; i >= 0; i--) {
			if (((int[]) ((Object[]) items.elementAt(i))[0])[0] == mapId) {
				loadAt(i);
				return;
			}
		}
	}

	public static void loadAt(int index) {
		// Entries pair an int array of map, zone, columns and rows with the tile bytes, as readMap
		// stores them.
		Object[] map = (Object[]) items.elementAt(index);
		int[] header = (int[]) map[0];
		TileMap.load(header[0], header[1], header[2], header[3], (byte[]) map[1]);
	}
}
