/**
 * The main menu, and as Screens.login the screen behind the account and password dialog.
 */
final class MainMenu extends Screen {
	private static final int PANEL_WIDTH = 140;
	private final boolean loginForm;

	MainMenu(boolean loginForm) {
		this.loginForm = loginForm;
		// Only the plain menu builds soft keys; the login form relies on the buttons of
		// Screens.loginDialog.
		if (!loginForm) {
			middleKey = new Button(Texts.loginLabel, GameCanvas.getInstance(), Screens.OPEN_LOGIN, null);
			rightKey = new Button(Texts.rightButtonLabel, GameCanvas.getInstance(), Screens.EXIT, null);
			// In touch mode the left key shows no label, since a tap on the panel does the same.
			leftKey = new Button(GameCanvas.touchMode ? "" : Texts.selectLabel, GameCanvas.getInstance(), Screens.OPEN_LOGIN, null);
		}
	}

	public final void show() {
		super.show();
		Background.viewHeight = GameCanvas.screenHeight;
		if (loginForm) {
			DoubleInputDialog dialog = Screens.loginDialog;
			dialog.setLabels(Texts.accountLabel, Texts.passwordLabel);
			dialog.setup(Texts.loginLabel, new Button(Texts.loginLabel, GameCanvas.getInstance(), Screens.LOGIN, null),
					new Button(Texts.back, GameCanvas.getInstance(), Screens.LOGIN_BACK, null), 20, 20);
			// The account last logged in with, kept across starts.
			SyncVector saved = SavedEntries.listNumbered();
			if (Account.username.length() == 0 && saved.size() > 0) {
				// Saved entries look like "3. name"; the text after the first ". " becomes the
				// account, and only when none is set yet.
				Account.username = ((String) saved.lastElement()).substring(((String) saved.lastElement()).indexOf(". ") + 2);
			}
			dialog.firstBox.setText(Account.username);
			dialog.secondBox.setInputType(javax.microedition.lcdui.TextField.PASSWORD);
		}
	}

	public final void onEnter() {
		// The background scrolls one pixel per frame; on a 240-wide screen it wraps back to 100
		// once past 820.
		if (++Background.scrollX > GameCanvas.screenWidth * 3 + 100) {
			Background.scrollX = 100;
		}
	}

	public final void update() {
		// A tap on the panel picks its only entry.
		if (!loginForm && GameCanvas.pointerClicked && GameCanvas.isPointerIn(GameCanvas.centerX - PANEL_WIDTH / 2, GameCanvas.centerY - 30, PANEL_WIDTH, 50)) {
			// The tap area is the same 140 by 50 panel that render draws, centred horizontally and
			// starting 30 above the centre.
			GameCanvas.clearPointer();
			middleKey.fire();
			return;
		}
		super.update();
		// Keys and pointer are cleared after the soft keys have their turn, so nothing carries
		// into the next frame.
		GameCanvas.clearKeys();
		GameCanvas.clearPointer();
	}

	public final void render(ScaledGraphics g) {
		GameCanvas.drawBackground(g);
		if (!loginForm) {
			int y = GameCanvas.centerY - 30;
			UiRenderer.drawPanel(GameCanvas.centerX - PANEL_WIDTH / 2, y, PANEL_WIDTH, 50, g);
			GameFont.titleFont.drawString(g, Texts.loginLabel, GameCanvas.centerX, y + 18, 2);
		}
		super.render(g);
	}
}
