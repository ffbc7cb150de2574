/**
 * Turns a drag in the lower-left screen zone into held direction keys, and separately keeps one
 * timed on-screen message in static fields. update reads the pointer fields of GameCanvas each
 * frame and anchors a pad center at the first touch. It then clamps a knob target to the pad
 * radius and, if the pointer trail is steady, sets at most one entry of GameCanvas.keysHeld from
 * the drag angle. showMessage fills the message fields, tick counts timeLeft down to clearMessage,
 * and paint draws the panel while messageVisible is set.
 */
public class TouchJoystick {
    private int radius = 28;
    static boolean messageVisible;
    private int lastKnobX;
    private int lastKnobY;
    private int dist;
    private int distSquared;
    private int dx;
    private int dy;
    private int angle;
    private int touchX;
    private int touchY;
    private static String message;
    private static String subMessage;
    private static int timeLeft;
    private boolean anchored = false;
    int centerX;
    int centerY;
    int targetX;
    int targetY;
    public static boolean withIcon;

    /**
     * A pointer held down outside the steering zone leaves the pad and the keys as they were.
     */
    public final void update() {
        if (GameCanvas.pointerDown && !GameCanvas.pointerBlocked) {
            touchX = GameCanvas.pressX;
            touchY = GameCanvas.pressY;
            // only touches in the lower left part of the screen steer
            if (touchX <= (GameCanvas.screenWidth >> 1) - 100 && touchY >= GameCanvas.screenHeight >> 1) {
                // The first touch in the zone fixes the pad center, and later frames measure the
                // drag against it until release.
                if (!anchored) {
                    centerX = targetX = touchX;
                    centerY = targetY = touchY;
                }
                anchored = true;
                dx = GameCanvas.pointerX - centerX;
                dy = GameCanvas.pointerY - centerY;
                distSquared = dx * dx + dy * dy;
                dist = GameUtils.sqrt(distSquared);
                // Offsets of 4 pixels or less on both axes are a dead zone where no angle is
                // computed and no keys change.
                if (Math.abs(dx) > 4 || Math.abs(dy) > 4) {
                    angle = GameUtils.atan2(dx, dy);
                    if (!GameCanvas.isPointerIn(centerX - radius, centerY - radius, radius << 1, radius << 1)) {
                        if (dist != 0) {
                            // clamp the knob to the edge of the pad
                            targetY = dy * radius / dist;
                            targetX = dx * radius / dist;
                            // Example with radius 28, center (100,300) and pointer (160,380): dx
                            // 60, dy 80, dist 100 from the square root of 10000, so targetX is
                            // 60*28/100 = 16 and targetY is 80*28/100 = 22, giving a knob at
                            // (116,322).
                            targetX += centerX;
                            targetY += centerY;
                            // If the clamped point fails the box test, the last accepted knob
                            // position is reused.
                            if (!GameUtils.isInRect(targetX, targetY, centerX - radius, centerY - radius, radius << 1, radius << 1)) {
                                targetX = lastKnobX;
                                targetY = lastKnobY;
                            } else {
                                lastKnobX = targetX;
                                lastKnobY = targetY;
                            }
                        } else {
                            targetX = lastKnobX;
                            targetY = lastKnobY;
                        }
                    } else {
                        targetX = GameCanvas.pointerX;
                        targetY = GameCanvas.pointerY;
                    }
                    // Clearing every direction key first leaves at most one held after the sector
                    // tests.
                    releaseDirectionKeys();
                    if (!isPointerTrailSteady()) {
                        releaseDirectionKeys();
                        return;
                    }
                    // map the angle sector to a direction key
                    if (angle <= 360 && angle > 340 || angle >= 0 && angle <= 90) {
                        GameCanvas.idleTimer.reset();
                        GameCanvas.keysHeld[6] = true;
                        GameCanvas.keyPressed[6] = true;
                        return;
                    }
                    if (angle > 290 && angle <= 340) {
                        GameCanvas.idleTimer.reset();
                        GameCanvas.keysHeld[3] = true;
                        GameCanvas.keyPressed[3] = true;
                        return;
                    }
                    if (angle > 250 && angle <= 290) {
                        GameCanvas.idleTimer.reset();
                        GameCanvas.keysHeld[2] = true;
                        GameCanvas.keyPressed[2] = true;
                        return;
                    }
                    if (angle > 200 && angle <= 250) {
                        GameCanvas.idleTimer.reset();
                        GameCanvas.keysHeld[1] = true;
                        GameCanvas.keyPressed[1] = true;
                        return;
                    }
                    if (angle > 90 && angle <= 200) {
                        GameCanvas.idleTimer.reset();
                        GameCanvas.keysHeld[4] = true;
                        GameCanvas.keyPressed[4] = true;
                        return;
                    }
                }
            }
        } else {
            // On release the pad returns to rest 50 pixels in from the lower left corner, so the
            // next touch anchors afresh.
            centerX = targetX = 50;
            centerY = targetY = GameCanvas.screenHeight - 50;
            anchored = false;
            releaseDirectionKeys();
        }
    }

    /**
     * The flag is set after the call because the three-argument form clears withIcon.
     */
    public static void showMessage(String text) {
        showMessage(text, null, 5000);
        withIcon = true;
    }

    /**
     * A null text is ignored and keeps any message already shown; each accepted call clears
     * withIcon and restarts the countdown.
     */
    public static void showMessage(String text, String subText, int duration) {
        if (text != null) {
            messageVisible = true;
            withIcon = false;
            message = text;
            subMessage = subText;
            timeLeft = duration;
        }
    }

    public static void tick() {
        // A duration of zero or less never reaches zero here, so that message stays until
        // clearMessage.
        if (timeLeft > 0 && --timeLeft == 0) {
            clearMessage();
        }
    }

    public static void clearMessage() {
        message = "";
        subMessage = null;
        withIcon = false;
        timeLeft = 0;
        messageVisible = false;
    }

    // false when the recent pointer samples moved on both axes by more than 2
    private static boolean isPointerTrailSteady() {
        // Control mode 3 skips the check; otherwise the pairs (2,1) and (1,0) of pointerTrail are
        // compared, and only a pair moving more than 2 on both axes fails.
        if (Settings.getInstance().controlMode != 3) {
            for (int i = 2; i > 0; i--) {
                int moveY;
                try {
                    if (GameUtils.abs(GameCanvas.pointerTrail[i].x - GameCanvas.pointerTrail[i - 1].x) <= 2) {
                        continue;
                    }
                    moveY = GameUtils.abs(GameCanvas.pointerTrail[i].y - GameCanvas.pointerTrail[i - 1].y);
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                if (moveY > 2) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void showDefaultNotice() {
        showMessage(Texts.noticeText, null, 5000);
        withIcon = true;
    }

    /**
     * keyPressed keeps its values; only these five keysHeld entries are cleared.
     */
    private static void releaseDirectionKeys() {
        GameCanvas.keysHeld[1] = false;
        GameCanvas.keysHeld[2] = false;
        GameCanvas.keysHeld[3] = false;
        GameCanvas.keysHeld[4] = false;
        GameCanvas.keysHeld[6] = false;
    }

    public static void paint(ScaledGraphics painter) {
        String str = message;
        // A current hint replaces the text but still shows only while a message is visible.
        if (Hints.current != null) {
            str = Hints.current;
        }
        // With the icon, the panel waits until timeLeft drops to 4990, which is ten tick calls
        // from the default 5000; nothing draws while the overlay is open.
        if (messageVisible && (!withIcon || timeLeft <= 4990) && !GameState.overlayOpen) {
            UiRenderer.drawPanel(GameCanvas.centerX - 64, 10, 128, 40, painter);
            if (withIcon) {
                GameCanvas.drawIcon(GameCanvas.centerX - GameFont.regular.stringWidth(str) / 2 - 10, 30, painter);
                GameFont.regular.drawString(painter, str, GameCanvas.centerX + 5, 23, 2);
                return;
            }
            if (subMessage != null) {
                GameFont.regular.drawString(painter, str, GameCanvas.centerX, 18, 2);
                GameFont.small.drawString(painter, subMessage, GameCanvas.centerX, 32, 2);
                return;
            }
            GameFont.regular.drawString(painter, str, GameCanvas.centerX, 23, 2);
        }
    }
}
