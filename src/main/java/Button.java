/*
 * Touch button that tests pointer input against slightly padded bounds, draws either an icon or a
 * labelled background, and dispatches its code when tapped. checkHit reads the static pointer
 * flags on GameCanvas. It sets selected while the pointer is pressed inside, and returns true on a
 * release that also counts as a click; draw then uses selected to pick the pressed image.
 * tryActivate chains checkHit and fire, and fire routes the code to the button's own ActionHandler
 * or, when none is set, to the GameCanvas singleton.
 */
import javax.microedition.lcdui.Image;

/**
 * Touch button that sends its code either to its own handler or to GameCanvas.
 */
public final class Button {
    public String label;
    /**
     * Position starts at 0,0, and tryActivate ignores any button whose x or y is not positive, so
     * a button must be placed before it can fire that way.
     */
    public int x = constants[0];
    public int y = constants[0];
    public int width;
    public int height;
    public int code;
    public ActionHandler action;
    public Object payload;
    public String[] items;
    public Image icon;
    /**
     * True only while the pointer is held down inside the button; draw uses it to choose the
     * pressed background.
     */
    private boolean selected;

    /**
     * Small layout numbers filled once by the static block, before any field initializer reads
     * them: 0, 2, 3, 36, 6 and 1.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 2 ^ 0;
        constants[2] = 0 ^ 3;
        constants[3] = 36;
        constants[4] = 6;
        constants[5] = 3 ^ 2;
    }

    public Button(String text, int txtCode) {
        width = Layout.cellSize;
        height = Layout.offsetY;
        selected = constants[0] != 0;
        label = text;
        code = txtCode;
    }

    public Button(String text, int txtCode, Object data) {
        width = Layout.cellSize;
        height = Layout.offsetY;
        selected = constants[0] != 0;
        label = text;
        code = txtCode;
        payload = data;
    }

    public Button(String buttonLabel, ActionHandler handler, int buttonCode, Object data, int posX, int posY) {
        width = Layout.cellSize;
        height = Layout.offsetY;
        selected = constants[0] != 0;
        label = buttonLabel;
        code = buttonCode;
        action = handler;
        payload = data;
        x = posX;
        y = posY;
        width = Layout.cellSize;
        height = Layout.offsetY;
    }

    /**
     * Clears selected first, so a button the pointer has left stops looking pressed. The hit box
     * grows by 3 on every side: a button at 10,20 sized 40x16 is tested from 7,17 with size 46x22.
     */
    public final boolean checkHit() {
        selected = constants[0] != 0;
        if (GameCanvas.isPointerIn(x - constants[2], y - constants[2], width + constants[4], height + constants[4])) {
            if (GameCanvas.pointerPressed) {
                selected = constants[5] != 0;
            }
            if (GameCanvas.pointerReleased && GameCanvas.pointerClicked) {
                return constants[5] != 0;
            }
        }
        return constants[0] != 0;
    }

    public final void draw(ScaledGraphics gfx) {
        // An icon replaces both the background and the label; it is drawn offset by half its own
        // size with anchor value 3, and the method returns before the text is drawn.
        if (icon != null) {
            int glyphX = x + ScaledGraphics.getImageWidth(icon) / constants[1];
            int glyphY = y + ScaledGraphics.getImageHeight(icon) / constants[1];
            gfx.drawImage(icon, glyphX, glyphY, constants[2]);
            return;
        }
        // An empty label skips the background, but the text call below still runs.
        if (!"".equals(label)) {
            if (selected) {
                gfx.drawImage(Images.buttonPressedImage, x, y, constants[0]);
            } else {
                gfx.drawImage(Images.buttonImage, x, y, constants[0]);
            }
        }
        // Label text sits 36 to the right of and 6 below the button's corner.
        GameFont.buttonFont.drawString(gfx, label, x + constants[3], y + constants[4], constants[1]);
    }

    public Button(String labelText, ActionHandler handler, int codeVal, Object payloadVal) {
        width = Layout.cellSize;
        height = Layout.offsetY;
        selected = constants[0] != 0;
        label = labelText;
        code = codeVal;
        action = handler;
        payload = payloadVal;
    }

    public final void fire() {
        // Codes of zero or below never dispatch; the caption-and-position constructor sets code 0,
        // so fire does nothing for those buttons.
        if (code > 0) {
            if (action != null) {
                action.handleCommand(code, payload);
            } else {
                GameCanvas.getInstance().handleCommand(code, payload);
            }
        }
    }

    public Button(String caption, int posX, int posY) {
        width = Layout.cellSize;
        height = Layout.offsetY;
        selected = constants[0] != 0;
        label = caption;
        code = constants[0];
        x = posX;
        y = posY;
    }

    public final void tryActivate() {
        if (x > 0 && y > 0 && checkHit()) {
            fire();
            // Clearing the shared pressed flag stops buttons checked afterwards from marking
            // themselves selected for this same touch.
            GameCanvas.pointerPressed = constants[0] != 0;
            selected = constants[0] != 0;
        }
    }
}
