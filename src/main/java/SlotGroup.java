/**
 * Holds the slot array of one group, sized by the group type when the group is built. The static
 * block fills the constants before any constructor runs. Type 0 gives 8 slots, type 1 gives 18,
 * type 2 gives 10 and type 3 gives 2 (constants[3]); any other type leaves slots null. Every
 * element starts null until a Slot is stored in it.
 */
public final class SlotGroup
{
    public Slot slots[];
    private static int[] constants;
    
    static
    {
    	initConstants();
    }

    // The slot count depends on the group type
    public SlotGroup(int type)
    {
        if(isZero(type))
            slots = new Slot[constants[0]];
        if(isEqual(type, constants[1]))
            slots = new Slot[constants[2]];
        if(isEqual(type, constants[3]))
            slots = new Slot[constants[4]];
        if(isEqual(type, constants[5]))
            slots = new Slot[constants[3]];
    }
    private static boolean isZero(int i)
    {
        return i == 0;
    }
    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }
    private static void initConstants() {
		constants = new int[6];
		constants[0] = 8;
		constants[1] = 1;
		constants[2] = 18;
		constants[3] = 2;
		constants[4] = 10;
		constants[5] = 3;
	}

}
