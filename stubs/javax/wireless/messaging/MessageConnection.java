package javax.wireless.messaging;

import java.io.IOException;

/**
 * Stand-in for the JSR-120 message connection: only the members the game calls.
 */
public interface MessageConnection extends javax.microedition.io.Connection {
	Message newMessage(String type);

	void send(Message message) throws IOException;
}
