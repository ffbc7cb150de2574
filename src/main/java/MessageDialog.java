/**
 * Shows a message box near the bottom of the screen with up to three soft-key buttons and an
 * optional countdown. setup wraps the text to the box's inner width, places the buttons in one row
 * along the bottom and sets the box height. paint reads that state to draw the frame, the optional
 * icon and the centered lines, so setup must run before paint. update counts ticks down, calls
 * GameCanvas.onDialogTimeout, then hands over to SoftKeyScreen.
 */
public final class MessageDialog extends SoftKeyScreen {

	/**
	 * Left and right margin of the frame; the constructor narrows it on small screens.
	 */
	private int originX = constants11[0]; // 30
	/**
	 * Countdown set by callers; zero or less means no timeout is pending.
	 */
	public int ticks;
	private String[] lines;
	private int lineHeight;
	public boolean showIcon;
	/**
	 * The static block fills this table before any instance exists, which the originX initializer
	 * relies on.
	 */
	private static int[] constants11;
	  static {
	      MessageDialog.initConstants();
	  }
	
	public MessageDialog() {
		if (GameCanvas.screenWidth <= constants11[1]) {
			originX = constants11[2]; // 10
		}
	}

	public final void setup(String text, Button primary, Button secondary, Button tertiary) {
		// Wrap width is the screen width minus both margins (originX doubled by the shift) minus
		// extra padding.
		lines = GameFont.main.splitLines(text, GameCanvas.screenWidth - ((originX << constants11[3]) + constants11[4]));
		leftKey = primary;
		middleKey = secondary;
		rightKey = tertiary;
		// A middle button switches to a three-slot layout around the screen center, and without
		// one the left and right buttons use two slots; null buttons are skipped, so their keys
		// stay null.
		if (secondary != null) {
			middleKey.x = (GameCanvas.screenWidth / constants11[5]) - constants11[6];
			middleKey.y = (GameCanvas.screenHeight) - constants11[7]; // 26
			if (primary != null) {
				leftKey.x = (GameCanvas.screenWidth / constants11[5]) - constants11[8];
				leftKey.y = (GameCanvas.screenHeight) - constants11[7]; // 26
			}
			if (tertiary != null) {
				rightKey.x = (GameCanvas.screenWidth / constants11[5]) + constants11[9];
				rightKey.y = (GameCanvas.screenHeight) - constants11[7]; // 26
			}
		} else {
			if (primary != null) {
				leftKey.x = (GameCanvas.screenWidth / constants11[5]) - constants11[10]; // 80
				leftKey.y = (GameCanvas.screenHeight) - constants11[7]; // 26
			}
			if (tertiary != null) {
				rightKey.x = (GameCanvas.screenWidth / constants11[5]) + constants11[2]; // 10
				rightKey.y = (GameCanvas.screenHeight) - constants11[7]; // 26
			}
		}

		// Reset on every setup, so callers that want the icon must set it afterwards.
		showIcon = constants11[11] != 0;
		lineHeight = constants11[10];
		// long texts grow the box to fit all wrapped lines
		if (lines.length >= constants11[12]) {
			lineHeight = lines.length * GameFont.main.getHeight() + constants11[13];
		}
	}

	public final void show() {
		// Uses the shared Texts.message with no buttons and makes this the active dialog.
		setup(Texts.message, null, null, null);
		GameCanvas.activeDialog = this;
	}

	@Override
	public final void update() {
		// count down; the timeout fires when the counter reaches 1
		if (ticks > 0) {
			ticks -= constants11[3]; // 1
			// The check follows the decrement, so a start value of 2 fires on the next update,
			// while 1 just drops to 0 without firing.
			if (ticks == constants11[3]) { // 1
				GameCanvas.onDialogTimeout();
				ticks = constants11[11]; // 0
			}
		}
		super.update();
	}

	@Override
	public final void paint(final ScaledGraphics g) {
		int y = (GameCanvas.screenHeight) - lineHeight - constants11[14]; // 38
		UiRenderer.drawFrame(originX, y, GameCanvas.screenWidth - (originX << constants11[3]), lineHeight, g);
		// Centers the text block in the frame: with lineHeight 60 and three 12-pixel lines, (60 -
		// 36) / 2 = 12, minus 2.
		int textY = y + (lineHeight - lines.length * GameFont.main.getHeight()) / constants11[5] - constants11[5]; // 2
		if (showIcon) {
			// The icon pushes the text down and is drawn above the first line.
			textY += 8;
			GameCanvas.drawIcon(GameCanvas.centerX, textY - constants11[15], g); // 12
		}
		for (int i = constants11[11]; i < lines.length; i++) {
			GameFont.main.drawString(g, lines[i], GameCanvas.centerX, textY, constants11[5]); // 2
			textY += GameFont.main.getHeight();
		}
		// Buttons are painted last so they appear over the frame.
		super.paint(g);
	}

	private static void initConstants() {
		constants11 = new int[16];
		constants11[0] = 0xc4 ^ 0x85 ^ (0x46 ^ 0x19);
		constants11[1] = (0x38 ^ 0x35) + (0x7e ^ 0x47) - (0x68 ^ 0x43) + (42 + 40 - -7 + 60);
		constants11[2] = 0x53 ^ 0x59;
		constants11[3] = " ".length();
		constants11[4] = 0xb1 ^ 0xa6 ^ (0x5a ^ 0x65);
		constants11[5] = "  ".length();
		constants11[6] = 100 + 33 - 92 + 86 ^ (0xca ^ 0x96);
		constants11[7] = 0xbb ^ 0xa1;
		constants11[8] = 0x4a ^ 0x39;
		constants11[9] = 0x8c ^ 0xc5 ^ (0x52 ^ 0x36);
		constants11[10] = 0x69 ^ 0x5d ^ (0x55 ^ 0x31);
		constants11[11] = (8 ^ 0x5b) & ~(0x34 ^ 0x67);
		constants11[12] = 0x16 ^ 0x13;
		constants11[13] = 0x88 ^ 0x9c;
		constants11[14] = 45 + 13 - 13 + 136 ^ 127 + 81 - 173 + 112;
		constants11[15] = 0x66 ^ 0x13 ^ (0x65 ^ 0x1c);
	}
}
