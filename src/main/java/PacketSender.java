/*
 * Builds the client's outgoing protocol messages and hands each one to a single NetworkClient.
 * Most public methods create a Message whose id byte comes from the static packetIds table; a few
 * use GameMessages constants instead. Each writes its fields through getOutput() in a fixed order,
 * sends the message and closes it. Another group goes through openAccountPacket, openSubPacket or
 * openExtraPacket, which put a sub-id byte ahead of the fields. The same table, filled once by the
 * static initializer, also supplies loop starts, bounds, thresholds, fixed field values and the
 * unit state codes that the list builders filter on. Most failures are printed and dropped inside
 * the method, though some reach the caller, and the lazy singleton's only changing state is the
 * last position sent.
 */
import java.io.IOException;

public final class PacketSender {
    /**
     * Together with lastY, the last position that sendPositionIfChanged put on the wire. Both
     * start at 0, so a first call with (0, 0) sends nothing.
     */
    private int lastX;
    /**
     * Fetched once when the instance is created. Every send in this class goes through this
     * reference, and no method reassigns it.
     */
    private NetworkClient connection = NetworkClient.getInstance();
    /**
     * Set lazily by getInstance and never cleared afterwards.
     */
    private static PacketSender instance;
    private int lastY;
    // Packet ids and other protocol constants, filled in by initPacketIds()
    private static int[] packetIds;
    
    /**
     * Direct id 40 (packetIds[28]) followed by data as one short, with no sub-id byte in front.
     */
    public void sendShort(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[28]);
            packet.getOutput().writeShort(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // close runs after a successful send and after a printed failure alike, so the message
            // is released on both paths.
            packet.close();
        }
    }
    
    /**
     * Direct id 99 (packetIds[42]) carrying a single int.
     */
    public void sendInt(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[42]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub channel message with sub-id -90 (packetIds[109]) in front of unitIndex, which is written
     * as a four-byte int.
     */
    public void sendIndexedInt(final int unitIndex) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[109]);
            packet.getOutput().writeInt(unitIndex);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -88 (packetIds[79]) followed by first, second and third, each written as a single
     * byte in argument order.
     */
    public void sendOpenNpcMenu(final int first, final int second, final int third) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[79]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            packet.getOutput().writeByte(third);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * The idle timer is reset before the message is built, so the timer restarts even when the
     * send later fails. The direct id is 14 (packetIds[22]).
     */
    public void sendByteAndOptionalInt(final int left, final int deltaX) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[22]);
            packet.getOutput().writeByte(left);
            // deltaX is appended as an int only when it exceeds 1 (packetIds[10]), so the two
            // forms differ only in length. Example: (3, 7) sends byte 3 then int 7. (3, 1), (3, 0)
            // or any negative deltaX sends byte 3 alone.
            if (isGreaterThan(deltaX, PacketSender.packetIds[10])) {
                packet.getOutput().writeInt(deltaX);
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -102 (packetIds[115]) followed by data as an int.
     */
    public void sendIntSecondary(final int data) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[115]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 23 (packetIds[87]) with the text as one UTF string.
     */
    public void sendUtf2(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[87]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 83 (packetIds[81]) with no payload; the id alone is the message.
     */
    public void sendSignalOne() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[81]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 45 (packetIds[49]). The message holds value as an int, then a count byte, then one
     * depth byte for each non-null unit.
     */
    public void sendIntAndUnitIds(final int value, final Item[] units) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[49]);
            packet.getOutput().writeInt(value);
            // The count needs its own first pass because the count byte must precede the ids it
            // counts. Both passes skip nulls with the same test, so the count matches the number
            // of depth bytes written. packetIds[4] is 0, so the counter and both loop indices
            // start at zero. Example: units {a, null, b} give count 2, then a.depth and b.depth.
            int count = PacketSender.packetIds[4];
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    ++count;
                }
            }
            packet.getOutput().writeByte(count);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -86 (packetIds[77]), then value as one byte.
     */
    public void sendByteFour(final int value) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[77]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
    
    /**
     * Sub-id -69 (packetIds[114]) with nothing after it.
     */
    public void sendCommandOne() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[114]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sends x and y under direct id 1 (packetIds[10]), but only when they differ from the last
     * pair recorded in lastX and lastY. This method has no finally block; close is reached only on
     * the success path.
     */
    public void sendPositionIfChanged(final int x, final int y) {
        try {
            // Both differences being zero means the position matches the one last sent, so the
            // method returns without building a message. A change in either coordinate alone is
            // enough to send both. Example: last (10, 20) and a call with (10, 21) sends short 10
            // and short 21.
            if (isZero(x - this.lastX) && !isNonZero(y - this.lastY)) {
                return;
            }
            final Message packet = new Message((byte) PacketSender.packetIds[10]);
            packet.getOutput().writeShort(x);
            packet.getOutput().writeShort(y);
            // The stored position is updated before send. If send throws, the new position still
            // counts as sent, and an identical next call is suppressed.
            this.lastX = x;
            this.lastY = y;
            this.connection.send(packet);
            packet.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Direct id 104 (packetIds[118]) with data as an int.
     */
    public void sendIntAlpha(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[118]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -65 (packetIds[95]), then the text as one UTF string.
     */
    public void sendUtfAlpha(final String text) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[95]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -105 (packetIds[35]) with an int. sendByteFive also writes an int after -105, but on
     * channel -30.
     */
    public void sendIntBeta(final int data) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[35]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -10 (packetIds[59]) with no payload.
     */
    public void sendCommandTwo() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[59]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 119 (packetIds[130]), then one byte taken from the short argument through
     * writeByte.
     */
    public void sendByteFromShort(final short value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[130]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -119 (packetIds[65]) with no payload.
     */
    public void sendCommandThree() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[65]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -29 with sub-id -123 (packetIds[131]), then the three strings in argument order.
     */
    public void sendThreeUtf(final String first, final String second, final String third) {
        Message packet = null;
        try {
            // Only IOException is caught here, so other exceptions reach the caller.
            packet = openAccountPacket((byte) PacketSender.packetIds[131]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            packet.getOutput().writeUTF(third);
            this.connection.send(packet);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // packet is still null when openAccountPacket throws before assigning it, so close is
            // guarded here.
            if (isNotNull(packet)) {
                packet.close();
            }
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 19 (packetIds[37]) with the depth of each
     * non-null unit. No count byte precedes the depths, so the list ends where the message ends.
     */
    public void sendUnitIds(final Item[] units) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[37]);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    public void sendIntGamma(final int data) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[97]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -87 (packetIds[76]) followed by the text as a single UTF string.
     */
    public void sendInputValue(final String text) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[76]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -77 (packetIds[25]) and no payload.
     */
    public void sendCommandFour() {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[25]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 15 (packetIds[16]) with value as one byte.
     */
    public void sendByteOne(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[16]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 42 (packetIds[13]), then first and second as single bytes.
     */
    public void sendTwoBytes(final int first, final int second) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[13]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -104 (packetIds[36]) followed by two ints. sendIntTwo uses -104 on channel -30 with a
     * single int.
     */
    public void sendIntPair(final int first, final int second) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[36]);
            packet.getOutput().writeInt(first);
            packet.getOutput().writeInt(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 102 (packetIds[117]): the unit's depth byte, then value as an int. The packet
     * exists before unit.depth is read, so a null unit throws inside the try. That failure is
     * printed, nothing is sent, and the finally still closes the packet.
     */
    public void sendUnitByteAndInt(final Item unit, final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[117]);
            packet.getOutput().writeByte(unit.depth);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -14 (packetIds[56]) with value as one short.
     */
    public void sendShortTwo(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[56]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id 122 (packetIds[133]), then the fixed byte 4 (packetIds[50]), then value.
     * sendByteAndShort uses the same sub-id 122 but writes its own first byte where this method
     * writes 4.
     */
    public void sendRawByte(final byte value) {
        Message outer = null;
        try {
            outer = openSubPacket((byte) PacketSender.packetIds[133]);
            outer.getOutput().writeByte(PacketSender.packetIds[50]);
            outer.getOutput().writeByte(value);
            this.connection.send(outer);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            outer.close();
        }
    }
    
    /**
     * Sub-id -122 (packetIds[7]) with no payload. sendUtf uses -122 as its sub-id on channel -29.
     */
    public void sendCommandFive() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[7]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -76 (packetIds[80]), then one boolean.
     */
    public void sendBoolean(final boolean value) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[80]);
            packet.getOutput().writeBoolean(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -85 (packetIds[82]) and no payload. sendByteAndInt uses -85 on
     * channel -28 with a byte and an int.
     */
    public void sendCommandSix() {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[82]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * The comparison helpers are plain operators, and callers often negate them. For example,
     * !isNotEqual(a, b) means a == b, and !isAtLeast(i, n) is the usual i < n loop bound.
     */
    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }
    
    /**
     * Direct id 28 (packetIds[9]), followed by first and second as single bytes.
     */
    public void sendChangeZone(final int first, final int second) {
        // The packet is built outside the try. A failure in the constructor reaches the caller,
        // while failures in writing or sending are printed.
        final Message packet = new Message((byte) PacketSender.packetIds[9]);
        try {
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 41 (packetIds[24]) with value as one short.
     */
    public void sendSelectSkill(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[24]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 13 (packetIds[23]) with left and right as bytes.
     */
    public void sendByteByteOptionalShort(final int left, final int right, final int deltaX) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[23]);
            packet.getOutput().writeByte(left);
            packet.getOutput().writeByte(right);
            // The optional field follows the same rule as in sendByteAndOptionalInt, but here it
            // is a short. Example: deltaX 1 or less sends only the two bytes, while deltaX 300
            // adds short 300.
            if (isGreaterThan(deltaX, PacketSender.packetIds[10])) {
                packet.getOutput().writeShort(deltaX);
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    private static boolean isGreaterThan(final int left, final int right) {
        return left > right;
    }
    
    /**
     * Lazy singleton. The first call creates the instance, which is also when the connection field
     * is fetched; later calls return that same object.
     */
    public static PacketSender getInstance() {
        if (isNull(PacketSender.instance)) {
            PacketSender.instance = new PacketSender();
        }
        return PacketSender.instance;
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    // The helpers below open a packet on a shared channel id; the actual sub-id is written as the first byte.
    private static Message openExtraPacket(final byte packetId) throws IOException {
        // Channel -30 (packetIds[2]). A sub-id here is a different message from the same sub-id on
        // another channel: sub-id -88 means sendOpenNpcMenu on channel -28 but sendCommandSeven
        // here.
        final Message packet = new Message((byte) PacketSender.packetIds[2]);
        packet.getOutput().writeByte(packetId);
        return packet;
    }
    
    private static Message openSubPacket(final byte packetId) throws IOException {
        // Channel -28 (packetIds[1]). sendCreateChar and sendUtfEleven write this same header
        // by hand.
        final Message packet = new Message((byte) PacketSender.packetIds[1]);
        packet.getOutput().writeByte(packetId);
        return packet;
    }
    
    /**
     * Channel -29 (packetIds[0]). Its four callers are sendThreeUtf, sendUtf, sendClientInfo and
     * sendLogin. As with the other two helpers, an IOException from writing the sub-id is left for
     * the caller to catch.
     */
    private static Message openAccountPacket(final byte packetId) throws IOException {
        final Message packet = new Message((byte) PacketSender.packetIds[0]);
        packet.getOutput().writeByte(packetId);
        return packet;
    }
    
    /**
     * Sub-id -78 (packetIds[62]) with the text as one UTF string.
     */
    public void sendUtfGamma(final String text) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[62]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    public void sendCommandSeven() {
        Message packet = null;
        try {
            // Sub-id -88 with no payload on this channel. sendOpenNpcMenu uses -88 on the sub
            // channel.
            packet = openExtraPacket((byte) PacketSender.packetIds[79]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 111 (packetIds[125]): the anchor's depth, then
     * the depths of the filtered units. anchor is dereferenced before the loop, so a null anchor
     * throws there. The catch prints it and nothing is sent.
     */
    public void sendUnitsFilteredOwned(final Item anchor, final Item[] units) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[125]);
            packet.getOutput().writeByte(anchor.depth);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    // The three negated tests add up to one rule: skip the unit unless its code is
                    // 455, 456 or 457 (packetIds[123], [124], [126]). Example: codes {455, 10,
                    // 457} write the first and third units.
                    if (isNotEqual(units[i].state.code, PacketSender.packetIds[123]) && isNotEqual(units[i].state.code, PacketSender.packetIds[124]) && !isEqual(units[i].state.code, PacketSender.packetIds[126])) {
                        continue;
                    }
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 110 (packetIds[121]), built in two passes over
     * units.
     */
    public void sendUnitsFilteredRemaining(final Item[] units) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[121]);
            int i = PacketSender.packetIds[4];
            // First pass: find the first non-null unit whose state code is 10 or 11
            // (packetIds[122], packetIds[20]), write its depth and stop. i advances only when a
            // unit is skipped, and break leaves on the first match, so this pass writes at most
            // one depth. With no match it writes nothing.
            while (!isAtLeast(i, units.length)) {
                if (isNotNull(units[i])) {
                    if (isNotEqual(units[i].state.code, PacketSender.packetIds[122]) && !isEqual(units[i].state.code, PacketSender.packetIds[20])) {
                        ++i;
                    }
                    else {
                        packet.getOutput().writeByte(units[i].depth);
                        break;
                    }
                }
                else {
                    ++i;
                }
            }
            // Second pass over the whole array writes every non-null unit with code 455 or 456.
            // Codes 10 and 11 cannot match here, so no unit is written by both passes. Example:
            // codes {455, 11, 10, 456} give the depths of units 1, 0 and 3, in that order.
            for (int j = PacketSender.packetIds[4]; !isAtLeast(j, units.length); ++j) {
                if (isNotNull(units[j]) && (!isNotEqual(units[j].state.code, PacketSender.packetIds[123]) || isEqual(units[j].state.code, PacketSender.packetIds[124]))) {
                    packet.getOutput().writeByte(units[j].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -103 (packetIds[32]) with an int. sendByteNine uses -103 on channel -30 with one
     * byte.
     */
    public void sendIntDelta(final int data) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[32]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 100 (packetIds[83]) with value as one byte.
     */
    public void sendByteGamma(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[83]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 79 (packetIds[74]) with the text as one UTF string.
     */
    public void sendUtfDelta(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[74]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 92 (packetIds[31]): the short, then the text. sendShortUtfByte shares this id and
     * adds a trailing byte.
     */
    public void sendShortAndUtf(final short value, final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[31]);
            packet.getOutput().writeShort(value);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -21 (packetIds[90]) with the joined text and a byte. sendUtfFive shares the id but
     * sends only a string.
     */
    public void sendUtfPairAndByte(final String first, final String second, final byte value) {
        Message packet = null;
        // The two strings are joined with one space before the try, so they travel as a single UTF
        // string. Example: ("ab", "cd") gives "ab cd". String.valueOf and string concatenation
        // turn a null argument into the text "null" rather than throwing.
        final String combined = String.valueOf(first) + " " + second;
        try {
            packet = new Message((byte) PacketSender.packetIds[90]);
            packet.getOutput().writeUTF(combined);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Builds the same id 111 message with the same 455, 456 and 457 filter as
     * sendUnitsFilteredOwned. It does not reset the idle timer, and its loop bound is the fixed 24
     * (packetIds[21]) rather than units.length.
     */
    public void sendUnitOwnedList(final Item anchor, final Item[] units) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[125]);
            packet.getOutput().writeByte(anchor.depth);
            // units needs at least 24 entries. A shorter array throws
            // ArrayIndexOutOfBoundsException partway through; the catch prints it and nothing is
            // sent. Entries past index 23 are never read.
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, PacketSender.packetIds[21]); ++i) {
                if (isNotNull(units[i]) && (!isNotEqual(units[i].state.code, PacketSender.packetIds[123]) || !isNotEqual(units[i].state.code, PacketSender.packetIds[124]) || isEqual(units[i].state.code, PacketSender.packetIds[126]))) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then builds direct id 112 (packetIds[127]) with the anchor's depth
     * and the matching units.
     */
    public void sendUnitIdsWithCount(final Item anchor, final Item[] units) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[127]);
            packet.getOutput().writeByte(anchor.depth);
            int count = PacketSender.packetIds[4];
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                // Only non-null units with state code 454 (packetIds[128]) are written and
                // counted. The count itself is never put in the message.
                if (isNotNull(units[i]) && isEqual(units[i].state.code, PacketSender.packetIds[128])) {
                    packet.getOutput().writeByte(units[i].depth);
                    ++count;
                }
            }
            // With fewer than 20 (packetIds[39]) matching units, the method shows
            // tooFewUnitsMessage and returns without sending; the finally still closes the packet.
            // Example: 19 matches show the message, while 20 matches send.
            if (isLessThan(count, PacketSender.packetIds[39])) {
                TouchJoystick.showMessage(Texts.tooFewUnitsMessage);
                return;
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -60 (packetIds[105]) followed by MenuController.selectedIndex as read at the moment
     * of the call. sendIntTen uses -60 on channel -30 with an int.
     */
    public void sendCommandEight() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[105]);
            packet.getOutput().writeByte(MenuController.selectedIndex);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -92 (packetIds[108]) with no payload.
     */
    public void sendCommandNine() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[108]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 94 (packetIds[14]): data as an int, then value as a byte.
     */
    public void sendIntAndByte(final int data, final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[14]);
            packet.getOutput().writeInt(data);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -83 (packetIds[86]), then the text as one UTF string.
     */
    public void sendUtfEpsilon(final String text) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[86]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 113 (packetIds[129]) with value as one short.
     */
    public void sendShortFour(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[129]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 11 (packetIds[20]) with the slot index as one byte. The same table entry is also a
     * state code in the unit filters.
     */
    public void sendUseItem(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[20]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
        // This check runs after the send attempt and outside the try, whether or not sending
        // succeeded. value must be a valid index into slots, or the ArrayIndexOutOfBoundsException
        // reaches the caller. When that slot holds an entry whose category is 24 (packetIds[21]),
        // the menu is closed and a wait message is shown.
        if (isNotNull(GameChar.getInstance().slots[value]) && isEqual(GameChar.getInstance().slots[value].state.category, PacketSender.packetIds[21])) {
            MenuController.getInstance().close();
            GameCanvas.showWaitMessage("");
        }
    }
    
    /**
     * Direct id 93 (packetIds[88]): the text, then a fixed zero byte (packetIds[4]).
     */
    public void sendUtfZeta(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[88]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(PacketSender.packetIds[4]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Same two-pass layout under id 110 as sendUnitsFilteredRemaining, without the idle reset.
     * Both passes use the fixed bound 24 (packetIds[21]), so units must hold at least 24 entries;
     * otherwise the catch prints the index failure and nothing is sent.
     */
    public void sendUnitListE(final Item[] units) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[121]);
            int i = PacketSender.packetIds[4];
            while (!isAtLeast(i, PacketSender.packetIds[21])) {
                if (isNotNull(units[i])) {
                    if (isNotEqual(units[i].state.code, PacketSender.packetIds[122]) && !isEqual(units[i].state.code, PacketSender.packetIds[20])) {
                        ++i;
                    }
                    else {
                        packet.getOutput().writeByte(units[i].depth);
                        break;
                    }
                }
                else {
                    ++i;
                }
            }
            for (int j = PacketSender.packetIds[4]; !isAtLeast(j, PacketSender.packetIds[21]); ++j) {
                if (isNotNull(units[j]) && (!isNotEqual(units[j].state.code, PacketSender.packetIds[123]) || isEqual(units[j].state.code, PacketSender.packetIds[124]))) {
                    packet.getOutput().writeByte(units[j].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -62 (packetIds[104]) with no payload. sendIntThirteen uses -62 on channel -30 with an
     * int.
     */
    public void sendCommandTen() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[104]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 12 (packetIds[27]), then first and second as single bytes.
     */
    public void sendTwoBytesB(final int first, final int second) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[27]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -72 (packetIds[120]) followed by MenuController.selectedIndex as one byte.
     * sendCommandEight sends the same field under -60.
     */
    public void sendMenuChoice() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[120]);
            packet.getOutput().writeByte(MenuController.selectedIndex);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 46 (packetIds[48]) with no payload.
     */
    public void sendCommandTwelve() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[48]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Takes a short, so the whole value fits the short field written after the leading byte.
     */
    public void sendImageRequest(final short value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[138]);
            // Id 125 (packetIds[138]) is shared with sendEffectDataRequest. This leading byte, 1
            // (packetIds[10]), tells the two apart; sendEffectDataRequest writes 2.
            packet.getOutput().writeByte(PacketSender.packetIds[10]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 20 (packetIds[39]) with the depth of each
     * non-null unit. sendUnitIdList sends the same bytes under the same id without the reset.
     */
    public void sendUnitBytes(final Item[] units) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[39]);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    public void sendEffectDataRequest(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[138]);
            // The leading byte 2 (packetIds[51]) separates this from sendImageRequest, which writes 1
            // under the same id 125. Only the low 16 bits of value are sent.
            packet.getOutput().writeByte(PacketSender.packetIds[51]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 92 (packetIds[31]): the short, the text, then the byte. This is the
     * sendShortAndUtf layout with one byte more.
     */
    public void sendShortUtfByte(final short shortValue, final String text, final byte byteValue) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[31]);
            packet.getOutput().writeShort(shortValue);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(byteValue);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -89 (packetIds[110]) with data as an int.
     */
    public void sendIntEpsilon(final int data) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[110]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -94 (packetIds[107]): the text, then value as one byte.
     */
    public void sendUtfAndByte(final String text, final int value) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[107]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -22 (packetIds[91]), then first and second as two UTF strings in argument order.
     */
    public void sendChat(final String first, final String second) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[91]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -23 (packetIds[61]) with the text as one UTF string.
     */
    public void sendUtfOne(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[61]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    /**
     * Sub-id -121 (packetIds[63]) with no payload.
     */
    public void sendCommandThirteen() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[63]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -67 (packetIds[94]): the text, then a length-prefixed byte block,
     * then a trailing byte.
     */
    public void sendUtfBytesAndByte(final String text, final byte[] payload, final byte value) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[94]);
            packet.getOutput().writeUTF(text);
            // The int length lets the bytes between the text and the trailing byte be delimited.
            // Example: a 3-byte payload adds int 3, the three bytes, then value. A null payload
            // throws here; the catch prints it and nothing is sent.
            packet.getOutput().writeInt(payload.length);
            packet.getOutput().write(payload);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id 122 (packetIds[133]), then value1, then value2, both passed to writeByte. sendRawByte
     * uses the same sub-id with the fixed 4 in value1's position.
     */
    public void sendByteAndShort(final byte value1, final short value2) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[133]);
            packet.getOutput().writeByte(value1);
            packet.getOutput().writeByte(value2);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -104 (packetIds[36]) and one int.
     */
    public void sendIntTwo(final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[36]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -85 (packetIds[82]): value as a byte, then data as an int.
     */
    public void sendByteAndInt(final int value, final int data) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[82]);
            packet.getOutput().writeByte(value);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 24 (packetIds[21]) with one UTF string. The same table entry is the fixed loop
     * bound in two unit-list methods and the category checked in sendUseItem.
     */
    public void sendUtfTwo(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[21]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 121 (packetIds[132]): the byte, then the text.
     */
    public void sendByteAndUtf(final byte value, final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[132]);
            packet.getOutput().writeByte(value);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sends actor modes and item ages in one of three forms chosen by which lists are non-empty.
     * When both lists are non-empty, flags also picks the id.
     */
    public void sendItemLists(final SyncVector shouldBeAlive, final SyncVector shouldBeDrawn, final int flags) {
        Message packet = null;
        try {
            // flags 0 returns at once. packet is still null at that point, so the finally skips
            // close.
            if (!isNonZero(flags)) {
                return;
            }
            if (isPositive(shouldBeAlive.size()) && isPositive(shouldBeDrawn.size())) {
                // With both lists non-empty, only flags 1 (id 4) and flags 2 (id 73) create a
                // packet. For any other value packet stays null, the first write below throws, and
                // the catch prints the failure and drops the message.
                if (isEqual(flags, PacketSender.packetIds[10])) {
                    packet = new Message((byte) PacketSender.packetIds[50]);
                }
                else if (isEqual(flags, PacketSender.packetIds[51])) {
                    packet = new Message((byte) PacketSender.packetIds[52]);
                }
                // Only the first list's size is sent as a count; the ages from the second list run
                // to the end of the message with no count of their own. Example: 2 actors and 3
                // chars with flags 1 give id 4, byte 2, two mode bytes, then three ints.
                packet.getOutput().writeByte(shouldBeAlive.size());
                for (int i = PacketSender.packetIds[4]; !isAtLeast(i, shouldBeAlive.size()); ++i) {
                    final Actor entry = (Actor) shouldBeAlive.elementAt(i);
                    packet.getOutput().writeByte(entry.mode);
                }
                for (int i = PacketSender.packetIds[4]; !isAtLeast(i, shouldBeDrawn.size()); ++i) {
                    final GameChar artEntry = (GameChar) shouldBeDrawn.elementAt(i);
                    // A null element is sent as -1 (packetIds[53]), so each element of the list
                    // still yields one int.
                    if (isNotNull(artEntry)) {
                        packet.getOutput().writeInt(artEntry.age);
                    }
                    else {
                        packet.getOutput().writeInt(PacketSender.packetIds[53]);
                    }
                }
            }
            else if (isPositive(shouldBeAlive.size())) {
                // Each single-list form has its own id (60 here, 61 below) and no count byte.
                // Elements are cast to Actor or GameChar, and any other type throws a
                // ClassCastException that the catch prints.
                packet = new Message((byte) PacketSender.packetIds[54]);
                for (int i = PacketSender.packetIds[4]; !isAtLeast(i, shouldBeAlive.size()); ++i) {
                    final Actor entry = (Actor) shouldBeAlive.elementAt(i);
                    packet.getOutput().writeByte(entry.mode);
                }
            }
            else if (isPositive(shouldBeDrawn.size())) {
                packet = new Message((byte) PacketSender.packetIds[55]);
                for (int i = PacketSender.packetIds[4]; !isAtLeast(i, shouldBeDrawn.size()); ++i) {
                    final GameChar artEntry = (GameChar) shouldBeDrawn.elementAt(i);
                    packet.getOutput().writeInt(artEntry.age);
                }
            }
            // With both lists empty and flags non-zero, no branch builds a packet and nothing is
            // sent.
            if (isNotNull(packet)) {
                this.connection.send(packet);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (isNotNull(packet)) {
                packet.close();
            }
        }
    }
    
    /**
     * Direct id 80 (packetIds[69]) with data as an int.
     */
    public void sendIntThree(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[69]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 56 (packetIds[46]) with no payload.
     */
    public void sendCommandFourteen() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[46]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -112 (packetIds[99]) with no payload.
     */
    public void sendCommandFifteen() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[99]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -107 (packetIds[33]) and no payload.
     */
    public void sendCommandSixteen() {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[33]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -17 (packetIds[8]) with no payload. There is no try here, so anything thrown by
     * the constructor or by send reaches the caller.
     */
    public void sendCommandSeventeen() {
        final Message packet = new Message((byte) PacketSender.packetIds[8]);
        this.connection.send(packet);
        packet.close();
    }
    
    /**
     * Direct id 81 (packetIds[70]) with data as an int.
     */
    public void sendIntFour(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[70]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -99 (packetIds[93]), then two UTF strings in argument order.
     */
    public void sendTwoUtfB(final String first, final String second) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[93]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 17 (packetIds[19]) with value as one byte.
     */
    public void sendByteThree(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[19]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -91 (packetIds[111]) with no payload.
     */
    public void sendCommandEighteen() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[111]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 118 (packetIds[6]) with three UTF strings. close is inside the try, so it runs
     * only after a successful send. sendUtfAndShort shares id 118 with a string-and-short layout.
     */
    public void sendThreeUtfB(final String first, final String second, final String third) {
        try {
            final Message packet = new Message((byte) PacketSender.packetIds[6]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            packet.getOutput().writeUTF(third);
            this.connection.send(packet);
            packet.close();
        }
        catch (Exception exceptionThreeBytesB) {
            exceptionThreeBytesB.printStackTrace();
        }
    }
    
    /**
     * Direct id 68 (packetIds[72]) with data as an int.
     */
    public void sendIntFive(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[72]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -95 (packetIds[106]) with the text as one UTF string.
     */
    public void sendUtfThree(final String text) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[106]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 57 (packetIds[47]) with no payload.
     */
    public void sendCommandTwentyNine() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[47]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -109 (packetIds[15]) with one byte. sendByteAndShortB uses -109 on channel -30 with a
     * byte and a short.
     */
    public void sendByteEight(final int value) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[15]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -105 (packetIds[35]), followed by data as a four-byte int.
     */
    public void sendByteFive(final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[35]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -97 (packetIds[96]). The int goes before the text even though the parameters list the
     * text first, so the message carries data and then text.
     */
    public void sendUtfAndInt(final String text, final int data) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[96]);
            packet.getOutput().writeInt(data);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -68 (packetIds[113]) with no payload.
     */
    public void sendCommandTwenty() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[113]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -9 (packetIds[58]) with no payload.
     */
    public void sendCommandTwentyOne() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[58]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -29 with sub-id -122 (packetIds[7]) and one UTF string. Only IOException is caught,
     * and close runs only after a successful send. sendCommandFive uses -122 on channel -28.
     */
    public void sendUtf(final String text) {
        try {
            final Message packet = openAccountPacket((byte) PacketSender.packetIds[7]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
            packet.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Direct id 16 (packetIds[18]) with value as one byte.
     */
    public void sendByteSix(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[18]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }
    
    /**
     * Direct id 36 (packetIds[26]) with no payload.
     */
    public void sendCommandTwentyTwo() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[26]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 20 (packetIds[39]) with the depth of each non-null unit. This matches
     * sendUnitBytes but leaves the idle timer alone.
     */
    public void sendUnitIdList(final Item[] units) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[39]);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 107 (packetIds[44]) with value as one byte.
     */
    public void sendByteSeven(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[44]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -79 (packetIds[73]) and an int. sendCommandNineteen uses -79 on
     * channel -28 with no payload.
     */
    public void sendIntNine(final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[73]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -120 (packetIds[64]) with no payload.
     */
    public void sendCommandTwentyThree() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[64]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 44 (packetIds[41]) with data as an int.
     */
    public void sendIntEight(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[41]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 65 (packetIds[71]) with data as an int.
     */
    public void sendIntSeven(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[71]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 74 (packetIds[78]) with GameChar.getInstance().slot, read at the moment of the
     * call, as one byte.
     */
    public void sendBuff() {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[78]);
            packet.getOutput().writeByte(GameChar.getInstance().slot);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Fills the 139-entry table read by every builder above. One entry can serve several roles:
     * message id, sub-id, fixed field value, loop start or bound, threshold or unit state code.
     * Index 21 (24), for instance, is sendUtfTwo's id, the loop bound in sendUnitOwnedList and
     * sendUnitListE, and the category tested in sendUseItem. Changing an entry therefore changes
     * every place that reads it.
     */
    private static void initPacketIds() {
        PacketSender.packetIds = new int[139];
        // Indices 0 to 2 hold the channel ids written by openAccountPacket, openSubPacket and
        // openExtraPacket.
        PacketSender.packetIds[0] = -29;
        PacketSender.packetIds[1] = -28;
        PacketSender.packetIds[2] = -30;
        PacketSender.packetIds[3] = -125;
        // Index 4 is 0. It is the start of every loop in the class, the starting count and the
        // zero written as a fixed field.
        PacketSender.packetIds[4] = 0;
        PacketSender.packetIds[5] = -127;
        PacketSender.packetIds[6] = 118;
        PacketSender.packetIds[7] = -122;
        PacketSender.packetIds[8] = -17;
        PacketSender.packetIds[9] = 28;
        // Index 10 is 1. It is the position message's id, the threshold for the optional fields,
        // flags value 1 in sendItemLists, mode 1 in sendUnitAction and the leading byte of
        // sendImageRequest.
        PacketSender.packetIds[10] = 1;
        PacketSender.packetIds[11] = -126;
        PacketSender.packetIds[12] = -108;
        PacketSender.packetIds[13] = 42;
        PacketSender.packetIds[14] = 94;
        PacketSender.packetIds[15] = -109;
        PacketSender.packetIds[16] = 15;
        PacketSender.packetIds[17] = 108;
        PacketSender.packetIds[18] = 16;
        PacketSender.packetIds[19] = 17;
        PacketSender.packetIds[20] = 11;
        PacketSender.packetIds[21] = 24;
        PacketSender.packetIds[22] = 14;
        PacketSender.packetIds[23] = 13;
        PacketSender.packetIds[24] = 41;
        PacketSender.packetIds[25] = -77;
        PacketSender.packetIds[26] = 36;
        PacketSender.packetIds[27] = 12;
        PacketSender.packetIds[28] = 40;
        PacketSender.packetIds[29] = 29;
        PacketSender.packetIds[30] = 34;
        PacketSender.packetIds[31] = 92;
        PacketSender.packetIds[32] = -103;
        PacketSender.packetIds[33] = -107;
        PacketSender.packetIds[34] = -106;
        PacketSender.packetIds[35] = -105;
        PacketSender.packetIds[36] = -104;
        PacketSender.packetIds[37] = 19;
        PacketSender.packetIds[38] = 21;
        PacketSender.packetIds[39] = 20;
        PacketSender.packetIds[40] = 22;
        PacketSender.packetIds[41] = 44;
        PacketSender.packetIds[42] = 99;
        PacketSender.packetIds[43] = 106;
        PacketSender.packetIds[44] = 107;
        PacketSender.packetIds[45] = 66;
        PacketSender.packetIds[46] = 56;
        PacketSender.packetIds[47] = 57;
        PacketSender.packetIds[48] = 46;
        PacketSender.packetIds[49] = 45;
        PacketSender.packetIds[50] = 4;
        // Index 51 is 2: flags value 2 in sendItemLists, mode 2 in sendUnitAction and the leading
        // byte of sendEffectDataRequest.
        PacketSender.packetIds[51] = 2;
        PacketSender.packetIds[52] = 73;
        // Index 53 is -1, the int written in place of a null element in sendItemLists.
        PacketSender.packetIds[53] = -1;
        PacketSender.packetIds[54] = 60;
        PacketSender.packetIds[55] = 61;
        PacketSender.packetIds[56] = -14;
        PacketSender.packetIds[57] = -12;
        PacketSender.packetIds[58] = -9;
        PacketSender.packetIds[59] = -10;
        PacketSender.packetIds[60] = 47;
        PacketSender.packetIds[61] = -23;
        PacketSender.packetIds[62] = -78;
        PacketSender.packetIds[63] = -121;
        PacketSender.packetIds[64] = -120;
        PacketSender.packetIds[65] = -119;
        PacketSender.packetIds[66] = -101;
        PacketSender.packetIds[67] = 43;
        PacketSender.packetIds[68] = 59;
        PacketSender.packetIds[69] = 80;
        PacketSender.packetIds[70] = 81;
        PacketSender.packetIds[71] = 65;
        PacketSender.packetIds[72] = 68;
        PacketSender.packetIds[73] = -79;
        PacketSender.packetIds[74] = 79;
        PacketSender.packetIds[75] = -93;
        PacketSender.packetIds[76] = -87;
        PacketSender.packetIds[77] = -86;
        PacketSender.packetIds[78] = 74;
        PacketSender.packetIds[79] = -88;
        PacketSender.packetIds[80] = -76;
        PacketSender.packetIds[81] = 83;
        PacketSender.packetIds[82] = -85;
        PacketSender.packetIds[83] = 100;
        PacketSender.packetIds[84] = 25;
        PacketSender.packetIds[85] = -84;
        PacketSender.packetIds[86] = -83;
        PacketSender.packetIds[87] = 23;
        PacketSender.packetIds[88] = 93;
        PacketSender.packetIds[89] = -20;
        PacketSender.packetIds[90] = -21;
        PacketSender.packetIds[91] = -22;
        PacketSender.packetIds[92] = -19;
        PacketSender.packetIds[93] = -99;
        PacketSender.packetIds[94] = -67;
        PacketSender.packetIds[95] = -65;
        PacketSender.packetIds[96] = -97;
        PacketSender.packetIds[97] = -115;
        PacketSender.packetIds[98] = -113;
        PacketSender.packetIds[99] = -112;
        PacketSender.packetIds[100] = -111;
        PacketSender.packetIds[101] = -114;
        PacketSender.packetIds[102] = -63;
        PacketSender.packetIds[103] = -61;
        PacketSender.packetIds[104] = -62;
        PacketSender.packetIds[105] = -60;
        PacketSender.packetIds[106] = -95;
        PacketSender.packetIds[107] = -94;
        PacketSender.packetIds[108] = -92;
        PacketSender.packetIds[109] = -90;
        PacketSender.packetIds[110] = -89;
        PacketSender.packetIds[111] = -91;
        PacketSender.packetIds[112] = -70;
        PacketSender.packetIds[113] = -68;
        PacketSender.packetIds[114] = -69;
        PacketSender.packetIds[115] = -102;
        PacketSender.packetIds[116] = -82;
        PacketSender.packetIds[117] = 102;
        PacketSender.packetIds[118] = 104;
        PacketSender.packetIds[119] = 105;
        PacketSender.packetIds[120] = -72;
        PacketSender.packetIds[121] = 110;
        // Index 122 (10) and index 20 (11) are the two state codes sought by the first pass of the
        // unit-list builders.
        PacketSender.packetIds[122] = 10;
        // Indices 123 to 128 hold values from 454 to 457 that do not fit in a byte. Code reads
        // them only as ints compared with unit state codes, never as ids.
        PacketSender.packetIds[123] = 455;
        PacketSender.packetIds[124] = 456;
        PacketSender.packetIds[125] = 111;
        PacketSender.packetIds[126] = 457;
        PacketSender.packetIds[127] = 112;
        PacketSender.packetIds[128] = 454;
        PacketSender.packetIds[129] = 113;
        PacketSender.packetIds[130] = 119;
        PacketSender.packetIds[131] = -123;
        PacketSender.packetIds[132] = 121;
        PacketSender.packetIds[133] = 122;
        PacketSender.packetIds[134] = 123;
        PacketSender.packetIds[135] = 124;
        PacketSender.packetIds[136] = 3;
        PacketSender.packetIds[137] = 126;
        PacketSender.packetIds[138] = 125;
    }
    
    /**
     * Same layout and id 13 as sendByteByteOptionalShort, including the short sent only when
     * deltaX exceeds 1, but without the idle reset.
     */
    public void sendByteByteB(final int left, final int right, final int deltaX) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[23]);
            packet.getOutput().writeByte(left);
            packet.getOutput().writeByte(right);
            if (isGreaterThan(deltaX, PacketSender.packetIds[10])) {
                packet.getOutput().writeShort(deltaX);
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    /**
     * Sub-id -79 (packetIds[73]) with no payload.
     */
    public void sendCommandNineteen() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[73]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 59 (packetIds[68]) with the text as one UTF string.
     */
    public void sendUtfEight(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[68]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -60 (packetIds[105]) and one int.
     */
    public void sendIntTen(final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[105]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -101 (packetIds[66]) with no payload.
     */
    public void sendCommandTwentyFive() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[66]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Same id 21 (packetIds[38]) and layout as sendUnitGroup: a boolean, the anchor's depth, then
     * each non-null unit's depth. It does not reset the idle timer.
     */
    public void sendUnitGroupUnflagged(final Item anchor, final Item[] units, final boolean flag) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[38]);
            // packetIds[4] is 0, so the leading boolean is false on every call.
            packet.getOutput().writeBoolean(PacketSender.packetIds[4] != 0);
            packet.getOutput().writeByte(anchor.depth);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Hand-built sub channel message with sub-id -125 (packetIds[3]), then the text and two bytes.
     * The packet is created before the try, so a constructor failure reaches the caller. -125 is
     * also sendClientInfo's sub-id on channel -29.
     */
    public void sendCreateChar(final String text, final int first, final int second) {
        final Message packet = new Message((byte) PacketSender.packetIds[1]);
        try {
            packet.getOutput().writeByte(PacketSender.packetIds[3]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 106 (packetIds[43]) with data as an int.
     */
    public void sendIntSix(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[43]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -70 (packetIds[112]) with the text as one UTF string.
     */
    public void sendUtfFour(final String text) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[112]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -21 (packetIds[90]) with one UTF string and no trailing byte.
     */
    public void sendUtfFive(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[90]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -93 (packetIds[75]) with a string. sendByteFourteen uses -93 on channel -30 with one
     * byte.
     */
    public void sendUtfSix(final String text) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[75]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -20 (packetIds[89]) with the text as one UTF string.
     */
    public void sendUtfNine(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[89]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 43 (packetIds[67]) with data as an int.
     */
    public void sendIntEleven(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[67]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -103 (packetIds[32]) and one byte.
     */
    public void sendByteNine(final int value) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[32]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -113 (packetIds[98]) with no payload.
     */
    public void sendCommandTwentySix() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[98]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    public void sendUtfEleven(final String text) {
        // Hand-built sub channel header as in sendCreateChar, here with sub-id -126
        // (packetIds[11]).
        final Message packet = new Message((byte) PacketSender.packetIds[1]);
        try {
            packet.getOutput().writeByte(PacketSender.packetIds[11]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 47 (packetIds[60]), then first and second as single bytes.
     */
    public void sendTwoBytesC(final int first, final int second) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[60]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 126 (packetIds[137]) with the depth of each
     * non-null unit and no count byte.
     */
    public void sendUnitSelection(final Item[] units) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[137]);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 22 (packetIds[40]) with the unit's depth byte. A
     * null unit throws after the packet exists; the catch prints it, nothing is sent, and the
     * finally closes the packet.
     */
    public void sendUnit(final Item unit) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[40]);
            packet.getOutput().writeByte(unit.depth);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -12 (packetIds[57]) with value as one byte.
     */
    public void sendByteTen(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[57]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Same id 14 layout as sendByteAndOptionalInt, with the int added only when deltaX exceeds 1,
     * but without the idle reset.
     */
    public void sendByteAndOptionalIntB(final int left, final int deltaX) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[22]);
            packet.getOutput().writeByte(left);
            if (isGreaterThan(deltaX, PacketSender.packetIds[10])) {
                packet.getOutput().writeInt(deltaX);
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    public void sendByteEleven(final int value) {
        Message packet = null;
        try {
            // Sub-id -87 carries one byte here. sendInputValue uses -87 on the sub channel with a
            // text.
            packet = openExtraPacket((byte) PacketSender.packetIds[76]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 124 (packetIds[135]): the mode byte, then fields
     * chosen by mode.
     */
    public void sendUnitAction(final byte mode, final Item first, final Item second, final Item[] units) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[135]);
            // Mode 0 sends first's and second's depths and then every non-null unit. Mode 1 sends
            // second and then the units. Mode 2 or 3 (packetIds[51], packetIds[136]) sends second
            // only. Any other mode sends nothing after the mode byte.
            packet.getOutput().writeByte(mode);
            // first is read only in mode 0, second only in modes 0 to 3, and units only in modes 0
            // and 1. An argument a mode never reads may therefore be null.
            if (isZero(mode)) {
                packet.getOutput().writeByte(first.depth);
                packet.getOutput().writeByte(second.depth);
                for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                    if (isNotNull(units[i])) {
                        packet.getOutput().writeByte(units[i].depth);
                    }
                }
            }
            else if (isEqual(mode, PacketSender.packetIds[10])) {
                packet.getOutput().writeByte(second.depth);
                for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                    if (isNotNull(units[i])) {
                        packet.getOutput().writeByte(units[i].depth);
                    }
                }
            }
            else if (!isNotEqual(mode, PacketSender.packetIds[51]) || isEqual(mode, PacketSender.packetIds[136])) {
                packet.getOutput().writeByte(second.depth);
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -111 (packetIds[100]) with no payload.
     */
    public void sendCommandTwentySeven() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[100]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 108 (packetIds[17]) with value as one byte.
     */
    public void sendByteTwelve(final int value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[17]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -84 (packetIds[85]) and no payload.
     */
    public void sendCommandTwentyEight() {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[85]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -63 (packetIds[102]) and one int.
     */
    public void sendIntTwelve(final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[102]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Resets the idle timer, then sends direct id 21 (packetIds[38]): flag as a boolean, the
     * anchor's depth, then each non-null unit's depth.
     */
    public void sendUnitGroup(final Item anchor, final Item[] units, final boolean flag) {
        GameCanvas.idleTimer.reset();
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[38]);
            packet.getOutput().writeBoolean(flag);
            packet.getOutput().writeByte(anchor.depth);
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, units.length); ++i) {
                if (isNotNull(units[i])) {
                    packet.getOutput().writeByte(units[i].depth);
                }
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    public void sendClientInfo() {
        try {
            // Channel -29 with sub-id -125 (packetIds[3]). No field after it is tagged or counted,
            // so the order of these writes is the message layout.
            final Message packet = openAccountPacket((byte) PacketSender.packetIds[3]);
            packet.getOutput().writeByte(ClientConfig.clientType);
            packet.getOutput().writeByte(ClientConfig.platformId);
            packet.getOutput().writeBoolean(GameCanvas.touchMode);
            packet.getOutput().writeInt(GameCanvas.screenWidth);
            packet.getOutput().writeInt(GameCanvas.screenHeight);
            packet.getOutput().writeBoolean(Settings.soundOn);
            packet.getOutput().writeBoolean(GameCanvas.fullScreen);
            // The platform string is read from the standard microedition.platform system property
            // on each call.
            packet.getOutput().writeUTF(System.getProperty("microedition.platform"));
            // A zero byte and a zero int (both packetIds[4]) fill two fixed positions between the
            // platform string and the language byte.
            packet.getOutput().writeByte(PacketSender.packetIds[4]);
            packet.getOutput().writeInt(PacketSender.packetIds[4]);
            packet.getOutput().writeByte(Texts.language);
            packet.getOutput().writeInt(ClientConfig.buildNumber);
            packet.getOutput().writeUTF(ClientConfig.versionName);
            this.connection.send(packet);
            // close is inside the try, so it runs only after a successful send. An IOException is
            // printed by the catch.
            packet.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void sendLogin(final String username, final String password, final String version) {
        // Client info is sent first on the same connection, so it precedes the login message. An
        // IOException inside sendClientInfo is printed there, and the login message is still
        // built.
        sendClientInfo();
        Message packet = null;
        try {
            // Channel -29 with sub-id -127 (packetIds[5]). Then follow username, password and
            // version, two empty strings, the value RecordData returns for the key "random", and
            // the channel byte from ClientConfig.
            packet = openAccountPacket((byte) PacketSender.packetIds[5]);
            packet.getOutput().writeUTF(username);
            packet.getOutput().writeUTF(password);
            packet.getOutput().writeUTF(version);
            packet.getOutput().writeUTF("");
            packet.getOutput().writeUTF("");
            packet.getOutput().writeUTF(RecordData.readString("random"));
            packet.getOutput().writeByte(ClientConfig.channelId);
            this.connection.send(packet);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (isNotNull(packet)) {
                packet.close();
            }
        }
    }
    
    /**
     * Sub-id -108 (packetIds[12]) with one byte. sendShortAndByte uses -108 on channel -30 with a
     * short and a byte.
     */
    public void sendByteThirteen(final int value) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[12]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 118 (packetIds[6]). The text is written before the short, although the parameters
     * list value first.
     */
    public void sendUtfAndShort(final short value, final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[6]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 29 (packetIds[29]), then first, second and third as single bytes.
     */
    public void sendThreeBytesB(final int first, final int second, final int third) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[29]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            packet.getOutput().writeByte(third);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 34 (packetIds[30]) with value as one short.
     */
    public void sendShortSeven(final short value) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[30]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -62 (packetIds[104]) and one int.
     */
    public void sendIntThirteen(final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[104]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -114 (packetIds[101]) with no payload.
     */
    public void sendCommandThirty() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[101]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id -19 (packetIds[92]) with the text as one UTF string.
     */
    public void sendEnterWorld(final String text) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[92]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 25 (packetIds[84]): a count byte holding entries.size(), then each entry's age as
     * an int. Every element is cast to GameChar and dereferenced. A null or wrongly typed element
     * throws, and the catch drops the whole message.
     */
    public void sendItemAges(final SyncVector entries) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[84]);
            packet.getOutput().writeByte(entries.size());
            for (int i = PacketSender.packetIds[4]; !isAtLeast(i, entries.size()); ++i) {
                final GameChar artEntry = (GameChar) entries.elementAt(i);
                packet.getOutput().writeInt(artEntry.age);
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -109 (packetIds[15]): value as a byte, then data as a short.
     */
    public void sendByteAndShortB(final int value, final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[15]);
            packet.getOutput().writeByte(value);
            packet.getOutput().writeShort(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -82 (packetIds[116]) with no payload.
     */
    public void sendCommandThirtyOne() {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[116]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    private static boolean isAtLeast(final int left, final int right) {
        return left >= right;
    }
    
    /**
     * Direct id 66 (packetIds[45]) with data as an int.
     */
    public void sendIntFourteen(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[45]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -108 (packetIds[12]): data as a short, then value as a byte.
     */
    public void sendShortAndByte(final int data, final int value) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[12]);
            packet.getOutput().writeShort(data);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 123 (packetIds[134]) with seven UTF strings in argument order. The packet is
     * created before the try, so a constructor failure reaches the caller.
     */
    public void sendProfile(final String first, final String second, final String third, final String fourth, final String fifth, final String sixth, final String seventh) {
        final Message packet = new Message((byte) PacketSender.packetIds[134]);
        try {
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            packet.getOutput().writeUTF(third);
            packet.getOutput().writeUTF(fourth);
            packet.getOutput().writeUTF(fifth);
            packet.getOutput().writeUTF(sixth);
            packet.getOutput().writeUTF(seventh);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -106 (packetIds[34]) and no payload.
     */
    public void sendCommandThirtyTwo() {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[34]);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -61 (packetIds[103]) and one int.
     */
    public void sendIntFifteen(final int data) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[103]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Sub-id -61 (packetIds[103]): MenuController.selectedIndex as a byte, then the text.
     */
    public void sendUtfWithSelection(final String text) {
        Message packet = null;
        try {
            packet = openSubPacket((byte) PacketSender.packetIds[103]);
            packet.getOutput().writeByte(MenuController.selectedIndex);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Channel -30 with sub-id -93 (packetIds[75]) and one byte.
     */
    public void sendByteFourteen(final int value) {
        Message packet = null;
        try {
            packet = openExtraPacket((byte) PacketSender.packetIds[75]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Direct id 105 (packetIds[119]) with data as an int.
     */
    public void sendIntSixteen(final int data) {
        Message packet = null;
        try {
            packet = new Message((byte) PacketSender.packetIds[119]);
            packet.getOutput().writeInt(data);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }
    
    /**
     * Layout 1, so value goes out as one byte after the MOB_TYPE_REQUEST id.
     */
    public void sendMobTypeRequest(final int value) {
        sendSimple(GameMessages.MOB_TYPE_REQUEST, 1, value, 0);
    }

    /**
     * Layout 2, so code goes out as one short.
     */
    public void selectItem(final int code) {
        sendSimple(GameMessages.SELECT_ITEM, 2, code, 0);
    }

    /**
     * Layout 3: slot as a byte, then amount as a byte.
     */
    public void sellItem(final int slot, final int amount) {
        sendSimple(GameMessages.SELL_ITEM, 3, slot, amount);
    }

    /**
     * Layout 0 sends the id alone. The zero arguments are never written.
     */
    public void endSell() {
        sendSimple(GameMessages.END_SELL, 0, 0, 0);
    }

    public void requestZoneList() {
        sendSimple(GameMessages.ZONE_LIST_REQUEST, 0, 0, 0);
    }

    /**
     * Resets the idle timer first, then sends kind as a short (layout 2).
     */
    public void pickItem(final int kind) {
        GameCanvas.idleTimer.reset();
        sendSimple(GameMessages.PICK_ITEM, 2, kind, 0);
    }

    /**
     * The id comes from GameMessages.QUERY_CHAR rather than packetIds, followed by the name as one
     * UTF string.
     */
    public void queryChar(final String name) {
        Message packet = null;
        try {
            packet = new Message(GameMessages.QUERY_CHAR);
            packet.getOutput().writeUTF(name);
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }

    // The new messages with number fields: none, one byte, one short, or two bytes.
    private void sendSimple(final byte id, final int layout, final int first, final int second) {
        Message packet = null;
        try {
            // id is the caller's GameMessages constant, used as is without a table lookup.
            packet = new Message(id);
            // The layout tests are separate ifs, so layout 3 passes the first test and the third:
            // byte first, then byte second. Layout 2 writes first as a short. Layout 0 or any
            // other value writes nothing after the id. Example: sellItem(5, 3) sends the SELL_ITEM
            // id, byte 5, byte 3.
            if (layout == 1 || layout == 3) {
                packet.getOutput().writeByte(first);
            }
            if (layout == 2) {
                packet.getOutput().writeShort(first);
            }
            if (layout == 3) {
                packet.getOutput().writeByte(second);
            }
            this.connection.send(packet);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            packet.close();
        }
    }

    static {
        // Runs once during class initialization, before any static method or constructor of this
        // class can run, so every read of packetIds sees the filled table.
        initPacketIds();
    }
}
