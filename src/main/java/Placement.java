/**
 * Named position stored as short left and top coordinates; every new instance starts hidden,
 * because visible is initialized false and the constructor leaves it unchanged.
 */
public final class Placement
{
    public short left;
    public short top;
    public boolean visible = constants[0] != 0;
    public String name;

    private static int[] constants;

    static
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[1];
        constants[0] = 0;
    }

    public Placement(String name, short left, short top)
    {
        this.left = left;
        this.top = top;
        this.name = name;
    }
}
