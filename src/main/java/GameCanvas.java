import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {

	private static int[] constants;

	public Controller controller;
	public static boolean running;
	public static GameCanvas instance;
	/**
	 * Reading constants here is valid because the static initializer runs before any instance
	 * exists.
	 */
	private int scale = constants[0];
	
	@Override
	public final void run() {
		
		try {

			Thread.sleep(10);

		} catch (InterruptedException ignored) {}

		running = !(constants[0] == 0);
		
		while (!(!running == true)) {
			
			try {

				long time = System.currentTimeMillis();
				this.controller.update();
				time = System.currentTimeMillis() - time;

				try {

					long sleepTime;

					// Sleeps the rest of the frame, at least 1 ms. For example, a 50 ms frame with
					// a 20 ms update sleeps 30.
					if (((sleepTime = time) < Config.frameMillis)) {

						sleepTime = Config.frameMillis - time;

					} else {

						sleepTime = 1;

					}

					Thread.sleep(sleepTime);

				} catch (InterruptedException ignored) {}

			} catch (Exception ex) {

				// After an error, the loop waits a second and then continues rather than stopping
				// the game loop.
				try {

					Thread.sleep(1000);

				} catch (InterruptedException ignored) {

					ignored.printStackTrace();

				}

				ex.printStackTrace();

			}
			
		}
		
	}
	
	public final int getScreenWidth() {

		// Any scale other than 1 reports a fixed size instead of the canvas size.
		if(!isEqual(this.scale, constants[0])) {
			return constants[1];
		}
		
		return this.getWidth();
		
	}

	protected final void pointerReleased(int par1, int par2) {

		// Divides by scale so the controller receives unscaled coordinates. A scale of 1 leaves
		// them unchanged.
		par1 /= scale;
		par2 /= scale;
		this.controller.pointerReleased( par1, par2);
		
	}
	
	private static boolean isEqual(int par1, int par2) {
	
		return par1 == par2;
		
	}
	
	protected final void pointerDragged(int par1, int par2) {

		par1 /= scale;
		par2 /= scale;
		this.controller.pointerDragged(par1, par2);
		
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
		ScreenMetrics.scale = this.scale = constants[0];
	   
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
		
		// The canvas is created on the first call. Later calls return the same instance.
		if (isNull(instance)) {
			instance = new GameCanvas();
		}
		
		return instance;
	}

	private static boolean isNull(Object arg) {
		
		return arg == null;
		
	}

}
