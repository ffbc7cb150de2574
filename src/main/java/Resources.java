/**
 * Cache of the images drawn by id, keyed by the id's decimal text.
 */
public final class Resources {
	public static Resources instance = new Resources();
	/**
	 * Shared by every caller; release() empties it for all of them.
	 */
	public static SyncTable cache = new SyncTable();

	public static void release() {
		// Drops every cached image at once.
		cache.clear();
	}
}
