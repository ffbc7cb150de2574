/*
 * Starts the application: the first startApp loads tables, settings, texts and images, wires a
 * MainController and a PacketHandler, shows the first state and starts the canvas thread; every
 * call then makes the canvas current.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: loads the stored language, makes the game canvas current in full screen and starts
 * its loop with the splash state.
 */
public final class MainMidlet extends MIDlet {
	public static MainMidlet instance;
	private boolean started;

	protected final void startApp() {
		instance = this;
		// started keeps a resumed MIDlet from building everything a second time.
		if (!started) {
			started = true;
			GameUtils.initTables();
			Settings.load(this);
			// A negative stored byte falls back to language 0.
			Texts.language = Math.max(0, RecordData.readByte("indLanguage"));
			Texts.load();
			GameCanvas canvas = GameCanvas.getInstance();
			canvas.controller = new MainController();
			// setViewport must come first, since touch mode and Layout sizes are read later, for
			// example by MainMenu's labels and InputField's height.
			canvas.controller.setViewport(canvas.getScreenWidth(), canvas.getScreenHeight());
			Images.load();
			NetworkClient.getInstance().listener = new PacketHandler();
			Screens.createMenus();
			new CounterState().show();
			new Thread(canvas).start();
		}
		Display.getDisplay(this).setCurrent(GameCanvas.instance);
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
		GameCanvas.running = false;
		NetworkClient.started = false;
		NetworkClient.getInstance().disconnect();
	}

	public final void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
}
