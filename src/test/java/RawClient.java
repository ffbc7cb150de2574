/*
 * Acts as a second player over a plain socket. The constructor does the key handshake
 * synchronously, then a daemon thread decodes every incoming frame into received as {type, body}
 * pairs. send encodes outgoing frames with its own write position, and await takes the first
 * matching message from received, polling for up to 10 s. enter chains login, character creation
 * and selection, waiting for the replies that show each step landed.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a second player that speaks the client's framing (the -27 key, then the rolling
 * XOR) straight to the stand-in, to log in, act, and read what the server tells it.
 */
public final class RawClient {
	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;
	private byte[] key;
	/**
	 * readPos is used only by the reader thread and writePos only under send's lock; each advances
	 * on its own and wraps at the key length.
	 */
	private int readPos;
	private int writePos;
	/**
	 * Guarded by its own monitor: the reader adds, while await and clear remove.
	 */
	public final List<Object[]> received = new ArrayList<>();

	public RawClient(int port) throws IOException {
		socket = new Socket("localhost", port);
		socket.setSoTimeout(10000);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
		// The key request is -27 with a zero length, sent before any key exists and so not
		// encoded.
		out.write(new byte[] { -27, 0, 0 });
		in.readByte();
		in.readUnsignedShort();
		// The reply's type and length are skipped; the body is a count byte followed by that many
		// key bytes.
		key = new byte[in.readByte()];
		in.readFully(key);
		// Chains the key in place, so raw {5, 9} becomes {5, 12}, each byte XORed with the
		// already-chained one before it.
		for (int i = 0; i < key.length - 1; i++) {
			key[i + 1] ^= key[i];
		}
		Thread reader = new Thread(this::read);
		reader.setDaemon(true);
		reader.start();
	}

	private byte dec(byte b) {
		byte r = (byte) (key[readPos] ^ b);
		readPos = (readPos + 1) % key.length;
		return r;
	}

	private void read() {
		try {
			while (true) {
				byte type = dec(in.readByte());
				int length;
				if (type == -32) {
					type = dec(in.readByte());
					length = 0;
					for (int i = 0; i < 4; i++) {
						// Builds the four-byte big-endian length, masking each decoded byte so a
						// negative value cannot sign-extend into the higher bits.
						length = length << 8 | dec(in.readByte()) & 0xFF;
					}
				} else {
					// The high byte is decoded before the low one, because Java evaluates the left
					// operand first, which keeps readPos in step.
					length = (dec(in.readByte()) & 0xFF) << 8 | dec(in.readByte()) & 0xFF;
				}
				byte[] body = new byte[length];
				// The body is read raw and decoded afterwards in arrival order, so readPos still
				// matches the byte positions.
				in.readFully(body);
				for (int i = 0; i < length; i++) {
					body[i] = dec(body[i]);
				}
				synchronized (received) {
					received.add(new Object[] { type, body });
				}
			}
		} catch (IOException e) {
			// closed
		}
	}

	/**
	 * Synchronized so two callers cannot interleave frames or the write position. The body goes to
	 * a buffer first because its length must be written before it.
	 */
	public synchronized void send(int type, Writer body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		body.write(new DataOutputStream(bytes));
		byte[] data = bytes.toByteArray();
		out.writeByte(enc(type));
		// The byte cast in enc keeps the low eight bits, so data.length >> 8 and data.length give
		// the high and low length bytes.
		out.writeByte(enc(data.length >> 8));
		out.writeByte(enc(data.length));
		for (byte b : data) {
			out.writeByte(enc(b));
		}
		out.flush();
	}

	private byte enc(int b) {
		byte r = (byte) (key[writePos] ^ b);
		writePos = (writePos + 1) % key.length;
		return r;
	}

	public interface Writer {
		void write(DataOutputStream out) throws IOException;
	}

	// The first message of a type received from now, read through a reader.
	public DataInputStream await(int type) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			synchronized (received) {
				for (int i = 0; i < received.size(); i++) {
					Object[] m = received.get(i);
					// Messages that arrived earlier but were never taken also match; clear empties
					// the list to skip them.
					if ((Byte) m[0] == type) {
						received.remove(i);
						// The entry is removed, so a later await for the same type waits for a new
						// message.
						return new DataInputStream(new ByteArrayInputStream((byte[]) m[1]));
					}
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no message " + type);
	}

	public void clear() {
		synchronized (received) {
			received.clear();
		}
	}

	// Logs in, creates the character when it is new, and enters the world with it.
	public void enter(String account, String name) throws IOException {
		// Login always uses the password "pw".
		send(-29, o -> {
			o.writeByte(-127);
			o.writeUTF(account);
			o.writeUTF("pw");
			o.writeUTF("1.6.7");
		});
		await(GameMessages.CHAR_LIST);
		// Character creation is sent without waiting for a reply; the selection after it is
		// answered with PLAYER and then MAP.
		send(-28, o -> {
			o.writeByte(-125);
			o.writeUTF(name);
			o.writeByte(0);
			o.writeByte(2);
		});
		send(-19, o -> o.writeUTF(name));
		await(GameMessages.PLAYER);
		await(GameMessages.MAP);
	}

	public void close() throws IOException {
		socket.close();
	}
}
