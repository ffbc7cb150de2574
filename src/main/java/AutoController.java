/**
 * Runs the auto-play task the player picks from the auto menu on its own thread, until it is
 * stopped, finishes or is skipped.
 */
public final class AutoController implements Runnable {
	/**
	 * Holds the one chosen auto task and runs it on a background thread. start() stops any earlier
	 * task, checks canRun and starts a thread whose run() calls runBot() or update() every 100 ms.
	 * The task field is also the stop signal: run() loops only while the field still holds the
	 * object it began with. stop(), finishTask() and skipTask() end the loop by clearing the field
	 * and interrupting the thread.
	 */
	public static AutoController instance = new AutoController();
	// How far (in pixels) tasks look for ground items; negative for anywhere.
	public static int searchRange = -1;
	public static boolean quietMode;
	private static SyncVector tasks;
	private Object task;
	private Thread thread;

	// The tasks of this session; built once, so a task's snapshot is taken when play starts.
	public static SyncVector tasks() {
		// Built lazily; reset() clears it so the next call rebuilds it with the player's current
		// slot index.
		if (tasks == null) {
			tasks = new SyncVector();
			tasks.addElement(new AutoQuestTask(GameChar.getInstance().footprint.slotIndex));
			tasks.addElement(new CaveTask());
			tasks.addElement(new PigHuntTask());
			tasks.addElement(new PursueTask());
			tasks.addElement(new ReturnQuestTask());
			tasks.addElement(new AutoAttackMode());
		}
		return tasks;
	}

	public static void reset() {
		instance.stop();
		tasks = null;
	}

	public static void openMenu() {
		SyncVector entries = new SyncVector();
		for (int i = 0; i < tasks().size(); i++) {
			entries.addElement(tasks.elementAt(i).toString());
		}
		// The stop entry goes last, so in choose() any index at or past tasks().size() means stop.
		if (running()) {
			entries.addElement(Texts.stopLabel);
		}
		GameScreen.popup = new Popup("Auto", (byte) 2, (short) 0, (short) 0, 0, "", entries, 0, 0);
		GameScreen.popupIndex = 0;
	}

	// The entry picked in the auto menu.
	public static void choose(int index) {
		if (index >= tasks().size()) {
			instance.stop();
		} else {
			instance.start(tasks.elementAt(index));
		}
	}

	public final void start(Object chosen) {
		stop();
		if (chosen instanceof AutoTask && !((AutoTask) chosen).canRun(GameChar.getInstance())) {
			MessageTicker.enqueue(chosen + ": " + Texts.cannotRun);
			return;
		}
		if (chosen instanceof AutoMode) {
			((AutoMode) chosen).setup();
		}
		task = chosen;
		thread = new Thread(this);
		thread.start();
	}

	public final void run() {
		Object running = task;
		while (task == running) {
			try {
				if (running instanceof AutoTask) {
					((AutoTask) running).runBot();
				} else {
					((AutoMode) running).update();
				}
				Thread.sleep(100);
				// Thread.interrupted() also clears the flag; AutoTask.pause() sets the flag again
				// after it catches an interrupt during its own sleep.
				if (Thread.interrupted()) {
					return;
				}
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException stop) {
					return;
				}
			}
		}
	}

	public final void stop() {
		task = null;
		// A task may call stop() from its own thread, as handleDeath does. It then skips
		// interrupting itself, and run() exits because task no longer matches.
		if (thread != null && thread != Thread.currentThread()) {
			thread.interrupt();
		}
		thread = null;
	}

	public final void finishTask() {
		MessageTicker.enqueue(String.valueOf(task) + ": " + Texts.doneLabel);
		stop();
	}

	public final void skipTask() {
		MessageTicker.enqueue(String.valueOf(task) + ": " + Texts.cannotRun);
		stop();
	}

	public static boolean running() {
		return instance.task != null;
	}

	public static String label() {
		return instance.task == null ? null : instance.task.toString();
	}
}
