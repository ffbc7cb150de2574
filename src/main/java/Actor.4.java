import javax.microedition.lcdui.Image;

/**
 * An actor holds per-instance position, animation and status flags. The static fields are shared
 * by every Actor, and some of them are overwritten by each constructor call.
 */
public final class Actor extends GameObject {

    public static SyncVector sharedState;
    private static int[] constants10;
    public static SpriteData[] animationSets;
    private static MapMarker engine;
    /**
     * Each actor gets its own event list, separate from the static sharedState list.
     */
    private SyncVector events = new SyncVector();
    public int index;
    private static long baseTime;
    private Actor parent;
    private long lastFrameTime = 0;
    public int frameIndex2;
    public int posX;
    public int posY;
    /**
     * These field initializers read constants10, so initConstants9 must have filled the table
     * before the first Actor is constructed. Otherwise construction fails with a
     * NullPointerException.
     */
    private byte animFlag = (byte) constants10[54];
    public int state;
    private int frameIndex = constants10[1];
    public int state2;
    public int column;
    public int targetY;
    public int damage;
    public short rank;
    public short mode;
    public boolean facingLeft;
    public boolean flipped;
    public boolean alive;
    public boolean blinking;
    public boolean actionQueued = constants10[4] != 0;
    public boolean active = constants10[1] != 0;
    public boolean active2;
    public boolean active3;
    private boolean active4;
    public short code;

    /**
     * The parent is stored as given, without any check, so passing null clears it.
     */
    public final void setParent(Actor parent) {
        this.parent = parent;
    }

    /**
     * Only state2 values that pass the first check can match constants10[5] or constants10[3].
     * Every other value, including any that fails the first check, yields constants10[119].
     */
    public final int getKind() {
        if (greaterThan(this.state2, constants10[4])) {
            if (isEqual4(this.state2, constants10[5])) {
                return constants10[117];
            }
            else if (isEqual4(this.state2, constants10[3])) {
                return constants10[118];
            }
        }
        return constants10[119];
    }

    /**
     * posX and posY arrive as short and are widened into int fields. The flags and counters are
     * stored as given, apart from state and code.
     */
    public Actor(final short mode, final boolean active3, final boolean facingLeft, final boolean flipped, final boolean alive, final boolean blinking, final int frameIndex2, final int state2, final int column, final int code, final int damage, final short posX, final short posY, final byte state, final byte rank, final boolean active2, final boolean active4) {
        this.active3 = active3;
        this.facingLeft = facingLeft;
        this.flipped = flipped;
        this.alive = alive;
        this.blinking = blinking;
        this.state2 = state2;
        this.mode = mode;
        this.frameIndex2 = frameIndex2;
        this.column = column;
        // Narrowing to short keeps only the low 16 bits, so a code outside -32768 to 32767 wraps.
        // For example, 40000 becomes -25536.
        this.code = (short)code;
        this.posX = posX;
        // index and targetY start as copies of the position, so they equal posX and posY until one
        // side is changed.
        this.index = posX;
        this.posY = posY;
        this.targetY = posY;
        // The state argument is kept only when frameIndex2 passes all five checks against
        // constants10[55] to constants10[59]. Otherwise state is forced to constants10[8] and the
        // argument is ignored.
        if (notEqual(frameIndex2, constants10[55]) && notEqual(frameIndex2, constants10[56]) && notEqual(frameIndex2, constants10[57]) && notEqual(frameIndex2, constants10[58]) && notEqual(frameIndex2, constants10[59])) {
            this.state = state;
            "".length();
            if (-(0xc3 ^ 0xc6) >= 0) {
                throw null;
            }
        }
        else {
            this.state = constants10[8];
        }
        this.damage = damage;
        this.rank = rank;
        this.active2 = active2;
        // Every actor built with this frameIndex2 replaces the static engine and Marker.owner, so
        // only the most recent one is reachable through them. The marker is also appended to
        // sharedState, which must already exist at this point.
        if (isEqual4(frameIndex2, constants10[59])) {
            // The marker is placed at the actor's index, with constants10[60] subtracted from
            // targetY.
            Actor.engine = new MapMarker(this.index, this.targetY - constants10[60]);
            Actor.sharedState.addElement(Actor.engine);
            MapMarker.owner = this;
        }
        // frameIndex2 must be a valid index into animationSets, and that entry must be non-null.
        // The image array is created only the first time a set is seen, and the send happens
        // together with it. Later actors that share the same frameIndex2 therefore do not repeat
        // the request.
        if (isNull(Actor.animationSets[frameIndex2].images)) {
            Actor.animationSets[frameIndex2].images = new Image[constants10[1]];
            PacketSender.getInstance().sendByteFifteen(frameIndex2);
        }
        // baseTime is static, so each construction overwrites the single value shared by all
        // actors.
        Actor.baseTime = GameUtils.randomRange(constants10[61], constants10[62]);
        this.active4 = active4;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * This fills all 174 entries in one pass. Every field initializer and method that reads
     * constants10 depends on it having run, and this class assigns the table nowhere else.
     */
    private static void initConstants9() {
        (Actor.constants10 = new int[174])[0] = 0x1e ^ 0x2b;
        Actor.constants10[1] = (0x2d ^ 0x58 ^ (0x58 ^ 0x6c)) & (107 + 33 - 38 + 125 ^ 31 + 10 - 15 + 136 ^ -" ".length());
        Actor.constants10[2] = 0xde ^ 0x95 ^ (0xf7 ^ 0xb8);
        Actor.constants10[3] = "   ".length();
        Actor.constants10[4] = " ".length();
        Actor.constants10[5] = "  ".length();
        Actor.constants10[6] = 0xae ^ 0xab;
        Actor.constants10[7] = 0x30 ^ 0x36;
        Actor.constants10[8] = 0xb4 ^ 0xbc;
        Actor.constants10[9] = 0xbb ^ 0xbc;
        Actor.constants10[10] = 0 ^ 9;
        Actor.constants10[11] = 0x77 ^ 0x48 ^ (0x77 ^ 0x42);
        Actor.constants10[12] = (0xca ^ 0x95) & ~(0x1b ^ 0x44) ^ (5 ^ 0xe);
        Actor.constants10[13] = 117 + 106 - 188 + 95 ^ 66 + 129 - 73 + 20;
        Actor.constants10[14] = " ".length() ^ (0x6d ^ 0x61);
        Actor.constants10[15] = 0x2b ^ 0x1c ^ (0x77 ^ 0x4e);
        Actor.constants10[16] = 0x20 ^ 0x2f;
        Actor.constants10[17] = 0x27 ^ 0x6d ^ (0x2f ^ 0x75);
        Actor.constants10[18] = 0x2e ^ 0x6b ^ (0xd ^ 0x59);
        Actor.constants10[19] = 0x88 ^ 0x9a;
        Actor.constants10[20] = 0xad ^ 0xbe;
        Actor.constants10[21] = 0xd9 ^ 0xb4 ^ (0x56 ^ 0x2f);
        Actor.constants10[22] = 0x44 ^ 0x51;
        Actor.constants10[23] = 0x54 ^ 0xe ^ (0x41 ^ 0xd);
        Actor.constants10[24] = 0x35 ^ 0x22;
        Actor.constants10[25] = 0x90 ^ 0x88;
        Actor.constants10[26] = 0x94 ^ 0x8d;
        Actor.constants10[27] = 0x99 ^ 0x83;
        Actor.constants10[28] = 0x52 ^ 0x30 ^ (0x22 ^ 0x5b);
        Actor.constants10[29] = 0x71 ^ 0x23 ^ (0x19 ^ 0x57);
        Actor.constants10[30] = 0x3f ^ 0x22;
        Actor.constants10[31] = 0x6a ^ 0x2b ^ (7 ^ 0x58);
        Actor.constants10[32] = 0x37 ^ 0x28;
        Actor.constants10[33] = 0x86 ^ 0xa6;
        Actor.constants10[34] = 91 + 19 - -17 + 62 ^ 42 + 126 - 80 + 68;
        Actor.constants10[35] = 158 + 165 - 213 + 75 ^ 58 + 122 - 118 + 93;
        Actor.constants10[36] = 103 + 79 - 162 + 127 ^ 150 + 40 - 20 + 6;
        Actor.constants10[37] = 0x3f ^ 0x13 ^ (0xb2 ^ 0xba);
        Actor.constants10[38] = 9 ^ 0x2c;
        Actor.constants10[39] = 0xac ^ 0x8a;
        Actor.constants10[40] = 0x73 ^ 0x54;
        Actor.constants10[41] = 0x1d ^ 0x35;
        Actor.constants10[42] = 4 + 111 - -54 + 5 ^ 82 + 118 - 135 + 70;
        Actor.constants10[43] = 0x2c ^ 3 ^ (0x6f ^ 0x6a);
        Actor.constants10[44] = 146 + 101 - 185 + 111 ^ 61 + 6 - 12 + 79;
        Actor.constants10[45] = 0x26 ^ 0xa;
        Actor.constants10[46] = 169 + 120 - 188 + 134 ^ 178 + 40 - 197 + 177;
        Actor.constants10[47] = 0x3f ^ 0 ^ (0x48 ^ 0x59);
        Actor.constants10[48] = 0x99 ^ 0xb6;
        Actor.constants10[49] = 0x70 ^ 0x40;
        Actor.constants10[50] = 0xf1 ^ 0xc0;
        Actor.constants10[51] = 0x7c ^ 0x4e;
        Actor.constants10[52] = 114 + 46 - 99 + 66 ^ (0xee ^ 0xa2);
        Actor.constants10[53] = 0xf ^ 0x3b;
        Actor.constants10[54] = -" ".length();
        Actor.constants10[55] = 126 + 53 - 142 + 131;
        Actor.constants10[56] = 84 + 163 - 92 + 24;
        Actor.constants10[57] = 27 + 112 - 89 + 125;
        Actor.constants10[58] = (0xf8 ^ 0xa2) + (0x33 ^ 0x7c) - (0x2d ^ 0x64) + (0x96 ^ 0xc7);
        Actor.constants10[59] = 78 + 68 - 68 + 52 + (15 + 34 - -104 + 14) - (151 + 19 - -18 + 0) + (0x3b ^ 0x66);
        Actor.constants10[60] = 0xf6 ^ 0x92;
        Actor.constants10[61] = -(~0x3e8 & 0x3beb) & (~9 & 0x3fdb);
        Actor.constants10[62] = ~0x5010 & 0x5dbc;
        Actor.constants10[63] = 37 + 77 - -43 + 52;
        Actor.constants10[64] = 49 + 143 - 171 + 189;
        Actor.constants10[65] = (0x6a ^ 0xa) + (0xed ^ 0xb5) - (143 + 138 - 182 + 70) + (102 + 32 - -13 + 14);
        Actor.constants10[66] = 153 + 135 - 137 + 18;
        Actor.constants10[67] = 140 + 154 - 131 + 8;
        Actor.constants10[68] = 132 + 97 - 115 + 55 + (0x1f ^ 0x31) - (85 + 96 - 158 + 121) + (0xe5 ^ 0x80);
        Actor.constants10[69] = 44 + 181 - 83 + 40;
        Actor.constants10[70] = (0x35 ^ 0x47) + (146 + 125 - 134 + 17) - (35 + 82 - 23 + 151) + (135 + 99 - 213 + 137);
        Actor.constants10[71] = 53 + 25 - -66 + 41;
        Actor.constants10[72] = (0x7c ^ 0x32) + (0x8b ^ 0x9f) - -(0x8b ^ 0xbf) + (0xd ^ 0x2b);
        Actor.constants10[73] = 178 + 45 - 52 + 23;
        Actor.constants10[74] = 133 + 147 - 247 + 116 + (158 + 176 - 278 + 134) - (107 + 4 - -76 + 5) + (0x31 ^ 0x1c);
        Actor.constants10[75] = 174 + 179 - 288 + 118;
        Actor.constants10[76] = 13 + 117 - 70 + 110;
        Actor.constants10[77] = (0x53 ^ 0x6c) + (105 + 15 - 84 + 121) - (139 + 120 - 139 + 32) + (0x30 ^ 0x4d);
        Actor.constants10[78] = (0x96 ^ 0xa8) + (65 + 16 - -61 + 28) - (0x65 ^ 0x59) + (0x28 ^ 0x27);
        Actor.constants10[79] = (0xa ^ 0x20) + (0xf2 ^ 0x96) - (0x30 ^ 2) + (0x4f ^ 0x1d);
        Actor.constants10[80] = 60 + 70 - 9 + 16 + (0xdd ^ 0xa3) - (9 ^ 0x60) + (0xbd ^ 0x93);
        Actor.constants10[81] = 82 + 154 - 113 + 80;
        Actor.constants10[82] = (0xc4 ^ 0x80) + (0x98 ^ 0x9c) - (0x12 ^ 9) + (0x4b ^ 0x15);
        Actor.constants10[83] = (0x39 ^ 0xa) + (0x60 ^ 0x2b) - (0x7f ^ 0x50) + (0x35 ^ 0x64);
        Actor.constants10[84] = (0x8f ^ 0x94) + (0xda ^ 0xa8) - (0x14 ^ 0x5b) + (0x44 ^ 0xb);
        Actor.constants10[85] = (0x3a ^ 0x2c) + (0x1c ^ 0x46) - -(0x24 ^ 0x30) + (0xb3 ^ 0x83);
        Actor.constants10[86] = (0x18 ^ 0x22) + (9 + 3 - 2 + 162) - (57 + 58 - 29 + 113) + (96 + 51 - 90 + 85);
        Actor.constants10[87] = 4 + 10 - -38 + 132;
        Actor.constants10[88] = 29 + 124 - 108 + 115 + (0x90 ^ 0x81) - (0xd ^ 0x3c) + (0xbe ^ 0x8c);
        Actor.constants10[89] = -(0xba ^ 0xbf);
        Actor.constants10[90] = 10 + 166 - 147 + 176;
        Actor.constants10[91] = 11 + 126 - 76 + 145;
        Actor.constants10[92] = 198 + 54 - 169 + 124;
        Actor.constants10[93] = 99 + 141 - 95 + 63;
        Actor.constants10[94] = 33 + 129 - 47 + 104;
        Actor.constants10[95] = 141 + 96 - 208 + 200 ^ 61 + 74 - 103 + 103;
        Actor.constants10[96] = 0x29 ^ 0x4a;
        Actor.constants10[97] = ~0x622 & 0x7eb;
        Actor.constants10[98] = ~0x5a25 & 0x5bef;
        Actor.constants10[99] = -(~0x11c0 & 0x5bf5) & (~0x1000 & 0x5bff);
        Actor.constants10[100] = (0xbd ^ 0x99) + (0x3e ^ 0x52) - (3 ^ 0x3e) + (0x4d ^ 0x74);
        Actor.constants10[101] = (0x13 ^ 2) + (3 ^ 0x12) - (1 ^ 0x1b) + (58 + 8 - -33 + 35);
        Actor.constants10[102] = (0xfa ^ 0x83) + (0xab ^ 0x85) - (0xe9 ^ 0x87) + (0x6e ^ 0x38);
        Actor.constants10[103] = -" ".length() & (~0 & 0xffffff);
        Actor.constants10[104] = -(~0x23ca & 0x3beb) & (~0x4403 & 0x5fff);
        Actor.constants10[105] = 11 + 54 - 21 + 123;
        Actor.constants10[106] = -(~0x9cd & 0x69cf) & (~0xa10 & 0x6bff);
        Actor.constants10[107] = -(~0x408 & 0x6e49) & (~0x1000 & 0x7e7a);
        Actor.constants10[108] = -(~0x4212 & 0x7b16) & (~0x40 & 0x3d7f);
        Actor.constants10[109] = ~0x3499 & 0x35bb;
        Actor.constants10[110] = ~0x2c02 & 0x2fea;
        Actor.constants10[111] = ~0x6000 & 0x63e7;
        Actor.constants10[112] = ~0x810 & 0xbf6;
        Actor.constants10[113] = ~0x100a & 0x13ff;
        Actor.constants10[114] = ~0x5001 & 0x53f7;
        Actor.constants10[115] = -(~0xea2 & 0x6eab) & (~0x1800 & 0x7bff);
        Actor.constants10[116] = -(~0x2a91 & 0x3e97) & (~0x4002 & 0x57ff);
        Actor.constants10[117] = ~0xb00 & 0x8bff;
        Actor.constants10[118] = ~0x4800 & 0x71dd63;
        Actor.constants10[119] = ~0x6b2c & 0xff6b2c;
        Actor.constants10[120] = 0x39 ^ 2;
        Actor.constants10[121] = 0x53 ^ 0x27;
        Actor.constants10[122] = 0x1e ^ 0x4f ^ (0xc3 ^ 0xc6);
        Actor.constants10[123] = 0x6e ^ 0x1d;
        Actor.constants10[124] = 0xfb ^ 0xaa;
        Actor.constants10[125] = 63 + 81 - 6 + 0;
        Actor.constants10[126] = 0x9d ^ 0xc7;
        Actor.constants10[127] = 0x32 ^ 0x79 ^ (0x70 ^ 0x60);
        Actor.constants10[128] = 33 + 147 - 136 + 117;
        Actor.constants10[129] = (0x3d ^ 0x28) + (0xc ^ 0x30) - (0x76 ^ 0x35) + (4 + 33 - 13 + 124);
        Actor.constants10[130] = 118 + 122 - 147 + 51;
        Actor.constants10[131] = (0xad ^ 0x8b) + (0x72 ^ 0x1c) - (0x71 ^ 0x10) + (0xe4 ^ 0x94);
        Actor.constants10[132] = 189 + 2 - 61 + 125 ^ 1 + 19 - -17 + 94;
        Actor.constants10[133] = (0x99 ^ 0x8b) + (0x6e ^ 0xf) - -(0x3b ^ 0x2d) + (0xb0 ^ 0xab);
        Actor.constants10[134] = (0x6a ^ 0x2d) + (0x49 ^ 0x55) - (0x8e ^ 0x83) + (0x63 ^ 0x2c);
        Actor.constants10[135] = 54 + 76 - 55 + 91;
        Actor.constants10[136] = 54 + 149 - 99 + 111 ^ 87 + 53 - 125 + 161;
        Actor.constants10[137] = 3 + 62 - -102 + 1 ^ 157 + 170 - 198 + 64;
        Actor.constants10[138] = 0x2f ^ 0x51;
        Actor.constants10[139] = 0x57 ^ 0x2e;
        Actor.constants10[140] = 206 + 143 - 271 + 133 ^ 171 + 56 - 95 + 57;
        Actor.constants10[141] = 23 + 178 - 120 + 99 + (11 + 158 - 46 + 47) - (75 + 65 - 35 + 93) + (0xb7 ^ 0x99);
        Actor.constants10[142] = 10 + 76 - -51 + 62;
        Actor.constants10[143] = 196 + 80 - 180 + 104;
        Actor.constants10[144] = (0xe5 ^ 0xb3) + (0xe6 ^ 0x8f) - (84 + 95 - 9 + 11) + (34 + 99 - 40 + 98);
        Actor.constants10[145] = 0x23 ^ 0x34 ^ (0x6a ^ 0x35);
        Actor.constants10[146] = 70 + 34 - 64 + 151;
        Actor.constants10[147] = (0x6d ^ 0x17) + (18 + 3 - -24 + 100) - (101 + 137 - 154 + 109) + (0xf6 ^ 0x8f);
        Actor.constants10[148] = 12 + 73 - -25 + 70 + (32 + 140 - 65 + 58) - (50 + 123 - 16 + 95) + (0x56 ^ 0x31);
        Actor.constants10[149] = 109 + 92 - 187 + 183;
        Actor.constants10[150] = 185 + 59 - 137 + 79;
        Actor.constants10[151] = (0xce ^ 0xa9) + (17 + 36 - 5 + 121) - (180 + 79 - 171 + 95) + (0xdb ^ 0xbf);
        Actor.constants10[152] = (0xf5 ^ 0x9d) + (56 + 24 - 19 + 73) - (31 + 77 - -2 + 45) + (0xcf ^ 0xa4);
        Actor.constants10[153] = -(0xe1 ^ 0xc6 ^ (0x9f ^ 0xbc));
        Actor.constants10[154] = 125 + 173 - 211 + 105 ^ 113 + 30 - 106 + 128;
        Actor.constants10[155] = 0xbc ^ 0x95 ^ (0xe4 ^ 0xa1);
        Actor.constants10[156] = 0x44 ^ 0x36;
        Actor.constants10[157] = 0xc5 ^ 0x8a;
        Actor.constants10[158] = 0x38 ^ 0x6e;
        Actor.constants10[159] = 0x62 ^ 0x65 ^ (0xa ^ 0x55);
        Actor.constants10[160] = 184 + 210 - 256 + 107 ^ 160 + 116 - 115 + 1;
        Actor.constants10[161] = 0x8a ^ 0xbc ^ (0x18 ^ 0x77);
        Actor.constants10[162] = 112 + 48 - 48 + 127 ^ 113 + 103 - 192 + 124;
        Actor.constants10[163] = 58 + 109 - -36 + 46 ^ 55 + 23 - 31 + 85;
        Actor.constants10[164] = 58 + 68 - 56 + 75 + (0xb1 ^ 0x9b) - (0xf1 ^ 0xb2) + (0x1d ^ 0x3a);
        Actor.constants10[165] = 59 + 96 - 98 + 99;
        Actor.constants10[166] = 0x25 ^ 0x43 ^ (0xf ^ 0x19);
        Actor.constants10[167] = 3 ^ 0x6e;
        Actor.constants10[168] = 0x64 ^ 0x40 ^ (0xff ^ 0xa1);
        Actor.constants10[169] = 141 + 128 - 229 + 104 ^ 186 + 70 - 128 + 67;
        Actor.constants10[170] = 187 + 154 - 139 + 50 ^ 3 + 129 - 77 + 105;
        Actor.constants10[171] = 107 + 40 - 21 + 23;
        Actor.constants10[172] = (0x3a ^ 0x77) + (0x82 ^ 0x97) - (0x52 ^ 0x70) + (0xfa ^ 0xa3);
        Actor.constants10[173] = 0x27 ^ 0x4f;
    }
}
