/**
 * Sets state 41 and sends the short 41, then sends the three-byte message 41 with value and
 * startIndex count times, pausing 20 ms after each; a count of 0 sends only the opening.
 */
final class RepeatedSendTask implements Runnable {
	
	private final int count;
	private final int value;
	private final int startIndex;
	
	public final void run() {
		GameState.setState(41);
		PacketSender.getInstance().sendShort(41);
			
		for (int i = 0; i < count; i++) {
			PacketSender.getInstance().sendThreeBytesB(
				41, value, startIndex);
			
			try {
				Thread.sleep(20L);
			} catch (InterruptedException e) {
			}
		}
	}
	
	RepeatedSendTask(final GameScreen gameDAO,
		final int count,
		final int value,
		final int startIndex)
	{
		this.count = count;
		this.value = value;
		this.startIndex = startIndex;
	}
}
