/*
 * Opens a socket to the stored URL and wires it into a NetworkClient. A ConnectTimeout thread
 * starts first, then the data streams are opened and two threads are started, one running the
 * client's writer and one its reader. A single packet of type -27 is then written directly and the
 * listener gets onConnected. If any step throws, the client is reset and onConnectionFailed is
 * reported instead.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

// Opens the socket connection and starts the worker threads.
final class ConnectTask implements Runnable {

	final NetworkClient link;
	/**
	 * Holds 1 (read as true), -27 (the opening packet's type byte) and 0 (read as false).
	 */
	private static int[] constants;
	private final String url;
	

	private static void initConstants() {
		constants = new int[3];
		constants[0] = 1;
		constants[1] = -27;
		constants[2] = 0;
		
	}
	
	static {
		
		initConstants();
		
	}
	
	ConnectTask(NetworkClient link, String url) {
		
		this.link = link; this.url = url;
		
	}

	public final void run() {

		try {

			NetworkClient.setPollThread(link, new Thread(new ConnectTimeout(this)));
			NetworkClient.getPollThread(link).start();

			link.lastSent = System.currentTimeMillis();
			
			// busy must already be true when the reader and writer threads start, because both
			// loop only while it is set and would exit at once otherwise.
			link.active = !(constants[0] == 0);
			link.busy = !(constants[0] == 0);
			link.socket = (SocketConnection) Connector.open(url);
			link.out = ((OutputConnection) link.socket).openDataOutputStream();
			link.in = ((InputConnection) link.socket).openDataInputStream();

			// The thread stored with setReadThread runs the writer, and the one stored with
			// setWatchdogThread runs the reader.
			NetworkClient.setReadThread(link, new Thread(NetworkClient.getWriter(link)));
			NetworkClient.setWatchdogThread(link, new Thread(NetworkClient.getReader(link)));

			NetworkClient.getReadThread(link).start();
			NetworkClient.getWatchdogThread(link).start();

			// The reader compares this time with its failure time to choose between
			// onConnectionLost and onConnectionFailed.
			NetworkClient.setLastTime(link, System.currentTimeMillis());
			// Written directly rather than queued, because the writer drains its queue only after
			// encoding is turned on, which the reader does on receiving a packet of this same
			// type.
			NetworkClient.writePacket(link, new Message((byte)constants[1]));
			link.active = !(constants[2] == 0);
			
			link.listener.onConnected();
			
		} catch (Exception e) {

			// Any exception from opening, streams or the first write ends here, so a partial
			// connection is torn down before failure is reported.
			link.reset();
			
			if(!(link.listener == null)) link.listener.onConnectionFailed();
			
		}
		
	}

}
