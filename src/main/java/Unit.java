/**
 * Builds a unit from one of the shared static templates, a start index, a size scaled down by 1000
 * and flags.
 */
public final class Unit {
    public int index;
    private static int[] constants;
    public int unitSize;
    public short flags;
    public UnitTemplate template;
    public static UnitTemplate[] templates;

    static {
        initConstants();
    }

    public Unit(byte templateIndex, int startTime, int size, short flags) {
        template = templates[templateIndex];
        index = startTime;
        // Integer division truncates: a size of 2500 becomes 2, and any size under 1000 becomes 0.
        unitSize = size / constants[0];
        this.flags = flags;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 1000;
    }
}
