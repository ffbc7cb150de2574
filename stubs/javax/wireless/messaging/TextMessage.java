package javax.wireless.messaging;

/**
 * Stand-in for the JSR-120 text message: only the members the game calls.
 */
public interface TextMessage extends Message {
	void setPayloadText(String text);
}
