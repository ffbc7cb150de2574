/*
 * Connects the platform's event callbacks to the game loop. Key and pointer handlers record
 * presses as pending flags under a lock; update moves them into GameCanvas's input slots,
 * dispatches queued packets and updates the open dialog or else the current screen, then asks for
 * a repaint. paint draws the screen and the dialog on top through one reused ScaledGraphics.
 * setViewport fixes the screen size, touch mode and Layout, and must run before the screens are
 * built.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas controller MainMidlet hands to GameCanvas: one frame of the current screen and the
 * open dialog per update, and key and pointer events turned into GameCanvas's input slots.
 */
final class MainController extends Controller {
	private final ScaledGraphics graphics = new ScaledGraphics();
	// Presses, taps and releases that came since the last frame; they reach the input slots at
	// the start of the next one, so a frame clearing its input never loses them.
	private final boolean[] pressedSlots = new boolean[14];
	private boolean pointerPress;
	private boolean pointerRelease;
	private boolean pointerClick;

	protected final void update() {
		GameCanvas.ticks++;
		// The lock is the one the event handlers take, so a press cannot land between reading a
		// pending flag and clearing it.
		synchronized (pressedSlots) {
			for (int i = 0; i < pressedSlots.length; i++) {
				if (pressedSlots[i]) {
					GameCanvas.keyPressed[i] = true;
					pressedSlots[i] = false;
				}
			}
			// OR-ing keeps pointer flags the screens have not cleared yet; only the pending copies
			// are reset.
			GameCanvas.pointerPressed |= pointerPress;
			GameCanvas.pointerReleased |= pointerRelease;
			GameCanvas.pointerClicked |= pointerClick;
			pointerPress = pointerRelease = pointerClick = false;
		}
		// Queued packets are handled before the screen updates, so a screen sees this frame's
		// network changes.
		PacketHandler.dispatchAll();
		Screen screen = GameCanvas.currentScreen;
		// An open dialog takes the frame's update instead of the screen, but onEnter below still
		// runs each frame for the screen behind it.
		if (GameCanvas.activeDialog != null) {
			GameCanvas.activeDialog.update();
		} else if (screen != null) {
			screen.update();
		}
		if (screen != null) {
			screen.onEnter();
		}
		GameCanvas.instance.repaint();
	}

	protected final void paint(Graphics g) {
		graphics.graphics = g;
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		if (GameCanvas.currentScreen != null) {
			GameCanvas.currentScreen.render(graphics);
		}
		SoftKeyScreen dialog = GameCanvas.activeDialog;
		if (dialog != null) {
			dialog.paint(graphics);
		}
	}

	protected final void keyPressed(int keyCode) {
		int slot = slotOf(keyCode);
		if (slot >= 0) {
			synchronized (pressedSlots) {
				pressedSlots[slot] = true;
			}
			// keysHeld is written directly, outside the lock, and tells whether the key is down
			// now rather than whether it was pressed.
			GameCanvas.keysHeld[slot] = true;
		}
		GameCanvas.idleTimer.reset();
		if (GameCanvas.activeDialog != null) {
			GameCanvas.activeDialog.keyPressed(keyCode);
		} else if (GameCanvas.currentScreen != null) {
			GameCanvas.currentScreen.keyPressed(keyCode);
		}
	}

	protected final void keyReleased(int keyCode) {
		int slot = slotOf(keyCode);
		if (slot >= 0) {
			GameCanvas.keysHeld[slot] = false;
		}
	}

	protected final void pointerPressed(int x, int y) {
		GameCanvas.pointerX = GameCanvas.pressX = x;
		GameCanvas.pointerY = GameCanvas.pressY = y;
		GameCanvas.pointerDown = true;
		GameCanvas.pointerActive = true;
		// A press is a click on what it lands on; a release is one too when close to its press.
		synchronized (pressedSlots) {
			pointerPress = true;
			pointerClick = true;
		}
		// The soft key under the press is remembered so the release fires it only when it lands on
		// the same key.
		GameCanvas.pressedSoftKey = softKeyAt(x, y);
		GameCanvas.idleTimer.reset();
		trail(x, y);
	}

	protected final void pointerDragged(int x, int y) {
		GameCanvas.pointerX = x;
		GameCanvas.pointerY = y;
		trail(x, y);
	}

	protected final void pointerReleased(int x, int y) {
		GameCanvas.pointerX = x;
		GameCanvas.pointerY = y;
		GameCanvas.pointerDown = false;
		// A release close to its press is a tap.
		boolean tap = Math.abs(x - GameCanvas.pressX) < 20 && Math.abs(y - GameCanvas.pressY) < 20;
		// A tap on the soft key bar works like the key under it.
		int key = softKeyAt(x, y);
		// Example: a press at (100, 100) released at (115, 90) is a tap; released at (125, 100) it
		// is not. The release overwrites the pending click, so a drag with no frame in between
		// cancels the press's click.
		synchronized (pressedSlots) {
			pointerRelease = true;
			pointerClick = tap;
			if (tap && key >= 0 && key == GameCanvas.pressedSoftKey) {
				// Left, middle and right soft keys post slots 12, 5 and 13, the same slots slotOf
				// gives the soft keys and fire.
				pressedSlots[key == 0 ? 12 : key == 1 ? 5 : 13] = true;
			}
		}
		GameCanvas.pressedSoftKey = -1;
	}

	protected final void setViewport(int width, int height) {
		GameCanvas.screenWidth = width;
		GameCanvas.screenHeight = height;
		GameCanvas.centerX = width / 2;
		GameCanvas.centerY = height / 2;
		GameCanvas.fullScreen = true;
		// The screens place their touch buttons themselves only from 320 pixels wide; smaller
		// pointer screens play with the keys.
		GameCanvas.touchMode = GameCanvas.instance.hasPointerEvents() && width >= 320;
		// Touch phones type in the native editor.
		GameCanvas.nativeInput = GameCanvas.touchMode;
		Layout.setup(width, height);
	}

	private static void trail(int x, int y) {
		Point3[] trail = GameCanvas.pointerTrail;
		// The trail shifts one place back, dropping its oldest point; z keeps the tick the point
		// was recorded on.
		for (int i = trail.length - 1; i > 0; i--) {
			trail[i] = trail[i - 1];
		}
		Point3 point = new Point3();
		point.x = x;
		point.y = y;
		point.z = GameCanvas.ticks;
		trail[0] = point;
	}

	// Soft key slot 0 (left), 1 (middle) or 2 (right) under a touch-mode point, or -1.
	private static int softKeyAt(int x, int y) {
		if (!GameCanvas.touchMode || y < GameCanvas.screenHeight - Layout.softKeyBarHeight) {
			return -1;
		}
		// On a 320-wide screen x below 71 is the left key, 249 and above the right, 126 to 194 the
		// middle, and the gaps return -1.
		if (x < 71) {
			return 0;
		}
		if (x >= GameCanvas.screenWidth - 71) {
			return 2;
		}
		return Math.abs(x - GameCanvas.centerX) < 35 ? 1 : -1;
	}

	private static int slotOf(int keyCode) {
		switch (keyCode) {
		case -6:
		case -21:
			return 12;
		case -7:
		case -22:
			return 13;
		case 10:
			return 5;
		}
		// Other non-negative codes are characters and get no slot; only negative codes are mapped
		// through getGameAction.
		if (keyCode >= 0) {
			return -1;
		}
		switch (GameCanvas.instance.getGameAction(keyCode)) {
		case Canvas.UP:
			return 2;
		case Canvas.DOWN:
			return 8;
		case Canvas.LEFT:
			return 4;
		case Canvas.RIGHT:
			return 6;
		case Canvas.FIRE:
			return 5;
		}
		return -1;
	}
}
