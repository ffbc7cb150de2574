/**
 * Data record for one option, holding position, label, weight and an enabled flag; its constructor
 * turns a small type index into a fixed code.
 */
public final class Choice
{
    public int type;
    public int x;
    public int y;
    public String label;
    public int level;
    public int weight;
    public boolean enabled;

    private static int[] constants;

    static
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[7];
        constants[0] = 647;
        constants[1] = 1182;
        constants[2] = 1181;
        constants[3] = 643;
        constants[4] = 645;
        constants[5] = 676;
        constants[6] = 1119;
    }
    
    /**
     * Leaves every field at its Java default, so type is 0 and enabled is false.
     */
    public Choice()
    {
    }

    /**
     * Indices 0 to 6 map in order to 647, 1182, 1181, 643, 645, 676 and 1119, so passing 2 stores
     * 1181. Any other index leaves type at 0. Neither constructor sets level, so it stays 0.
     */
    public Choice(int type, int x, int y, String label, int weight, boolean enabled)
    {
        switch (type)
        {
            case 0:
                this.type = constants[0];
                break;
            case 1:
                this.type = constants[1];
                break;
            case 2:
                this.type = constants[2];
                break;
            case 3:
                this.type = constants[3];
                break;
            case 4:
                this.type = constants[4];
                break;
            case 5:
                this.type = constants[5];
                break;
            case 6:
                this.type = constants[6];
                break;
        }
        this.x = x;
        this.y = y;
        this.label = label;
        this.weight = weight;
        this.enabled = enabled;
    }
}
