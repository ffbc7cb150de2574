import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 8's dialogs: an NPC's popup menu, its question opening the value dialog whose answer goes
 * back to the server, and the native editor a touch phone types chat in.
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


	@Test
	public void theNativeEditorFillsTheChatLine() throws Exception {
		Phone.start();
		GameCanvas.nativeInput = true;
		ChatInput chat = ChatInput.getInstance();
		chat.open(Texts.globalTabTexts[0]);
		javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(MainMidlet.instance);
		Phone.waitFor(() -> display.getCurrent() instanceof javax.microedition.lcdui.TextBox);
		javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) display.getCurrent();
		box.setString("typed natively");
		new TextBoxListener(chat.input, box).commandAction(new javax.microedition.lcdui.Command(Texts.okLabel, javax.microedition.lcdui.Command.OK, 1), box);
		assertEquals("typed natively", chat.input.getText());
		assertTrue(chat.input.closed);
		Phone.waitFor(() -> display.getCurrent() == GameCanvas.instance);
		chat.active = false;
	}
}
