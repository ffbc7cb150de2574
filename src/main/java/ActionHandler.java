/**
 * Receives the code and payload of a fired Button.
 */
public interface ActionHandler {
	/**
	 * A single-method callback, so any class can receive the actions that buttons fire.
	 */
	void handleCommand(int code, Object payload);
}
