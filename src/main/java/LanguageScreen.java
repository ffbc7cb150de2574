/**
 * Shows a centered panel that lists the language names from Texts. The player moves a highlight
 * with keys or picks a row by tapping, and a confirm stores and applies the choice, then opens the
 * main screen. show() must run first: it sizes and centers the panel, builds the soft-key buttons
 * and resets the highlight that render() and update() read. update() turns key presses and pointer
 * clicks into highlight changes and can call handleCommand itself, while onEnter moves the shared
 * background scroll. All tuning numbers come from one static table filled when the class loads.
 */
public final class LanguageScreen extends Screen implements ActionHandler {
    private int width;
    private int originX;
    private int height;
    private int originY;
    /**
     * Row drawn in the accent color and mapped to a language by handleCommand; constants[0] is
     * minus the length of a one-character string, so the starting value -1 means no row is
     * highlighted.
     */
    private int highlightIndex;
    /**
     * Filled once by initConstants and indexed by every method, so changing an entry changes
     * layout and input handling together.
     */
    private static int[] constants;

    static {
        // Runs at class load, before the constructor reads constants[0], so the table is never
        // read before it is filled.
        LanguageScreen.initConstants();
    }

    public LanguageScreen() {
        this.highlightIndex = LanguageScreen.constants[0];
    }

    @Override
    public final void show() {
        Background.viewHeight = GameCanvas.screenHeight;
        if (LanguageScreen.isEqual(GameCanvas.launchMode, LanguageScreen.constants[1])) {
            GameCanvas.prepareScreen();
        }
        else {
            GameCanvas.prepareScreen();
        }
        super.show();
        if (LanguageScreen.isNotNull(Background.cachedImage)) {
            Background.cachedImage = null;
        }
        // Pick a pseudo-random variant from the clock, avoiding two of the values
        if (!LanguageScreen.isNotEqual((GameState.variantIndex = (byte)(int)(System.currentTimeMillis() % 9L)), LanguageScreen.constants[2]) || LanguageScreen.isEqual(GameState.variantIndex, LanguageScreen.constants[3])) {
            // If the clock value modulo 9 matches either excluded entry, a fixed fallback from the
            // table replaces it. The variant therefore never stays on either of those two values.
            GameState.variantIndex = (byte)LanguageScreen.constants[4];
        }
        Background.setEnabled(LanguageScreen.constants[5] != 0);
        Background.scrollX = LanguageScreen.constants[6];
        this.width = LanguageScreen.constants[7];
        this.height = LanguageScreen.constants[8];
        // Small layouts switch to the smaller panel size. This happens when the width equals
        // constants[9] or the height is at most constants[10].
        if (!LanguageScreen.isNotEqual(GameCanvas.screenWidth, LanguageScreen.constants[9]) || LanguageScreen.isAtMost(GameCanvas.screenHeight, LanguageScreen.constants[10])) {
            this.width = LanguageScreen.constants[11];
            this.height = LanguageScreen.constants[12];
        }
        // Each half is divided separately, so odd sizes can shift by a pixel: a screen width of
        // 240 and a panel width of 199 give 120-99=21, not (240-199)/2=20.
        this.originX = GameCanvas.screenWidth / LanguageScreen.constants[1] - this.width / LanguageScreen.constants[1];
        this.originY = GameCanvas.screenHeight / LanguageScreen.constants[1] - this.height / LanguageScreen.constants[1];
        // On short screens the panel moves up by the same inset used for the list rows.
        if (LanguageScreen.isAtMost(GameCanvas.screenHeight, LanguageScreen.constants[13])) {
            this.originY -= LanguageScreen.constants[14];
        }
        String label;
        if (LanguageScreen.isNonZero(GameCanvas.touchMode ? 1 : 0)) {
            label = "";
        }
        else {
            label = Texts.leftButtonLabel;
        }
        // The middle key sends its command id to this screen. handleCommand reacts only to case
        // 1000, and update() passes the same id, so both must keep matching it.
        this.middleKey = new Button(label, this, LanguageScreen.constants[15], null);
        // The right key's command goes to the GameCanvas instance, not to this screen.
        this.rightKey = new Button(Texts.rightButtonLabel, GameCanvas.getInstance(), LanguageScreen.constants[16], null);
        this.highlightIndex = LanguageScreen.constants[0];
        // Key-driven devices start with a highlighted row so there is something to confirm; in
        // touch mode the highlight stays at -1 until a tap.
        if (LanguageScreen.isZero(GameCanvas.touchMode ? 1 : 0)) {
            this.highlightIndex = LanguageScreen.constants[17];
        }
        // On wide touch screens both buttons are placed on either side of the horizontal center,
        // at a fixed offset above the bottom edge.
        if (LanguageScreen.isNonZero(GameCanvas.touchMode ? 1 : 0) && LanguageScreen.isAtLeast(GameCanvas.screenWidth, LanguageScreen.constants[18])) {
            this.middleKey.x = GameCanvas.screenWidth / LanguageScreen.constants[1] - LanguageScreen.constants[19];
            this.rightKey.x = GameCanvas.screenWidth / LanguageScreen.constants[1] + LanguageScreen.constants[20];
            this.middleKey.y = this.rightKey.y = GameCanvas.screenHeight - LanguageScreen.constants[21];
        }
    }

    @Override
    public final void render(final ScaledGraphics g) {
        // Clears the whole screen first, so nothing from the previous frame shows through gaps in
        // the background.
        g.setColor(LanguageScreen.constants[17]);
        g.fillRect(LanguageScreen.constants[17], LanguageScreen.constants[17], GameCanvas.screenWidth, GameCanvas.screenHeight);
        GameCanvas.drawBackground(g);
        UiRenderer.drawPanel(this.originX, this.originY, this.width, this.height, g);
        g.setColor(UiRenderer.backgroundColor);
        // The title box is as wide as the title text plus padding, and its left edge sits half the
        // text width plus a margin left of center. The outline on the next lines uses the same
        // rectangle.
        g.fillScaledRoundRect(GameCanvas.centerX - GameFont.titleFont.stringWidth(Texts.languageTitle) / LanguageScreen.constants[1] - LanguageScreen.constants[22], this.originY + LanguageScreen.constants[23], GameFont.titleFont.stringWidth(Texts.languageTitle) + LanguageScreen.constants[24], LanguageScreen.constants[25], LanguageScreen.constants[3], LanguageScreen.constants[3]);
        g.setColor(UiRenderer.accentColor);
        g.drawScaledRoundRect(GameCanvas.centerX - GameFont.titleFont.stringWidth(Texts.languageTitle) / LanguageScreen.constants[1] - LanguageScreen.constants[22], this.originY + LanguageScreen.constants[23], GameFont.titleFont.stringWidth(Texts.languageTitle) + LanguageScreen.constants[24], LanguageScreen.constants[25], LanguageScreen.constants[3], LanguageScreen.constants[3]);
        GameFont.titleFont.drawString(g, Texts.languageTitle, GameCanvas.centerX, this.originY + LanguageScreen.constants[22], LanguageScreen.constants[1]);
        final String[] names = Texts.languageNames;
        final int listY = this.originY + LanguageScreen.constants[26];
        // Rows are spaced constants[19] apart from listY; update() divides by the same spacing to
        // turn a pointer Y into a row, so the two must stay equal.
        for (int i = LanguageScreen.constants[17]; !LanguageScreen.isAtLeast(i, names.length); ++i) {
            g.setColor(UiRenderer.backgroundColor);
            g.fillRect(this.originX + LanguageScreen.constants[14], listY + i * LanguageScreen.constants[19], this.width - LanguageScreen.constants[27], LanguageScreen.constants[28]);
            g.setColor(LanguageScreen.constants[29]);
            g.drawRect(this.originX + LanguageScreen.constants[14], listY + i * LanguageScreen.constants[19], this.width - LanguageScreen.constants[27], LanguageScreen.constants[28]);
            // The highlighted row is overpainted in the accent color on top of the plain row just
            // drawn.
            if (LanguageScreen.isEqual(i, this.highlightIndex)) {
                g.setColor(UiRenderer.accentColor);
                g.fillRect(this.originX + LanguageScreen.constants[14], listY + i * LanguageScreen.constants[19], this.width - LanguageScreen.constants[27], LanguageScreen.constants[28]);
                g.setColor(LanguageScreen.constants[30]);
                g.drawRect(this.originX + LanguageScreen.constants[14], listY + i * LanguageScreen.constants[19], this.width - LanguageScreen.constants[27], LanguageScreen.constants[28]);
            }
            GameFont.menuFont.drawString(g, names[i], this.originX + this.width / LanguageScreen.constants[1], listY + i * LanguageScreen.constants[19] + LanguageScreen.constants[31], LanguageScreen.constants[1]);
        }
        // Soft keys are drawn after everything else so they stay above the list.
        super.render(g);
        UiRenderer.drawSoftKeys(g, this.leftKey, this.middleKey, this.rightKey);
    }

    @Override
    public final void handleCommand(final int n, final Object o) {
        switch (n) {
            case 1000: {
                GameCanvas.pendingScreen = null;
                int index;
                // Two-way mapping: highlight 0 picks language constants[17], and any other value,
                // including -1 with no highlight, picks constants[5].
                if (LanguageScreen.isZero(this.highlightIndex)) {
                    index = LanguageScreen.constants[17];
                }
                else {
                    index = LanguageScreen.constants[5];
                }
                // Texts.language is set and saved under "indLanguage" first. Then the texts are
                // reloaded and the canvas refreshed, and the main screen is shown last.
                final int selected = Texts.language = index;
                RecordData.saveByte("indLanguage", selected);
                Texts.load();
                GameCanvas.refreshTexts();
                Screens.mainScreen.show();
                break;
            }
        }
    }

    @Override
    public final void onEnter() {
        // Scroll advances one step per call. Once it passes three screen widths plus the start
        // offset, it wraps back to the same start value that show() sets. For example, a 240-wide
        // screen wraps after 720 plus that offset.
        if (LanguageScreen.isGreaterThan(Background.scrollX += LanguageScreen.constants[5], GameCanvas.screenWidth * LanguageScreen.constants[32] + LanguageScreen.constants[6])) {
            Background.scrollX = LanguageScreen.constants[6];
        }
        super.onEnter();
    }

    @Override
    public final void update() {
        // Any of four key slots flips the highlight. From 0 it goes to constants[5], and from any
        // other value, including -1, to constants[17].
        if (!LanguageScreen.isZero(GameCanvas.keyPressed[LanguageScreen.constants[1]] ? 1 : 0) || !LanguageScreen.isZero(GameCanvas.keyPressed[LanguageScreen.constants[4]] ? 1 : 0) || !LanguageScreen.isZero(GameCanvas.keyPressed[LanguageScreen.constants[3]] ? 1 : 0) || LanguageScreen.isNonZero(GameCanvas.keyPressed[LanguageScreen.constants[31]] ? 1 : 0)) {
            int highlightIndex;
            if (LanguageScreen.isZero(this.highlightIndex)) {
                highlightIndex = LanguageScreen.constants[5];
            }
            else {
                highlightIndex = LanguageScreen.constants[17];
            }
            this.highlightIndex = highlightIndex;
        }
        // A click only counts inside the list rectangle, which starts constants[33] below the
        // panel top.
        if (LanguageScreen.isNonZero(GameCanvas.pointerClicked ? 1 : 0) && LanguageScreen.isNonZero(GameCanvas.isPointerIn(this.originX + LanguageScreen.constants[14], this.originY + LanguageScreen.constants[33], this.width - LanguageScreen.constants[14], LanguageScreen.constants[34]) ? 1 : 0)) {
            if (LanguageScreen.isNonZero(GameCanvas.pointerDown ? 1 : 0)) {
                // Row index comes from the pointer offset divided by row spacing. With a spacing
                // of 30, a pointer 45 pixels below the list top gives row 1.
                this.highlightIndex = (GameCanvas.pointerY - (this.originY + LanguageScreen.constants[33])) / LanguageScreen.constants[19];
            }
            // A click confirms at once. If the pointer is no longer down, the current highlight is
            // confirmed unchanged.
            this.handleCommand(LanguageScreen.constants[15], null);
        }
        super.update();
        // Keys are cleared after super.update, so each press is acted on in only one frame.
        GameCanvas.clearKeys();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static void initConstants() {
        // Sizes the table for indices 0 to 34, the range read elsewhere in this class. Reordering
        // entries would change every use that reads them.
        LanguageScreen.constants = new int[35];
        LanguageScreen.constants[0] = -" ".length();
        LanguageScreen.constants[1] = "  ".length();
        LanguageScreen.constants[2] = 8 ^ 0xd;
        LanguageScreen.constants[3] = 0x20 ^ 0x2c ^ (0x39 ^ 0x33);
        LanguageScreen.constants[4] = 34 + 29 - 62 + 192 ^ 79 + 47 - 26 + 97;
        LanguageScreen.constants[5] = " ".length();
        LanguageScreen.constants[6] = 0x48 ^ 5 ^ (2 ^ 0x2b);
        LanguageScreen.constants[7] = (0xe0 ^ 0xb0) + (0x54 ^ 0x66) - -(0x9f ^ 0x83) + (0x8c ^ 0x80);
        LanguageScreen.constants[8] = (0xe4 ^ 0xc0) + (104 + 4 - 31 + 64) - (0x2b ^ 4) + (0x74 ^ 0x59);
        LanguageScreen.constants[9] = 95 + 51 - 131 + 113;
        LanguageScreen.constants[10] = 167 + 159 - 314 + 196;
        LanguageScreen.constants[11] = 0xaf ^ 0x88 ^ (0xc9 ^ 0x90);
        LanguageScreen.constants[12] = (0x3f ^ 0x6c) + (0xf2 ^ 0xb1) - (0x6a ^ 0x56) + (0xc4 ^ 0x82);
        LanguageScreen.constants[13] = 38 + 232 - 168 + 148;
        LanguageScreen.constants[14] = 0xa3 ^ 0x9a ^ (0x39 ^ 0xa);
        LanguageScreen.constants[15] = -(~0x4283 & 0x7e9b) & (~0 & 0x3fff);
        LanguageScreen.constants[16] = ~0x408 & 0x26bd;
        LanguageScreen.constants[17] = (0x67 ^ 0x6a ^ (0xcb ^ 0xc3)) & (0x67 ^ 0x10 ^ (0xf ^ 0x7d) ^ -" ".length());
        LanguageScreen.constants[18] = -(~0x2804 & 0x6e2f) & (~0x2005 & 0x676f);
        LanguageScreen.constants[19] = 127 + 131 - 243 + 174 ^ 88 + 57 - -13 + 0;
        LanguageScreen.constants[20] = 0xd7 ^ 0x8f;
        LanguageScreen.constants[21] = 46 + 126 - 157 + 170 ^ 85 + 19 - 40 + 99;
        LanguageScreen.constants[22] = 0x70 ^ 0x53 ^ (0x85 ^ 0xaa);
        LanguageScreen.constants[23] = 110 + 130 - 140 + 70 ^ 150 + 88 - 201 + 136;
        LanguageScreen.constants[24] = 0x43 ^ 0x4a ^ (0x1e ^ 1);
        LanguageScreen.constants[25] = 0xa5 ^ 0xb3 ^ (0x91 ^ 0x9f);
        LanguageScreen.constants[26] = 0x93 ^ 0xa1;
        LanguageScreen.constants[27] = 63 + 107 - 118 + 81 ^ 92 + 94 - 176 + 135;
        LanguageScreen.constants[28] = 0x1f ^ 0x72 ^ (0x20 ^ 0x51);
        LanguageScreen.constants[29] = ~0x84 & 0x5749cd;
        LanguageScreen.constants[30] = -(~0xa1 & 0x14b7) & (~0x4142 & 0xa8fdff);
        LanguageScreen.constants[31] = 0x79 ^ 0x63 ^ (0x3d ^ 0x2f);
        LanguageScreen.constants[32] = "   ".length();
        LanguageScreen.constants[33] = 0xad ^ 0x80;
        LanguageScreen.constants[34] = 2 ^ 0x44;
    }
}
