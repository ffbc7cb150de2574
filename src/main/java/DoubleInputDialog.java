/**
 * Shows a wrapped prompt above two labelled text fields and routes keys, taps and updates to
 * whichever field has focus. setLabels lays out both fields and resets focus to the first. setup
 * reads the margin that setLabels chose, then clears the fields, wraps the prompt and makes the
 * dialog the active one, so setLabels has to run first. Each update moves focus on the two checked
 * keys or on a released tap, makes the focused field's button the right soft key and repositions
 * the soft keys. paint draws the prompt box, both labels and both fields, then hands over to the
 * superclass.
 */
public final class DoubleInputDialog extends SoftKeyScreen implements ActionHandler {
	private static int[] constants;
	public InputField firstBox;
	public InputField secondBox;
	private String[] lines;
	private int labelWidth;
	private int lineCount;
	private int column;
	private int activeIndex;

	static {
		initConstants();
	}

	public final void handleCommand(int command, Object source) {
	}

	/**
	 * Runs once per frame. The soft-key positions are recomputed on every call because rightKey is
	 * swapped whenever focus changes. Focus index 0 means firstBox and 1 means secondBox.
	 */
	public final void update() {
		// keys switch the focus between the two fields
		if (DoubleInputDialog.isTrue(GameCanvas.keyPressed[constants[5]] ? 1 : 0)) {
			this.activeIndex = constants[2];
		}

		if (DoubleInputDialog.isTrue(GameCanvas.keyPressed[constants[15]] ? 1 : 0)) {
			this.activeIndex = constants[8];
		}

		// Only the active field is updated, and its button becomes rightKey.
		if (DoubleInputDialog.isZero(this.activeIndex)) {
			// constants[8] is 1 and constants[2] is 0, so this marks firstBox focused and
			// secondBox not; the else branch mirrors it.
			this.firstBox.focused = !((constants[8]) == 0);
			this.secondBox.focused = !((constants[2]) == 0);
			this.rightKey = this.firstBox.button;
			this.firstBox.update();
		} else {
			this.firstBox.focused = !((constants[2]) == 0);
			this.secondBox.focused = !((constants[8]) == 0);
			this.rightKey = this.secondBox.button;
			this.secondBox.update();
		}

		// a tap inside a field focuses it
		if (DoubleInputDialog.isTrue(GameCanvas.touchMode ? 1 : 0)
				&& DoubleInputDialog.isTrue(GameCanvas.pointerActive ? 1 : 0)
				&& DoubleInputDialog.isTrue(GameCanvas.pointerReleased ? 1 : 0)) {
			// The two checks run in order, so if a release point lay inside both fields the second
			// would win. Focus set here only reaches the fields on the next call, since the field
			// updates above have already run.
			if (DoubleInputDialog
					.isTrue(GameCanvas
							.isPointerIn(this.firstBox.x, this.firstBox.y,
									this.firstBox.width, this.firstBox.height) ? 1
							: 0)) {
				this.activeIndex = constants[2];
			}

			if (DoubleInputDialog
					.isTrue(GameCanvas
							.isPointerIn(this.secondBox.x, this.secondBox.y,
									this.secondBox.width, this.secondBox.height) ? 1
							: 0)) {
				this.activeIndex = constants[8];
			}
		}

		if (notNull(this.leftKey)) {
			// On a 320-wide screen half the width is 160, so the left, middle and right keys sit
			// at x 0, 125 and 248, each 26 pixels above the bottom edge.
			this.leftKey.x = GameCanvas.screenWidth
					/ (constants[5]) - (constants[16]);
			this.leftKey.y = GameCanvas.screenHeight
					- (constants[17]);
		}

		if (notNull(this.middleKey)) {
			this.middleKey.x = GameCanvas.screenWidth
					/ (constants[5]) - (constants[18]);
			this.middleKey.y = GameCanvas.screenHeight
					- (constants[17]);
		}

		if (notNull(this.rightKey)) {
			this.rightKey.x = GameCanvas.screenWidth
					/ (constants[5]) + (constants[19]);
			this.rightKey.y = GameCanvas.screenHeight
					- (constants[17]);
		}

		// The superclass update runs last, once the soft keys have their positions for this frame.
		super.update();
	}

	/**
	 * Holds the layout offsets and the two focus indices: index 2 holds 0 and index 8 holds 1, and
	 * isTrue and isZero compare against index 2.
	 */
	private static void initConstants() {
		constants = new int[20];
		constants[0] = 1000;
		constants[1] = 40;
		constants[2] = 0;
		constants[3] = 176;
		constants[4] = 10;
		constants[5] = 2;
		constants[6] = 50;
		constants[7] = 20;
		constants[8] = 1;
		constants[9] = 43;
		constants[10] = 3;
		constants[11] = 85;
		constants[12] = 13;
		constants[13] = 80;
		constants[14] = 5;
		constants[15] = 8;
		constants[16] = 160;
		constants[17] = 26;
		constants[18] = 35;
		constants[19] = 88;
	}

	private static boolean isTrue(int value) {
		return value != (constants[2]);
	}

	private static boolean isZero(int value) {
		return value == (constants[2]);
	}

	private static boolean isGreater(int value, int other) {
		return value > other;
	}

	private static boolean isAtMost(int left, int right) {
		return left <= right;
	}

	private static boolean notNull(Object value) {
		return value != (null);
	}

	/**
	 * Keys go to the focused field first and only then to the superclass.
	 */
	public final void keyPressed(int key) {
		if (DoubleInputDialog.isZero(this.activeIndex)) {
			this.firstBox.keyPressed(key);
		} else {
			this.secondBox.keyPressed(key);
		}

		super.keyPressed(key);
	}

	/**
	 * Both fields are emptied and given their length limits before the prompt is wrapped. The wrap
	 * width is the screen width less three times column, so with column 40 on a 240-wide screen
	 * lines wrap at 120 pixels. lineCount comes from a second wrap at the same width and sizes the
	 * prompt box in paint. Focus is not reset here.
	 */
	public final void setup(String text, Button primary,
			Button secondary, int firstMaxLength, int secondMaxLength) {
		this.firstBox.setText("");
		this.firstBox.setMaxLength(firstMaxLength);
		this.secondBox.setText("");
		this.secondBox.setMaxLength(secondMaxLength);
		this.lines = GameFont.dialogFont.splitLines(text,
				GameCanvas.screenWidth - this.column
						* (constants[10]));
		this.lineCount = GameFont.dialogFont.wrapText(text,
				GameCanvas.screenWidth - this.column
						* (constants[10]))
				.size();
		this.leftKey = primary;
		this.middleKey = secondary;
		GameCanvas.activeDialog = this;
	}

	/**
	 * labelWidth takes the wider of the two label widths, so both fields start at the same x.
	 * column is 40, or 10 on screens at most 176 wide. Each field spans from column + labelWidth +
	 * 10 to screenWidth - column - 10. For a 240-wide screen and 60-pixel labels that gives x 110
	 * and width 80.
	 */
	public final void setLabels(String firstLabel, String secondLabel) {
		int widest;
		if (isGreater(GameFont.dialogFont.stringWidth(firstLabel),
				GameFont.dialogFont.stringWidth(secondLabel))) {
			widest = GameFont.dialogFont.stringWidth(firstLabel);
		} else {
			widest = GameFont.dialogFont.stringWidth(secondLabel);
		}

		this.labelWidth = widest;
		this.column = constants[1];
		this.activeIndex = constants[2];
		if (isAtMost(GameCanvas.screenWidth,
				constants[3])) {
			this.column = constants[4];
		}

		this.firstBox.x = this.column
				+ this.labelWidth
				+ (constants[4]);
		// The first field sits two line heights plus 50 above the bottom and the second one line
		// height plus 43 above it. The second is therefore lower, with 5 pixels between the first
		// field's bottom and the second's top.
		this.firstBox.y = GameCanvas.screenHeight
				- (constants[5]) * Layout.lineHeight
				- (constants[6]);
		this.firstBox.width = GameCanvas.screenWidth
				- (constants[5])
				* this.column
				- this.labelWidth
				- (constants[7]);
		this.firstBox.height = Layout.lineHeight
				+ (constants[5]);
		this.firstBox.focused = !((constants[8]) == 0);
		this.firstBox.label = firstLabel;
		this.secondBox.x = this.column
				+ this.labelWidth
				+ (constants[4]);
		this.secondBox.y = GameCanvas.screenHeight
				- Layout.lineHeight - (constants[9]);
		this.secondBox.width = GameCanvas.screenWidth
				- (constants[5])
				* this.column
				- this.labelWidth
				- (constants[7]);
		this.secondBox.height = Layout.lineHeight
				+ (constants[5]);
		this.secondBox.label = secondLabel;
		this.rightKey = this.firstBox.button;
	}

	/**
	 * The prompt box grows upward by 13 pixels per wrapped line. Its top is screenHeight - 85 -
	 * softKeyBarHeight - 13 per line and its height is 80 + 13 per line, so its bottom stays at
	 * screenHeight - 5 - softKeyBarHeight. Its width is screenWidth less twice column.
	 */
	public final void paint(ScaledGraphics graphics) {
		UiRenderer.drawTextBox(graphics, this.column, GameCanvas.screenHeight
				- (constants[11])
				- Layout.softKeyBarHeight
				- this.lineCount
				* (constants[12]), GameCanvas.screenWidth
				- (this.column << (constants[8])),
				(constants[13]) + this.lineCount
						* (constants[12]), this.lines,
				(null));
		// Each label gets ': ' appended and is drawn at field x - labelWidth - 5, which works out
		// to column + 5, and 5 pixels below the field's top.
		GameFont.dialogFont.drawString(graphics,
				this.firstBox.label + ": "
				, this.firstBox.x - this.labelWidth
						- (constants[14]), this.firstBox.y
						+ (constants[14]), constants[2]);
		this.firstBox.paint(graphics);
		// Resets the clip to the whole screen, so the second label is drawn without whatever clip
		// the first field's paint left in place.
		graphics.setScaledClip((constants[2]),
				constants[2], GameCanvas.screenWidth,
				GameCanvas.screenHeight);
		GameFont.dialogFont.drawString(graphics,
				this.secondBox.label + ": "
				, this.secondBox.x
						- this.labelWidth
						- (constants[14]), this.secondBox.y
						+ (constants[14]), constants[2]);
		this.secondBox.paint(graphics);
		super.paint(graphics);
	}

	/**
	 * Only the two fields are built here; their positions, sizes and labels stay unset until
	 * setLabels runs.
	 */
	public DoubleInputDialog() {
		new Button(
				"",
				(constants[0]), (null));
		this.firstBox = new InputField();
		this.secondBox = new InputField();
	}
}
