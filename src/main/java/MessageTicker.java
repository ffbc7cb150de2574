/**
 * Runs one scrolling status line whose state is kept entirely in static fields. enqueue merges a
 * message into the shown or last queued one, or appends it to a queue capped at 11 entries.
 * refreshChildren advances a per-frame state machine that slides the current message in, holds it,
 * scrolls it out, pauses and then takes the next one. render only reads that state and draws the
 * current message, and isIdle reports when nothing is showing or waiting.
 */
public final class MessageTicker {
	private static SyncVector queue;
	private static TickerMessage current;
	private static int state;
	private static int scrollX;
	private static int tick;
	private static int textWidth;
	private static int baseY;
	private static int startY;
	private static int[] constants;

	static {
		initConstants();
		queue = new SyncVector();
		// The ticker starts in state 5, so the first refresh takes a queued message. baseY starts
		// at 2, and startY, the strip height, at 20.
		state = constants[0];
		baseY = constants[1];
		startY = constants[2];
	}

	private static boolean notEqual(int left, int right) {
		return left != right;
	}

	/**
	 * Each call runs exactly one branch, so a state change takes effect on the next call.
	 */
	public static void refreshChildren() {
		// states: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued message
		if (isZero(state)) {
			// Each step closes a third of the gap to baseY. Java division truncates toward zero,
			// so once the gap is under 3 the text would stop moving, and the check snaps it
			// instead. From a gap of 5 the steps go 4, 3, 2, then snap to baseY + 2.
			scrollX += (baseY - scrollX) / constants[14];
			if (isLess(scrollX - baseY, constants[14])) {
				scrollX = baseY + constants[1];
				state = constants[1];
				tick = constants[11];
			}
		} else if (isEqual(state, constants[1])) {
			// The hold lasts current.delay + 1 calls, counted from tick 0.
			tick += constants[15];
			if (isGreater(tick, current.delay)) {
				state = constants[14];
				tick = constants[11];
			}
		} else if (isEqual(state, constants[14])) {
			// While the text's right end lies at or beyond baseY + screenWidth - 20 it creeps left
			// 2 pixels per frame. Once the end is left of that line it moves 6 per frame until it
			// has passed baseY.
			if (isLess(scrollX + textWidth, baseY + GameCanvas.screenWidth - constants[2])) {
				scrollX -= constants[16];
            } else {
                scrollX -= constants[1];
            }
			if (isLess(scrollX + textWidth, baseY)) {
				state = constants[12];
				tick = constants[11];
			}
		} else if (isEqual(state, constants[12])) {
			// The pause lasts 11 calls before the next message is taken.
			tick += constants[15];
			if (isGreater(tick, constants[9])) {
				state = constants[0];
				tick = constants[11];
			}
		} else if (isEqual(state, constants[0])) {
			if (isPositive(queue.size())) {
				TickerMessage next = (TickerMessage) queue.firstElement();
				queue.removeElementAt(constants[11]);
				// A dequeued message whose text equals the one just shown is dropped. current and
				// state are left as they are, so the next call tries the following entry.
				if (isNotNull(current) && isTrue(next.text.equals(current.text) ? 1 : 0)) {
					return;
				}

				current = next;
				textWidth = current.font.stringWidth(current.text);
				state = constants[11];
				tick = constants[11];
				// A new message starts at the right edge of the screen and slides in from there.
				scrollX = GameCanvas.screenWidth;
			} else {
				// With nothing queued, current becomes null, which stops render from drawing the
				// strip.
				current = null;
			}
		}

	}

	/**
	 * True only in state 5 with an empty queue; a message in any other phase, or one still queued,
	 * makes it false.
	 */
	public static boolean isIdle() {
		if (isEqual(state, constants[0]) && isZero(queue.size())) {
			return constants[15] != 0;
		} else {
			return constants[11] != 0;
		}
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isTrue(int value) {
		return value != 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * The message is queued only when tryAppend neither rejected it as a repeat nor merged it. A
	 * 128-wide screen sets baseY to 1.
	 */
	public static void enqueue(String text, int delay, GameFont font) {
		if (isZero(tryAppend(text) ? 1 : 0)) {
			if (isEqual(GameCanvas.screenWidth, constants[17])) {
				baseY = constants[15];
			}

			// drop the oldest pending message when the queue is full
			if (isGreater(queue.size(), constants[9])) {
				queue.removeElementAt(constants[11]);
			}

			// Removal happens once the queue holds more than 10 entries, so after this add it
			// never holds more than 11.
			queue.addElement(new TickerMessage(text, font, delay));
		}
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static boolean isGreaterOrEqual(int left, int right) {
		return left >= right;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static void initConstants() {
		constants = new int[21];
		constants[0] = 5;
		constants[1] = 2;
		constants[2] = 20;
		constants[3] = 23;
		constants[4] = 450;
		constants[5] = 130;
		constants[6] = 260;
		constants[7] = 80;
		constants[8] = 160;
		constants[9] = 10;
		constants[10] = 60;
		constants[11] = 0;
		constants[12] = 4;
		constants[13] = 8;
		constants[14] = 3;
		constants[15] = 1;
		constants[16] = 6;
		constants[17] = 128;
		constants[18] = 7;
		constants[19] = 48;
		constants[20] = 57;
	}

	// Returns true when the text is a duplicate or was merged into the shown or last queued
	// message because both share the same first 8 characters.
	private static boolean tryAppend(String text) {
		int index;
		// An exact repeat of the shown message or of the last queued one is swallowed. Texts under
		// 8 characters are never merged.
		if (isNotNull(current) && isNotNull(current.text) && isTrue(text.equals(current.text) ? 1 : 0)) {
			return constants[15] != 0;
		} else if (isPositive(queue.size())
				&& isTrue(text.equals(((TickerMessage) queue.lastElement()).text) ? 1 : 0)) {
			return constants[15] != 0;
		} else if (isLess(text.length(), constants[13])) {
			return constants[11] != 0;
		} else if (isNotNull(current) && isNotNull(current.text) && isLess(state, constants[14])
				&& isGreaterOrEqual(current.text.length(), constants[13])
				&& isTrue(text.substring(constants[11], constants[13]).equals(current.text.substring(constants[11], constants[13])) ? 1 : 0)) {
			// skip the matching non-digit characters after the shared prefix
			for (index = constants[18];
					isLess(index, text.length())
					&& isLess(index, current.text.length())
					&& (!isGreaterOrEqual(text.charAt(index), constants[19])
							|| isGreater(text.charAt(index), constants[20]))
					&& !notEqual(text.charAt(index), current.text.charAt(index));
					++index) {
			}

			// Example: with 'Picked up 3' shown and 'Picked up 7' arriving, the first 8 characters
			// match. The scan from index 7 passes the equal non-digits 'u', 'p' and ' ' and stops
			// on '7', so the shown text becomes 'Picked up 3, 7'.
			String suffix = text.substring(index, text.length());
			current.text = (new StringBuffer(String.valueOf(current.text))).append(", ").append(suffix).toString();
			textWidth = current.font.stringWidth(current.text);
			// Merging into the shown message happens only while state is below 3. It restarts the
			// hold so the longer text stays for a full delay, and the width is measured again so
			// the scroll-out waits for the whole line.
			state = constants[1];
			tick = constants[11];
			return constants[15] != 0;
		} else {
			String lastText;
			// When the shown message cannot take the text, for example because it is already
			// scrolling out, the last queued entry is tried under the same 8-character prefix
			// rule.
			if (isPositive(queue.size())
					&& isGreaterOrEqual((lastText = ((TickerMessage) queue.lastElement()).text).length(),
							constants[13])
					&& isTrue(text.substring(constants[11], constants[13]).equals(lastText
							.substring(constants[11], constants[13])) ? 1 : 0)) {
				for (index = constants[18];
						isLess(index, text.length())
						&& isLess(index, lastText.length())
						&& (!isGreaterOrEqual(text.charAt(index), constants[19])
								|| isGreater(text.charAt(index), constants[20]))
						&& !notEqual(text.charAt(index), lastText.charAt(index));
						++index) {
				}

				// textWidth is left alone here because a queued entry is measured when
				// refreshChildren dequeues it.
				String suffix = text.substring(index, text.length());
				((TickerMessage) queue.lastElement()).text = (new StringBuffer(String.valueOf(lastText))).append(", ").append(suffix).toString();
				return constants[15] != 0;
			} else {
				return constants[11] != 0;
			}
		}
	}

	private static boolean isGreater(int left, int right) {
		return left > right;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	/**
	 * Works like the three-argument enqueue, but the message gets TickerMessage's default font and
	 * delay.
	 */
	public static void enqueue(String text) {
		if (isZero(tryAppend(text) ? 1 : 0)) {
			if (isEqual(GameCanvas.screenWidth, constants[17])) {
				baseY = constants[15];
			}

			if (isGreater(queue.size(), constants[9])) {
				queue.removeElementAt(constants[11]);
			}

			queue.addElement(new TickerMessage(text));
		}
	}

	/**
	 * In touch mode the strip is inset and raised 60 pixels above the bottom. On screens at least
	 * 450 wide it starts at x 130 and is screenWidth - 260 wide; otherwise it starts at x 80 and
	 * is screenWidth - 170 wide. baseY moves to 2 pixels inside its left edge, so the slide-in
	 * target and the scroll-out limit follow the strip. Outside touch mode the strip spans the
	 * full width, 23 pixels above the bottom.
	 */
	public static void render(ScaledGraphics graphics) {
		int boxX = baseY;
		int boxY = GameCanvas.screenHeight - constants[3];
		int boxWidth = GameCanvas.screenWidth;
		if (isTrue(GameCanvas.touchMode ? 1 : 0)) {
			if (isGreaterOrEqual(GameCanvas.screenWidth, constants[4])) {
				boxX = constants[5];
				boxWidth = GameCanvas.screenWidth - constants[6];
			} else {
				boxX = constants[7];
				boxWidth = GameCanvas.screenWidth - constants[8] - constants[9];
			}

			boxY = GameCanvas.screenHeight - constants[10];
			baseY = boxX + constants[1];
		}

		// Nothing is drawn while the active dialog has a middle soft key.
		if (isNotNull(current)
				&& (!isNotNull(GameCanvas.activeDialog) || isNull(GameCanvas.activeDialog.middleKey))) {
			graphics.setScaledClip(constants[11], constants[11], GameCanvas.screenWidth, GameCanvas.screenHeight);
			if (isTrue(GameCanvas.touchMode ? 1 : 0)) {
				UiRenderer.drawFrame(boxX, boxY - constants[12], boxWidth + constants[9], startY + constants[13],
						graphics);
			} else {
				graphics.setColor(constants[11]);
				graphics.fillRect(boxX - constants[1], boxY, boxWidth + constants[1], startY);
			}

			// Clipping to the strip hides the parts of the text that are still off to the right or
			// already scrolled past the left.
			graphics.setScaledClip(boxX, boxY, boxWidth, startY);
			current.font.drawString(graphics, current.text, scrollX, boxY + constants[14], constants[11]);
		}
	}
}
