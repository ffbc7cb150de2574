/**
 * Holds three coordinates narrowed to short, plus mode and depth bytes. The constructor casts ints
 * to short, so values outside -32768..32767 wrap. Mode comes from intConstants[0], which the
 * static initializer fills before any instance is built.
 */
public final class PointRecord
{
    public short x;
    public short y;
    public short z;
    public byte mode;
    public byte depth;
    
    public PointRecord(final int x, final int y, final int z) {
        this.mode = (byte)PointRecord.intConstants[0];
        this.z = (short)z;
        this.x = (short)x;
        this.y = (short)y;
    }
    
    private static int[] intConstants;
    
    static {
        initConstants();
    }
    
    // The expression evaluates to 0
    private static void initConstants() {
        PointRecord.intConstants = new int[1];
        PointRecord.intConstants[0] = ((0x76 ^ 0x35 ^ (0xE ^ 0x43)) & (102 + 22 - -51 + 3 ^ 111 + 7 - -42 + 28 ^ -" ".length()));
    }
}
