/*
 * Stops and resumes the shared server to exercise reconnection twice. The first time the loop runs
 * to completion, the character is back in game and the chat's tabs are rebuilt. The second time
 * the player leaves for the login screen during the outage and a manual login works once the
 * server returns.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 10: the connection drops while in game; the reconnect loop returns to the main screen,
 * connects again once the server is back, logs in and re-selects the character.
 */
public class ReconnectTest {
	@Test
	public void dropAndComeBack() throws Exception {
		Phone.startOnline(1, 1);
		Phone.enter("ron", "Ron");
		Phone.key(-7); // the chat, open through the drop and the world entry that follows
		assertTrue(GameCanvas.chatOpen);
		// The 600 ms wait puts the drop past the 500 ms after connecting, so it counts as a lost
		// connection rather than a failed connect.
		Thread.sleep(600);
		Phone.server().stop();
		Phone.waitFor(() -> NetworkClient.started && GameCanvas.currentScreen == Screens.mainScreen
				&& Texts.reconnectMessage.equals(Texts.message));

		Phone.server().resume();
		Phone.waitFor(() -> GameCanvas.currentScreen == GameScreen.getInstance(), 40000);
		assertEquals("Ron", GameChar.getInstance().label);
		assertNotNull("the chat's tabs are built again", TabBook.getInstance().currentTab());
		Phone.waitFor(() -> !NetworkClient.started);
		assertTrue(NetworkClient.getInstance().busy);

		// Dropped again, with the server still away the player leaves for the login screen: the
		// loop's pass fails and it ends there; logging in by hand works.
		Thread.sleep(600);
		Phone.server().stop();
		Phone.waitFor(() -> NetworkClient.started && GameCanvas.activeDialog instanceof MessageDialog
				&& GameCanvas.activeDialog.rightKey != null && Texts.reconnectMessage.equals(Texts.message));
		Phone.key(-7);
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.login);
		// 22 s with the screen unchanged shows the ended loop no longer pulls the player off the
		// login screen.
		Thread.sleep(22000);
		assertSame(Screens.login, GameCanvas.currentScreen);
		Phone.server().resume();
		Phone.login("ron", "pw");
		Phone.select("Ron");
	}
}
