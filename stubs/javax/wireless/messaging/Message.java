package javax.wireless.messaging;

/**
 * Stand-in for the JSR-120 (Wireless Messaging API) type of the same name, which no registry
 * serves: only the members the game calls.
 */
public interface Message {
	void setAddress(String address);
}
