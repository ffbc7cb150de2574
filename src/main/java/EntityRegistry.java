/**
 * The party list: a record per member.
 */
public final class EntityRegistry {
	/**
	 * Keeps the party records in a shared list. findEntity scans the zone's characters in order
	 * and matches the id against the age field, returning the first hit.
	 */
	public static SyncVector records = new SyncVector();

	// The character with the given id in the zone, or null.
	public static GameChar findEntity(int id) {
		for (int i = 0; i < GameScreen.chars.size(); i++) {
			GameChar c = (GameChar) GameScreen.chars.elementAt(i);
			if (c.age == id) {
				return c;
			}
		}
		return null;
	}
}
