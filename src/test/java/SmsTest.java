/*
 * Sends one text to a well-formed address and one to a malformed one, counting which of the two
 * Buttons fires: code 1 on success, code 2 on failure.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * Job 13: SmsSender sends a text on its own thread through the JSR-120 stand-in, which writes it
 * to its outbox and closes the connection; a malformed address fires onFailed.
 */
public class SmsTest {
	@Test
	public void sendAndFail() throws Exception {
		Phone.start();
		Path outbox = Files.createTempFile("outbox", ".txt");
		System.setProperty("sms.outbox", outbox.toString());
		int[] fired = new int[2];
		// Both buttons share this handler, and the code indexes fired, so code 1 bumps fired[0]
		// and code 2 bumps fired[1].
		ActionHandler count = (code, payload) -> fired[code - 1]++;
		SmsSender.send("hello", "sms://+84123456789", new Button("", count, 1, null), new Button("", count, 2, null));
		Phone.waitFor(() -> fired[0] == 1);
		assertEquals("sms://+84123456789\thello\n", new String(Files.readAllBytes(outbox), "UTF-8"));
		// The emulator's open-connection count returning to 0 shows the sender closed its
		// connection.
		Phone.waitFor(() -> org.microemu.cldc.sms.Connection.openCount == 0);

		SmsSender.send("hello", "sms://not-a-number", new Button("", count, 1, null), new Button("", count, 2, null));
		Phone.waitFor(() -> fired[1] == 1);
		// The failure leaves the success count at 1.
		assertEquals(1, fired[0]);
	}
}
