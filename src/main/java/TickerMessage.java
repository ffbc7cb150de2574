/**
 * Holds one ticker entry: its text, which MessageTicker may lengthen when merging, the font used
 * to measure and draw it, and its hold delay in refresh calls.
 */
public final class TickerMessage {
	GameFont font;
	public String text;
	public int delay;
	private static int[] constants;

	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 20;
	}

	public TickerMessage(String text, GameFont font, int delay) {
		this.font = font;
		this.text = text;
		this.delay = delay;
	}

	/**
	 * Uses the ticker font and a hold of 20 by default.
	 */
	public TickerMessage(String text) {
		this.font = GameFont.tickerFont;
		this.text = text;
		this.delay = constants[0];
	}

	public TickerMessage() {
	}
}
