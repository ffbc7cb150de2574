/**
 * Shows a wrapped prompt above a single text field whose button serves as the right soft key. The
 * constructor fixes the field's geometry from the screen size at that moment. show clears the
 * field, wraps the prompt, builds a confirm key and makes the dialog active. update, keyPressed
 * and paint each act on the field before handing over to the superclass.
 */
public final class InputDialog extends SoftKeyScreen {
	public InputField frame;
	private String[] lines;
	private static int[] constants;

	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[13];
		constants[0] = 40;
		constants[1] = 176;
		constants[2] = 10;
		constants[3] = 43;
		constants[4] = 2;
		constants[5] = 1;
		constants[6] = 8882;
		constants[7] = 160;
		constants[8] = 26;
		constants[9] = 35;
		constants[10] = 88;
		constants[11] = 77;
		constants[12] = 69;
	}

	/**
	 * Side margin of the prompt box and the field; it is 40 by default and the constructor may
	 * lower it.
	 */
	private int offset = constants[0];

	public final void update() {
		this.frame.update();
		super.update();
	}

	/**
	 * Wraps the prompt to screenWidth - 2 × offset, which is 160 pixels on a 240-wide screen. A
	 * new confirm key is built on each call, with the canvas as its handler. Any exception is
	 * printed and swallowed, and if it comes before the last step the dialog is not made active.
	 */
	public final void show(String text, Button secondary, int maxLength) {
		try {
			this.frame.setText("");
			this.frame.setMaxLength(maxLength);
			this.lines = GameFont.dialogFont.splitLines(text, GameCanvas.screenWidth - (this.offset << (constants[5])));
			this.leftKey = new Button(Texts.confirmLabel, GameCanvas.getInstance(),
					(constants[6]), null);
			this.middleKey = secondary;
			if (notNull(this.leftKey)) {
				this.leftKey.x = GameCanvas.screenWidth / (constants[4])
						- (constants[7]);
				this.leftKey.y = GameCanvas.screenHeight
						- (constants[8]);
			}

			if (notNull(this.middleKey)) {
				this.middleKey.x = GameCanvas.screenWidth / (constants[4])
						- (constants[9]);
				this.middleKey.y = GameCanvas.screenHeight
						- (constants[8]);
			}

			if (notNull(this.rightKey)) {
				this.rightKey.x = GameCanvas.screenWidth / (constants[4])
						+ (constants[10]);
				this.rightKey.y = GameCanvas.screenHeight
						- (constants[8]);
			}

			GameCanvas.activeDialog = this;
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	public final void keyPressed(int key) {
		this.frame.keyPressed(key);
		super.keyPressed(key);
	}

	private static boolean notNull(Object value) {
		return value != (null);
	}

	/**
	 * The prompt box has a fixed height of 69 and does not grow with the number of wrapped lines.
	 * Its top is 77 pixels plus softKeyBarHeight above the bottom.
	 */
	public final void paint(ScaledGraphics graphics) {
		UiRenderer.drawTextBox(graphics, this.offset,
				GameCanvas.screenHeight - (constants[11])
						- Layout.softKeyBarHeight,
				GameCanvas.screenWidth
						- (this.offset << (constants[5])),
				(constants[12]), this.lines,
				(null));
		this.frame.paint(graphics);
		super.paint(graphics);
	}

	public InputDialog() {
		// narrow screens get a smaller side margin
		if (this.atMost(GameCanvas.screenWidth, constants[1])) {
			this.offset = constants[2];
		}

		this.frame = new InputField();
		// The field is inset 10 pixels beyond the margin on each side: with offset 40 on a
		// 240-wide screen it starts at x 50 and is 140 wide.
		this.frame.x = this.offset + (constants[2]);
		this.frame.y = GameCanvas.screenHeight
				- Layout.lineHeight - (constants[3]);
		this.frame.width = GameCanvas.screenWidth
				- (constants[4])
				* (this.offset + (constants[2]));
		this.frame.height = Layout.lineHeight
				+ (constants[4]);
		// 1 never equals 8882, so the field always starts focused.
		this.frame.focused = !((constants[5])
				== (constants[6]));
		this.rightKey = this.frame.button;
	}

	private static boolean atMost(int left, int right) {
		return left <= right;
	}
}
