/**
 * Holds short x and y coordinate arrays and a byte array of kinds, with no logic.
 */
public final class ShapeLayer {
   public short[] xs;
   public short[] ys;
   public byte[] kinds;
}
