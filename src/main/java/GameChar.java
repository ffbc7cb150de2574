/**
 * The player's character and every other character in the world.
 */
public class GameChar {
	private static GameChar instance;
	public int code;
	public Item[] slots = new Item[24];
	public Item[] bagItems = new Item[24];

	public static GameChar getInstance() {
		if (instance == null) {
			instance = new GameChar();
		}
		return instance;
	}
}
