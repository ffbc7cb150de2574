/**
 * Receives what the connection reads and the changes of its state.
 */
public interface PacketListener {
	/**
	 * Implementations receive every message read here; connection state changes arrive through the
	 * three callbacks below.
	 */
	void enqueue(Message message);

	void onConnected();

	void onConnectionLost();

	void onConnectionFailed();
}
