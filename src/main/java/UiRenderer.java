/*
 * Static drawing helpers for the screen's fixed parts: plain fills, bordered panels and frames,
 * centred text boxes, tabs built from pieces of one tab image, and the soft key bar with its
 * labels or touch buttons. The class initialiser fills a private table and copies its first six
 * entries into public fields. Every method then reads its offsets, sizes, anchors and colours from
 * that table on each call. All drawing goes through the ScaledGraphics passed in. Screen size,
 * touch mode and the pressed soft key are read from GameCanvas, so the class keeps no state of its
 * own beyond the table.
 */
import javax.microedition.lcdui.Image;

/**
 * Static drawing helpers. Every colour and offset comes from one shared table, and one entry can
 * serve as an offset, a size, a transform and a key index at once (constants[7] = 1), so editing
 * an entry changes all of its uses.
 */
public final class UiRenderer
{
	/**
	 * These fields are not final, so other code may reassign them. fillBackground, fillHighlight,
	 * drawPanel and drawSoftKeyBar read them, while every other value is read straight from
	 * constants, so reassigning a field does not change the table.
	 */
	public static int backgroundColor;
    public static int highlightColor;
    public static int darkColor;
    public static int accentColor;
    public static int lightColor;
    public static int barHeight;
	/**
	 * The 27 entries are addressed by fixed position, so inserting an entry would shift every use
	 * after it.
	 */
	private static int[] constants;
    
    static
    {
    	// This must run before the copies below, because constants is null until it does.
    	initConstants();
    	backgroundColor = constants[0];
    	highlightColor = constants[1];
    	darkColor = constants[2];
    	accentColor = constants[3];
    	lightColor = constants[4];
    	barHeight = constants[5];
    }

    /**
     * The colour is left set on gr after the call, so a following draw uses backgroundColor unless
     * it sets its own colour.
     */
    public static void fillBackground(int x, int y, int width, int height, ScaledGraphics gr)
    {
        gr.setColor(backgroundColor);
        gr.fillRect(x, y, width, height);
    }

    public static void fillHighlight(int x, int y, int width, int height, ScaledGraphics gr)
    {
        gr.setColor(highlightColor);
        gr.fillRect(x, y, width, height);
    }

    // Black soft key bar along the bottom of the screen, with a grey line on top
    public static void drawSoftKeyBar(ScaledGraphics gr)
    {
        // Nothing is drawn in touch mode.
        if(isZero(GameCanvas.touchMode ? 1 : 0))
        {
            // Entry 10 is 0 and serves both as the fill colour and as the left x, so the bar spans
            // the full screen width from x 0.
            gr.setColor(constants[10]);
            // The black fill starts at height - 24 and is 25 pixels tall, so it runs one pixel
            // past the bottom edge.
            gr.fillRect(constants[10], GameCanvas.screenHeight - barHeight, GameCanvas.screenWidth, barHeight + constants[7]);
            gr.setColor(constants[16]);
            // This is a one-pixel grey row at height - 23, just below the top of the fill.
            gr.fillRect(constants[10], GameCanvas.screenHeight - (barHeight - constants[7]), GameCanvas.screenWidth, constants[7]);
        }
    }

    // Filled box with a three-line border; in touch mode also decorated with corner and top images
    public static void drawPanel(int x, int y, int width, int height, ScaledGraphics gr)
    {
        gr.setColor(backgroundColor);
        gr.fillRect(x, y, width, height);
        // These are three nested outlines: black offset by 2 and sized +3, light grey offset by 1
        // and sized +1, dark at the box itself and sized -1. Each one sits a pixel outside the
        // next.
        gr.setColor(constants[10]);
        // For a box at 10,10 sized 100x50, the outer outline is at 8,8 sized 103x53, the middle
        // one at 9,9 sized 101x51 and the inner one at 10,10 sized 99x49.
        gr.drawRect(x - constants[11], y - constants[11], width + constants[6], height + constants[6]);
        gr.setColor(constants[25]);
        gr.drawRect(x - constants[7], y - constants[7], width + constants[7], height + constants[7]);
        gr.setColor(constants[26]);
        gr.drawRect(x, y, width - constants[7], height - constants[7]);
        if(isNonZero(GameCanvas.touchMode ? 1 : 0))
        {
            // The corner is drawn top-left, and the same region is then reused for the other three
            // corners with only the transform and anchor changed. All corners sit 4 pixels outside
            // horizontally and 3 vertically.
            gr.drawImage(Images.frameImages[constants[10]], x - constants[9], y - constants[6], constants[24]);
            // Each region is the whole corner, from origin 0,0 of frameImages[0] sized
            // frameCornerWidth by frameCornerHeight. For the 100x50 box at 10,10, the left corners
            // anchor at x 6, the right ones at x 114, the top ones at y 7 and the bottom ones at y
            // 63.
            gr.drawRegion(Images.frameImages[constants[10]], constants[10], constants[10], Images.frameCornerWidth, Images.frameCornerHeight, constants[11], x + width + constants[9], y - constants[6], Anchor.topRight);
            gr.drawRegion(Images.frameImages[constants[10]], constants[10], constants[10], Images.frameCornerWidth, Images.frameCornerHeight, constants[7], x - constants[9], y + height + constants[6], Anchor.bottomLeft);
            gr.drawRegion(Images.frameImages[constants[10]], constants[10], constants[10], Images.frameCornerWidth, Images.frameCornerHeight, constants[6], x + width + constants[9], y + height + constants[6], Anchor.bottomRight);
            // The top decoration is centred on the box, 4 pixels above it; width / 2 rounds down
            // for odd widths.
            gr.drawImage(Images.frameImages[constants[7]], x + width / constants[11], y - constants[9], Anchor.topHCenter);
        }
    }

    // Same border and decorations as drawPanel, without filling the inside
    public static void drawFrame(int x, int y, int width, int height, ScaledGraphics gr)
    {
        // Without the fill, whatever was drawn inside the box beforehand stays visible; only the
        // outlines and the touch-mode decorations are painted.
        gr.setColor(constants[10]);
        gr.drawRect(x - constants[11], y - constants[11], width + constants[6], height + constants[6]);
        gr.setColor(constants[25]);
        gr.drawRect(x - constants[7], y - constants[7], width + constants[7], height + constants[7]);
        gr.setColor(constants[26]);
        gr.drawRect(x, y, width - constants[7], height - constants[7]);
        if(isNonZero(GameCanvas.touchMode ? 1 : 0))
        {
            gr.drawImage(Images.frameImages[constants[10]], x - constants[9], y - constants[6], constants[24]);
            gr.drawRegion(Images.frameImages[constants[10]], constants[10], constants[10], Images.frameCornerWidth, Images.frameCornerHeight, constants[11], x + width + constants[9], y - constants[6], Anchor.topRight);
            gr.drawRegion(Images.frameImages[constants[10]], constants[10], constants[10], Images.frameCornerWidth, Images.frameCornerHeight, constants[7], x - constants[9], y + height + constants[6], Anchor.bottomLeft);
            gr.drawRegion(Images.frameImages[constants[10]], constants[10], constants[10], Images.frameCornerWidth, Images.frameCornerHeight, constants[6], x + width + constants[9], y + height + constants[6], Anchor.bottomRight);
            gr.drawImage(Images.frameImages[constants[7]], x + width / constants[11], y - constants[9], Anchor.topHCenter);
        }
    }

    // Panel with the given lines drawn centred, one below the other
    public static void drawTextBox(ScaledGraphics gr, int x, int y, int width, int height, String lines[], Image image)
    {
        // The panel is painted first so the text lands on top of it.
        drawPanel(x, y, width, height, gr);
        // The first line goes at y + 20 - lineHeight, so a 12-pixel line height gives y + 8.
        y += constants[24];
        y -= GameFont.defaultFont.getHeight();
        // Lines are neither wrapped nor clipped to the box height. An empty array draws only the
        // panel, and a null one throws.
        for(int i = constants[10]; !isGreaterOrEqual(i, lines.length); i++)
        {
            // Each line is centred on x + width / 2, and y steps by the font height, so three
            // lines in a 12-pixel font land at y + 8, y + 20 and y + 32.
            GameFont.defaultFont.drawString(gr, lines[i], x + width / constants[11], y, constants[11]);
            y += GameFont.defaultFont.getHeight();
        }
    }

    // Tab built from left edge, right edge and repeated middle pieces of the tab image
    public static void drawTab(ScaledGraphics g, boolean selected, int x, int y, int width, int textX, int textY, String text)
    {
        g.setColor(constants[10]);
        // The tab image holds 29x27 pieces stacked vertically: unselected left, middle and right
        // at y 0, 27 and 54, and the selected ones at 81, 108 and 135.
        if(isNonZero(selected ? 1 : 0))
        {
            // Each piece is a 29x27 region (entries 18 and 19) taken from x 0 of the tab image,
            // with entry 0 as both transform and anchor.
            g.drawRegion(Images.tabImage, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            g.drawRegion(Images.tabImage, constants[10], constants[20], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            // This middle piece ends one piece before the right edge and fills the gap the integer
            // division below leaves. For width 100 the loop covers x+29..x+58, this piece
            // x+42..x+71, and the right edge x+71..x+100.
            g.drawRegion(Images.tabImage, constants[10], constants[21], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            // Widths under 58 give no loop pieces, and the edge pieces overlap.
            for(int i = constants[10] + 0; !isGreaterOrEqual(i, (width - constants[22]) / constants[18]); i++)
                g.drawRegion(Images.tabImage, constants[10], constants[21], constants[18], constants[19], constants[10], x + constants[18] + i * constants[18], y, constants[10]);

        } else
        {
            // Entry 19 is both every piece's height and the source y of the unselected middle
            // piece, so changing it moves that piece as well as resizing all of them.
            g.drawRegion(Images.tabImage, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            g.drawRegion(Images.tabImage, constants[10], constants[23], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            g.drawRegion(Images.tabImage, constants[10], constants[19], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            // The piece count is the same as in the selected loop: (width - 58) / 29. Width 120
            // gives 2 pieces, at x+29 and x+58, with the extra middle piece at x+62 and the right
            // edge at x+91.
            for(int i = constants[10] + 0; !isGreaterOrEqual(i, (width - constants[22]) / constants[18]); i++)
                g.drawRegion(Images.tabImage, constants[10], constants[19], constants[18], constants[19], constants[10], x + constants[18] + i * constants[18], y, constants[10]);

        }
        // Text goes at the caller's position and is not centred in the tab.
        GameFont.defaultFont.drawString(g, text, textX, textY, constants[10]);
    }

    // Like drawTab, but clips to the tab's inside before drawing the text
    public static void drawClippedTab(ScaledGraphics gr, boolean selected, int x, int y, int width, int height, int textX, int textY, String text)
    {
        // The piece drawing repeats drawTab and must be changed with it.
        gr.setColor(constants[10]);
        if(isNonZero(selected ? 1 : 0))
        {
            gr.drawRegion(Images.tabImage, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            gr.drawRegion(Images.tabImage, constants[10], constants[20], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            gr.drawRegion(Images.tabImage, constants[10], constants[21], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            for(int i = constants[10] + 0; !isGreaterOrEqual(i, (width - constants[22]) / constants[18]); i++)
                gr.drawRegion(Images.tabImage, constants[10], constants[21], constants[18], constants[19], constants[10], x + constants[18] + i * constants[18], y, constants[10]);

        } else
        {
            gr.drawRegion(Images.tabImage, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            gr.drawRegion(Images.tabImage, constants[10], constants[23], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            gr.drawRegion(Images.tabImage, constants[10], constants[19], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            for(int i = constants[10] + 0; !isGreaterOrEqual(i, (width - constants[22]) / constants[18]); i++)
                gr.drawRegion(Images.tabImage, constants[10], constants[19], constants[18], constants[19], constants[10], x + constants[18] + i * constants[18], y, constants[10]);

        }
        // The clip is 3 pixels in on the left and 1 at the top, and 4 pixels narrower and shorter.
        // It is left set on return, so callers must reset it before drawing elsewhere.
        gr.setScaledClip(x + constants[6], y + constants[7], width - constants[9], height - constants[9]);
        // Because the clip is set before the text, only the part of the label inside the inset
        // rectangle shows. For a tab at 10,5 sized 100x27, that rectangle is at 13,6 sized 96x23.
        GameFont.defaultFont.drawString(gr, text, textX, textY, constants[10]);
    }
    /**
     * The touch-mode checks pass the boolean converted to 1 or 0.
     */
    private static boolean isZero(int i)
    {
        return i == 0;
    }
    private static boolean isNonZero(int i)
    {
        return i != 0;
    }
    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    /**
     * The loops run while i < j, so a negative j, as a tab narrower than 58 produces, stops them
     * before their first pass.
     */
    private static boolean isGreaterOrEqual(int i, int j)
    {
        return i >= j;
    }

    // Draws the left, middle and right soft keys; in touch mode as buttons, the pressed one highlighted
    public static void drawSoftKeys(ScaledGraphics g, Button leftKey, Button middleKey, Button rightKey)
    {
        // The chosen font also measures the labels that decide whether each touch key is drawn at
        // all.
        GameFont font = isNonZero(GameCanvas.touchMode ? 1 : 0) ? GameFont.touchFont : GameFont.defaultFont;
        // Touch-mode labels sit 2 pixels lower. Otherwise a label's top is height -
        // softKeyBarHeight + 5.
        int offset = isNonZero(GameCanvas.touchMode ? 1 : 0) ? constants[6] : constants[7];
        // Outside touch mode, labels are plain text 5 pixels from each side. The height comes from
        // Layout.softKeyBarHeight, not barHeight.
        if(isZero(GameCanvas.touchMode ? 1 : 0))
        {
            // Outside touch mode, the left label is drawn at x 5 with anchor entry 0, the middle
            // one at centerX with entry 2, and the right one at screenWidth - 5 with entry 1.
            if(isNotNull(leftKey))
                font.drawString(g, leftKey.label, constants[8], GameCanvas.screenHeight - Layout.softKeyBarHeight + constants[9] + offset, constants[10]);
            if(isNotNull(middleKey))
                font.drawString(g, middleKey.label, GameCanvas.centerX, GameCanvas.screenHeight - Layout.softKeyBarHeight + constants[9] + offset, constants[11]);
            // A right key with an icon shows only the icon, 5 in from the right edge and 11 up
            // from the bottom, with anchor entry 13; its label is not drawn.
            if(isNotNull(rightKey))
                if(isNotNull(rightKey.icon))
                    g.drawImage(rightKey.icon, GameCanvas.screenWidth - constants[8], GameCanvas.screenHeight - constants[12], constants[13]);
                else
                    font.drawString(g, rightKey.label, GameCanvas.screenWidth - constants[8], GameCanvas.screenHeight - Layout.softKeyBarHeight + constants[9] + offset, constants[7]);
        } else
        {
            // Touch keys are skipped when null or when their label measures no width. The right
            // icon is ignored here.
            if(isNotNull(leftKey) && isPositive(font.stringWidth(leftKey.label)))
            {
                // A key with its own positive size paints itself; otherwise the shared button
                // image is used.
                if(isPositive(leftKey.width) && isPositive(leftKey.height))
                    leftKey.draw(g);
                else
                {
                    // pressedSoftKey is 0 for left, 1 for middle and 2 for right, and the pressed
                    // image replaces the normal one for that key.
                    if(isZero(GameCanvas.pressedSoftKey))
                        g.drawImage(Images.buttonPressedImage, constants[7], (GameCanvas.screenHeight - Layout.softKeyBarHeight) + constants[7], constants[10]);
                    else
                        g.drawImage(Images.buttonImage, constants[7], (GameCanvas.screenHeight - Layout.softKeyBarHeight) + constants[7], constants[10]);
                    // The left button starts at x = 1 with its label centred at 35. The middle one
                    // starts 35 left of centre, and the right one 71 in from the edge.
                    font.drawString(g, leftKey.label, constants[14], GameCanvas.screenHeight - Layout.softKeyBarHeight + constants[9] + offset, constants[11]);
                }
            }
            // A key uses its own draw only when both its width and height are above zero; a zero
            // in either falls back to the shared button image.
            if(isNotNull(middleKey) && isPositive(font.stringWidth(middleKey.label)))
            {
                if(isPositive(middleKey.width) && isPositive(middleKey.height))
                    middleKey.draw(g);
                else
                {
                    if(isEqual(GameCanvas.pressedSoftKey, constants[7]))
                        g.drawImage(Images.buttonPressedImage, GameCanvas.centerX - constants[14], (GameCanvas.screenHeight - Layout.softKeyBarHeight) + constants[7], constants[10]);
                    else
                        g.drawImage(Images.buttonImage, GameCanvas.centerX - constants[14], (GameCanvas.screenHeight - Layout.softKeyBarHeight) + constants[7], constants[10]);
                    // In touch mode, buttons start 1 below the top of the bar and labels 7 below
                    // it (4 plus the offset 3). With a screen 320 tall and a bar 24 tall, that
                    // puts buttons at y 297 and labels at y 303.
                    font.drawString(g, middleKey.label, GameCanvas.centerX, GameCanvas.screenHeight - Layout.softKeyBarHeight + constants[9] + offset, constants[11]);
                }
            }
            if(isNotNull(rightKey) && isPositive(font.stringWidth(rightKey.label)))
            {
                if(isPositive(rightKey.width) && isPositive(rightKey.height))
                {
                    rightKey.draw(g);
                } else
                {
                    // A pressedSoftKey of 2 (entry 11) marks the right key. Its button starts at
                    // screenWidth - 71 and its label is centred at screenWidth - 35.
                    if(isEqual(GameCanvas.pressedSoftKey, constants[11]))
                        g.drawImage(Images.buttonPressedImage, GameCanvas.screenWidth - constants[15], (GameCanvas.screenHeight - Layout.softKeyBarHeight) + constants[7], constants[10]);
                    else
                        g.drawImage(Images.buttonImage, GameCanvas.screenWidth - constants[15], (GameCanvas.screenHeight - Layout.softKeyBarHeight) + constants[7], constants[10]);
                    font.drawString(g, rightKey.label, GameCanvas.screenWidth - constants[14], GameCanvas.screenHeight - Layout.softKeyBarHeight + constants[9] + offset, constants[11]);
                }
            }
        }
    }

    private static boolean isPositive(int i)
    {
    	return i > 0;
    }

    private static boolean isNotNull(Object obj)
    {
    	return obj != null;
    }
    /**
     * Entries 0 to 4, 16, 25 and 26 are colours and entry 5 is the bar height. The rest are pixel
     * offsets, image-region coordinates and anchors, several with more than one role: 2, for
     * example, is an outline offset, the divisor for centring, an anchor and the right-key index.
     */
    private static void initConstants() {
		constants = new int[27];
		constants[0] = 0x642200;
		constants[1] = 0x923200;
		constants[2] = 0x3C1400;
		constants[3] = 0xE84F00;
		constants[4] = 0xFFFFFF;
		constants[5] = 24;
		constants[6] = 3;
		constants[7] = 1;
		constants[8] = 5;
		constants[9] = 4;
		constants[10] = 0;
		constants[11] = 2;
		constants[12] = 11;
		constants[13] = 10;
		constants[14] = 35;
		constants[15] = 71;
		constants[16] = 0x888888;
		constants[17] = 81;
		constants[18] = 29;
		constants[19] = 27;
		constants[20] = 135;
		constants[21] = 108;
		constants[22] = 58;
		constants[23] = 54;
		constants[24] = 20;
		constants[25] = 0xD4D4D4;
		constants[26] = 0x574949;
	}

}
