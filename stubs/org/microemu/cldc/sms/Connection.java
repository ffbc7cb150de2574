package org.microemu.cldc.sms;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in for a phone's SMS transport, which MicroEmulator's Connector opens for "sms://"
 * addresses. It sends nothing anywhere: each message is appended as "address<TAB>text" to an
 * outbox file (the sms.outbox system property, else sms-outbox.txt in the working folder). An
 * address that is not "sms://" and a phone number fails to open.
 */
public class Connection implements ClosedConnection, MessageConnection {
	// The connections opened and not yet closed.
	public static int openCount;
	private String address;

	public javax.microedition.io.Connection open(String name) throws IOException {
		String number = name.substring("sms://".length());
		int port = number.indexOf(':');
		if (port >= 0) {
			number = number.substring(0, port);
		}
		if (!number.matches("\\+?[0-9]{3,15}")) {
			throw new IOException("malformed SMS address: " + name);
		}
		Connection connection = new Connection();
		connection.address = name;
		openCount++;
		return connection;
	}

	/**
	 * Ignores type; JSR-120 rejects unknown types with IllegalArgumentException.
	 */
	public Message newMessage(String type) {
		return new Text();
	}

	public void send(Message message) throws IOException {
		Text text = (Text) message;
		String outbox = System.getProperty("sms.outbox", "sms-outbox.txt");
		try (Writer out = new FileWriter(outbox, true)) {
			out.write((text.address != null ? text.address : address) + "\t" + text.payload + "\n");
		}
	}

	/**
	 * Repeated close lowers openCount again, unlike JSR-120, where repeat closes do nothing.
	 */
	public void close() {
		openCount--;
	}

	private static final class Text implements TextMessage {
		private String address;
		private String payload;

		public void setAddress(String address) {
			this.address = address;
		}

		public void setPayloadText(String text) {
			this.payload = text;
		}
	}
}
