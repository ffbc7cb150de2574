/**
 * The screens the game moves between and the global commands their buttons send to GameCanvas.
 */
public final class Screens {
	public static final int EXIT = 8885;
	public static final int OPEN_LOGIN = 9000;
	public static final int LOGIN = 9001;
	public static final int LOGIN_BACK = 9002;
	public static final int CLOSE_DIALOG = 9003;
	public static final int SEND_VALUE = 8882;

	public static Screen mainScreen;
	public static Screen login;
	public static LanguageScreen languageScreen;
	public static boolean busy;
	public static DoubleInputDialog loginDialog;

	// Builds the menus with the texts of the current language.
	public static void createMenus() {
		// Must run before returnToMain, goBack or OPEN_LOGIN, because those call show() on
		// mainScreen or login, which stay null until this runs.
		mainScreen = new MainMenu(false);
		login = new MainMenu(true);
		languageScreen = new LanguageScreen();
		loginDialog = new DoubleInputDialog();
	}

	public static void clear() {
		// Drops the open dialog and any screen waiting to be shown, and ends the wait state.
		GameCanvas.activeDialog = null;
		GameCanvas.pendingScreen = null;
		GameCanvas.waiting = false;
	}

	// After a map load: input held for the old map is dropped.
	public static void refresh() {
		GameCanvas.clearKeys();
		GameCanvas.clearPointer();
	}

	public static void update() {
		// Only asks for a repaint; no screen state changes here.
		GameCanvas.instance.repaint();
	}

	public static void returnToMain() {
		clear();
		mainScreen.show();
	}

	public static void goBack() {
		// Same as returnToMain: every back step leads to the main screen.
		returnToMain();
	}

	/**
	 * Codes that match no case are ignored.
	 */
	public static void handleCommand(int code, Object payload) {
		switch (code) {
		case EXIT:
			MainMidlet.instance.exit();
			break;
		case OPEN_LOGIN:
			login.show();
			break;
		case LOGIN_BACK:
			returnToMain();
			break;
		case LOGIN:
			// The two typed fields are copied into Account before PacketHandler.login runs, so the
			// login works with the current input.
			Account.username = loginDialog.firstBox.getText();
			Account.password = loginDialog.secondBox.getText();
			PacketHandler.login();
			break;
		case CLOSE_DIALOG:
			GameCanvas.activeDialog = null;
			// The login screen is shown again only when it is already current, which clears held
			// keys and taps; on any other screen, only the dialog is closed.
			if (GameCanvas.currentScreen == login) {
				login.show();
			}
			break;
		case SEND_VALUE:
			PacketHandler.sendValue();
			break;
		}
	}
}
