// Sends queued packets over the connection while it is active.
final class PacketWriter implements Runnable {

	private NetworkClient link;
	/**
	 * Holds outgoing packets in order; enqueue appends them at the end.
	 */
	private SyncVector queue;
	private static int[] constants;
	
	private static void initConstants() {
		
		constants = new int[1];
		constants[0] = 0;
    	
	}
	
	static {
		
		initConstants();
		
	}
	
	public PacketWriter(NetworkClient connection) {
		
		this.link = connection; this.queue = new SyncVector();
		
	}

	public final void clearQueue() {
		
		// Drops any packets not yet sent.
		this.queue.removeAllElements();
		
	}

	public final void run() {
		
		try {
			
			while (!(link.busy == false)) {
				
				// Packets only wait in the queue until encoding is on, which the reader turns on
				// when the key arrives.
				if(!(!NetworkClient.isEncoding(link))) {
					
					// Sends in first-in, first-out order by always taking element 0.
					while (!(queue.size() <= constants[0])) {
						
						Message packet = (Message) queue.elementAt(constants[0]);
						
						queue.removeElementAt(constants[0]);
						NetworkClient.writePacket(link, packet);
						
					}
					
				}
				
				// Checks again every 10 ms; an interrupt ends the thread.
				Thread.sleep(10L);
				
			}
			
		} catch (InterruptedException ignored) {}
		
	}

	public final void enqueue(Message packet) {
		
		queue.addElement(packet);
		
	}

}
