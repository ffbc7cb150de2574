/**
 * Shows a text bubble above a GameChar as an Effect. load splits text on newlines: one part gives
 * a plain bubble, while several parts give a paged bubble kept in the static current with a Button
 * whose event reaches handleCommand. create registers each bubble in activeTasks and makes it the
 * parent's motion. tick follows the parent, counts down delay and scrollOffset, and drops the
 * bubble once the parent's motion no longer points to it or delay hits zero.
 */
public final class SpeechBubble extends Effect implements ActionHandler {
	private int pageIndex;
	private String[] lines;
	private int offsetY;
	private GameChar parent;
	private int delay;
	public Button animation;
	private int originX;
	private int originY;
	private String[] pages;
	/**
	 * Starts at constants[0]; create narrows it for short text, then forces constants[7] when the
	 * screen width equals that value.
	 */
	private int width = constants[0];
	
	private int scrollOffset;
	/**
	 * Filled by the static initializer before any method runs; every tuning number in this class
	 * is read from it by index.
	 */
	private static int[] constants;
	static {
		initConstants();
	}
	/**
	 * The paged bubble now on screen; only load and handleCommand assign it, and it is null once
	 * the last page closes.
	 */
	public static SpeechBubble current;
	
	public static void load(String text, GameChar entity) {
		String[] parts;
		// Text with exactly constants[2] parts needs no paging, so current and the button are left
		// untouched.
		if (isEqual((parts = GameUtils.split(text, "\n", constants[1])).length, constants[2])) {
			create(parts[constants[1]], constants[3], entity);
		} else {
			// Only the first part is shown now; the full array is kept so handleCommand can step
			// through it.
			current = create(parts[constants[1]], constants[3], entity);
			current.pageIndex = constants[1];
			current.pages = parts;
			// The button gets current as its handler and constants[4] as its event id, the same id
			// handleCommand checks.
			current.animation = new Button(Texts.triggerHost, current, constants[4], null);
		}
		
	}

	private static void initConstants() {
		constants = new int[17];
		constants[0] = 0xBB ^ 0x96 ^ 0xB ^ 0x42;
		constants[1] = (0x5D ^ 0x18) & ~(0x10 ^ 0x55);
		constants[2] = " ".length();
		constants[3] = ~0x7C16 & 0x7FFE;
		constants[4] = -(~0xD42 & 0x6D6E) & (~0x10 & 0x7F7B);
		constants[5] = 0xBD ^ 0xB7;
		constants[6] = 0xD8 ^ 0x98;
		constants[7] = 42 + 101 - 99 + 84;
		constants[8] = 0xB2 ^ 0xB5;
		constants[9] = -" ".length() & (~0 & 0xFFFFFF);
		constants[10] = "  ".length();
		constants[11] = 0x97 ^ 0x98;
		constants[12] = 79 + 87 - 133 + 108 ^ 117 + 33 - 58 + 37;
		constants[13] = -(~0x3E4 & 0x23E7) & (~0x4C40 & 0x6FEF);
		constants[14] = "   ".length();
		constants[15] = 101 + 43 - 89 + 83 ^ 139 + 115 - 120 + 21;
		constants[16] = 148 + 2 - 50 + 57 ^ 109 + 22 - -15 + 7;
	}
	
	/**
	 * parent must not be null: its position is read and its motion is replaced, which makes that
	 * parent's previous bubble remove itself on its next tick.
	 */
	public static SpeechBubble create(String text, int delay, GameChar parent) {
		SpeechBubble bubble = new SpeechBubble();
		if (isLess(text.length(), constants[5])) {
			bubble.width = constants[6];
		}
		
		if (isEqual(GameCanvas.screenWidth, constants[7])) {
			bubble.width = constants[7];
		}
		
		// Lines wrap to the width minus a constants[5] margin.
		bubble.lines = GameFont.wrapFont.splitLines(text, bubble.width - constants[5]);
		bubble.delay = delay;
		bubble.parent = parent;
		bubble.originX = parent.posX;
		bubble.originY = parent.posY;
		parent.motion = bubble;
		// tick lowers this by constants[2] each tick until it reaches constants[2], and render
		// adds it to y, so the bubble slides upward into place.
		bubble.scrollOffset = constants[8];
		activeTasks.addElement(bubble);
		return bubble;
	}
	
	public final void tick() {
		if (isNotNull(this.parent)) {
			this.originX = this.parent.posX;
			this.originY = this.parent.posY;
			this.offsetY = this.parent.baseY + constants[5];
		}
		
		// Counting stops at zero; a negative starting delay never reaches zero, so only the parent
		// checks can remove such a bubble.
		if (isPositive(this.delay)) {
			this.delay -= constants[2];
		}
		
		if (isGreater(this.scrollOffset, constants[2])) {
			this.scrollOffset -= constants[2];
		}
		
		// Removed once the parent shows another bubble, drops its bubble, or the delay runs out
		if ((isNotNull(this.parent) && isNotNull(this.parent.motion) && !isSame(this.parent.motion, this)) || (isNotNull(this.parent) && !isNotNull(this.parent.motion)) || isZero(this.delay)) {
			// Dropped from both task lists so it is neither ticked nor drawn again.
			reserveTasks.removeElement(this);
			activeTasks.removeElement(this);
		}
		
	}	
	
	public final void render(ScaledGraphics graphics) {
		int x = this.originX;
		int y = this.originY;
		graphics.setColor(constants[9]);
		// The box top rises by lines.length * constants[12], so extra lines grow the bubble upward
		// from the parent.
		graphics.fillScaledRoundRect(x - this.width / constants[10] - constants[2], y - this.offsetY - constants[11] + this.scrollOffset - this.lines.length * constants[12] - constants[5], this.width + constants[10], (this.lines.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
		graphics.setColor(constants[1]);
		graphics.drawScaledRoundRect(x - this.width / constants[10] - constants[2], y - this.offsetY - constants[11] + this.scrollOffset - this.lines.length * constants[12] - constants[5], this.width + constants[2], (this.lines.length + constants[2]) * constants[12], constants[12], constants[12]);
		ImageUtil.drawImage(graphics, constants[13], x - constants[14], y - this.offsetY - constants[11] + this.scrollOffset + constants[10], constants[1], constants[15]);
		int line = constants[1];
		
		// The loop ends only through the return below, because the while condition is always true;
		// an empty lines array draws nothing.
		do {
			if (isAtLeast(line, this.lines.length)) {
				return;
			}

			GameFont.textFont.drawString(graphics, this.lines[line], x, y - this.offsetY - constants[11] + this.scrollOffset + line * constants[12] - this.lines.length * constants[12] - constants[16], constants[10]);
			
			line++;
		} while (!"".equals(null));
	}
	
	/**
	 * Acts on the static current rather than on this instance, so current must be non-null when
	 * the event arrives.
	 */
	public final void handleCommand(int eventId, Object data) {
		// Advances the current bubble to its next page, or closes it after the last one
		if (isEqual(eventId, constants[4])) {
			int nextPage = current.pageIndex;
			
			nextPage++;
			
			if (isAtLeast(nextPage, current.pages.length)) {
				// With parent.motion null, the bubble's next tick removes it.
				current.parent.motion = null;
				current = null;
			} else {
				SpeechBubble next;
				(next = create(current.pages[nextPage], constants[3], current.parent)).pageIndex = nextPage;
				next.pages = current.pages;
				next.animation = current.animation;
				current = next;
			}
		}
		
	}	
	
	private static boolean isEqual(int value, int other) {
		return value == other;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isAtLeast(int value, int other) {
		return value >= other;
	}

	private static boolean isGreater(int value, int other) {
		return value > other;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isLess(int value, int other) {
		return value < other;
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * Compares references, not contents.
	 */
	private static boolean isSame(Object value, Object other) {
		return value == other;
	}

}
