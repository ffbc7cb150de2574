/*
 * Walks a newly entered player onto an NPC and opens its popup, then picks the entry one row down
 * and confirms. It types into the value dialog and waits until the server's notice echoes the
 * NPC's code and the typed text, with no dialog left open.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 8's dialogs: an NPC's popup menu, and its question opening the value dialog whose answer
 * goes back to the server.
 */
public class DialogTest {
	@Test
	public void anNpcAsksForAValue() throws Exception {
		Phone.startOnline(1, 1);
		Phone.enter("val", "Val");
		GameChar npc = (GameChar) GameScreen.npcs.elementAt(1);
		GameChar.teleport(npc.posX, npc.posY);
		Phone.key(-5);
		Phone.waitFor(() -> GameScreen.popup != null);
		Phone.key(-2); // "Ask"
		Phone.key(-5);
		Phone.waitFor(() -> GameCanvas.activeDialog instanceof InputDialog);
		Phone.type("the way");
		Phone.key(-6); // OK
		Phone.waitFor(() -> ("NPC " + npc.code + " heard: the way").equals(ChatTest.currentNotice()));
		assertNull(GameCanvas.activeDialog);
	}
}
