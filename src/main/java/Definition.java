/**
 * Holds one definition's fields, all set by the constructor, and sorts its mode into two ranges.
 * isBasic is true for a mode from 0 to 15 and isExtended for one from 23 to 25. Modes 16 to 22 and
 * any negative mode satisfy neither.
 */
public final class Definition {
    public short code;
    public byte mode;
    private static int[] constants;
    public short maxLevel;
    public short group;
    public String name;
    public byte category; //字节型
    public String description;
    public byte priority; //字节型
    public boolean enabled;

    static {
        initConstants();
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * The static block runs this before any method can be called, so the range checks always find
     * the table filled. Index 1 holds 1, which makes the predicates return true, and index 2 holds
     * 0, which makes them return false.
     */
    private static void initConstants() {
        constants = new int[5];
        constants[0] = 15;
        constants[1] = " ".length();
        constants[2] = 0;
        constants[3] = 23;
        constants[4] = 25;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    public final boolean isExtended() {
        // Both bounds are inclusive: a mode of 23 or 25 returns true, while 22 or 26 returns
        // false.
        if (isAtLeast(mode, constants[3]) && isAtMost(mode, constants[4])) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    public final boolean isBasic() {
        if (isNonNegative(mode) && isAtMost(mode, constants[0])) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    public Definition(short code, byte mode, byte category, String name, String description, byte priority, short group, short maxLevel, boolean enabled) {
        this.code = code;
        this.mode = mode;
        this.category = category;
        this.name = name;
        this.description = description;
        this.priority = priority;
        this.group = group;
        this.maxLevel = maxLevel;
        this.enabled = enabled;

    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }
}
