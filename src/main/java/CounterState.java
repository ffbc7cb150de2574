/**
 * Counts entries to this screen in the static count and, from the seventh entry on, clears the
 * screen stack and opens the main screen if a language byte is stored, or the language screen if
 * it is not.
 */
public final class CounterState extends Screen {
	
	public static int count;
	private static int[] constants12;
	
	@Override
	public final void onEnter() {
		
		int previous = count;
		count = previous + constants12[0];
		
		// The check uses the value before the increment, so entries where previous is 0 to 5
		// return, and the entry where previous is 6 is the first to switch screens.
		if(!isGreater(previous, constants12[1])) {
			return;
		}
		
		if (RecordData.readByte("indLanguage") >= 0) {
			Screens.clear();
			Screens.mainScreen.show();
		} else {
			Screens.clear();
			Screens.languageScreen.show();
		}
		
	}
	
	private static void initConstants() {
		constants12 = new int[2];
		constants12[0] = 1;
		constants12[1] = 5;
    }
	
	private static boolean isGreater(int a, int b) {
		
		return a > b;
		
	}

	static {
		
		initConstants();

	}

}
