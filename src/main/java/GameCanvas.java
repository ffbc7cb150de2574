/*
 * Runs the game's frame loop on a single Canvas and passes key, pointer and paint events on to its
 * Controller, dividing pointer coordinates by the scale. It also holds the shared static UI state
 * that screens read and reset: key slots, pointer flags and position, the active dialog and
 * screens, and the tick counter. It provides small drawing and dialog helpers that use those
 * fields. getInstance creates the canvas on first use, and the constructor sets full-screen mode
 * and copies the scale into ScaledGraphics.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable, ActionHandler {

	private static int[] constants;

	public Controller controller;
	public static boolean running;
	public static GameCanvas instance;
	private int scale = constants[0];
	
	@Override
	public final void run() {
		
		try {

			Thread.sleep(10);

		} catch (InterruptedException ignored) {}

		// The loop runs until running is set false elsewhere.
		running = !(constants[0] == 0);
		
		while (!(!running == true)) {
			
			try {

				long time = System.currentTimeMillis();
				this.controller.update();
				time = System.currentTimeMillis() - time;

				try {

					long sleepTime;

					// Sleeps for the rest of the frame budget. For example, with frameMillis 50,
					// an update taking 12 ms gives a 38 ms sleep, and one taking 60 ms gives the
					// minimum 1 ms so other threads still run.
					if (((sleepTime = time) < ClientConfig.frameMillis)) {

						sleepTime = ClientConfig.frameMillis - time;

					} else {

						sleepTime = 1;

					}

					Thread.sleep(sleepTime);

				} catch (InterruptedException ignored) {}

			} catch (Exception ex) {

				try {

					// An exception from update does not end the loop; it pauses one second and
					// tries the next frame.
					Thread.sleep(1000);

				} catch (InterruptedException ignored) {

					ignored.printStackTrace();

				}

				ex.printStackTrace();

			}
			
		}
		
	}
	
	public final int getScreenWidth() {

		// Both size getters return the canvas size only at scale 1; any other scale gives the
		// fixed size in constants[1].
		if(!isEqual(this.scale, constants[0])) {
			return constants[1];
		}
		
		return this.getWidth();
		
	}

	protected final void pointerReleased(int x, int y) {

		// Integer division truncates, so at scale 2 a press at (5, 7) reaches the controller as
		// (2, 3).
		x /= scale;
		y /= scale;
		this.controller.pointerReleased(x, y);
		
	}
	
	private static boolean isEqual(int left, int right) {
	
		return left == right;
		
	}
	
	protected final void pointerDragged(int x, int y) {

		x /= scale;
		y /= scale;
		this.controller.pointerDragged(x, y);
		
	}
	
    private static void initConstants() {
    	
    	constants = new int[2];
    	constants[0] = 1;
    	constants[1] = (((42 | 41) >> 1) & ((~242 ^ ~146) | (~83 ^ ~185)));
    	
    }
	
	static {
		
		initConstants();
		
	}
	
	public GameCanvas() {

		this.setFullScreenMode(!(constants[0] == 0));
		// Both this canvas and ScaledGraphics use the same scale, so drawing and pointer
		// coordinates stay consistent.
		ScaledGraphics.scale = this.scale = constants[0];
	   
	}

	protected final void pointerPressed ( int x, int y ) {

		x /= scale;
		y /= scale;
		this.controller.pointerPressed(x, y);
	    
	}

	protected final void keyReleased(int keyCode) {
		
		this.controller.keyReleased(keyCode);

	}

	protected final void paint(Graphics g) {
		
		this.controller.paint(g);
		
	}

	public final int getScreenHeight() {
		
		if (!isEqual(this.scale , constants[0])) {
			return constants[1];
		}
		
		return this.getHeight();
		
	}

	protected final void keyPressed(int keyCode) {
		
		this.controller.keyPressed(keyCode);
		
	}

	public static GameCanvas getInstance() {
		
		// Created on first call and then reused, so every caller shares the one canvas.
		if (isNull(instance)) {
			instance = new GameCanvas();
		}
		
		return instance;
	}

	private static boolean isNull(Object arg) {
		
		return arg == null;
		
	}


	public static int screenWidth;
	public static int screenHeight;
	public static int centerX;
	public static int centerY;
	public static boolean touchMode;
	public static boolean fullScreen;
	public static boolean nativeInput;
	public static boolean waiting;
	public static boolean chatOpen;
	public static boolean isBlackBerry;
	public static boolean useCellular;
	public static boolean iconsHidden;
	public static boolean noticeDisabled;
	public static int launchMode;
	public static int chatScrollLine;
	public static int pressedSoftKey = -1;
	// Logical key slots: 2 up, 4 left, 6 right, 8 down, 5 fire, 12 left soft key, 13 right soft key.
	public static boolean[] keyPressed = new boolean[14];
	/**
	 * Uses the same 14 logical slots as keyPressed.
	 */
	public static boolean[] keysHeld = new boolean[14];
	public static int pointerX;
	public static int pointerY;
	public static int pressX;
	public static int pressY;
	public static boolean pointerDown;
	public static boolean pointerPressed;
	public static boolean pointerReleased;
	public static boolean pointerClicked;
	public static boolean pointerActive;
	public static boolean pointerBlocked;
	public static Point3[] pointerTrail = new Point3[8];
	public static SoftKeyScreen activeDialog;
	public static Screen currentScreen;
	public static Screen pendingScreen;
	// Frame counter, advanced once per controller update.
	public static int ticks;
	public static IdleTimer idleTimer = new IdleTimer();

	public static boolean isPointerIn(int x, int y, int width, int height) {
		return GameUtils.isInRect(pointerX, pointerY, x, y, width, height);
	}

	public static void clearKeys() {
		// Only the one-shot keyPressed slots are reset; keysHeld is left alone.
		for (int i = 0; i < keyPressed.length; i++) {
			keyPressed[i] = false;
		}
	}

	public static void clearPointer() {
		// Resets the one-shot pointer events but keeps pointerDown and the last coordinates.
		pointerPressed = false;
		pointerReleased = false;
		pointerClicked = false;
	}

	public static void drawBackground(ScaledGraphics g) {
		g.setColor(UiRenderer.darkColor);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(UiRenderer.backgroundColor);
		// The ground line scrolls with Background.scrollX.
		int step = 40;
		// Dashes 20 px wide repeat every 40 px, a quarter of the view height above the bottom.
		// With scrollX 95 the first dash starts at -15, then 25, 65 and so on.
		for (int x = -(Background.scrollX % step); x < screenWidth; x += step) {
			g.fillRect(x, screenHeight - Background.viewHeight / 4, step / 2, 2);
		}
	}

	public static void drawIcon(int x, int y, ScaledGraphics g) {
		g.setColor(UiRenderer.accentColor);
		// A 12 by 12 square centred on (x, y).
		g.fillRect(x - 6, y - 6, 12, 12);
		g.setColor(UiRenderer.lightColor);
		g.drawRect(x - 6, y - 6, 12, 12);
	}

	public static void onDialogTimeout() {
		activeDialog = null;
	}

	public static void prepareScreen() {
		// Drops any dialog and clears one-shot input, so a new screen does not react to presses
		// meant for the old one.
		activeDialog = null;
		clearKeys();
		clearPointer();
	}

	public static void refreshTexts() {
		Screens.createMenus();
	}

	// Each pass of the reconnect loop says so; Back leaves it for the login screen, which ends it.
	public static void prepareReconnect() {
		// Relies on activeDialog holding a MessageDialog after showWaitMessage. The Back button
		// names this canvas as its handler, and handleCommand passes codes to
		// Screens.handleCommand.
		showWaitMessage(Texts.reconnectMessage);
		((MessageDialog) activeDialog).setup(Texts.reconnectMessage, null, null, new Button(Texts.back, getInstance(), Screens.OPEN_LOGIN, null));
	}

	public static void showWaitMessage(String text) {
		MessageDialog dialog = new MessageDialog();
		// The text goes into the shared Texts.message rather than into the dialog object.
		Texts.message = text;
		dialog.show();
	}

	public final void scrollToEnd() {
		// Points at the last line of the current tab; an empty tab gives -1.
		chatScrollLine = TabBook.getInstance().currentTab().lines.size() - 1;
	}

	public final void handleCommand(int code, Object payload) {
		Screens.handleCommand(code, payload);
	}


}
