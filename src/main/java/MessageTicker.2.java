/**
 * Scrolling message ticker shown at the top of the screen.
 * State 0 slides the text in, 2 holds it, 3 scrolls it out,
 * 4 pauses and 5 takes the next queued message.
 */
public final class MessageTicker {
    /**
     * Ticker phase; the values are read from the constants table, and the phase checks in update()
     * compare against entries of it.
     */
    private static int state;
    private static int textWidth;
    /**
     * Lookup table behind every literal in this class; initConstants must fill it before any other
     * static field reads it.
     */
    private static int[] constants;
    private static int targetY;
    /**
     * Used as the x position of the text in draw(), not a vertical offset.
     */
    private static int scrollY;
    public static int baseY;
    private static ItemList messages;
    private static int stateTimer;
    private static TickerMessage current;

    static {
        // Must run first, since the initial state, targetY and baseY below are read from the
        // table.
        MessageTicker.initConstants();
        MessageTicker.messages = new ItemList();
        MessageTicker.state = MessageTicker.constants[0];
        MessageTicker.targetY = MessageTicker.constants[1];
        MessageTicker.baseY = MessageTicker.constants[2];
    }

    /**
     * Advances the ticker by one frame. Only the branch for the current phase runs, so a phase
     * change takes effect on the next call.
     */
    public static void update() {
        if (MessageTicker.isNonZero(GameCanvas.touchMode ? 1 : 0)) {
            MessageTicker.baseY = MessageTicker.constants[8];
        }
        if (MessageTicker.isZero(MessageTicker.state)) {
            // Eases in by a third of the remaining gap each frame; a gap of 30 moves 10, then
            // about 6. Integer division makes the step 0 once the gap is under 3, so the snap
            // below is what ends the slide.
            if (MessageTicker.isLessThan((MessageTicker.scrollY += (MessageTicker.targetY - MessageTicker.scrollY) / MessageTicker.constants[9]) - MessageTicker.targetY, MessageTicker.constants[9])) {
                MessageTicker.scrollY = MessageTicker.targetY + MessageTicker.constants[1];
                MessageTicker.stateTimer = MessageTicker.constants[3];
                MessageTicker.state = MessageTicker.constants[1];
                return;
            }
        } else if (MessageTicker.isEqual(MessageTicker.state, MessageTicker.constants[1])) {
            // Hold phase; current is always set here because a slide-in only starts after current
            // is assigned.
            if (MessageTicker.isGreaterThan(MessageTicker.stateTimer += MessageTicker.constants[10], MessageTicker.current.delay)) {
                MessageTicker.stateTimer = MessageTicker.constants[3];
                MessageTicker.state = MessageTicker.constants[9];
            }
        } else if (MessageTicker.isEqual(MessageTicker.state, MessageTicker.constants[9])) {
            int n;
            // Scrolls out at one speed while the text end is still past the right margin, and at
            // the other once it comes inside it.
            if (MessageTicker.isLessThan(MessageTicker.scrollY + MessageTicker.textWidth, MessageTicker.targetY + GameCanvas.screenWidth - MessageTicker.constants[11])) {
                n = MessageTicker.constants[12];
            } else {
                n = MessageTicker.constants[1];
            }
            MessageTicker.scrollY -= n;
            // Ends once the right edge of the text has passed targetY, so no character is left
            // inside the bar.
            if (MessageTicker.isLessThan(MessageTicker.scrollY + MessageTicker.textWidth, MessageTicker.targetY)) {
                MessageTicker.stateTimer = MessageTicker.constants[3];
                MessageTicker.state = MessageTicker.constants[13];
            }
        } else if (MessageTicker.isEqual(MessageTicker.state, MessageTicker.constants[13])) {
            // Pause between messages; current stays set, so draw() still runs with the text
            // scrolled off to the left.
            if (MessageTicker.isGreaterThan(MessageTicker.stateTimer += MessageTicker.constants[10], MessageTicker.constants[6])) {
                MessageTicker.stateTimer = MessageTicker.constants[3];
                MessageTicker.state = MessageTicker.constants[0];
            }
        } else if (MessageTicker.isEqual(MessageTicker.state, MessageTicker.constants[0])) {
            if (MessageTicker.isPositive(MessageTicker.messages.size())) {
                TickerMessage next = (TickerMessage)MessageTicker.messages.firstElement();
                MessageTicker.messages.removeElementAt(MessageTicker.constants[3]);
                // A queued copy of the text just shown is dropped without being displayed; the
                // next one is taken on the following call.
                if (MessageTicker.isNotNull(MessageTicker.current) && MessageTicker.isNonZero(next.text.equals(MessageTicker.current.text) ? 1 : 0)) {
                    return;
                }
                // Starts just off the right edge of the screen.
                MessageTicker.scrollY = GameCanvas.screenWidth;
                MessageTicker.stateTimer = MessageTicker.state = MessageTicker.constants[3];
                MessageTicker.textWidth = next.font.stringWidth(next.text);
                MessageTicker.current = next;
            } else {
                // An empty queue clears current, which is the only thing that stops draw() from
                // painting the bar.
                MessageTicker.current = null;
                if (MessageTicker.isNonZero(GameCanvas.touchMode ? 1 : 0)) {
                    MessageTicker.baseY = MessageTicker.constants[3];
                }
            }
        }
    }

    /**
     * Queues a message unless it repeats or can be merged into the shown or last queued one. s
     * must not be null. n is stored with the message and compared as current.delay in the hold
     * phase.
     */
    public static void addMessage(final String s, final int n, final GameFont font) {
        int n5 = 0;
        // n5 becomes nonzero once the message has been dropped or merged, so nothing is queued
        // below.
        if (MessageTicker.isNotNull(MessageTicker.current) && MessageTicker.isNotNull(MessageTicker.current.text) && MessageTicker.isNonZero(s.equals(MessageTicker.current.text) ? 1 : 0)) {
            n5 = MessageTicker.constants[10];
        }
        else if (MessageTicker.isPositive(MessageTicker.messages.size()) && MessageTicker.isNonZero(s.equals(((TickerMessage)MessageTicker.messages.lastElement()).text) ? 1 : 0)) {
            n5 = MessageTicker.constants[10];
        }
        else if (MessageTicker.isAtLeast(s.length(), MessageTicker.constants[7])) {
            // Messages sharing the same leading text are merged into one line
            if (MessageTicker.isNotNull(MessageTicker.current) && MessageTicker.isNotNull(MessageTicker.current.text) && MessageTicker.isLessThan(MessageTicker.state, MessageTicker.constants[9]) && MessageTicker.isAtLeast(MessageTicker.current.text.length(), MessageTicker.constants[7]) && MessageTicker.isNonZero(s.substring(MessageTicker.constants[3], MessageTicker.constants[7]).equals(MessageTicker.current.text.substring(MessageTicker.constants[3], MessageTicker.constants[7])) ? 1 : 0)) {
                int n2;
                // Finds the first differing character, starting the search at constants[14];
                // everything of s from there on is appended after a comma.
                for (n2 = MessageTicker.constants[14]; MessageTicker.isLessThan(n2, s.length()) && MessageTicker.isLessThan(n2, MessageTicker.current.text.length()) && !MessageTicker.isNotEqual(s.charAt(n2), MessageTicker.current.text.charAt(n2)); ++n2) {}
                final String substring = s.substring(n2, s.length());
                MessageTicker.current.text = String.valueOf(MessageTicker.current.text) + ", " + substring;
                // Merging restarts the hold so the longer line stays up for its full delay; it is
                // only done before the scroll-out phase.
                MessageTicker.stateTimer = MessageTicker.constants[3];
                MessageTicker.state = MessageTicker.constants[1];
                n5 = MessageTicker.constants[10];
            }
            else if (MessageTicker.isPositive(MessageTicker.messages.size())) {
                final String text = ((TickerMessage)MessageTicker.messages.lastElement()).text;
                if (MessageTicker.isAtLeast(text.length(), MessageTicker.constants[7]) && MessageTicker.isNonZero(s.substring(MessageTicker.constants[3], MessageTicker.constants[7]).equals(text.substring(MessageTicker.constants[3], MessageTicker.constants[7])) ? 1 : 0)) {
                    int n2;
                    for (n2 = MessageTicker.constants[14]; MessageTicker.isLessThan(n2, s.length()) && MessageTicker.isLessThan(n2, text.length()) && !MessageTicker.isNotEqual(s.charAt(n2), text.charAt(n2)); ++n2) {}
                    final String substring2 = s.substring(n2, s.length());
                    final StringBuffer sb = new StringBuffer(String.valueOf(text));
                    sb.append(", ").append(substring2);
                    ((TickerMessage)MessageTicker.messages.lastElement()).text = sb.toString();
                    n5 = MessageTicker.constants[10];
                }
            }
        }
        if (MessageTicker.isZero(n5)) {
            if (MessageTicker.isEqual(GameCanvas.screenWidth, MessageTicker.constants[15])) {
                MessageTicker.targetY = MessageTicker.constants[10];
            }
            // Caps the queue by dropping the oldest entry before the new one is added.
            if (MessageTicker.isGreaterThan(MessageTicker.messages.size(), MessageTicker.constants[6])) {
                MessageTicker.messages.removeElementAt(MessageTicker.constants[3]);
            }
            MessageTicker.messages.addElement(new TickerMessage(s, font, n));
        }
    }

    public static void draw(final GameGraphics g) {
        int n = MessageTicker.constants[3];
        final int z = GameCanvas.screenWidth;
        if (MessageTicker.isNotNull(MessageTicker.current)) {
            // The panel is drawn with the full-screen clip, then the clip is narrowed to the bar
            // so the scrolling text is cut at its edges.
            g.setClip(n = MessageTicker.constants[3], n, GameCanvas.screenWidth, GameCanvas.screenHeight);
            if (MessageTicker.isZero(GameCanvas.touchMode ? 1 : 0)) {
                UiPainter.drawPanel(MessageTicker.constants[4], MessageTicker.constants[5], z + MessageTicker.constants[6], MessageTicker.baseY + MessageTicker.constants[7], g);
            }
            else {
                g.setColor(n);
                g.fillRect(n, n, z, MessageTicker.baseY);
            }
            g.setClip(n, n, z, MessageTicker.baseY + MessageTicker.constants[0]);
            MessageTicker.current.font.drawString(g, MessageTicker.current.text, MessageTicker.scrollY, MessageTicker.constants[0], MessageTicker.constants[3]);
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static void initConstants() {
        MessageTicker.constants = new int[16];
        MessageTicker.constants[0] = 0x20 ^ 0x25;
        MessageTicker.constants[1] = "  ".length();
        MessageTicker.constants[2] = 0x26 ^ 0x29;
        MessageTicker.constants[3] = (0xd5 ^ 0xbb ^ (0xee ^ 0x8a)) & (0xf ^ 0x2f ^ (0x44 ^ 0x6e) ^ -" ".length());
        MessageTicker.constants[4] = -(0x1d ^ 0x1b);
        MessageTicker.constants[5] = -(0xb0 ^ 0xb4);
        MessageTicker.constants[6] = 0x32 ^ 0x38;
        MessageTicker.constants[7] = 0x7b ^ 0x73;
        MessageTicker.constants[8] = 0x64 ^ 0x70;
        MessageTicker.constants[9] = "   ".length();
        MessageTicker.constants[10] = " ".length();
        MessageTicker.constants[11] = (0x7d ^ 0x33) + (0x2e ^ 0xe) - -(0x58 ^ 0x4f) + (0x22 ^ 0x39);
        MessageTicker.constants[12] = 0x3d ^ 0x3b;
        MessageTicker.constants[13] = 47 + 107 - 112 + 109 ^ 24 + 142 - 29 + 10;
        MessageTicker.constants[14] = 0x7c ^ 0x7b;
        MessageTicker.constants[15] = 26 + 70 - 35 + 67;
    }
}
