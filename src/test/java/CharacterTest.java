import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Jobs 4 and 5: a new account goes straight to character creation; the characters made show on
 * the select screen with their looks; the stand-in refuses an empty name, a taken name and a
 * fourth character; Back returns; selecting a character sends its name and enters the world.
 */
public class CharacterTest {
	private static String message() {
		return GameCanvas.activeDialog instanceof MessageDialog ? Texts.message : null;
	}

	private static int gender() {
		return (Integer) Phone.field(CreateCharScr.class, null, "row");
	}

	@Test
	public void createSelectAndEnter() {
		Phone.startOnline(1, 1);
		Phone.login("cara", "pw");
		CreateCharScr create = CreateCharScr.getInstance();
		Phone.waitFor(() -> GameCanvas.currentScreen == create);

		// "Ana": the name typed into the field, then the gender (which starts at random) moved to
		// Female with the left key, the hair style moved one on.
		Phone.type("Ana");
		Phone.key(-2); // focus: gender
		// A key is pressed only when row is 0, so row ends at 1 whichever value it started with.
		if (gender() == 0) {
			Phone.key(-3);
		}
		assertEquals(1, gender());
		Phone.key(-2); // focus: hair
		Phone.key(-4);
		Phone.key(-5); // Create
		CharacterSelectScreen select = CharacterSelectScreen.getInstance();
		Phone.waitFor(() -> GameCanvas.currentScreen == select);
		assertEquals("Ana", select.names[0]);
		assertEquals("Female", select.descriptions[0]);
		assertNull(select.names[1]);

		// An empty slot opens creation again: "Bo".
		Phone.key(-3);
		// The selection moves to index 2, yet Bo lands in names[1], so a new character fills the
		// first free slot rather than the selected one.
		Phone.waitFor(() -> select.selectedIndex == 2);
		Phone.key(-6);
		Phone.waitFor(() -> GameCanvas.currentScreen == create);
		Phone.key(-1); // focus back up to the name
		Phone.key(-1);
		Phone.key(-7); // Delete, three times: the last name is still there
		Phone.key(-7);
		Phone.key(-7);
		Phone.type("Bo");
		Phone.key(-2);
		// Here the check is reversed: a key is pressed only when row is 1, so Bo ends at 0, which
		// the select screen shows as Male.
		if (gender() == 1) {
			Phone.key(-4);
		}
		Phone.key(-5);
		Phone.waitFor(() -> GameCanvas.currentScreen == select && "Bo".equals(select.names[1]));
		assertEquals("Male", select.descriptions[1]);

		// The refusals come from the stand-in as messages.
		PacketSender.getInstance().sendCreateChar("", 0, 2);
		Phone.waitFor(() -> "The name is empty".equals(message()));
		PacketSender.getInstance().sendCreateChar("ana", 0, 2);
		Phone.waitFor(() -> "The name ana is taken".equals(message()));
		PacketSender.getInstance().sendCreateChar("Cy", 0, 2);
		Phone.waitFor(() -> GameCanvas.currentScreen == select && "Cy".equals(select.names[2]));
		PacketSender.getInstance().sendCreateChar("Di", 0, 2);
		Phone.waitFor(() -> "There is no free character slot".equals(message()));
		GameCanvas.activeDialog = null;

		// Select "Bo": its name goes out and the world opens.
		select.selectedIndex = 1;
		Phone.key(-6);
		Phone.waitFor(() -> GameCanvas.currentScreen == GameScreen.getInstance());
		assertEquals("Bo", CharacterSelectScreen.selectedName);
		assertEquals("Bo", GameChar.getInstance().label);

		// The stand-in's welcome times out by itself.
		Phone.waitFor(() -> GameCanvas.activeDialog != null && Texts.message.startsWith("Welcome, Bo"));
		Phone.waitFor(() -> GameCanvas.activeDialog == null);

		// Back on the select screen disconnects and returns to the main menu.
		select.show();
		Phone.key(-7);
		Phone.waitFor(() -> GameCanvas.currentScreen == Screens.mainScreen);
		// Back must also leave the network client not busy.
		assertFalse(NetworkClient.getInstance().busy);
	}
}
