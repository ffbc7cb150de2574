/**
 * Either posts the counter to the message ticker, when GameState.mode is not 72, or opens an NPC
 * menu and sends a menu choice repeatedly. Each send is followed by a screen refresh and a sleep
 * of sleepMillis.
 */
public final class RepeatTask implements Runnable {

	public final int limit;
	private static int[] constants;
	public static int counter;
	public static int tally;
	public static long sleepMillis = 10;

	
	@Override
	public final void run() {

		if (!(GameState.mode == constants[0])) {

			MessageTicker.enqueue(String.valueOf(counter));

			return;
		}

		int loops = constants[1];
		GameScreen.openNpcMenu(constants[2], constants[1], constants[1]);

		// runs at least once, then until the limit is passed
		do {

			// Incremented before each send, so a limit of 2 sends three times and a limit of 0 or
			// less sends once.
			loops++;

			PacketSender.getInstance().sendMenuChoice();

			Screens.refresh();

			try {
				Thread.sleep(sleepMillis);
			} catch (InterruptedException ignored) {
				ignored.printStackTrace();
			}

		} while (!(loops > limit));

	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = 72;
		constants[1] = 0;
		constants[2] = 30;
    }
	
	RepeatTask(int alimit) { 

		this.limit = alimit;

	}
	
	static {
		initConstants();
	}

}
