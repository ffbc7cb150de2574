/**
 * Touch navigation between soft keys: a key that has its own size and position is fired by a tap
 * on it.
 */
public final class Navigation {
	public static int moveDirection = -1;

	public static boolean canMoveTo(Button key) {
		// Off touch mode, or for a key without size or sitting at x or y 0, no hit test runs.
		return GameCanvas.touchMode && key.width > 0 && key.height > 0 && key.x > 0 && key.y > 0 && key.checkHit();
	}
}
