/*
 * Plays the server side by hand on a loopback socket to pin down NetworkClient's wire format. The
 * client sends the key request unencrypted and the server answers with raw key bytes. From then on
 * every byte in both directions is XORed with the key, at a position that keeps counting across
 * frame boundaries. The test then checks the -32 long-length frame, and how the listener callbacks
 * tell a connection lost after 500 ms from a connect that fails or drops sooner.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules of the connection's framing, against a hand-made server: the plain key request, the
 * chained key, every byte XORed both ways with positions rolling across frames, the -32 long
 * length form, and a failed connect told apart from a lost connection.
 */
public class FramingTest {
	/**
	 * Records what NetworkClient reports; the counters are volatile because the client's threads
	 * bump them while the test thread polls them in waitFor.
	 */
	static final class Capture implements PacketListener {
		final Vector messages = new Vector();
		volatile int connected;
		volatile int lost;
		volatile int failed;

		public void enqueue(Message message) {
			messages.addElement(message);
		}

		public void onConnected() {
			connected++;
		}

		public void onConnectionLost() {
			lost++;
		}

		public void onConnectionFailed() {
			failed++;
		}
	}

	@Test
	public void keyXorLongFormAndDrops() throws Exception {
		Phone.start();
		NetworkClient client = NetworkClient.getInstance();
		Capture capture = new Capture();
		client.listener = capture;
		try (ServerSocket server = new ServerSocket(0)) {
			client.connect("localhost", server.getLocalPort());
			Socket socket = server.accept();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			// The key request goes out plain.
			assertEquals(-27, in.readByte());
			// The key request carries an empty body: a type byte, then a zero two-byte length.
			assertEquals(0, in.readUnsignedShort());
			Phone.waitFor(() -> capture.connected == 1);
			byte[] raw = { 5, 9, 17, 33 };
			out.writeByte(-27);
			// The frame's length covers the count byte plus the key bytes, 1 + 4 = 5.
			out.writeShort(raw.length + 1);
			out.writeByte(raw.length);
			out.write(raw);
			out.flush();
			// Each stored key byte is the XOR of all raw bytes up to it, e.g. the second is 5 ^ 9
			// = 12.
			byte[] key = { 5, 5 ^ 9, 5 ^ 9 ^ 17, 5 ^ 9 ^ 17 ^ 33 };
			// Comparing the last byte waits until the chaining has reached the end of the array,
			// not just until the array exists.
			Phone.waitFor(() -> client.key != null && client.key[3] == key[3]);
			assertArrayEquals("each key byte is chained with the one before", key, client.key);

			// Two messages out: every byte of both XORed, the position running on.
			PacketSender.getInstance().sendSelectSkill(0x1234);
			PacketSender.getInstance().sendSelectSkill(0x0102);
			int pos = 0;
			// Each frame is type 41, a two-byte length of 2, then the skill id as a big-endian
			// short, so 0x1234 goes out as 0x12, 0x34.
			for (int[] expected : new int[][] { { 41, 0, 2, 0x12, 0x34 }, { 41, 0, 2, 1, 2 } }) {
				for (int b : expected) {
					// pos is not reset between the two frames, so the second frame's first byte is
					// decoded with key[5 % 4] = key[1].
					assertEquals((byte) b, (byte) (in.readByte() ^ key[pos++ % 4]));
				}
			}

			// In: a normal frame, then one in the long form; the reader decodes both.
			int[] wpos = { 0 };
			byte[] normal = { GameMessages.NOTICE, 0, 4, 0, 2, 'h', 'i' };
			// Long form: -32, then the real type, then a four-byte length (here 4), then the same
			// body, a UTF string with length 2.
			byte[] longForm = { -32, GameMessages.NOTICE, 0, 0, 0, 4, 0, 2, 'y', 'o' };
			for (byte[] frame : new byte[][] { normal, longForm }) {
				for (byte b : frame) {
					out.writeByte(b ^ key[wpos[0]++ % 4]);
				}
			}
			out.flush();
			Phone.waitFor(() -> capture.messages.size() == 2);
			assertEquals("hi", ((Message) capture.messages.elementAt(0)).getInput().readUTF());
			assertEquals("yo", ((Message) capture.messages.elementAt(1)).getInput().readUTF());

			// The server goes away more than 500 ms after the connect: a lost connection.
			Phone.waitFor(() -> System.currentTimeMillis() - NetworkClient.getLastTime(client) > 600);
			socket.close();
			Phone.waitFor(() -> capture.lost == 1);
			assertEquals(0, capture.failed);
			assertFalse(client.busy);
		}
		// Nothing listens: the connect fails.
		client.connect("localhost", Phone.freePort());
		Phone.waitFor(() -> capture.failed == 1);
		assertEquals(1, capture.lost);
		// A drop within 500 ms of the connect counts as a failed connect too.
		try (ServerSocket server = new ServerSocket(0)) {
			client.connect("localhost", server.getLocalPort());
			// Closing the accepted socket at once drops the link well within 500 ms, which the
			// client reports as a second failure rather than a loss.
			server.accept().close();
			Phone.waitFor(() -> capture.failed == 2);
		}
		assertEquals(1, capture.lost);
	}
}
