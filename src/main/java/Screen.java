/**
 * Base of the full screens. Its three soft keys fire on their key slot (12 left, 5 middle, 13
 * right) or a tap, and are drawn on the soft key bar; the per-frame hooks are empty.
 */
public class Screen {
	public Button leftKey;
	public Button middleKey;
	public Button rightKey;

	public void show() {
		// Showing a screen makes it the current one and drops held keys and taps, so the press
		// that opened it cannot fire its soft keys too.
		GameCanvas.currentScreen = this;
		GameCanvas.clearKeys();
		GameCanvas.clearPointer();
	}

	public void update() {
		// Middle is tested before left, and left before right, so only one key fires per frame.
		if (fires(middleKey, 5)) {
			middleKey.fire();
		} else if (fires(leftKey, 12)) {
			leftKey.fire();
		} else if (fires(rightKey, 13)) {
			rightKey.fire();
		}
	}

	public void render(ScaledGraphics g) {
		UiRenderer.drawSoftKeyBar(g);
		UiRenderer.drawSoftKeys(g, leftKey, middleKey, rightKey);
	}

	public void onEnter() {
	}

	public void keyPressed(int keyCode) {
	}

	private static boolean fires(Button key, int slot) {
		// A key fires when it exists and either its slot is pressed or Navigation.canMoveTo
		// accepts it.
		if (key == null || !(GameCanvas.keyPressed[slot] || Navigation.canMoveTo(key))) {
			return false;
		}
		// The press is used up here, so one press fires once rather than on every frame.
		GameCanvas.keyPressed[slot] = false;
		GameCanvas.clearPointer();
		return true;
	}
}
