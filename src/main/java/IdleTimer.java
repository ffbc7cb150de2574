/**
 * Time of the player's last action.
 */
public final class IdleTimer {
	/**
	 * Starts at creation time; reset() moves it to now.
	 */
	public long lastAction = System.currentTimeMillis();

	public final void reset() {
		lastAction = System.currentTimeMillis();
	}
}
