/**
 * A plain mutable holder for a rectangle and two scroll offsets. The two-argument constructor sets
 * the position and the empty one sets 0,0; the size and both offsets start at zero for callers to
 * assign.
 */
public final class Viewport
{
	public int x;
	public int y;
	public int width;
	public int height;
	public int scrollOffset;
	/**
	 * The static block runs before any instance exists, so constants is already filled here.
	 */
	public int baseOffset = Viewport.constants[0];
    private static int[] constants;

	static
	{
		initConstants();
	}
    public Viewport(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Origin is 0,0; size and offsets stay zero until assigned.
     */
    public Viewport()
    {
        x = constants[0];
        y = constants[0];
    }
	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}
}
