/*
 * With nativeInput on, opening the chat puts a MIDP TextBox on the display. The test fills the box
 * and fires an OK command through a TextBoxListener built on the chat's input field. It then
 * checks that the text lands in the field, the field closes, and the display returns to the game
 * canvas.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Job 8 on a phone whose GameCanvas.nativeInput is set: the chat line is typed in the native
 * TextBox, whose OK puts the text in the field and gives the display back to the game.
 */
public class NativeEditorTest {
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
		// A listener on the same field and box receives the OK command directly, in place of a
		// user's key press.
		new TextBoxListener(chat.input, box).commandAction(new javax.microedition.lcdui.Command(Texts.okLabel, javax.microedition.lcdui.Command.OK, 1), box);
		assertEquals("typed natively", chat.input.getText());
		assertTrue(chat.input.closed);
		Phone.waitFor(() -> display.getCurrent() == GameCanvas.instance);
	}
}
