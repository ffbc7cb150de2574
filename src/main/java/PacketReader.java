/*
 * Runs on its own thread while the client is busy. It reads each packet's header and body from the
 * input stream, passes every byte through the client's encodeWith once encoding is on, and builds
 * a Message. A packet of type -27 carries a key that turns encoding on; every other packet goes to
 * the listener's queue. It keeps a running byte total as a "Kb" label. Any failure while still
 * busy disconnects and reports either a lost or a failed connection.
 */
import java.io.EOFException;
import java.io.IOException;

// Reads incoming packets from the connection and hands them to its listener.
final class PacketReader implements Runnable {

	private NetworkClient link;
	private static int[] constants;
	

	private void readKeyedPacket(Message packet) throws IOException {

		// The length byte is signed, and the key is stored on the shared client for encodeWith to
		// use.
		byte length = packet.getInput().readByte();
		link.key = new byte[length];
		
		for (int i = constants[5]; i < length; i++) {
			link.key[i] = packet.getInput().readByte();
		}

		// each key byte is chained with the one before it
		for (int i = constants[5]; i < link.key.length - constants[11]; i++) {
			// Uses the already-updated previous byte, so each byte becomes the XOR of all bytes up
			// to it; {3, 5, 6} becomes {3, 6, 0}.
			link.key[i + constants[11]] = (byte) (link.key[i + constants[11]] ^ link.key[i]);
		}

		// From here on the reader decodes incoming bytes and the writer starts draining its queue.
		NetworkClient.setEncoding(link, !(constants[11] == 0));

	}
	
	PacketReader(NetworkClient connection) {

		this.link = connection;

	}

	public final void run() {

		try {

			while (!(link.busy == false)) {

				short code = link.in.readByte();

				// Bytes are passed through encodeWith one at a time, in the order they arrive.
				if(!(!NetworkClient.isEncoding(link)))
					code = NetworkClient.encodeWith(link, (byte) code);

				int length;
				
				if (code == constants[0]) {

					// extended header: the real code followed by a 32-bit length
					code = link.in.readByte();
					
					if(!(!NetworkClient.isEncoding(link))) code = NetworkClient.encodeWith(link, (byte) code);

					byte b1 = link.in.readByte();
					byte b2 = link.in.readByte();
					byte b3 = link.in.readByte();
					byte b4 = link.in.readByte();
					if(!(!NetworkClient.isEncoding(link))) {
						b1 = NetworkClient.encodeWith(link, b1);
						b2 = NetworkClient.encodeWith(link, b2);
						b3 = NetworkClient.encodeWith(link, b3);
						b4 = NetworkClient.encodeWith(link, b4);
					}
					
					// Big-endian: bytes 1, 2, 3, 4 give a length of 0x01020304. Only this 4-byte
					// form can give a negative length.
					length = ((b1 & constants[1]) << constants[2])
							| ((b2 & constants[1]) << constants[3])
							| ((b3 & constants[1]) << constants[4]) | (b4 & constants[1]);

				} else {


					if(!(!NetworkClient.isEncoding(link))) {

						byte b1 = link.in.readByte();
						byte b2 = link.in.readByte();
						length = ((NetworkClient.encodeWith(link, b1) & constants[1]) << constants[4]) | (NetworkClient.encodeWith(link, b2) & constants[1]);
						
					} else {

						// In plain mode the two length bytes are read directly as an unsigned
						// big-endian value from 0 to 65535.
						length = link.in.readUnsignedShort();

					}
					
				}

				if (length < 0) throw new IOException("Invalid packet length");

				int numRead = constants[5];
				int total = constants[5];
				// The buffer starts at no more than 4096 bytes and grows only as data arrives, so
				// a large declared length does not allocate up front.
				byte[] data = new byte[Math.min(length, 4096)];
				// Each packet counts its 5 header bytes once, like the writer's count.
				link.attempts += constants[6];
				
				// Stops when read returns -1 at end of stream or when the declared length is
				// reached.
				while (!(numRead == constants[9]) && !(total >= length)) {

					if (total == data.length) {
						// Doubles the buffer but never past the length, so a 10000-byte body uses
						// 4096, then 8192, then 10000, and data ends exactly length bytes long.
						data = growBuffer(data, total, length);
					}

					numRead = link.in.read(data, total, data.length - total);

					if (numRead > 0) {
						
						total += numRead;
						link.attempts += numRead;

						int bytesTransferred = (link.attempts + link.bytesWritten);

						// Counts both directions. For example, 2560 bytes shows as "2.5Kb", since
						// 2560 / 1024 = 2 and 512 / 102 = 5.
						link.label = new StringBuffer(String.valueOf(bytesTransferred / constants[7])).append(".")
								.append((bytesTransferred % constants[7]) / constants[8]).append("Kb")
								.toString();
						
					}

				}

				// A stream that ended before the declared length counts as a failure and leaves
				// through the catch below.
				if (total < length) throw new EOFException();

				if (!(!NetworkClient.isEncoding(link))) {

					for (int j = constants[5]; j < data.length; j++) {
						
						data[j] = NetworkClient.encodeWith(link, data[j]);
						
					}
					
				}

				// Receive time is stored in lastSent.
				link.lastSent = System.currentTimeMillis();
				Message packet = new Message((byte) code, data);

				// A type -27 packet installs the key and never reaches the listener.
				if (!(packet.type != constants[10]))
					this.readKeyedPacket(packet);
				else
					link.listener.enqueue(packet);

			}
			
		} catch (Exception e) {

			// Reports only while busy is still set; errors after busy is cleared end the thread
			// quietly.
			if(!(!link.busy)) {

				if(!(link.socket == null)) link.disconnect();
				if(!(link.listener == null)) {

					// A failure more than 500 ms after the connect time is reported as a lost
					// connection; an earlier one as a failed connection.
					if (System.currentTimeMillis() - NetworkClient.getLastTime(link) > 500L) link.listener.onConnectionLost();
					else link.listener.onConnectionFailed();

				}

			}
			
		}
		
	}

	private static byte[] growBuffer(byte[] data, int used, int length) {
		// The new size is worked out in long so that doubling a large buffer cannot overflow
		// before the cap applies.
		byte[] grown = new byte[(int) Math.min((long) length, (long) data.length * 2L)];
		System.arraycopy(data, 0, grown, 0, used);
		return grown;
	}

	private static void initConstants() {
		constants = new int[12];
		constants[0] = -32;
		constants[1] = 255;
		constants[2] = 24;
		constants[3] = 16;
		constants[4] = 8;
		constants[5] = 0;
		constants[6] = 5;
		constants[7] = 1024;
		constants[8] = 102;
		constants[9] = -1;
		constants[10] = -27;
		constants[11] = 1;
		
	}
	
	static {
		
		initConstants();
		
	}

}
