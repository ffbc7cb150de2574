/*
 * Integer helpers for a game: lookup-table sine, cosine and arc tangent in whole degrees, integer
 * square root and distance, a rectangle hit test, shared random numbers, countdown text, and
 * string splitting, replacing and digit grouping. Every table size, index and bound the methods
 * use comes from the constants array. The static initializer fills that array first and then
 * builds sinTable, so sin works as soon as the class loads. cos and atan2 read cosTable and
 * tanTable, which exist only after initTables() has run. Until then those arrays are null and a
 * call fails with NullPointerException.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * All members are static, and the only mutable state is the four arrays and the shared Random. The
 * order in which they are built matters: the constants come first, then sinTable, then cosTable
 * and tanTable.
 */
public final class GameUtils {
    // Fixed-point (<< 10) tangent for 0..90 degrees
    private static int[] tanTable;
    /**
     * Built by initTables from sinTable read in reverse, so it has the same length and the same
     * fixed-point scale as sinTable.
     */
    private static short[] cosTable;
    /**
     * Holds 179 ints that serve as array sizes, indices, table values, bounds and return values
     * throughout the class. Every method depends on it being filled before use.
     */
    private static int[] constants;
    // Fixed-point sine for 0..90 degrees
    private static short[] sinTable;
    /**
     * One generator is shared by random and randomRange. Its sequence therefore depends on every
     * earlier draw made anywhere in the program.
     */
    private static Random random;

    static {
        // initConstants must run before the lines that follow, because they index into the array
        // it creates.
        initConstants();
        // The length taken from constants[0] is reused by initTables for cosTable and tanTable, so
        // the three tables always have equal lengths.
        GameUtils.sinTable = new short[GameUtils.constants[0]];
        // Each line pairs an index slot with a value slot from constants. The table is filled
        // point by point rather than computed with any floating-point call.
        GameUtils.sinTable[GameUtils.constants[1]] = (short)GameUtils.constants[2];
        GameUtils.sinTable[GameUtils.constants[3]] = (short)GameUtils.constants[4];
        GameUtils.sinTable[GameUtils.constants[5]] = (short)GameUtils.constants[6];
        GameUtils.sinTable[GameUtils.constants[7]] = (short)GameUtils.constants[8];
        GameUtils.sinTable[GameUtils.constants[9]] = (short)GameUtils.constants[10];
        GameUtils.sinTable[GameUtils.constants[11]] = (short)GameUtils.constants[12];
        GameUtils.sinTable[GameUtils.constants[13]] = (short)GameUtils.constants[14];
        GameUtils.sinTable[GameUtils.constants[15]] = (short)GameUtils.constants[16];
        GameUtils.sinTable[GameUtils.constants[17]] = (short)GameUtils.constants[18];
        GameUtils.sinTable[GameUtils.constants[19]] = (short)GameUtils.constants[20];
        GameUtils.sinTable[GameUtils.constants[21]] = (short)GameUtils.constants[22];
        GameUtils.sinTable[GameUtils.constants[23]] = (short)GameUtils.constants[24];
        GameUtils.sinTable[GameUtils.constants[25]] = (short)GameUtils.constants[26];
        GameUtils.sinTable[GameUtils.constants[27]] = (short)GameUtils.constants[28];
        GameUtils.sinTable[GameUtils.constants[29]] = (short)GameUtils.constants[30];
        GameUtils.sinTable[GameUtils.constants[31]] = (short)GameUtils.constants[32];
        GameUtils.sinTable[GameUtils.constants[33]] = (short)GameUtils.constants[34];
        GameUtils.sinTable[GameUtils.constants[2]] = (short)GameUtils.constants[35];
        GameUtils.sinTable[GameUtils.constants[36]] = (short)GameUtils.constants[37];
        GameUtils.sinTable[GameUtils.constants[38]] = (short)GameUtils.constants[39];
        GameUtils.sinTable[GameUtils.constants[40]] = (short)GameUtils.constants[41];
        GameUtils.sinTable[GameUtils.constants[42]] = (short)GameUtils.constants[43];
        GameUtils.sinTable[GameUtils.constants[44]] = (short)GameUtils.constants[45];
        GameUtils.sinTable[GameUtils.constants[46]] = (short)GameUtils.constants[47];
        GameUtils.sinTable[GameUtils.constants[48]] = (short)GameUtils.constants[49];
        GameUtils.sinTable[GameUtils.constants[50]] = (short)GameUtils.constants[51];
        GameUtils.sinTable[GameUtils.constants[52]] = (short)GameUtils.constants[53];
        GameUtils.sinTable[GameUtils.constants[54]] = (short)GameUtils.constants[55];
        GameUtils.sinTable[GameUtils.constants[56]] = (short)GameUtils.constants[57];
        GameUtils.sinTable[GameUtils.constants[58]] = (short)GameUtils.constants[59];
        GameUtils.sinTable[GameUtils.constants[60]] = (short)GameUtils.constants[61];
        GameUtils.sinTable[GameUtils.constants[62]] = (short)GameUtils.constants[63];
        GameUtils.sinTable[GameUtils.constants[64]] = (short)GameUtils.constants[65];
        GameUtils.sinTable[GameUtils.constants[66]] = (short)GameUtils.constants[67];
        GameUtils.sinTable[GameUtils.constants[68]] = (short)GameUtils.constants[69];
        GameUtils.sinTable[GameUtils.constants[4]] = (short)GameUtils.constants[70];
        GameUtils.sinTable[GameUtils.constants[71]] = (short)GameUtils.constants[72];
        GameUtils.sinTable[GameUtils.constants[73]] = (short)GameUtils.constants[74];
        GameUtils.sinTable[GameUtils.constants[75]] = (short)GameUtils.constants[76];
        GameUtils.sinTable[GameUtils.constants[77]] = (short)GameUtils.constants[78];
        GameUtils.sinTable[GameUtils.constants[79]] = (short)GameUtils.constants[80];
        GameUtils.sinTable[GameUtils.constants[81]] = (short)GameUtils.constants[82];
        GameUtils.sinTable[GameUtils.constants[83]] = (short)GameUtils.constants[84];
        GameUtils.sinTable[GameUtils.constants[85]] = (short)GameUtils.constants[86];
        GameUtils.sinTable[GameUtils.constants[87]] = (short)GameUtils.constants[88];
        GameUtils.sinTable[GameUtils.constants[89]] = (short)GameUtils.constants[90];
        GameUtils.sinTable[GameUtils.constants[91]] = (short)GameUtils.constants[92];
        GameUtils.sinTable[GameUtils.constants[93]] = (short)GameUtils.constants[94];
        GameUtils.sinTable[GameUtils.constants[95]] = (short)GameUtils.constants[96];
        GameUtils.sinTable[GameUtils.constants[97]] = (short)GameUtils.constants[98];
        GameUtils.sinTable[GameUtils.constants[99]] = (short)GameUtils.constants[100];
        GameUtils.sinTable[GameUtils.constants[101]] = (short)GameUtils.constants[102];
        GameUtils.sinTable[GameUtils.constants[103]] = (short)GameUtils.constants[104];
        GameUtils.sinTable[GameUtils.constants[6]] = (short)GameUtils.constants[105];
        GameUtils.sinTable[GameUtils.constants[106]] = (short)GameUtils.constants[107];
        GameUtils.sinTable[GameUtils.constants[108]] = (short)GameUtils.constants[109];
        GameUtils.sinTable[GameUtils.constants[110]] = (short)GameUtils.constants[111];
        GameUtils.sinTable[GameUtils.constants[112]] = (short)GameUtils.constants[113];
        GameUtils.sinTable[GameUtils.constants[114]] = (short)GameUtils.constants[115];
        GameUtils.sinTable[GameUtils.constants[116]] = (short)GameUtils.constants[117];
        GameUtils.sinTable[GameUtils.constants[118]] = (short)GameUtils.constants[119];
        GameUtils.sinTable[GameUtils.constants[120]] = (short)GameUtils.constants[121];
        GameUtils.sinTable[GameUtils.constants[122]] = (short)GameUtils.constants[123];
        GameUtils.sinTable[GameUtils.constants[124]] = (short)GameUtils.constants[125];
        GameUtils.sinTable[GameUtils.constants[126]] = (short)GameUtils.constants[127];
        GameUtils.sinTable[GameUtils.constants[128]] = (short)GameUtils.constants[129];
        GameUtils.sinTable[GameUtils.constants[130]] = (short)GameUtils.constants[131];
        GameUtils.sinTable[GameUtils.constants[132]] = (short)GameUtils.constants[133];
        GameUtils.sinTable[GameUtils.constants[134]] = (short)GameUtils.constants[135];
        GameUtils.sinTable[GameUtils.constants[136]] = (short)GameUtils.constants[137];
        GameUtils.sinTable[GameUtils.constants[8]] = (short)GameUtils.constants[138];
        GameUtils.sinTable[GameUtils.constants[139]] = (short)GameUtils.constants[140];
        GameUtils.sinTable[GameUtils.constants[141]] = (short)GameUtils.constants[142];
        GameUtils.sinTable[GameUtils.constants[143]] = (short)GameUtils.constants[144];
        GameUtils.sinTable[GameUtils.constants[145]] = (short)GameUtils.constants[146];
        GameUtils.sinTable[GameUtils.constants[147]] = (short)GameUtils.constants[148];
        GameUtils.sinTable[GameUtils.constants[149]] = (short)GameUtils.constants[150];
        GameUtils.sinTable[GameUtils.constants[151]] = (short)GameUtils.constants[152];
        GameUtils.sinTable[GameUtils.constants[153]] = (short)GameUtils.constants[154];
        GameUtils.sinTable[GameUtils.constants[155]] = (short)GameUtils.constants[156];
        GameUtils.sinTable[GameUtils.constants[157]] = (short)GameUtils.constants[158];
        GameUtils.sinTable[GameUtils.constants[159]] = (short)GameUtils.constants[160];
        GameUtils.sinTable[GameUtils.constants[161]] = (short)GameUtils.constants[162];
        GameUtils.sinTable[GameUtils.constants[163]] = (short)GameUtils.constants[164];
        GameUtils.sinTable[GameUtils.constants[165]] = (short)GameUtils.constants[166];
        GameUtils.sinTable[GameUtils.constants[167]] = (short)GameUtils.constants[168];
        GameUtils.sinTable[GameUtils.constants[169]] = (short)GameUtils.constants[170];
        GameUtils.sinTable[GameUtils.constants[171]] = (short)GameUtils.constants[170];
        GameUtils.sinTable[GameUtils.constants[10]] = (short)GameUtils.constants[172];
        GameUtils.sinTable[GameUtils.constants[173]] = (short)GameUtils.constants[172];
        // new Random() picks its own seed, so the numbers differ from run to run.
        GameUtils.random = new Random();
    }

    /**
     * For n at or below zero, the result is the constants[174] entry, and no iteration is done.
     */
    public static int sqrt(final int n) {
        if (isNonPositive(n)) {
            return GameUtils.constants[174];
        }
        // This is Newton's iteration (i + n/i)/2 from above: the guesses fall until the next
        // one would not, which leaves floor(sqrt(n)). For n = 16: 16, 8, 5, 4, returns 4.
        int i = n;
        // The first guess is (n + 1) / 2, where the slots are " ".length() and "  ".length(). For
        // n = 1 this gives 1, which is not less than i, so the method returns 1 at once.
        int next = (n + GameUtils.constants[1]) / GameUtils.constants[3];
        while (isLess(next, i)) {
            i = next;
            // i stays at least 1 for any positive n, so n / i never divides by zero.
            next = (i + n / i) / GameUtils.constants[3];
        }
        return i;
    }

    /**
     * With a width or height of zero or less, the high edge is at or below the low edge, so every
     * point fails the test.
     */
    public static boolean isInRect(final int px, final int py, final int x, final int y, final int width, final int height) {
        // This is true when point (px, py) lies in the box with corner (x, y), width and height.
        // The low edges are inclusive and the high edges exclusive.
        if (isAtLeast(px, x) && isLess(px, x + width) && isAtLeast(py, y) && isLess(py, y + height)) {
            // constants[1] comes from " ".length(), so this branch yields true.
            return GameUtils.constants[1] != 0;
        }
        return GameUtils.constants[174] != 0;
    }

    /**
     * The entries are built from fixed arithmetic and bit expressions. Their results do not depend
     * on input or on the time they are evaluated. The array is sized to 179 slots, numbered 0 to
     * 178, and that matches the highest slot any method reads.
     */
    private static void initConstants() {
        GameUtils.constants = new int[179];
        GameUtils.constants[0] = (49 + 150 - -7 + 39 ^ 108 + 18 - 13 + 61);
        GameUtils.constants[1] = " ".length();
        GameUtils.constants[2] = (0x46 ^ 0x54);
        GameUtils.constants[3] = "  ".length();
        GameUtils.constants[4] = (0x1D ^ 0x39);
        GameUtils.constants[5] = "   ".length();
        GameUtils.constants[6] = (0x2D ^ 0x1B);
        GameUtils.constants[7] = (0x90 ^ 0x82 ^ (0x5C ^ 0x4A));
        GameUtils.constants[8] = (0xD7 ^ 0x90);
        GameUtils.constants[9] = (0x94 ^ 0x91);
        GameUtils.constants[10] = (0x3B ^ 0x62);
        GameUtils.constants[11] = (0x7C ^ 0x4C ^ (0xF0 ^ 0xC6));
        GameUtils.constants[12] = (0xFE ^ 0x95);
        GameUtils.constants[13] = (0xAE ^ 0xA9);
        GameUtils.constants[14] = (0xD5 ^ 0xA8);
        GameUtils.constants[15] = (155 + 86 - 211 + 155 ^ 148 + 133 - 258 + 154);
        GameUtils.constants[16] = (58 + 56 - 18 + 45 + (38 + 86 - -12 + 2) - (29 + 72 - 67 + 174) + (0x57 ^ 0x1F));
        GameUtils.constants[17] = (0x2E ^ 0x27);
        GameUtils.constants[18] = (59 + 117 - 100 + 65 + (0x34 ^ 0x7) - (0x91 ^ 0xB1) + ((0xE4 ^ 0xBF) & ~(0x65 ^ 0x3E)));
        GameUtils.constants[19] = (0x7A ^ 0x70);
        GameUtils.constants[20] = ((0x6A ^ 0x9) + (0x55 ^ 0x13) - (0x6F ^ 0x1B) + (0x52 ^ 0x2F));
        GameUtils.constants[21] = (0x70 ^ 0x9 ^ (0x71 ^ 0x3));
        GameUtils.constants[22] = 159 + 167 - 231 + 100;
        GameUtils.constants[23] = (0x38 ^ 0x52 ^ (0xEB ^ 0x8D));
        GameUtils.constants[24] = 197 + 211 - 200 + 5;
        GameUtils.constants[25] = (0x91 ^ 0x9C);
        GameUtils.constants[26] = 117 + 60 - -45 + 8;
        GameUtils.constants[27] = (124 + 42 - 151 + 144 ^ 134 + 113 - 134 + 32);
        GameUtils.constants[28] = ((0x30 ^ 0x60) + " ".length() - -(0x3F ^ 0x5C) + (0x84 ^ 0xC0));
        GameUtils.constants[29] = (0x71 ^ 0x7E);
        GameUtils.constants[30] = (~0x3C26 & 0x3D2F);
        GameUtils.constants[31] = (12 + 40 - 8 + 96 ^ 9 + 79 - -13 + 55);
        GameUtils.constants[32] = (~0xAA0 & 0xBBA);
        GameUtils.constants[33] = (0xC ^ 0x41 ^ (0xCD ^ 0x91));
        GameUtils.constants[34] = (~0x4ED0 & 0x4FFB);
        GameUtils.constants[35] = (~0x2E03 & 0x2F3F);
        GameUtils.constants[36] = (0x14 ^ 0x7);
        GameUtils.constants[37] = (-(~0x3004 & 0x3827) & (~0x1200 & 0x1B6F));
        GameUtils.constants[38] = (0xA4 ^ 0xB0);
        GameUtils.constants[39] = (-(~0x831 & 0x4E33) & (~0x1880 & 0x5FDF));
        GameUtils.constants[40] = (0x42 ^ 0x57);
        GameUtils.constants[41] = (-(~0x1104 & 0x5995) & (~0x1200 & 0x5BFF));
        GameUtils.constants[42] = (0x26 ^ 0x30);
        GameUtils.constants[43] = (-(~0x1080 & 0x1CA7) & (~0x3201 & 0x3FA7));
        GameUtils.constants[44] = (0x4C ^ 0x5B);
        GameUtils.constants[45] = (-(~0x680 & 0x5ECF) & (~0x601 & 0x5FDF));
        GameUtils.constants[46] = (0x5 ^ 0x69 ^ (0x21 ^ 0x55));
        GameUtils.constants[47] = (-(~0x1121 & 0x7B7B) & (~0x0 & 0x6BF9));
        GameUtils.constants[48] = (0x7B ^ 0x62);
        GameUtils.constants[49] = (-(~0x7960 & 0x7D6D) & (~0x2042 & 0x25FF));
        GameUtils.constants[50] = (85 + 49 - 38 + 75 ^ 96 + 118 - 90 + 53);
        GameUtils.constants[51] = (~0x1C3C & 0x1DFD);
        GameUtils.constants[52] = (119 + 68 - 146 + 98 ^ 23 + 86 - -33 + 2);
        GameUtils.constants[53] = (-(~0x1A & 0x7E1B) & (~0x22 & 0x7FF3));
        GameUtils.constants[54] = (0x36 ^ 0x2B ^ " ".length());
        GameUtils.constants[55] = (~0x1414 & 0x15F5);
        GameUtils.constants[56] = (0x54 ^ 0x49);
        GameUtils.constants[57] = (~0x140D & 0x15FD);
        GameUtils.constants[58] = (0x2D ^ 0x4F ^ (0x16 ^ 0x6A));
        GameUtils.constants[59] = (~0x711C & 0x731C);
        GameUtils.constants[60] = (0xA1 ^ 0xBE);
        GameUtils.constants[61] = (-(~0x440E & 0x7DCF) & (~0x4020 & 0x7BEF));
        GameUtils.constants[62] = (0xF1 ^ 0xBA ^ (0x27 ^ 0x4C));
        GameUtils.constants[63] = (~0x5920 & 0x5B3F);
        GameUtils.constants[64] = (0x11 ^ 0x30);
        GameUtils.constants[65] = (-(~0x11AC & 0x1DFE) & (~0x3000 & 0x3E7F));
        GameUtils.constants[66] = (0x9D ^ 0xBF);
        GameUtils.constants[67] = (~0x7582 & 0x77BF);
        GameUtils.constants[68] = (0x57 ^ 0x22 ^ (0xDD ^ 0x8B));
        GameUtils.constants[69] = (~0x64B4 & 0x66FF);
        GameUtils.constants[70] = (-(~0x442 & 0x75C7) & (~0x800 & 0x7BDE));
        GameUtils.constants[71] = ("   ".length() ^ (0xB5 ^ 0x93));
        GameUtils.constants[72] = (-(~0x4030 & 0x7135) & (~0x482 & 0x37EE));
        GameUtils.constants[73] = (0x8A ^ 0xAC);
        GameUtils.constants[74] = (-(~0x174 & 0x65FD) & (~0x1001 & 0x76FF));
        GameUtils.constants[75] = (0x91 ^ 0xB6);
        GameUtils.constants[76] = (~0x3D73 & 0x3FF7);
        GameUtils.constants[77] = (0x46 ^ 0x6E);
        GameUtils.constants[78] = (~0x3C29 & 0x3EBB);
        GameUtils.constants[79] = (0xD5 ^ 0xBB ^ (0x60 ^ 0x27));
        GameUtils.constants[80] = (~0xC5F & 0xEFF);
        GameUtils.constants[81] = (0x1A ^ 0x30);
        GameUtils.constants[82] = (~0x6950 & 0x6BFD);
        GameUtils.constants[83] = (167 + 23 - 167 + 216 ^ 140 + 112 - 232 + 176);
        GameUtils.constants[84] = (-(~0x229 & 0x7F6F) & (~0x0 & 0x7FFF));
        GameUtils.constants[85] = (95 + 8 - -22 + 39 ^ 9 + 55 - -6 + 66);
        GameUtils.constants[86] = (~0x1C38 & 0x1EFF);
        GameUtils.constants[87] = (0x6A ^ 0x47);
        GameUtils.constants[88] = (-(~0x4308 & 0x732C) & (~0x4800 & 0x7AF7));
        GameUtils.constants[89] = (0x4D ^ 0x63);
        GameUtils.constants[90] = (~0x6D1A & 0x6FFB);
        GameUtils.constants[91] = (0x68 ^ 0x47);
        GameUtils.constants[92] = (~0x6010 & 0x62FD);
        GameUtils.constants[93] = (0x1C ^ 0x23 ^ (0x49 ^ 0x46));
        GameUtils.constants[94] = (-(~0x208 & 0x530F) & (~0x400 & 0x57FF));
        GameUtils.constants[95] = (0xAF ^ 0x9E);
        GameUtils.constants[96] = (~0xC60 & 0xF65);
        GameUtils.constants[97] = (0xFD ^ 0xA1 ^ (0xE8 ^ 0x86));
        GameUtils.constants[98] = (~0x5CEC & 0x5FFC);
        GameUtils.constants[99] = (0x2E ^ 0x7A ^ (0x72 ^ 0x15));
        GameUtils.constants[100] = (-(~0x7401 & 0x7C83) & (~0x7000 & 0x7B9D));
        GameUtils.constants[101] = (0x88 ^ 0xBC);
        GameUtils.constants[102] = (~0x6C08 & 0x6F2F);
        GameUtils.constants[103] = (0x85 ^ 0xB0);
        GameUtils.constants[104] = (-(~0x3B5 & 0x47B7) & (~0x3044 & 0x7777));
        GameUtils.constants[105] = (~0x5C03 & 0x5F3F);
        GameUtils.constants[106] = (0x69 ^ 0x5E);
        GameUtils.constants[107] = (~0x5830 & 0x5B77);
        GameUtils.constants[108] = (0x32 ^ 0xA);
        GameUtils.constants[109] = (-(~0xE02 & 0x1EAF) & (~0x2802 & 0x3BFF));
        GameUtils.constants[110] = (116 + 51 - 13 + 33 ^ 51 + 84 - 26 + 21);
        GameUtils.constants[111] = (-(~0x128E & 0x72AF) & (~0x400 & 0x677B));
        GameUtils.constants[112] = (0xA5 ^ 0x9F);
        GameUtils.constants[113] = (-(~0x265 & 0x7EF7) & (~0x0 & 0x7FF5));
        GameUtils.constants[114] = (0x49 ^ 0xB ^ (0xEF ^ 0x96));
        GameUtils.constants[115] = (~0x2480 & 0x27EE);
        GameUtils.constants[116] = (3 + 48 - -119 + 3 ^ 47 + 100 - 62 + 60);
        GameUtils.constants[117] = (~0x4C80 & 0x4FF7);
        GameUtils.constants[118] = (0x89 ^ 0xB4);
        GameUtils.constants[119] = (~0x2055 & 0x23D5);
        GameUtils.constants[120] = (0x3B ^ 0x5);
        GameUtils.constants[121] = (~0x2445 & 0x27CD);
        GameUtils.constants[122] = (0x74 ^ 0x4B);
        GameUtils.constants[123] = (~0x440C & 0x479C);
        GameUtils.constants[124] = (0x4C ^ 0x6E ^ (0xC ^ 0x6E));
        GameUtils.constants[125] = (-(~0xB90 & 0x4BB4) & (~0x2004 & 0x63BF));
        GameUtils.constants[126] = (0xF8 ^ 0xB6 ^ (0xB1 ^ 0xBE));
        GameUtils.constants[127] = (~0x400A & 0x43AA);
        GameUtils.constants[128] = (0x22 ^ 0x60);
        GameUtils.constants[129] = (-(~0x2 & 0x6C53) & (~0x0 & 0x6FF7));
        GameUtils.constants[130] = (0x4D ^ 0x1C ^ (0x41 ^ 0x53));
        GameUtils.constants[131] = (-(~0x6864 & 0x7C75) & (~0x2040 & 0x37FF));
        GameUtils.constants[132] = (11 + 41 - -96 + 52 ^ 111 + 74 - 135 + 90);
        GameUtils.constants[133] = (-(~0x112C & 0x356F) & (~0x1008 & 0x37FF));
        GameUtils.constants[134] = (0x7D ^ 0x38);
        GameUtils.constants[135] = (~0x1400 & 0x17BC);
        GameUtils.constants[136] = (0xB ^ 0x4D);
        GameUtils.constants[137] = (-(~0x844 & 0x5855) & (~0xC29 & 0x5FFB));
        GameUtils.constants[138] = (~0x7C06 & 0x7FCE);
        GameUtils.constants[139] = (0x7B ^ 0x33);
        GameUtils.constants[140] = (-"  ".length() & (~0x3C00 & 0x3FCF));
        GameUtils.constants[141] = (0x42 ^ 0xB);
        GameUtils.constants[142] = (-(~0xAF2 & 0x1EFB) & (~0x2024 & 0x37FF));
        GameUtils.constants[143] = (0x6C ^ 0x26);
        GameUtils.constants[144] = (-(~0x45C0 & 0x65E7) & (~0x4000 & 0x63FE));
        GameUtils.constants[145] = (201 + 180 - 297 + 123 ^ 79 + 86 - 70 + 37);
        GameUtils.constants[146] = (~0x420 & 0x7FD);
        GameUtils.constants[147] = (0x26 ^ 0x6A);
        GameUtils.constants[148] = (~0x411 & 0x7F3);
        GameUtils.constants[149] = (0x22 ^ 0x3 ^ (0xD4 ^ 0xB8));
        GameUtils.constants[150] = (~0x1018 & 0x13FE);
        GameUtils.constants[151] = (0x6B ^ 0x31 ^ (0x32 ^ 0x26));
        GameUtils.constants[152] = (~0x3000 & 0x33EA);
        GameUtils.constants[153] = (0x4F ^ 0x0);
        GameUtils.constants[154] = (~0x1C02 & 0x1FEF);
        GameUtils.constants[155] = (0x3A ^ 0x6A);
        GameUtils.constants[156] = (~0x2009 & 0x23F9);
        GameUtils.constants[157] = (0xEC ^ 0xBD);
        GameUtils.constants[158] = (~0x5008 & 0x53FB);
        GameUtils.constants[159] = (0xE1 ^ 0xB3);
        GameUtils.constants[160] = (~0x4401 & 0x47F7);
        GameUtils.constants[161] = (0x6D ^ 0x6A ^ (0x13 ^ 0x47));
        GameUtils.constants[162] = (-(~0x689 & 0xE8D) & (~0x5004 & 0x5BFF));
        GameUtils.constants[163] = (0x55 ^ 0x1);
        GameUtils.constants[164] = (~0x7801 & 0x7BFB);
        GameUtils.constants[165] = (0xD9 ^ 0x8C);
        GameUtils.constants[166] = (~0x5403 & 0x57FF);
        GameUtils.constants[167] = (0x61 ^ 0x37);
        GameUtils.constants[168] = (-(~0x1E5 & 0x21E7) & (~0x1800 & 0x3BFF));
        GameUtils.constants[169] = (0x9F ^ 0xC0 ^ (0x6 ^ 0xE));
        GameUtils.constants[170] = (-(~0x3B6 & 0x7FB7) & (~0x0 & 0x7FFF));
        GameUtils.constants[171] = (0x7C ^ 0x24);
        GameUtils.constants[172] = (~0x49F0 & 0x4DF0);
        GameUtils.constants[173] = (0x99 ^ 0xC3);
        GameUtils.constants[174] = ((0x30 ^ 0x1C ^ (0x65 ^ 0x13)) & (0x2A ^ 0x3A ^ (0xCE ^ 0x84) ^ -" ".length()));
        // The slot works out to -1 & Integer.MAX_VALUE, which is the largest int. initTables
        // stores it as the tangent wherever the cosine entry is zero.
        GameUtils.constants[175] = (-" ".length() & (~0x0 & Integer.MAX_VALUE));
        GameUtils.constants[176] = 40 + 96 - -28 + 16;
        GameUtils.constants[177] = (-(~0x60D6 & 0x7AD7) & (~0x64F0 & 0x7FFE));
        GameUtils.constants[178] = (~0x2002 & 0x216A);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    public static void mirror(final ScaledGraphics graphicsContext) {
        // Translates by the negated origin, then clips to the full GameCanvas.screenWidth by GameCanvas.screenHeight
        // area.
        graphicsContext.translate(-graphicsContext.getOriginX(), -graphicsContext.getOriginY());
        graphicsContext.setScaledClip(GameUtils.constants[174], GameUtils.constants[174], GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    /**
     * Turns a long comparison into -1, 0 or 1, so the int predicates can test the order of long
     * values.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * The result is in [min, max). max must exceed min, or nextInt throws IllegalArgumentException.
     */
    public static int randomRange(final int min, final int max) {
        // max - min is computed in int. A span wider than Integer.MAX_VALUE wraps to a negative
        // number, and nextInt then throws.
        return min + GameUtils.random.nextInt(max - min);
    }

    /**
     * The result is in [0, bound). bound must be positive.
     */
    public static int random(final int bound) {
        return GameUtils.random.nextInt(bound);
    }

    /**
     * Needs initTables to have run, because it reads cosTable. The folded angle falls into one of
     * four ranges bounded by constants[173], [176], [177] and [178], and each range maps to an
     * index of the single stored table.
     */
    public static final int cos(final int angle) {
        final int folded = normalizeAngle(angle);
        if (isNonNegative(folded) && isLess(folded, GameUtils.constants[173])) {
            return GameUtils.cosTable[folded];
        }
        if (isAtLeast(folded, GameUtils.constants[173]) && isLess(folded, GameUtils.constants[176])) {
            // In the second range, the index is mirrored about constants[176] and the value
            // negated.
            return -GameUtils.cosTable[GameUtils.constants[176] - folded];
        }
        if (isAtLeast(folded, GameUtils.constants[176]) && isLess(folded, GameUtils.constants[177])) {
            // In the third range, the index is shifted down by constants[176] and the value
            // negated.
            return -GameUtils.cosTable[folded - GameUtils.constants[176]];
        }
        // In the remaining range, the index is mirrored about constants[178], and the value keeps
        // its sign.
        return GameUtils.cosTable[GameUtils.constants[178] - folded];
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Zero takes the negation path and stays zero. For Integer.MIN_VALUE the negation overflows,
     * so the result stays negative.
     */
    public static int abs(final int value) {
        if (isPositive(value)) {
            return value;
        }
        return -value;
    }

    public static Calendar getCalendar() {
        // "GMT+7" is a custom zone ID with a fixed offset of seven hours ahead of GMT and no
        // daylight-saving shifts. Every call returns a fresh Calendar set to the current time.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        // The squares are computed in int. Large coordinate differences wrap around: 46341 on one
        // axis already exceeds Integer.MAX_VALUE, and the result may then be negative.
        final int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        if (isNonPositive(squared)) {
            return GameUtils.constants[174];
        }
        // This is the same Newton step as sqrt, giving floor of the length: (1, 0) is 1.
        return sqrt(squared);
    }

    /**
     * duration is in milliseconds. Only the two largest units are shown, each later unit padded to
     * two digits.
     */
    public static String formatTimeLeft(final long start, final int duration) {
        String text = "";
        // The time left is the deadline start + duration in milliseconds minus now, in whole
        // seconds. A deadline that is already due gives the empty string.
        final long secondsLeft = (start + duration - System.currentTimeMillis()) / 1000L;
        // Long division truncates toward zero, so anything under one second left, including a
        // deadline up to 999 ms in the past, gives 0 here and returns the empty string.
        if (isNonPositive(compareLong(secondsLeft, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        // Below one minute, minutes starts at 0 and seconds at the full count, so the last
        // branches print only seconds.
        long minutes = secondsLeft / 60L;
        long seconds = secondsLeft;
        if (isNonNegative(compareLong(secondsLeft, 86400L))) {
            // In the day branch minutes keeps the total minutes but is never printed.
            days = secondsLeft / 86400L;
            // For 90061 seconds: days = 1, and the remainder 3661 / 3600 gives 1 hour, so the text
            // becomes "1d01h".
            hours = secondsLeft % 86400L / 3600L;
        }
        else if (isNonNegative(compareLong(secondsLeft, 3600L))) {
            // For 3725 seconds: hours = 1, minutes = 125 / 60 = 2, and seconds keeps its total but
            // is not printed, so the text becomes "1h02m".
            hours = secondsLeft / 3600L;
            minutes = secondsLeft % 3600L / 60L;
        }
        else if (isNonNegative(compareLong(secondsLeft, 60L))) {
            // For 125 seconds: minutes = 2 and seconds = 5, so the text becomes "2m05s".
            seconds = secondsLeft % 60L;
        }
        if (isPositive(compareLong(days, 0L))) {
            // The branches for 10 or more days and for fewer build the same text, so the leading
            // count is never padded. The same holds for hours and minutes below.
            if (isNonNegative(compareLong(days, 10L))) {
                // When the remainder has zero hours, the text is the day count alone, for example
                // 86400 seconds gives "1d".
                if (isNegative(compareLong(hours, 1L))) {
                    text = String.valueOf(days) + "d";
                }
                else if (isNegative(compareLong(hours, 10L))) {
                    text = String.valueOf(days) + "d0" + hours + "h";
                }
                else {
                    text = String.valueOf(days) + "d" + hours + "h";
                }
            }
            else if (!isNonNegative(compareLong(days, 10L))) {
                if (isNegative(compareLong(hours, 1L))) {
                    text = String.valueOf(days) + "d";
                }
                else if (isNegative(compareLong(hours, 10L))) {
                    text = String.valueOf(days) + "d0" + hours + "h";
                }
                else {
                    text = String.valueOf(days) + "d" + hours + "h";
                }
            }
        }
        else if (isPositive(compareLong(hours, 0L))) {
            // When minutes is zero, only the hour count is shown, for example 7200 seconds gives
            // "2h".
            if (isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    text = String.valueOf(hours) + "h";
                }
                else if (isNegative(compareLong(minutes, 10L))) {
                    text = String.valueOf(hours) + "h0" + minutes + "m";
                }
                else {
                    text = String.valueOf(hours) + "h" + minutes + "m";
                }
            }
            else if (!isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    text = String.valueOf(hours) + "h";
                }
                else if (isNegative(compareLong(minutes, 10L))) {
                    text = String.valueOf(hours) + "h0" + minutes + "m";
                }
                else {
                    text = String.valueOf(hours) + "h" + minutes + "m";
                }
            }
        }
        else if (isPositive(compareLong(minutes, 0L))) {
            // Seconds under 10 get a leading zero after the minute count, for example 61 seconds
            // gives "1m01s".
            if (isNonNegative(compareLong(minutes, 10L))) {
                if (isNonNegative(compareLong(seconds, 10L))) {
                    text = String.valueOf(minutes) + "m" + seconds + "s";
                }
                else if (!isNonNegative(compareLong(seconds, 10L))) {
                    text = String.valueOf(minutes) + "m0" + seconds + "s";
                }
            }
            else if (!isNonNegative(compareLong(minutes, 10L))) {
                if (isNonNegative(compareLong(seconds, 10L))) {
                    text = String.valueOf(minutes) + "m" + seconds + "s";
                }
                else if (!isNonNegative(compareLong(seconds, 10L))) {
                    text = String.valueOf(minutes) + "m0" + seconds + "s";
                }
            }
        }
        else if (isNegative(compareLong(seconds, 10L))) {
            text = "0" + seconds + "s";
        }
        else {
            text = String.valueOf(seconds) + "s";
        }
        return text;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Only one turn is removed or added, so the result lands inside the table's range only when
     * the input is within one turn of it. For example, -30 becomes 330.
     */
    public static final int normalizeAngle(int angle) {
        if (isAtLeast(angle, GameUtils.constants[178])) {
            angle -= 360;
        }
        if (isNegative(angle)) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Uses the same four ranges as cos but with a different sign pattern. The first two ranges
     * keep the value positive, and the second mirrors the index about constants[176]. The last two
     * negate it.
     */
    public static final int sin(final int angle) {
        final int folded = normalizeAngle(angle);
        if (isNonNegative(folded) && isLess(folded, GameUtils.constants[173])) {
            return GameUtils.sinTable[folded];
        }
        if (isAtLeast(folded, GameUtils.constants[173]) && isLess(folded, GameUtils.constants[176])) {
            return GameUtils.sinTable[GameUtils.constants[176] - folded];
        }
        if (isAtLeast(folded, GameUtils.constants[176]) && isLess(folded, GameUtils.constants[177])) {
            return -GameUtils.sinTable[folded - GameUtils.constants[176]];
        }
        return -GameUtils.sinTable[GameUtils.constants[178] - folded];
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    // Angle in degrees for the vector (x, y), looked up in the tangent table
    public static final int atan2(final int x, final int y) {
        // x is the first argument and y the second. The result lies in the same range of degrees
        // that normalizeAngle produces.
        int n5;
        if (isNonZero(x)) {
            // The slope |y / x| is scaled by the same shift used to build tanTable, so it can be
            // compared entry for entry. A large y can overflow the shift.
            final int ratio = Math.abs((y << GameUtils.constants[19]) / x);
            int n6 = GameUtils.constants[174];
            int index;
            // The scan returns the first table angle whose tangent is at least the slope, rounding
            // up to the next whole degree. A slope above every entry falls back to the
            // constants[174] slot.
            while (true) {
                if (isGreater(n6, GameUtils.constants[173])) {
                    index = GameUtils.constants[174];
                    break;
                }
                if (isAtLeast(GameUtils.tanTable[n6], ratio)) {
                    index = n6;
                    break;
                }
                n6++;
            }
            int angle = index;
            // The angle found lies in the first range. The checks map it by the signs of x and y:
            // mirrored for negative x with non-negative y, moved by 180 when both are negative,
            // and reflected about constants[178] for negative y with positive x.
            if (isNonNegative(y) && isNegative(x)) {
                angle = GameUtils.constants[176] - angle;
            }
            if (isNegative(y) && isNegative(x)) {
                angle += 180;
            }
            // The first and second cases return here. Only the negative y with positive x case
            // falls through to the reflection below.
            if (!isNegative(y) || isNegative(x)) {
                return angle;
            }
            n5 = GameUtils.constants[178] - angle;
        }
        else if (isPositive(y)) {
            n5 = GameUtils.constants[173];
        }
        else {
            n5 = GameUtils.constants[177];
        }
        return n5;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    /**
     * slot is the index of this piece, and callers start at 0. The deepest call, which finds no more
     * separators, sizes the array to hold every piece. Shallower calls then fill their slots on
     * the way back.
     */
    public static String[] split(final String text, final String separator, final int slot) {
        int index;
        String[] array;
        // separator must be non-empty. indexOf("") returns 0, so the same string would recurse until
        // StackOverflowError. A trailing separator yields a trailing empty string, for example
        // "a,b," gives a, b and an empty string.
        if (isNonNegative(index = text.indexOf(separator))) {
            // Recursion depth equals the number of separators. For "a,b" the inner call gets "b"
            // with slot 1, finds no comma, and creates an array of length 2.
            array = split(text.substring(index + separator.length()), separator, slot + GameUtils.constants[1]);
        }
        else {
            array = new String[slot + GameUtils.constants[1]];
            index = text.length();
        }
        // Going back up the calls, each level stores its own piece. Continuing "a,b", the inner
        // call sets [1] = "b", and the outer call sets [0] = "a". An empty text gives one empty
        // string.
        array[slot] = text.substring(GameUtils.constants[174], index);
        return array;
    }

    public static DataInputStream openResource(final String name) {
        DataInputStream dataInputStream = null;
        // Lookup goes through String'name class, so a name without a leading "/" resolves against
        // String'name package. A missing resource returns null rather than throwing. The caller owns
        // and closes the stream.
        final InputStream resourceAsStream = "".getClass().getResourceAsStream(name);
        if (isNotNull(resourceAsStream)) {
            // The wrapper adds typed reads over the raw stream. Closing the DataInputStream also
            // closes the stream underneath.
            dataInputStream = new DataInputStream(resourceAsStream);
        }
        return dataInputStream;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * Must be called before cos or atan2. Calling it again builds new arrays from the same
     * sinTable, so the results do not change.
     */
    public static void initTables() {
        GameUtils.cosTable = new short[GameUtils.constants[0]];
        GameUtils.tanTable = new int[GameUtils.constants[0]];
        // The bound is inclusive, so indices from the constants[174] slot through the
        // constants[173] slot are filled.
        for (int i = GameUtils.constants[174]; !isGreater(i, GameUtils.constants[173]); ++i) {
            // The cosine at i is the sine read from the opposite end of the table, so the two
            // tables are mirror images of each other.
            GameUtils.cosTable[i] = GameUtils.sinTable[GameUtils.constants[173] - i];
            if (isZero(GameUtils.cosTable[i])) {
                // Where the cosine is zero, division is impossible. The largest int stands in for
                // the tangent there, so the atan2 scan can still reach that index.
                GameUtils.tanTable[i] = GameUtils.constants[175];
            }
            else {
                // The tangent is sin / cos, and the sine is shifted left first so the integer
                // quotient keeps fractional precision at the table's fixed-point scale.
                GameUtils.tanTable[i] = (GameUtils.sinTable[i] << GameUtils.constants[19]) / GameUtils.cosTable[i];
            }
        }
    }
    /**
     * Matches do not overlap and are found left to right, and the search resumes after each
     * replaced match. For example, ("aaa", "aa", "b") gives "ba".
     */
    public static String replaceAll(final String text, final String from, final String to) {
        final StringBuffer out = new StringBuffer();
        int start = 0;
        int index;
        // Text that the replacement inserts is never searched again, because start moves past the
        // match in the source text, not in the output.
        while ((index = text.indexOf(from, start)) >= 0) {
            out.append(text.substring(start, index)).append(to);
            start = index + from.length();
        }
        // Whatever follows the last match, or the whole text when there is no match, is copied
        // unchanged.
        return out.append(text.substring(start)).toString();
    }

    // Groups the digits of a whole number by thousands: "12000" gives "12,000".
    public static String formatThousands(final String number) {
        final StringBuffer out = new StringBuffer();
        // A leading minus sign is not counted as a digit, so it never gets a comma after it.
        final int digits = number.length() - (number.startsWith("-") ? 1 : 0);
        for (int i = 0; i < number.length(); i++) {
            final int left = number.length() - i;
            out.append(number.charAt(i));
            // left counts the characters from i to the end. A comma follows whenever a multiple of
            // three digits remains after it. For "-1234", a comma follows '1' because left = 4,
            // giving "-1,234". For "-123", the sign has left = 4, but 4 exceeds the 3 digits, so
            // no comma is added.
            if (left > 1 && left % 3 == 1 && left <= digits) {
                out.append(',');
            }
        }
        return out.toString();
    }
}
