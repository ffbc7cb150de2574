/**
 * A point of a lightning path: its position, the index of the point it branches from, and its
 * state.
 */
public final class PathPoint {
	public int x;
	public int y;
	public byte parentIndex;
	public short state;

	public PathPoint(int x, int y, int parentIndex) {
		this.x = x;
		this.y = y;
		// The narrowing cast wraps values outside -128..127; state starts at 0.
		this.parentIndex = (byte) parentIndex;
	}
}
