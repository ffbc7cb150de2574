import org.microemu.app.Headless;

/**
 * Test helper: starts MainMidlet once per test JVM in MicroEmulator's headless device, as the
 * README's headless command does, and drives it through the canvas's own key and pointer events.
 */
public final class Phone {
	private static boolean started;

	public static synchronized void start() {
		if (!started) {
			started = true;
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] { "--appclassloader", "system", "MainMidlet" });
		}
		waitFor(() -> GameCanvas.running);
	}

	public static void key(int keyCode) {
		GameCanvas.instance.keyPressed(keyCode);
		GameCanvas.instance.keyReleased(keyCode);
		frames(2);
	}

	public static void type(String text) {
		for (int i = 0; i < text.length(); i++) {
			GameCanvas.instance.keyPressed(text.charAt(i));
			GameCanvas.instance.keyReleased(text.charAt(i));
		}
		frames(2);
	}

	public static void tap(int x, int y) {
		GameCanvas.instance.pointerPressed(x, y);
		frames(1);
		GameCanvas.instance.pointerReleased(x, y);
		frames(2);
	}

	public static void frames(int count) {
		int end = GameCanvas.ticks + count;
		waitFor(() -> GameCanvas.ticks >= end);
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	public static void waitFor(Condition condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			try {
				if (condition.holds()) {
					return;
				}
			} catch (Exception ignored) {
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
