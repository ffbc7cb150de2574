/**
 * Drives the new-character popup: a name text field, a gender choice and a hair choice, with a
 * preview built from head, body and upper part tables picked for the current choice. The chosen
 * gender index row and hair index col live in static fields shared by update, render and
 * handleCommand; key presses in update or taps routed through handleCommand change them, and
 * render reads them each frame to pick part tables and labels. The create command sends the
 * entered name, row and the head tile at [row][col] through PacketSender, while the back command
 * leaves for the main or character-select screen. Most numbers come from the constants5 table,
 * which the static initializer fills before it builds the tile tables from it.
 */
public final class CreateCharScr extends Screen implements ActionHandler
{
    private static InputField nameField;
    /**
     * Which item has focus: 0 is the name field, 1 the gender box and 2 the hair box; update and
     * render act only on these three values.
     */
    private static int   focus;
    /**
     * Written only by handleCommand, just before it is compared with focus.
     */
    private int   moved;
    private static int[] bodyTiles;
    private static int[][] headTiles;
    /**
     * Gender index, also the first index into headTiles and the index into bodyTiles and
     * upperTiles, so it must stay within 0 and 1.
     */
    private static int row;
    /**
     * Hair index, the second index into headTiles, which holds four entries per row.
     */
    private static int col;
    private static int[] upperTiles;
    private Button  genderBox;
    private Button  hairBox;
    /**
     * Filled by initConstants with 47 entries; nearly every number in the class is read from here.
     */
    private static int[] constants5;
    private static CreateCharScr instance;
    
    static {
        // Must run first, because every array below is sized and filled from constants5 entries.
        initConstants();
        // headTiles is indexed [row][col]: two rows of four, [11, 26, 27, 28] and [2, 23, 24, 25],
        // each an index into GameScreen.parts.
        final int[][] headTiles = new int[constants5[0]][];
        final int[] firstRow = new int[constants5[2]];
        firstRow[constants5[1]] = constants5[3];
        firstRow[constants5[4]] = constants5[5];
        firstRow[constants5[0]] = constants5[6];
        firstRow[constants5[7]] = constants5[8];
        headTiles[constants5[1]] = firstRow;
        final int[] secondRow = new int[constants5[2]];
        secondRow[constants5[1]] = constants5[0];
        secondRow[constants5[4]] = constants5[9];
        secondRow[constants5[0]] = constants5[10];
        secondRow[constants5[7]] = constants5[11];
        headTiles[constants5[4]] = secondRow;
        CreateCharScr.headTiles = headTiles;
        // bodyTiles is [9, 0]; entry 1 is never assigned and keeps the default 0.
        final int[] bodyTiles = new int[constants5[0]];
        bodyTiles[constants5[1]] = constants5[12];
        CreateCharScr.bodyTiles = bodyTiles;
        // upperTiles is [10, 1], again one part index per row.
        final int[] upperTiles = new int[constants5[0]];
        upperTiles[constants5[1]] = constants5[13];
        upperTiles[constants5[4]] = constants5[4];
        CreateCharScr.upperTiles = upperTiles;
    }
    
    public CreateCharScr() {
        this.moved = constants5[1];
        // A 128-pixel-wide screen gets a 128 by 120 popup at the origin; any other width gets a
        // 170 by 190 popup, centred horizontally, with popupY from (screenHeight - 220) / 2. For
        // example, a 240 by 320 screen gives popupX 35 and popupY 50.
        if (GameCanvas.screenWidth == constants5[14]) {
            GameScreen.setPopupSize(constants5[14], constants5[15]);
            GameScreen.popupX = (GameCanvas.screenWidth - constants5[14]) / constants5[0];
            GameScreen.popupY = constants5[1];
        }
        else {
            GameScreen.setPopupSize(constants5[16], constants5[17]);
            GameScreen.popupX = (GameCanvas.screenWidth - constants5[16]) / constants5[0];
            GameScreen.popupY = (GameCanvas.screenHeight - constants5[18]) / constants5[0];
        }
        (CreateCharScr.nameField = new InputField()).title = Texts.charName;
        CreateCharScr.nameField.width = constants5[19];
        // Centred using the width 100 set just above; with popupX 35 and popupW 170 that is x 70.
        // On a 128-wide screen the width then drops to 60, and render recentres the field with
        // that width each frame.
        CreateCharScr.nameField.x = GameScreen.popupX + GameScreen.popupW / constants5[0] - CreateCharScr.nameField.width / constants5[0];
        CreateCharScr.nameField.y = GameScreen.popupY + constants5[21];
        if (GameCanvas.screenWidth == constants5[14]) {
            CreateCharScr.nameField.width = constants5[22];
        }
        CreateCharScr.nameField.maxLength = constants5[5];
        // constants5[4] is 1, so the field starts focused, matching focus 0.
        CreateCharScr.nameField.focused = (constants5[4] != 0);
        CreateCharScr.nameField.setInputType(constants5[1]);
        // Starting choice is row 1, col 0, but show overwrites both before the screen appears.
        CreateCharScr.row = constants5[4];
        CreateCharScr.col = constants5[1];
        super.middleKey = new Button(Texts.create, this, constants5[23], null);
        super.leftKey = new Button(Texts.back, this, constants5[24], null);
        // Both option buttons are centred on the popup using cellSize. The gender box sits at popupY
        // + 100 and the hair box at popupY + 140. Their command ids, 8002 and 8003, route taps to
        // handleCommand.
        this.genderBox = new Button("", this, constants5[25], null, GameScreen.popupX + GameScreen.popupW / constants5[0] - Layout.cellSize / constants5[0], GameScreen.popupY + constants5[26] + constants5[27]);
        this.hairBox = new Button("", this, constants5[28], null, GameScreen.popupX + GameScreen.popupW / constants5[0] - Layout.cellSize / constants5[0], GameScreen.popupY + constants5[26] + constants5[26]);
        // The right soft key starts as the name field's button; update sets it to null whenever a
        // choice has focus.
        super.rightKey = CreateCharScr.nameField.button;
    }
    
    public final void show() {
        // The starting gender and hair come from the tick counter: ticks 13 gives row 1 and col 1,
        // whose head tile is headTiles[1][1], 23.
        CreateCharScr.row = GameCanvas.ticks % constants5[0];
        CreateCharScr.col = GameCanvas.ticks % constants5[2];
        super.show();
    }
    
    public final void handleCommand(final int i, final Object o) {
        switch (i) {
            case 8000: {
                // Sends the raw field text, the gender index and the head tile id; the hair index
                // col itself is not sent.
                PacketSender.getInstance().sendCreateChar(CreateCharScr.nameField.getText(), CreateCharScr.row, CreateCharScr.headTiles[CreateCharScr.row][CreateCharScr.col]);
                return;
            }
            case 8001: {
                // Returns to the main screen when the character-select screen is marked dirty,
                // otherwise back to character select.
                if (CharacterSelectScreen.getInstance().dirty) {
                    Screens.mainScreen.show();
                }
                else {
                    CharacterSelectScreen.getInstance().show();
                }
                return;
            }
            case 8002: {
                this.moved = constants5[4];
                CreateCharScr.focus = constants5[4];
                // Both values are set to 1 just above, so the test depends only on the decrement:
                // a tap steps row back, and from 0 it wraps to the last gender.
                if (this.moved == CreateCharScr.focus && --CreateCharScr.row < 0) {
                    CreateCharScr.row = Texts.genders.length - constants5[4];
                    return;
                }
                break;
            }
            case 8003: {
                this.moved = constants5[0];
                CreateCharScr.focus = constants5[0];
                // A tap steps col forward, bounded by the length of hairStyles[0]; with four
                // styles, col 3 wraps to 0.
                if (this.moved == CreateCharScr.focus && ++CreateCharScr.col > Texts.hairStyles[constants5[1]].length - constants5[4]) {
                    CreateCharScr.col = constants5[1];
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    public static CreateCharScr getInstance() {
        // The instance is created lazily and without synchronization. Because nameField, focus, row and
        // col are static, any further construction resets them for every instance.
        if (CreateCharScr.instance == null) {
            CreateCharScr.instance = new CreateCharScr();
        }
        return CreateCharScr.instance;
    }
    
    public final void update() {
        // Key slot 2 steps focus back and slot 8 steps it forward, both wrapping over
        // createCharItems.length. Focus changes before the per-focus blocks below, so a newly
        // focused choice also takes this frame's slot 4 or 6 press.
        if (GameCanvas.keyPressed[constants5[0]] && --CreateCharScr.focus < 0) {
            CreateCharScr.focus = Texts.createCharItems.length - constants5[4];
        }
        if (GameCanvas.keyPressed[constants5[33]] && ++CreateCharScr.focus >= Texts.createCharItems.length) {
            CreateCharScr.focus = constants5[1];
        }
        if (CreateCharScr.focus == 0) {
            super.rightKey = CreateCharScr.nameField.button;
            CreateCharScr.nameField.update();
        }
        if (CreateCharScr.focus == constants5[4]) {
            // Slots 4 and 6 cycle row over the genders, wrapping at both ends.
            if (GameCanvas.keyPressed[constants5[2]] && --CreateCharScr.row < 0) {
                CreateCharScr.row = Texts.genders.length - constants5[4];
            }
            if (GameCanvas.keyPressed[constants5[34]] && ++CreateCharScr.row > Texts.genders.length - constants5[4]) {
                CreateCharScr.row = constants5[1];
            }
            // There is no clear command while a choice (this one or the hair below), rather than
            // the text field, has focus.
            super.rightKey = null;
        }
        if (CreateCharScr.focus == constants5[0]) {
            // The same slots cycle col, bounded by hairStyles[0].length.
            if (GameCanvas.keyPressed[constants5[2]] && --CreateCharScr.col < 0) {
                CreateCharScr.col = Texts.hairStyles[constants5[1]].length - constants5[4];
            }
            if (GameCanvas.keyPressed[constants5[34]] && ++CreateCharScr.col > Texts.hairStyles[constants5[1]].length - constants5[4]) {
                CreateCharScr.col = constants5[1];
            }
            super.rightKey = null;
        }
        // A tap in the strip from popupX + 5, popupY + 65, popupW - 5 wide and one rowHeight tall
        // moves focus to the name field. This runs after the focus blocks, so rightKey is restored
        // on the next update.
        if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(GameScreen.popupX + constants5[35], GameScreen.popupY + constants5[36], GameScreen.popupW - constants5[35], Layout.rowHeight)) {
            CreateCharScr.focus = constants5[1];
        }
        super.update();
        // Cleared after super.update so each press and tap is acted on in one frame only.
        GameCanvas.clearKeys();
        GameCanvas.clearPointer();
    }
    
    public final void render(final ScaledGraphics graphics) {
        try {
            GameCanvas.drawBackground(graphics);
            UiRenderer.drawFrame(GameScreen.popupX, GameScreen.popupY, GameScreen.popupW, GameScreen.popupH, graphics);
            // Row spacing is 40, or 20 on the 128-wide layout; it places both the arrows and the
            // value texts.
            int rowGap = constants5[37];
            if (GameCanvas.screenWidth == constants5[14]) {
                rowGap = constants5[38];
            }
            // The three part tables come from the current choice; row 0, col 2 gives head part 27,
            // body part 9 and upper part 10.
            final PartTable head = GameScreen.parts[CreateCharScr.headTiles[CreateCharScr.row][CreateCharScr.col]];
            final PartTable body = GameScreen.parts[CreateCharScr.bodyTiles[CreateCharScr.row]];
            final PartTable upper = GameScreen.parts[CreateCharScr.upperTiles[CreateCharScr.row]];
            // Centred on the screen, not on the popup; the two agree only when the popup is
            // centred.
            final int centerX = GameCanvas.screenWidth / constants5[0];
            final int baseY = GameScreen.popupY + constants5[39];
            // Each part uses poseOffsets[0][k], with k 0 for head, 1 for body and 2 for upper:
            // element 0 picks the slot, element 1 is added to centerX, element 2 is subtracted
            // from baseY, then the slot's own dx and dy are added. Head is drawn first, so body
            // and upper cover it where they overlap.
            ImageUtil.drawImage(graphics, head.slots[GameChar.poseOffsets[constants5[1]][constants5[1]][constants5[1]]].image, centerX + GameChar.poseOffsets[constants5[1]][constants5[1]][constants5[4]] + head.slots[GameChar.poseOffsets[constants5[1]][constants5[1]][constants5[1]]].dx, baseY - GameChar.poseOffsets[constants5[1]][constants5[1]][constants5[0]] + head.slots[GameChar.poseOffsets[constants5[1]][constants5[1]][constants5[1]]].dy, constants5[1], constants5[1]);
            ImageUtil.drawImage(graphics, body.slots[GameChar.poseOffsets[constants5[1]][constants5[4]][constants5[1]]].image, centerX + GameChar.poseOffsets[constants5[1]][constants5[4]][constants5[4]] + body.slots[GameChar.poseOffsets[constants5[1]][constants5[4]][constants5[1]]].dx, baseY - GameChar.poseOffsets[constants5[1]][constants5[4]][constants5[0]] + body.slots[GameChar.poseOffsets[constants5[1]][constants5[4]][constants5[1]]].dy, constants5[1], constants5[1]);
            ImageUtil.drawImage(graphics, upper.slots[GameChar.poseOffsets[constants5[1]][constants5[0]][constants5[1]]].image, centerX + GameChar.poseOffsets[constants5[1]][constants5[0]][constants5[4]] + upper.slots[GameChar.poseOffsets[constants5[1]][constants5[0]][constants5[1]]].dx, baseY - GameChar.poseOffsets[constants5[1]][constants5[0]][constants5[0]] + upper.slots[GameChar.poseOffsets[constants5[1]][constants5[0]][constants5[1]]].dy, constants5[1], constants5[1]);
            if (!GameCanvas.touchMode) {
                // blinking arrows on both sides of the focused row
                for (int i = constants5[1]; i < Texts.createCharItems.length; ++i) {
                    if (CreateCharScr.focus == i) {
                        int raise;
                        if (i > 0) {
                            raise = constants5[40];
                        }
                        else {
                            raise = constants5[1];
                        }
                        int shift;
                        // shift is 1 when ticks % 7 is 4, 5 or 6 and 0 otherwise, so the arrows
                        // jog by one pixel for 3 of every 7 ticks.
                        if (GameCanvas.ticks % constants5[42] > constants5[7]) {
                            shift = constants5[4];
                        }
                        else {
                            shift = constants5[1];
                        }
                        // Arrow y is popupY + 76 + i * rowGap, raised by 5 for every row except the
                        // first. For example, focus 1 with a row gap of 40 gives popupY + 111.
                        ImageUtil.drawImage(graphics, constants5[41], GameScreen.popupX + constants5[13] + shift, GameScreen.popupY + constants5[43] + i * rowGap + raise, constants5[0], Anchor.CENTER);
                        // The right arrow sits at popupX + popupW - 15 minus shift, so on each jog
                        // both arrows move toward the centre together.
                        ImageUtil.drawImage(graphics, constants5[41], GameScreen.popupX + GameScreen.popupW - constants5[44] - shift, GameScreen.popupY + constants5[43] + i * rowGap + raise, constants5[1], Anchor.CENTER);
                    }
                }
            }
            if (GameCanvas.touchMode) {
                // In touch mode the option buttons take their labels and draw themselves; the hair
                // label is looked up per gender through hairStyles[row].
                this.genderBox.label = Texts.genders[CreateCharScr.row];
                this.genderBox.draw(graphics);
                this.hairBox.label = Texts.hairStyles[CreateCharScr.row][CreateCharScr.col];
                this.hairBox.draw(graphics);
            }
            else {
                // Without touch each box is framed; the focused one is filled with the highlight
                // colour and framed again so its border shows over the fill.
                UiRenderer.drawFrame(this.genderBox.x, this.genderBox.y, this.genderBox.width, this.genderBox.height, graphics);
                if (CreateCharScr.focus == constants5[4]) {
                    graphics.setColor(UiRenderer.highlightColor);
                    graphics.fillRect(this.genderBox.x, this.genderBox.y, this.genderBox.width, this.genderBox.height);
                    UiRenderer.drawFrame(this.genderBox.x, this.genderBox.y, this.genderBox.width, this.genderBox.height, graphics);
                }
                UiRenderer.drawFrame(this.hairBox.x, this.hairBox.y, this.hairBox.width, this.hairBox.height, graphics);
                if (CreateCharScr.focus == constants5[0]) {
                    graphics.setColor(UiRenderer.highlightColor);
                    graphics.fillRect(this.hairBox.x, this.hairBox.y, this.hairBox.width, this.hairBox.height);
                    UiRenderer.drawFrame(this.hairBox.x, this.hairBox.y, this.hairBox.width, this.hairBox.height, graphics);
                }
                // Values are drawn as text at popupX + 85, one rowGap apart.
                GameFont.normal.drawString(graphics, Texts.genders[CreateCharScr.row], GameScreen.popupX + constants5[45], GameScreen.popupY + constants5[46] + rowGap, constants5[0]);
                // The two values sit at popupY + 66 + rowGap and popupY + 66 + 2 * rowGap, one row apart.
                GameFont.normal.drawString(graphics, Texts.hairStyles[CreateCharScr.row][CreateCharScr.col], GameScreen.popupX + constants5[45], GameScreen.popupY + constants5[46] + (rowGap << constants5[4]), constants5[0]);
            }
            // Position is recomputed every frame from the current width, so a width change takes
            // effect on the next paint.
            CreateCharScr.nameField.x = GameScreen.popupX + GameScreen.popupW / constants5[0] - CreateCharScr.nameField.width / constants5[0];
            CreateCharScr.nameField.y = GameScreen.popupY + constants5[21];
            CreateCharScr.nameField.label = Texts.charName;
            CreateCharScr.nameField.paint(graphics);
            // The base class render runs after the screen's own drawing, and the colour is reset
            // to 0 afterwards.
            super.render(graphics);
            graphics.setColor(constants5[1]);
        }
        catch (Exception ex) {
            // Any exception ends this frame's drawing at the failing step; a fixed message goes to
            // standard output and the stack trace to standard error.
            System.out.println(new StringBuffer().append("CreateCharScr.paint(): ").append(0).toString());
            ex.printStackTrace();
        }
    }
    
    public final void keyPressed(final int n) {
        // Every key code goes to the name field whatever has focus; focus movement is read
        // separately in update from GameCanvas.keyPressed.
        CreateCharScr.nameField.keyPressed(n);
    }
    
    public final void onEnter() {
        // Each call advances scrollX by one and wraps it to 100 once past 3 * screenWidth + 100; a
        // 240-wide screen wraps after 820.
        Background.scrollX += constants5[4];
        if (Background.scrollX > GameCanvas.screenWidth * constants5[7] + constants5[19]) {
            Background.scrollX = constants5[19];
        }
        // On touch screens at least 320 wide the soft keys line up 26 pixels above the bottom edge
        // at screenWidth / 2 - 160, - 35 and + 88; width 320 gives x 0, 125 and 248.
        if (GameCanvas.touchMode && GameCanvas.screenWidth >= constants5[29]) {
            if (super.leftKey != null) {
                super.leftKey.x = GameCanvas.screenWidth / constants5[0] - constants5[30];
                super.leftKey.y = GameCanvas.screenHeight - constants5[5];
            }
            if (super.middleKey != null) {
                super.middleKey.x = GameCanvas.screenWidth / constants5[0] - constants5[31];
                super.middleKey.y = GameCanvas.screenHeight - constants5[5];
            }
            if (super.rightKey != null) {
                super.rightKey.x = GameCanvas.screenWidth / constants5[0] + constants5[32];
                super.rightKey.y = GameCanvas.screenHeight - constants5[5];
            }
        }
        // Both option buttons get tryActivate, hair before gender, each only when it exists.
        if (this.hairBox != null) {
            this.hairBox.tryActivate();
        }
        if (this.genderBox != null) {
            this.genderBox.tryActivate();
        }
    }
    
    // numeric constants shared by the screen (tile ids, layout offsets, command ids, key codes)
    private static void initConstants() {
        (CreateCharScr.constants5 = new int[47])[0] = 2;
        CreateCharScr.constants5[1] = 0;
        CreateCharScr.constants5[2] = 4;
        CreateCharScr.constants5[3] = 11;
        CreateCharScr.constants5[4] = 1;
        CreateCharScr.constants5[5] = 26;
        CreateCharScr.constants5[6] = 27;
        CreateCharScr.constants5[7] = 3;
        CreateCharScr.constants5[8] = 28;
        CreateCharScr.constants5[9] = 23;
        CreateCharScr.constants5[10] = 24;
        CreateCharScr.constants5[11] = 25;
        CreateCharScr.constants5[12] = 9;
        CreateCharScr.constants5[13] = 10;
        CreateCharScr.constants5[14] = 128;
        CreateCharScr.constants5[15] = 120;
        CreateCharScr.constants5[16] = 170;
        CreateCharScr.constants5[17] = 190;
        CreateCharScr.constants5[18] = 220;
        CreateCharScr.constants5[19] = 100;
        CreateCharScr.constants5[20] = 45;
        CreateCharScr.constants5[21] = 62;
        CreateCharScr.constants5[22] = 60;
        CreateCharScr.constants5[23] = 8000;
        CreateCharScr.constants5[24] = 8001;
        CreateCharScr.constants5[25] = 8002;
        CreateCharScr.constants5[26] = 70;
        CreateCharScr.constants5[27] = 30;
        CreateCharScr.constants5[28] = 8003;
        CreateCharScr.constants5[29] = 320;
        CreateCharScr.constants5[30] = 160;
        CreateCharScr.constants5[31] = 35;
        CreateCharScr.constants5[32] = 88;
        CreateCharScr.constants5[33] = 8;
        CreateCharScr.constants5[34] = 6;
        CreateCharScr.constants5[35] = 5;
        CreateCharScr.constants5[36] = 65;
        CreateCharScr.constants5[37] = 40;
        CreateCharScr.constants5[38] = 20;
        CreateCharScr.constants5[39] = 50;
        CreateCharScr.constants5[40] = -5;
        CreateCharScr.constants5[41] = 989;
        CreateCharScr.constants5[42] = 7;
        CreateCharScr.constants5[43] = 76;
        CreateCharScr.constants5[44] = 15;
        CreateCharScr.constants5[45] = 85;
        CreateCharScr.constants5[46] = 66;
    }
}
