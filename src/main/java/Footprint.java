/**
 * The class (school) a character has joined; 0 for none.
 */
public final class Footprint {
	/**
	 * One per character; AutoController reads the player's slotIndex when it builds its tasks.
	 */
	public int slotIndex;
}
