import static org.junit.Assert.*;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 8: two players in a zone see each other's chat line in the global tab and over the
 * speaker; a private line opens a tab; notices scroll and join; and the rules the chat rests on:
 * one line a second, Cancel on an empty line, wrapping.
 */
public class ChatTest {
	@Test
	public void chatBetweenTwoPlayers() throws Exception {
		Phone.startOnline(1, 1);
		// A notice sharing its first eight characters with the one held on screen joins it, and
		// the joined line scrolls out whole before the next is taken.
		MessageTicker.enqueue("Gained: 3 gold");
		// The test waits for state 2 before queueing the second notice, so the join is tried
		// against a notice already on screen.
		while (ticker("state") != 2) {
			MessageTicker.refreshChildren();
		}
		MessageTicker.enqueue("Gained: 5 gold");
		assertEquals("Gained: 3 gold, 5 gold", currentNotice());
		int width = GameFont.tickerFont.stringWidth(currentNotice());
		while (ticker("state") != 4) {
			MessageTicker.refreshChildren();
		}
		// Once state 4 is reached, the line's right end, scrollX plus its width, lies left of
		// baseY.
		assertTrue(ticker("scrollX") + width < ticker("baseY"));

		Phone.enter("cho", "Cho");
		RawClient rae = new RawClient(Phone.port);
		rae.enter("rae", "Rae");
		Phone.waitFor(() -> GameScreen.chars.size() == 1);
		GameChar raeChar = (GameChar) GameScreen.chars.elementAt(0);
		Phone.waitFor(() -> GameCanvas.ticks > 0 && "Rae entered zone 0".equals(currentNotice()));

		// Cho types a line on the global tab and sends it.
		TabBook book = TabBook.getInstance();
		book.selectTab(book.findTab(Texts.globalTabTexts[0]));
		Phone.key(-7); // the chat key
		ChatInput chat = ChatInput.getInstance();
		assertTrue(chat.active);
		Phone.type("hello all");
		Phone.key(-5);
		DataInputStream line = rae.await(GameMessages.CHAT);
		assertEquals("#1", line.readUTF());
		assertEquals("Cho", line.readUTF());
		assertEquals("hello all", line.readUTF());

		// One line a second: a line typed at once stays unsent.
		Phone.type("again");
		Phone.key(-5);
		assertEquals("again", chat.input.getText());

		// Rae's line: in the global tab and over Rae's head.
		rae.send(-22, o -> {
			o.writeUTF("#1");
			o.writeUTF("hi Cho");
		});
		Tab global = book.findTab(Texts.globalTabTexts[0]);
		// Tab lines carry a two-character prefix before their text: c0 on the message and c3 on
		// the sender line.
		Phone.waitFor(() -> global.lines.contains("c0hi Cho"));
		assertTrue(global.lines.contains("c3@Rae"));
		assertNotNull("a speech bubble over Rae", raeChar.motion);

		// A private line from Rae opens a tab named after Rae.
		rae.send(-22, o -> {
			o.writeUTF("#3");
			o.writeUTF("Cho just us");
		});
		// In a #3 line the first word names the recipient and is stripped, which leaves "just us".
		Phone.waitFor(() -> book.findTab("Rae") != null && book.findTab("Rae").lines.contains("c0just us"));

		// Delete empties the line; Cancel on the empty line closes the input.
		for (int i = 0; i < 5; i++) {
			Phone.key(-7);
		}
		assertFalse(chat.active);

		// A long line wraps into several lines of the tab.
		book.addToTab("Rae", "Rae", "a line long enough to wrap across several rows of the narrow chat view");
		assertTrue(book.findTab("Rae").lines.size() > 5);
		rae.close();
	}

	private static int ticker(String field) {
		return (Integer) Phone.field(MessageTicker.class, null, field);
	}

	static String currentNotice() {
		Object message = Phone.field(MessageTicker.class, null, "current");
		return message == null ? null : ((TickerMessage) message).text;
	}
}
