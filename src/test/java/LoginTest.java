/*
 * Drives the login path from the main menu through the login dialog, then through three refusals
 * via Phone.login, checking after each that the player stays on the login screen. dialogText reads
 * the shared Texts.message only while a MessageDialog is showing, so a leftover message text
 * cannot satisfy a wait.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 3: log in through the login dialog against the stand-in; a new account goes to character
 * creation. A wrong password, an empty account name and an unreachable server each show their
 * reason and leave the player on the login screen.
 */
public class LoginTest {
	/**
	 * Returns null unless the active dialog is a MessageDialog.
	 */
	private static String dialogText() {
		SoftKeyScreen dialog = GameCanvas.activeDialog;
		if (!(dialog instanceof MessageDialog)) {
			return null;
		}
		return Texts.message;
	}

	@Test
	public void loginAndItsRefusals() {
		Phone.startOnline(1, 1);
		// From the main menu through the dialog, as the player does it.
		Screens.mainScreen.show();
		Phone.key(-5);
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.login && GameCanvas.activeDialog == Screens.loginDialog);
		Phone.type("ana");
		// This key press between the two typed texts moves entry from the account box to the
		// password box.
		Phone.key(-2);
		Phone.type("secret");
		Phone.key(-6);
		Phone.waitFor(() -> GameCanvas.currentScreen == CreateCharScr.getInstance());
		assertEquals("ana", Account.username);
		assertEquals("secret", Account.password);
		assertTrue("the session is keyed", NetworkClient.getInstance().key != null);

		Phone.login("ana", "wrong");
		Phone.waitFor(() -> "Wrong password".equals(dialogText()));
		assertSame(Screens.login, GameCanvas.currentScreen);
		assertFalse(NetworkClient.getInstance().busy);

		Phone.login("", "x");
		Phone.waitFor(() -> "The account name is empty".equals(dialogText()));
		assertSame(Screens.login, GameCanvas.currentScreen);

		// OK closes the message and gives the login dialog back.
		Phone.key(-7);
		Phone.waitFor(() -> GameCanvas.activeDialog == Screens.loginDialog);

		// A port nothing listens on makes the connect fail; the port is restored afterwards so
		// later tests in the same JVM reach the server again.
		Settings.serverPort = Phone.freePort();
		Phone.login("ana", "secret");
		Phone.waitFor(() -> Texts.connectFailed.equals(dialogText()));
		assertSame(Screens.login, GameCanvas.currentScreen);
		Settings.serverPort = Phone.port;
	}
}
