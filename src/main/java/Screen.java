/**
 * Base of the full screens. Its three soft keys fire on their key slot (12 left, 5 middle, 13
 * right) or a tap, and are drawn on the soft key bar; the per-frame hooks are empty.
 */
public class Screen {
	public Button leftSprite;
	public Button topSprite;
	public Button rightSprite;

	public void show() {
		GameCanvas.currentScreen = this;
		GameCanvas.clearKeys();
		GameCanvas.clearPointer();
	}

	public void update() {
		if (fires(topSprite, 5)) {
			topSprite.fire();
		} else if (fires(leftSprite, 12)) {
			leftSprite.fire();
		} else if (fires(rightSprite, 13)) {
			rightSprite.fire();
		}
	}

	public void render(ScaledGraphics g) {
		Class_UiRenderer.drawSoftKeyBar(g);
		Class_UiRenderer.drawSoftKeys(g, leftSprite, topSprite, rightSprite);
	}

	public void onEnter() {
	}

	public void keyPressed(int keyCode) {
	}

	private static boolean fires(Button key, int slot) {
		if (key == null || !(GameCanvas.keyPressed[slot] || Navigation.canMoveTo(key))) {
			return false;
		}
		GameCanvas.keyPressed[slot] = false;
		GameCanvas.clearPointer();
		return true;
	}
}
