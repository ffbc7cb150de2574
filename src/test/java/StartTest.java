/*
 * Runs the first start on an empty store. The language screen appears, and keys choose the second
 * row, which is stored as 1 with English labels. A fresh CounterState then goes straight to the
 * main menu, and a tap on the first row stores 0 with Vietnamese labels.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Jobs 1 and 2: the game starts on the splash state, shows the language screen on an empty RMS,
 * stores the chosen language (keys or a tap) and then goes straight to the main menu.
 */
public class StartTest {
	@Test
	public void startChooseLanguageAndStartAgain() {
		Phone.start();
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.languageScreen);
		int tick = GameCanvas.ticks;
		Phone.frames(3);
		assertTrue("the loop advances the frame counter", GameCanvas.ticks > tick);
		// The emulated device's screen is 176 pixels wide.
		assertEquals(176, GameCanvas.screenWidth);

		Phone.key(-2); // down: the second row
		Phone.key(-5); // fire: the confirm key
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.mainScreen);
		assertEquals(1, RecordData.readByte("indLanguage"));
		assertEquals("Log in", Texts.loginLabel);

		// The next start: the splash state finds the stored language and skips its screen.
		new CounterState().show();
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.mainScreen);

		// With the second row highlighted, a tap on the first row picks the first.
		Screens.languageScreen.show();
		Phone.key(-2);
		// The tap point comes from the screen's private origin: 20 in from its left and 45 + 10 =
		// 55 below its top, a point inside the first row.
		int x = (Integer) Phone.field(LanguageScreen.class, Screens.languageScreen, "originX") + 20;
		int y = (Integer) Phone.field(LanguageScreen.class, Screens.languageScreen, "originY") + 45 + 10;
		Phone.tap(x, y);
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.mainScreen);
		assertEquals(0, RecordData.readByte("indLanguage"));
		assertEquals("Đăng nhập", Texts.loginLabel);
	}
}
