/**
 * Scrolls a tiled list along one axis, vertical by default, from the pointer state in GameCanvas.
 * setup sizes the viewport and the scroll limit. step, called once per frame, drags the offset,
 * detects taps and long presses that select a tile index, and starts flings on release. update
 * then moves a fling along, decays its speed, and eases currentX/currentY toward targetX/targetY.
 * draw clips and translates the graphics by the current offset. The target is clamped to the
 * limits, while current may overshoot during a drag and is pulled back afterwards.
 */
public final class TouchScroller {
    public static TouchScroller current;

    /**
     * Offset the view eases toward; drag moves, setTarget and fling steps clamp it to
     * 0..maxTarget.
     */
    private int targetX;
    private int targetY;
    /**
     * Offset actually drawn; during a drag it follows the finger directly, so it can leave the
     * 0..maxTarget range.
     */
    public int currentX;
    public int currentY;
    private int deltaX;
    private int deltaY;
    /**
     * Fixed-point accumulators in sixteenths of a pixel; update keeps only the low 4 bits as a
     * carried fraction.
     */
    private int velocityX;
    private int velocityY;
    /**
     * Largest scroll offset, content length minus viewport; setup never leaves it negative.
     */
    private int maxTargetX;
    private int maxTargetY;
    public int width;
    public int height;
    /**
     * Last three pointer positions along the scroll axis, newest at index 0, used for the
     * per-frame offset and fling speed.
     */
    private int[] history = new int[3];
    // pointer position at press; -1000 once it no longer counts for a tap
    private int lastDelta;
    /**
     * Fling velocity in hundredths of a pixel per update call; 0 means no fling.
     */
    private int speed;
    private boolean moving;
    /**
     * Selected tile index, or -1 when none.
     */
    private int frame;
    private boolean vertical;
    /**
     * Tiles per row in vertical mode; above 1, selections become row * columnCount + col.
     */
    private int columnCount;
    /**
     * Set when a press starts during a fling, so that press only stops the fling and never
     * selects.
     */
    private boolean flipped;
    /**
     * Frames the current press has been held; above 5 with a still pointer counts as a long press.
     */
    private int frameCounter;
    public int tileSize;
    public int left;
    public int top;

    /**
     * Centres content position value in the viewport. Example: height 100, tileSize 20, value 200
     * gives 200 - 40 = 160, then clamped to maxTargetY.
     */
    public final void setTarget(int value) {
        if (vertical) {
            targetY = value - ((height - tileSize) / 2);
            if (targetY < 0) {
                targetY = 0;
            }

            if (targetY > maxTargetY) {
                targetY = maxTargetY;
            }
        } else {
            targetX = value - ((width - tileSize) / 2);
            if (targetX < 0) {
                targetX = 0;
            }

            if (targetX > maxTargetX) {
                targetX = maxTargetX;
            }
        }
    }

    /**
     * columns is the tile count along the scroll axis, so the limit is content length minus
     * viewport. Example: 10 tiles of 24 in height 120 gives maxTargetY 120.
     */
    public final void setup(int columns, int tileSize, int startX, int startY, int width, int height, boolean vertical, int columnCount) {
        this.left = startX;
        this.top = startY;
        this.tileSize = tileSize;
        this.width = width;
        this.height = height;
        this.vertical = vertical;
        this.columnCount = columnCount;
        if (vertical) {
            maxTargetY = (columns * tileSize) - height;
        } else {
            maxTargetX = (columns * tileSize) - width;
        }
        // Content shorter than the viewport gives a negative limit, which becomes 0 so it cannot
        // scroll; the unused axis keeps its earlier value.
        if (maxTargetY < 0) {
            maxTargetY = 0;
        }

        if (maxTargetX < 0) {
            maxTargetX = 0;
        }
    }

    /**
     * Zeroes offsets, spring state, limits and size; speed, moving, frame and history are left as
     * they are.
     */
    public final void reset() {
        targetY = 0;
        targetX = 0;
        currentY = 0;
        currentX = 0;
        deltaY = 0;
        velocityY = 0;
        deltaX = 0;
        velocityX = 0;
        maxTargetY = 0;
        maxTargetX = 0;
        height = 0;
        width = 0;
    }

    public TouchScroller() {
        this.vertical = true;
    }

    // Handles dragging, taps and flings; the result carries the selected frame.
    public final ScrollResult step() {
        if (vertical) {
            if (GameCanvas.pointerDown ? true : false) {
                // A press only starts a drag when it begins inside the area; seeding history with
                // the press position makes the first offset zero.
                if (!moving && !(GameCanvas.isPointerIn(left, top, width, height) ? false : true)) {
                    for (int index = 0; index < history.length; index++) {
                        history[index] = GameCanvas.pointerY;
                    }
                    lastDelta = GameCanvas.pointerY;
                    moving = true;
                    frame = -1;
                    boolean legacyFlipped;
                    if (speed != 0) {
                        legacyFlipped = true;
                    } else {
                        legacyFlipped = false;
                    }

                    // A running fling marks this press as flipped and is stopped by zeroing speed.
                    flipped = (legacyFlipped & true);
                    speed = 0;
                } else if (moving) {
                    frameCounter ++;
                    // Long press: more than 5 held frames with the pointer still exactly at the
                    // press point selects the tile under it; setting lastDelta to -1000 stops it
                    // from repeating.
                    if (frameCounter > 5 && lastDelta == GameCanvas.pointerY && !(flipped ? true : false)) {
                        lastDelta = -1000;
                        if (columnCount > 1) {
                            // Tile position is content offset plus pointer position inside the
                            // area, divided by tileSize. Example: targetY 48, pointerY - top 30,
                            // tileSize 24 gives row 3; targetX 0, pointerX - left 50 gives col 2;
                            // columnCount 4 gives frame 14.
                            int row = (targetY + GameCanvas.pointerY - top) / tileSize;
                            int col = (targetX + GameCanvas.pointerX - left) / tileSize;
                            frame = (row * columnCount) + col;
                        } else {
                            frame = (targetY + GameCanvas.pointerY - top) / tileSize;
                        }
                    }

                    // Any movement since the last frame cancels a pending selection.
                    int offset = GameCanvas.pointerY - history[0];
                    if (offset != 0 && frame != -1) {
                        frame = -1;
                    }

                    int index = history.length - 1;

                    while (index > 0) {
                        history[index] = history[index - 1];
                        --index;
                    }

                    history[0] = GameCanvas.pointerY;
                    // Moving the finger down (positive offset) lowers the offset, so the content
                    // follows the finger.
                    targetY -= offset;
                    if (targetY < 0) {
                        targetY = 0;
                    }

                    if (targetY > maxTargetY) {
                        targetY = maxTargetY;
                    }

                    // Past either bound, current moves half as far as the finger; target stays
                    // clamped, so update springs it back after release.
                    if (currentY < 0 || currentY > maxTargetY) {
                        offset /= 2;
                    }

                    currentY -= offset;
                }
            }

            // Becomes result.flipped: true only on the step whose release confirms a selection.
            boolean dragging = false;
            if ((GameCanvas.pointerReleased ? true : false) && moving) {
                int distance = GameCanvas.pointerY - history[0];
                GameCanvas.pointerReleased = false;
                // Tap: a small final move and a release within 20 pixels of the press point, on a
                // press that did not interrupt a fling. After a long press, lastDelta is -1000, so
                // an on-screen pointer fails this test and falls to the next branch.
                if ((GameUtils.abs(distance) < 20) && (GameUtils.abs(GameCanvas.pointerY - lastDelta) < 20) && !(flipped ? true : false)) {
                    speed = 0;
                    // Copying current into target stops the spring so the view stays where it was
                    // tapped.
                    targetY = currentY;
                    lastDelta = -1000;
                    if (columnCount > 1) {
                        int row = (targetY + GameCanvas.pointerY - top) / tileSize;
                        int col = (targetX + GameCanvas.pointerX - left) / tileSize;
                        frame = (row * columnCount) + col;
                    } else {
                        frame = (targetY + GameCanvas.pointerY - top) / tileSize;
                    }

                    frameCounter = 0;
                    dragging = true;
                } else if (frame != -1 && frameCounter > 5) {
                    frameCounter = 0;
                    dragging = true;
                } else if (frame == -1 && !(flipped ? true : false)) {
                    if (currentY < 0) {
                        targetY = 0;
                    } else if (currentY > maxTargetY) {
                        targetY = maxTargetY;
                    } else {
                        // Sums the pointer travel over the last three frames; only the sign
                        // matters beyond 10 pixels. Example: travel -15 gives velocity -10 and
                        // speed 1000, scrolling forward 10 pixels on the first update.
                        int linearSpeed = distance + (history[0] - history[1]) + (history[1] - history[2]);
                        int velocity;
                        if (linearSpeed > 10) {
                            velocity = 10;
                        } else if (linearSpeed < -10) {
                            velocity = -10;
                        } else {
                            velocity = 0;
                        }
                        speed = -velocity * 100;
                    }
                }
                // Every release ends the drag and consumes pointerReleased.
                moving = false;
                frameCounter = 0;
                GameCanvas.pointerReleased = false;
            }

            // frame is not cleared on release, so later calls keep reporting it until a new press
            // or movement resets it.
            ScrollResult result = new ScrollResult();
            result.frame = this.frame;
            result.flipped = dragging;
            result.moved = this.moving;
            return result;
        }
        // Horizontal mode mirrors the vertical path with pointerX and selects a single index along
        // the axis.
        if (GameCanvas.pointerDown ? true : false) {
            if (!moving && !(GameCanvas.isPointerIn(left, top, width, height) ? false : true)) {
                for (int index = 0; index < history.length; index++) {
                    history[index] = GameCanvas.pointerX;
                }
                lastDelta = GameCanvas.pointerX;
                moving = true;
                frame = -1;
                boolean legacyFlipped;
                if (speed != 0) {
                    legacyFlipped = true;
                } else {
                    legacyFlipped = false;
                }

                flipped = (legacyFlipped & true);
                speed = 0;
            } else if (moving) {
                frameCounter ++;
                if (frameCounter > 5 && lastDelta == GameCanvas.pointerX && !(flipped ? true : false)) {
                    lastDelta = -1000;
                    frame = (targetX + GameCanvas.pointerX - left) / tileSize;
                }

                int offset = GameCanvas.pointerX - history[0];
                if (offset != 0 && frame != -1) {
                    frame = -1;
                }

                int index = history.length - 1;

                while (index > 0) {
                    history[index] = history[index - 1];
                    --index;
                }

                history[0] = GameCanvas.pointerX;
                targetX -= offset;
                if (targetX < 0) {
                    targetX = 0;
                }

                if (targetX > maxTargetX) {
                    targetX = maxTargetX;
                }

                if (currentX < 0 || currentX > maxTargetX) {
                    offset /= 2;
                }

                currentX -= offset;
            }
        }

        boolean dragging = false;
        if ((GameCanvas.pointerReleased ? true : false) && moving) {
            int distance = GameCanvas.pointerX - history[0];
            GameCanvas.pointerReleased = false;
            if ((GameUtils.abs(distance) < 20) && (GameUtils.abs(GameCanvas.pointerX - lastDelta) < 20) && !(flipped ? true : false)) {
                speed = 0;
                targetX = currentX;
                lastDelta = -1000;
                frame = (targetX + GameCanvas.pointerX - left) / tileSize;
                frameCounter = 0;
                dragging = true;
            } else if (frame != -1 && frameCounter > 5) {
                frameCounter = 0;
                dragging = true;
            } else if (frame == -1 && !(flipped ? true : false)) {
                if (currentX < 0) {
                    targetX = 0;
                } else if (currentX > maxTargetX) {
                    targetX = maxTargetX;
                } else {
                    int linearSpeed = distance + (history[0] - history[1]) + (history[1] - history[2]);
                    int velocity;
                    if (linearSpeed > 10) {
                        velocity = 10;
                    } else if (linearSpeed < -10) {
                        velocity = -10;
                    } else {
                        velocity = 0;
                    }
                    speed = -velocity * 100;
                }
            }
            moving = false;
            frameCounter = 0;
            GameCanvas.pointerReleased = false;
        }

        ScrollResult result = new ScrollResult();
        result.frame = this.frame;
        result.flipped = dragging;
        result.moved = this.moving;
        return result;
    }

    public final void update() {
        // A fling only runs while nothing is held. Hitting a bound clamps the target and leaves
        // current to the spring; otherwise current jumps to the target.
        if (speed != 0 && !moving) {
             if (vertical) {
                 targetY += speed / 100;
                 if (targetY < 0) {
                     targetY = 0;
                 } else if (targetY > maxTargetY) {
                    targetY = maxTargetY;
                 } else {
                    currentY = targetY;
                 }
            } else {
                 targetX += speed / 100;
                 if (targetX < 0) {
                     targetX = 0;
                 } else if (targetX > maxTargetX) {
                    targetX = maxTargetX;
                 } else {
                    currentX = targetX;
                 }
             }

             // Decays by a tenth per call and stops below one pixel per call; a speed of 1000
             // stops after 22 calls.
             speed = speed * 9 / 10;
             if (speed < 100 && speed > -100) {
                 speed = 0;
             }
        }

        // Each call closes about a quarter of the gap: it adds 4 × gap in sixteenths, moves whole
        // pixels and keeps the 0..15 remainder. Example: a gap of 100 moves 25; a gap of 1 needs
        // four calls to move 1, so small gaps still close.
        if (currentX != targetX && !moving) {
             deltaX = (targetX - currentX) << 2;
             velocityX += deltaX;
             currentX += velocityX >> 4;
             velocityX &= 15;
        }

        if (currentY != targetY && !moving) {
             deltaY = (targetY - currentY) << 2;
             velocityY += deltaY;
             currentY += velocityY >> 4;
             velocityY &= 15;
        }
    }

    /**
     * Clips to the given rectangle, removes the current translation, then shifts by the negative
     * offset so content drawn at content coordinates appears scrolled.
     */
    public final void drawAt(ScaledGraphics graphics, int startX, int startY, int width, int height) {
        graphics.setScaledClip(startX, startY, width, height - 1);
        graphics.translate(-graphics.getOriginX(), -graphics.getOriginY());
        graphics.translate(-currentX, -currentY);
    }

    /**
     * Same as drawAt, but uses this scroller's own area.
     */
    public final void draw(ScaledGraphics graphics) {
         graphics.setScaledClip(left, top, width, height - 1);
         graphics.translate(-graphics.getOriginX(), -graphics.getOriginY());
         graphics.translate(-currentX, -currentY);
    }
}
