/**
 * The open NPC menu: its selected entry and the popup that shows it.
 */
public final class MenuController {
	private static MenuController instance;
	public static int selectedIndex;

	public static MenuController getInstance() {
		if (instance == null) {
			instance = new MenuController();
		}
		return instance;
	}

	public final void close() {
		// Closing only clears GameScreen.popup; selectedIndex keeps its value for the next menu.
		GameScreen.popup = null;
	}
}
