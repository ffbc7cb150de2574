// Sends queued packets over the connection while it is active.
final class PacketWriter implements Runnable {

	private Connection link;
	private ElementQueue queue;
	private static int[] constants;
	
	private static void initConstants() {
		
		constants = new int[1];
		constants[0] = 0;
    	
	}
	
	static {
		
		initConstants();
		
	}
	
	public PacketWriter(Connection connection) {
		
		this.link = connection; this.queue = new ElementQueue();
		
	}

	public final void clearQueue() {
		
		this.queue.removeAllElements();
		
	}

	public final void run() {
		
		try {
			
			while (!(link.busy == false)) {
				
				// Packets wait in the queue until the key has arrived and encoding is on, then go
				// out in FIFO order.
				if(!(!Connection.isEncoding(link))) {
					
					while (!(queue.size() <= constants[0])) {
						
						Packet packet = (Packet) queue.elementAt(constants[0]);
						
						queue.removeElementAt(constants[0]);
						Connection.writePacket(link, packet);
						
					}
					
				}
				
				// Polls every 10 ms. An interrupt ends the writer.
				Thread.sleep(10L);
				
			}
			
		} catch (InterruptedException ignored) {}
		
	}

	public final void enqueue(Packet packet) {
		
		queue.addElement(packet);
		
	}

}
