/*
 * Holds one socket session to a game server and the threads that serve it. connect builds the
 * socket URL and starts a ConnectTask thread. send queues a Message on the PacketWriter, and
 * writePacket frames it and, once encoding is on, XOR-encodes it with the shared key. The write
 * and read sides each keep their own position in that key; disconnect resets both, closes the
 * streams and interrupts every worker thread. Other classes reach the private thread handles,
 * reader, writer and timing field through static accessors, and startLoop, waitFor and wakeAll
 * coordinate a ReconnectLoop through one shared lock.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

public final class NetworkClient {
   public boolean busy;
   public int bytesWritten;
   public boolean active;
   public PacketListener listener;
   private boolean encoding;
   private PacketWriter writer = new PacketWriter(this);
   private Thread connectThread;
   public int attempts;
   public static String host;
   public static boolean started;
   public long lastSent;
   private long lastTime;
   public static int port;
   private Thread watchdogThread;
   private PacketReader reader = new PacketReader(this);
   private Thread pollThread;
   private Thread readThread;
   /**
    * Next key index for outgoing bytes; only encodeByte advances it, and disconnect sets it back
    * to 0.
    */
   private byte writeKeyPos;
   /**
    * Next key index for incoming bytes; only encodeWith advances it.
    */
   private byte readKeyPos;
   public String label = "";
   public byte[] key = null;
   public DataOutputStream out;
   public DataInputStream in;

   static {
      // Fills constants before the instance field below is created; the later constants
      // declaration has no initializer, so it leaves this array intact.
      initConstants();
   }

   public static NetworkClient instance = new NetworkClient();
   private static Object lock = new Object();
   public SocketConnection socket;
   public static byte mode;
   private static int[] constants;

   /**
    * Synchronized so one packet's bytes go out together and use key positions in order: type, then
    * length, then payload. Any failure, including a null key while encoding is on, is printed and
    * the rest of the packet is not written.
    */
   private synchronized void writePacket(Message packet) {
      byte[] data = packet.toBytes();

      try {
         if (isNonZero(this.encoding ? 1 : 0)) {
            this.out.writeByte(encodeByte(packet.type));
         } else {
            this.out.writeByte(packet.type);
         }

         if (isNotNull(data)) {
            int length = data.length;
            // When encoding, every type except -31 sends its length as two encoded bytes, high
            // then low. For example, length 300 gives high 1 and low 44, each XORed. Otherwise the
            // length goes out as a plain big-endian short.
            if (notEquals(packet.type, constants[1]) && isNonZero(this.encoding ? 1 : 0)) {
               DataOutputStream stream = this.out;
               byte high = (byte)(length >> constants[2]);
               byte encodedHigh = encodeByte(high);
               stream.writeByte(encodedHigh);
               this.out.writeByte(encodeByte((byte)length));
            } else {
               this.out.writeShort(length);
            }

            if (isNonZero(this.encoding ? 1 : 0)) {
               // Encodes the payload array in place, one key position per byte.
               int i = constants[0];

               while(!isAtLeast(i, data.length)) {
                  data[i] = encodeByte(data[i]);
                  ++i;
               }
            }

            this.out.write(data);
            // Adds 5 per packet plus the payload, e.g. 305 for 300 bytes of data.
            this.bytesWritten += constants[3] + data.length;
         } else {
            // A null payload sends a zero length as a plain short even while encoding, so it uses
            // no key positions.
            this.out.writeShort(constants[0]);
            this.bytesWritten += constants[3];
         }

         this.out.flush();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // XORs the byte with the rolling key, advancing the write position
   private byte encodeByte(byte value) {
      byte[] currentKey = this.key;
      byte pos = this.writeKeyPos;
      this.writeKeyPos = (byte)(pos + constants[4]);
      // Only the low 8 bits of each operand count, so XORing a byte twice with the same key byte
      // restores it.
      byte result = (byte)(currentKey[pos] & constants[5] ^ value & constants[5]);
      // With a 4-byte key the positions run 0, 1, 2, 3, then 4 wraps to 0.
      if (isAtLeast(this.writeKeyPos, this.key.length)) {
         this.writeKeyPos = (byte)(this.writeKeyPos % this.key.length);
      }

      return result;
   }

   static void setPollThread(NetworkClient client, Thread thread) {
      client.pollThread = thread;
   }

   static PacketWriter getWriter(NetworkClient client) {
      return client.writer;
   }

   static long getLastTime(NetworkClient client) {
      return client.lastTime;
   }

   private static void initConstants() {
      constants = new int[6];
      constants[0] = 0;
      constants[1] = -31;
      constants[2] = 8;
      constants[3] = 5;
      constants[4] = 1;
      constants[5] = 255;
   }

   public static void wakeAll() {
      synchronized(lock) {
         lock.notifyAll();
      }
   }

   static Thread getWatchdogThread(NetworkClient client) {
      return client.watchdogThread;
   }

   public final void send(Message packet) {
      this.writer.enqueue(packet);
   }

   static void setEncoding(NetworkClient client, boolean enabled) {
      client.encoding = constants[4] != 0;
   }

   private static boolean notEquals(int first, int second) {
      return first != second;
   }

   /**
    * Blocks on the shared lock until millis pass or wakeAll runs; an interrupt or other exception
    * just ends the wait. As with Object.wait, 0 means no time limit.
    */
   static void waitFor(long millis) {
      long timeout = millis;
      synchronized(lock) {
         try {
            lock.wait(timeout);
         } catch (Exception e) {
            return;
         }
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Does nothing unless the client is neither busy nor active, and in that case host, port and
    * mode also stay unchanged.
    */
   public final void connect(String hostName, int portNumber) {
      String url = (new StringBuffer("socket://")).append(hostName).append(":").append(portNumber).toString();
      // BlackBerry devices need the transport chosen in the URL
      if (isNonZero(GameCanvas.isBlackBerry ? 1 : 0)) {
         if (isZero(GameCanvas.useCellular ? 1 : 0)) {
            url = (new StringBuffer(String.valueOf(url))).append(";interface=wifi").toString();
         } else {
            url = (new StringBuffer(String.valueOf(url))).append(";deviceside=true").toString();
         }
      }

      if (isZero(this.busy ? 1 : 0) && isZero(this.active ? 1 : 0)) {
         this.encoding = constants[0] != 0;
         this.socket = null;
         this.connectThread = new Thread(new ConnectTask(this, url));
         this.connectThread.start();
         // Kept in static fields so ReconnectLoop can reach the same server later.
         host = hostName;
         port = portNumber;
         mode = Settings.serverMode;
      }

   }

   static Thread getReadThread(NetworkClient client) {
      return client.readThread;
   }

   static Thread getConnectThread(NetworkClient client) {
      return client.connectThread;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   static PacketReader getReader(NetworkClient client) {
      return client.reader;
   }

   private static boolean isDifferent(Object first, Object second) {
      return first != second;
   }

   static void writePacket(NetworkClient client, Message packet) {
      client.writePacket(packet);
   }

   /**
    * Returns the client to idle so connect will accept a new call. Dropping the key and zeroing
    * both positions means a new session starts at the first key byte.
    */
   public final void disconnect() {
      this.encoding = constants[0] != 0;
      this.busy = constants[0] != 0;
      this.active = constants[0] != 0;
      this.key = null;
      this.readKeyPos = (byte)constants[0];
      this.writeKeyPos = (byte)constants[0];
      this.writer.clearQueue();

      // All closes and interrupts share one try, so an exception from one is printed and the steps
      // after it are skipped.
      try {
         if (isNotNull(this.socket)) {
            ((Connection)this.socket).close();
            this.socket = null;
         }

         if (isNotNull(this.out)) {
            this.out.close();
            this.out = null;
         }

         if (isNotNull(this.in)) {
            this.in.close();
            this.in = null;
         }

         // Each worker is interrupted only if it is still alive, and its handle is cleared either
         // way.
         if (isNotNull(this.pollThread)) {
            if (isNonZero(this.pollThread.isAlive() ? 1 : 0)) {
               this.pollThread.interrupt();
            }

            this.pollThread = null;
         }

         if (isNotNull(this.connectThread)) {
            if (isNonZero(this.connectThread.isAlive() ? 1 : 0)) {
               this.connectThread.interrupt();
            }

            this.connectThread = null;
         }

         if (isNotNull(this.readThread)) {
            if (isNonZero(this.readThread.isAlive() ? 1 : 0)) {
               this.readThread.interrupt();
            }

            this.readThread = null;
         }

         if (isNotNull(this.watchdogThread)) {
            if (isNonZero(this.watchdogThread.isAlive() ? 1 : 0)) {
               this.watchdogThread.interrupt();
            }

            this.watchdogThread = null;
         }

         System.gc();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // XORs the byte with the rolling key, advancing the read position
   static byte encodeWith(NetworkClient client, byte value) {
      byte[] currentKey = client.key;
      byte pos = client.readKeyPos;
      client.readKeyPos = (byte)(pos + constants[4]);
      // Same XOR as encodeByte, but it uses the read position, so incoming bytes never shift the
      // write side's place in the key.
      byte result = (byte)(currentKey[pos] & constants[5] ^ value & constants[5]);
      if (isAtLeast(client.readKeyPos, client.key.length)) {
         client.readKeyPos = (byte)(client.readKeyPos % client.key.length);
      }

      return result;
   }

   static Thread getPollThread(NetworkClient client) {
      return client.pollThread;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void startLoop() {
      if (isDifferent(GameCanvas.currentScreen, Screens.mainScreen)) {
         Screens.returnToMain();
      }

      // Only the first call starts a ReconnectLoop thread; later calls wake its current waitFor so
      // its next step runs at once.
      if (isNonZero(started ? 1 : 0)) {
         wakeAll();
      } else {
         started = constants[4] != 0;
         (new Thread(new ReconnectLoop(this))).start();
      }
   }

   static void setLastTime(NetworkClient client, long time) {
      client.lastTime = time;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   public final void reset() {
      Resources resources = Resources.instance;
      // Releases shared resources before the connection is torn down.
      Resources.release();
      this.disconnect();
   }

   static boolean isEncoding(NetworkClient client) {
      return client.encoding;
   }

   public static NetworkClient getInstance() {
      return instance;
   }

   static void setWatchdogThread(NetworkClient client, Thread thread) {
      client.watchdogThread = thread;
   }

   static void setReadThread(NetworkClient client, Thread thread) {
      client.readThread = thread;
   }
}
