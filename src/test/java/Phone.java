/*
 * Keeps one emulated phone running for the whole test JVM and gives tests blocking helpers around
 * it. start launches the MIDlet at most once and waits for the game loop. startOnline also starts
 * one server on a free port the first time and points Settings at it. Input helpers call the
 * canvas's key and pointer handlers directly and then wait for frames, and every wait polls a
 * condition every 20 ms until a deadline. login, createCharacter, select and enter chain these
 * into the usual path into the world.
 */
import org.microemu.app.Headless;

/**
 * Test helper: starts MainMidlet once per test JVM in MicroEmulator's headless device, as the
 * README's headless command does, and drives it through the canvas's own key and pointer events.
 */
public final class Phone {
	/**
	 * Set once and never cleared, so later tests reuse the running MIDlet and its static state.
	 */
	private static boolean started;

	private static StandInServer server;
	public static int port;

	// The phone with the stand-in server on a free loopback port, the language set to English.
	public static synchronized void startOnline(int level, int quest) {
		// The server is shared by all tests; level and quest only matter on the first call, which
		// creates it.
		if (server == null) {
			port = freePort();
			try {
				server = StandInServer.start(port, level, quest);
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
			// The properties are set once with the server, while the Settings fields are
			// reassigned on every call because a test may change serverPort.
			System.setProperty("server.host", "localhost");
			System.setProperty("server.port", String.valueOf(port));
		}
		start();
		Settings.serverHost = "localhost";
		Settings.serverPort = port;
		GameCanvas.nativeInput = false;
		// Language 1 is stored and the texts and menus rebuilt only when another language is
		// active.
		if (Texts.language != 1) {
			RecordData.saveByte("indLanguage", 1);
			Texts.language = 1;
			Texts.load();
			Screens.createMenus();
		}
		// Returns once some screen other than the splash CounterState is showing.
		waitFor(() -> GameCanvas.currentScreen != null && !(GameCanvas.currentScreen instanceof CounterState));
	}

	// A port nothing listens on.
	public static int freePort() {
		// The probe socket is closed on return, so nothing listens on the port unless something
		// else takes it meanwhile.
		try (java.net.ServerSocket probe = new java.net.ServerSocket(0)) {
			return probe.getLocalPort();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	public static StandInServer server() {
		return server;
	}

	// Logs in from wherever the phone is, and waits for the character screens.
	public static void login(String account, String password) {
		// The last session's threads end first, so none of them closes the new one.
		NetworkClient link = NetworkClient.getInstance();
		// The thread references are taken before reset, then each is joined for up to 5 s so an
		// old reader or watchdog cannot act on the new session.
		Thread[] threads = { NetworkClient.getReadThread(link), NetworkClient.getWatchdogThread(link) };
		link.reset();
		for (Thread thread : threads) {
			try {
				if (thread != null) {
					thread.join(5000);
				}
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Starts from a cleared screen stack, fills both boxes directly and issues the LOGIN
		// command rather than typing.
		Screens.clear();
		Screens.login.show();
		Screens.loginDialog.firstBox.setText(account);
		Screens.loginDialog.secondBox.setText(password);
		GameCanvas.getInstance().handleCommand(Screens.LOGIN, null);
	}

	// Logs in with a new account, makes one character and enters the world with it.
	public static void enter(String account, String name) {
		login(account, "pw");
		createCharacter(name);
		select(name);
	}

	public static void createCharacter(String name) {
		waitFor(() -> GameCanvas.currentScreen == CreateCharScr.getInstance());
		((InputField) field(CreateCharScr.class, null, "nameField")).setText(name);
		key(-5);
	}

	// A field the game keeps private: the object's, or the class's own when the object is null.
	public static Object field(Class<?> type, Object o, String name) {
		try {
			java.lang.reflect.Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void select(String name) {
		CharacterSelectScreen select = CharacterSelectScreen.getInstance();
		waitFor(() -> GameCanvas.currentScreen == select && select.names != null);
		// If two entries match, the last one is selected; if none matches, selectedIndex keeps its
		// old value.
		for (int i = 0; i < select.names.length; i++) {
			if (name.equals(select.names[i])) {
				select.selectedIndex = i;
			}
		}
		key(-6);
		// Entry counts as done only when the map has columns and at least one NPC; then the
		// welcome dialog must appear and close.
		waitFor(() -> GameCanvas.currentScreen == GameScreen.getInstance() && TileMap.columns > 0 && GameScreen.npcs.size() > 0);
		// The stand-in's welcome, which closes by itself.
		waitFor(() -> GameCanvas.activeDialog != null && Texts.message.startsWith("Welcome, " + name));
		waitFor(() -> GameCanvas.activeDialog == null);
	}

	public static synchronized void start() {
		if (!started) {
			started = true;
			System.setProperty("java.awt.headless", "true");
			// The system class loader means the MIDlet's classes are the same ones whose statics
			// the tests read and set.
			Headless.main(new String[] { "--appclassloader", "system", "MainMidlet" });
		}
		waitFor(() -> GameCanvas.running);
	}

	public static void key(int keyCode) {
		// Press and release in one go, then two frames so the game handles the key before the
		// caller checks.
		GameCanvas.instance.keyPressed(keyCode);
		GameCanvas.instance.keyReleased(keyCode);
		frames(2);
	}

	public static void hold(int keyCode, int count) {
		// The key stays down for count frames, so held-key behaviour such as walking runs.
		GameCanvas.instance.keyPressed(keyCode);
		frames(count);
		GameCanvas.instance.keyReleased(keyCode);
		frames(1);
	}

	public static void type(String text) {
		for (int i = 0; i < text.length(); i++) {
			// Each character is sent as its own key code.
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
		// The target is fixed before waiting and compared with >=, since several ticks may pass
		// between polls.
		int end = GameCanvas.ticks + count;
		waitFor(() -> GameCanvas.ticks >= end);
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	public static void waitFor(Condition condition) {
		waitFor(condition, 30000);
	}

	/**
	 * Exceptions from the condition count as not holding yet, so a condition may touch objects
	 * that are still null. The deadline is checked after each try, so a condition that holds at
	 * the deadline still passes.
	 */
	public static void waitFor(Condition condition, long millis) {
		long end = System.currentTimeMillis() + millis;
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
