/**
 * Holds eight public static int settings copied from a private constants array when the class is
 * first initialised, and a static block that builds a 17-row lookup table and a 17-entry values
 * array from that same array. Every size, index and entry is read from constants, so initConstants
 * has to run before any other step of the static block. The public fields are plain static
 * assignments and carry whatever the block wrote until other code reassigns them.
 */
public final class TableConstants {

    /**
     * Filled once by initConstants; slots 0x0 to 0x17 hold small ints used as sizes, indices and
     * table entries, and slots 0x18 to 0x23 hold the ints copied into the values array.
     */
    private static int[] constants;
    /**
     * Set only in the static block from constants 0x0 to 0x7, giving 17, 20, 24, 33, 36, 40, 3 and
     * 6 in declaration order.
     */
    public static int tableSize, firstThreshold, secondThreshold, thirdThreshold, fourthThreshold, fifthThreshold, shortStep, longStep;

    /**
     * The array is sized to exactly 36 so that 0x23 is the last valid slot; writing a new index
     * without growing it throws ArrayIndexOutOfBoundsException during class initialisation.
     */
    private static void initConstants() {
        constants = new int[36];
        constants[0x0] = 17;
        constants[0x1] = 20;
        constants[0x2] = 24;
        constants[0x3] = 33;
        constants[0x4] = 36;
        constants[0x5] = 40;
        constants[0x6] = 3;
        constants[0x7] = 6;
        constants[0x8] = 0;
        constants[0x9] = 4;
        constants[0xA] = 1;
        constants[0xB] = 2;
        constants[0xC] = 5;
        constants[0xD] = -1;
        constants[0xE] = 7;
        constants[0xF] = 8;
        constants[0x10] = 9;
        constants[0x11] = 10;
        constants[0x12] = 11;
        constants[0x13] = 12;
        constants[0x14] = 13;
        constants[0x15] = 14;
        constants[0x16] = 15;
        constants[0x17] = 16;
        constants[0x18] = 0x55AAEE;
        constants[0x19] = 0x4880F8;
        constants[0x1A] = 0x101010;
        constants[0x1B] = 0x1FC3F5;
        constants[0x1C] = 0xA0D8F8;
        constants[0x1D] = 0x268DC6;
        constants[0x1E] = 0x171808;
        constants[0x1F] = 0xFFBFBC;
        constants[0x20] = 0x139CAA;
        constants[0x21] = 0x4A7EB5;
        constants[0x22] = 0x2E100A;
        constants[0x23] = 0x426A84;
    }

    static {
        // Must come first: constants stays null until this call, and every later line indexes into
        // it.
        initConstants();
        // tableSize is 17, the same value that sizes both table and values below.
        tableSize = constants[0x0];
        firstThreshold = constants[0x1];
        secondThreshold = constants[0x2];
        thirdThreshold = constants[0x3];
        fourthThreshold = constants[0x4];
        fifthThreshold = constants[0x5];
        // shortStep is 3, which also serves below as the fourth column index of every table row.
        shortStep = constants[0x6];
        longStep = constants[0x7];

        // These tables are built here but never stored.
        int[][] table = new int[constants[0x0]][];

        // Every row has length constants[0x9], which is 4, and its columns are addressed as 0, 1,
        // 2 and 3 through constants 0x8, 0xA, 0xB and 0x6; rows 0 and 2 are allocated but left all
        // zero.
        table[constants[0x8]] = new int[constants[0x9]];

        // Rows 1, 3 and 4 put one value in all four columns: 1, 2 and 3 respectively.
        table[constants[0xA]] = new int[constants[0x9]];
        table[constants[0xA]][constants[0x8]] = constants[0xA];
        table[constants[0xA]][constants[0xA]] = constants[0xA];
        table[constants[0xA]][constants[0xB]] = constants[0xA];
        table[constants[0xA]][constants[0x6]] = constants[0xA];

        table[constants[0xB]] = new int[constants[0x9]];

        table[constants[0x6]] = new int[constants[0x9]];
        table[constants[0x6]][constants[0x8]] = constants[0xB];
        table[constants[0x6]][constants[0xA]] = constants[0xB];
        table[constants[0x6]][constants[0xB]] = constants[0xB];
        table[constants[0x6]][constants[0x6]] = constants[0xB];

        table[constants[0x9]] = new int[constants[0x9]];
        table[constants[0x9]][constants[0x8]] = constants[0x6];
        table[constants[0x9]][constants[0xA]] = constants[0x6];
        table[constants[0x9]][constants[0xB]] = constants[0x6];
        table[constants[0x9]][constants[0x6]] = constants[0x6];

        // From row 5 on, an entry is either a row number or -1 taken from constants[0xD]; row 5
        // reads 4, -1, -1, 4.
        table[constants[0xC]] = new int[constants[0x9]];
        table[constants[0xC]][constants[0x8]] = constants[0x9];
        table[constants[0xC]][constants[0xA]] = constants[0xD];
        table[constants[0xC]][constants[0xB]] = constants[0xD];
        table[constants[0xC]][constants[0x6]] = constants[0x9];

        // Row 6 reads 5, 5, 5, -1 and row 7 reads 6, 6, 6, 5.
        table[constants[0x7]] = new int[constants[0x9]];
        table[constants[0x7]][constants[0x8]] = constants[0xC];
        table[constants[0x7]][constants[0xA]] = constants[0xC];
        table[constants[0x7]][constants[0xB]] = constants[0xC];
        table[constants[0x7]][constants[0x6]] = constants[0xD];

        table[constants[0xE]] = new int[constants[0x9]];
        table[constants[0xE]][constants[0x8]] = constants[0x7];
        table[constants[0xE]][constants[0xA]] = constants[0x7];
        table[constants[0xE]][constants[0xB]] = constants[0x7];
        table[constants[0xE]][constants[0x6]] = constants[0xC];

        // Row 8 reads 7, 7, -1, -1 and row 9 reads 8, 8, 8, 7.
        table[constants[0xF]] = new int[constants[0x9]];
        table[constants[0xF]][constants[0x8]] = constants[0xE];
        table[constants[0xF]][constants[0xA]] = constants[0xE];
        table[constants[0xF]][constants[0xB]] = constants[0xD];
        table[constants[0xF]][constants[0x6]] = constants[0xD];

        table[constants[0x10]] = new int[constants[0x9]];
        table[constants[0x10]][constants[0x8]] = constants[0xF];
        table[constants[0x10]][constants[0xA]] = constants[0xF];
        table[constants[0x10]][constants[0xB]] = constants[0xF];
        table[constants[0x10]][constants[0x6]] = constants[0xE];

        // Rows 10, 11 and 12 set only column 0 and sometimes column 3: 9, -1, -1, 8, then 10, -1,
        // -1, 9, then 11, -1, -1, -1.
        table[constants[0x11]] = new int[constants[0x9]];
        table[constants[0x11]][constants[0x8]] = constants[0x10];
        table[constants[0x11]][constants[0xA]] = constants[0xD];
        table[constants[0x11]][constants[0xB]] = constants[0xD];
        table[constants[0x11]][constants[0x6]] = constants[0xF];

        table[constants[0x12]] = new int[constants[0x9]];
        table[constants[0x12]][constants[0x8]] = constants[0x11];
        table[constants[0x12]][constants[0xA]] = constants[0xD];
        table[constants[0x12]][constants[0xB]] = constants[0xD];
        table[constants[0x12]][constants[0x6]] = constants[0x10];

        table[constants[0x13]] = new int[constants[0x9]];
        table[constants[0x13]][constants[0x8]] = constants[0x12];
        table[constants[0x13]][constants[0xA]] = constants[0xD];
        table[constants[0x13]][constants[0xB]] = constants[0xD];
        table[constants[0x13]][constants[0x6]] = constants[0xD];

        // Rows 13 to 16 differ: their non-negative entries equal their own row number, so row 13
        // reads 13, 13, -1, -1 and row 14 reads 14, 14, 14, -1.
        table[constants[0x14]] = new int[constants[0x9]];
        table[constants[0x14]][constants[0x8]] = constants[0x14];
        table[constants[0x14]][constants[0xA]] = constants[0x14];
        table[constants[0x14]][constants[0xB]] = constants[0xD];
        table[constants[0x14]][constants[0x6]] = constants[0xD];

        table[constants[0x15]] = new int[constants[0x9]];
        table[constants[0x15]][constants[0x8]] = constants[0x15];
        table[constants[0x15]][constants[0xA]] = constants[0x15];
        table[constants[0x15]][constants[0xB]] = constants[0x15];
        table[constants[0x15]][constants[0x6]] = constants[0xD];

        table[constants[0x16]] = new int[constants[0x9]];
        table[constants[0x16]][constants[0x8]] = constants[0x16];
        table[constants[0x16]][constants[0xA]] = constants[0x16];
        table[constants[0x16]][constants[0xB]] = constants[0xD];
        table[constants[0x16]][constants[0x6]] = constants[0xD];

        table[constants[0x17]] = new int[constants[0x9]];
        table[constants[0x17]][constants[0x8]] = constants[0x17];
        table[constants[0x17]][constants[0xA]] = constants[0x17];
        table[constants[0x17]][constants[0xB]] = constants[0x17];
        table[constants[0x17]][constants[0x6]] = constants[0xD];

        // values has one slot per table row; slots 5, 10 and 13 are never assigned and keep 0,
        // slots 3 and 4 both take constants[0x1B], and slots 11 and 12 both take constants[0x20].
        int[] values = new int[constants[0x0]];
        values[constants[0x8]] = constants[0x18];
        values[constants[0xA]] = constants[0x19];
        values[constants[0xB]] = constants[0x1A];
        values[constants[0x6]] = constants[0x1B];
        values[constants[0x9]] = constants[0x1B];
        values[constants[0x7]] = constants[0x1C];
        values[constants[0xE]] = constants[0x1D];
        values[constants[0xF]] = constants[0x1E];
        values[constants[0x10]] = constants[0x1F];
        values[constants[0x12]] = constants[0x20];
        values[constants[0x13]] = constants[0x20];
        values[constants[0x15]] = constants[0x21];
        values[constants[0x16]] = constants[0x22];
        values[constants[0x17]] = constants[0x23];
    }

    /**
     * Empty public constructor; all state is static, so an instance holds nothing of its own.
     */
    public TableConstants() {
    }

}
