/**
 * Lets an auto task wait for the server's answer: an inventory update, the end of a sale, the zone
 * list, a quest update or a pick-up. PacketHandler signals them.
 */
public final class Waiter {
	public static final int UPDATE = 0;
	public static final int SELL = 1;
	public static final int ZONE_LIST = 2;
	public static final int TASK = 3;
	public static final int PICKUP = 4;
	/**
	 * There is one counter per event, indexed by the constants above; an event outside 0 to 4
	 * throws ArrayIndexOutOfBoundsException in signal or waitFor.
	 */
	private static final int[] counts = new int[5];

	/**
	 * Counting rather than flagging means a waiter sees any signal that arrives after it read the
	 * count, even several at once. A signal sent before waitFor starts is not seen.
	 */
	public static void signal(int event) {
		synchronized (counts) {
			counts[event]++;
			counts.notifyAll();
		}
	}

	// Waits up to a time for the next signal of an event; false when none came.
	private static boolean waitFor(int event, long millis) {
		synchronized (counts) {
			// Only signals after this snapshot count. The deadline is rechecked after each wake,
			// so a spurious wake-up or one for another event keeps waiting for the time that is
			// left.
			int seen = counts[event];
			long end = System.currentTimeMillis() + millis;
			while (counts[event] == seen) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return false;
				}
				try {
					counts.wait(left);
				} catch (InterruptedException e) {
					// Restoring the interrupt flag lets the caller's thread still see the
					// interrupt.
					Thread.currentThread().interrupt();
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * The result is dropped, so after 3 seconds without an answer the caller simply continues.
	 */
	public static void waitUpdate() {
		waitFor(UPDATE, 3000);
	}

	public static void waitSell() {
		waitFor(SELL, 3000);
	}

	public static void waitZoneList() {
		waitFor(ZONE_LIST, 3000);
	}

	public static void waitTask() {
		waitFor(TASK, 3000);
	}

	public static boolean pollPickup() {
		return waitFor(PICKUP, 1000);
	}
}
