/**
 * The map of the current zone, seen from the side: a grid of 24-pixel tiles by type. Tiles whose
 * flags hold 2 are solid ground; characters stand on them and cannot walk into them.
 */
public final class TileMap {
	public static final int TILE = 24;
	public static int mapId = -1;
	public static int zoneId;
	public static int width;
	public static int height;
	public static int columns;
	public static int rows;
	// The height of the ground line inside a tile.
	public static int baseY;
	// The type of the tile the player stands in.
	public static int tileType;
	public static byte[] tiles = new byte[0];
	private static final Object loadLock = new Object();
	/**
	 * Counts finished loads; waitLoad watches this counter for a change.
	 */
	private static int loads;

	public static void load(int map, int zone, int cols, int rowCount, byte[] types) {
		mapId = map;
		zoneId = zone;
		columns = cols;
		rows = rowCount;
		// The array is kept as given, not copied, and is read row-major, so it must hold cols *
		// rowCount bytes.
		tiles = types;
		width = cols * TILE;
		height = rowCount * TILE;
		GameScreen.leftColumn = 0;
		GameScreen.rightColumn = cols - 1;
		GameScreen.floorRow = rowCount;
		// The count is raised under the lock and waiters are woken, so a waitLoad that started
		// before this call returns at once.
		synchronized (loadLock) {
			loads++;
			loadLock.notifyAll();
		}
	}

	public static int typeAt(int x, int y) {
		// Division truncates toward zero, so a point at -5 would map to column 0. The sign test
		// below keeps such points off the map. For example, x = 50 and y = 30 give column 2, row
		// 1.
		int col = x / TILE;
		int row = y / TILE;
		if (x < 0 || y < 0 || col >= columns || row >= rows) {
			return 0;
		}
		// The mask reads the byte as 0..255 instead of a negative type.
		return tiles[row * columns + col] & 0xFF;
	}

	// Type 1 is ground; the map's outer walls are solid too.
	public static int flagsAt(int x, int y) {
		if (x < 0 || x >= width) {
			// Points outside the map width count as solid, while points above or below the map
			// have type 0 and so are not solid.
			return 2;
		}
		return typeAt(x, y) == 1 ? 2 : 0;
	}

	public static boolean isBlocked(int x, int y, int flag) {
		// Every bit of flag must be set; with flag 2, this is true on ground tiles and beyond the
		// side edges.
		return (flagsAt(x, y) & flag) == flag;
	}

	// The top of the tile a point falls in.
	public static int adjustY(int y) {
		// For example, y = 50 gives 48. Negative values truncate toward zero, so -5 gives 0.
		return y / TILE * TILE;
	}

	// Waits, up to 5 s, for the next map or zone to arrive.
	public static void waitLoad() {
		synchronized (loadLock) {
			// The count is read first, so a load that finished before this call does not count;
			// call this before the load begins, or it waits the full 5 s.
			int seen = loads;
			long end = System.currentTimeMillis() + 5000;
			while (loads == seen && System.currentTimeMillis() < end) {
				try {
					// Waiting in 100 ms slices rechecks both the counter and the deadline; an
					// interrupt ends the wait early.
					loadLock.wait(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
