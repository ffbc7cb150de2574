import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Jobs 1 and 2: the game starts on the splash state, shows the language screen on an empty RMS,
 * stores the chosen language and then goes straight to the main menu.
 */
public class StartTest {
	@Test
	public void startChooseLanguageAndStartAgain() {
		Phone.start();
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.languageScreen);
		int tick = GameCanvas.ticks;
		Phone.frames(3);
		assertTrue("the loop advances the frame counter", GameCanvas.ticks > tick);

		// The touch-screen device starts with no row highlighted; down picks the first, again the
		// second.
		Phone.key(-2);
		Phone.key(-2);
		Phone.key(-5); // fire: the confirm key
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.mainScreen);
		assertEquals(1, RecordData.readByte("indLanguage"));
		assertEquals("English", Texts.languageNames[Texts.language]);
		assertEquals("Log in", Texts.loginLabel);

		// The next start: the splash state finds the stored language and skips its screen.
		new CounterState().show();
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.mainScreen);
	}
}
