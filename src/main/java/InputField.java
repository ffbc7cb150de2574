/*
 * Keeps one line of text capped at maxLength and paints it as a white box with an optional title,
 * an outline and a blinking caret. Keys change the text only while the field is focused or
 * enabled, and the attached Button deletes through handleCommand. On touch screens a tap inside
 * the box calls activate, which shows a native TextBox with the same text and limit.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field drawn on the canvas. Typed characters are added while it is focused or
 * enabled; its button deletes the last one. activate() edits the text in the native TextBox
 * instead.
 */
public final class InputField implements ActionHandler {
	public int x;
	public int y;
	public int width;
	public int height;
	public int maxLength = 32;
	public boolean focused;
	public boolean enabled;
	public boolean closed = true;
	public String label = "";
	public String title = "";
	public String name = "";
	public Button button;
	private int inputType;
	private StringBuffer text = new StringBuffer();

	public InputField() {
		// Whatever command the button sends, handleCommand ignores its code and payload and
		// deletes one character.
		button = new Button(Texts.deleteLabel, this, 8001, null);
		height = Layout.lineHeight + 2;
	}

	public final void handleCommand(int code, Object payload) {
		deleteChar();
	}

	public final void setText(String value) {
		// Longer values are cut to maxLength: a 40-character value with the default 32 keeps its
		// first 32.
		text = new StringBuffer(value.length() > maxLength ? value.substring(0, maxLength) : value);
	}

	public final String getText() {
		return text.toString();
	}

	public final void setMaxLength(int length) {
		maxLength = length;
	}

	// A TextField constraint; PASSWORD masks the text.
	public final void setInputType(int type) {
		inputType = type;
	}

	public final void setY(int value) {
		y = value;
	}

	public final void deleteChar() {
		if (text.length() > 0) {
			text.setLength(text.length() - 1);
		}
	}

	public final void keyPressed(int keyCode) {
		if (!focused && !enabled) {
			return;
		}
		if (keyCode == 8 || keyCode == -8) {
			deleteChar();
		} else if (keyCode >= 32 && keyCode != 127 && text.length() < maxLength) {
			// Only codes 32 and up other than 127 are added, and none once the text reaches
			// maxLength, so negative game-key codes never become text.
			text.append((char) keyCode);
		}
	}

	// A tap on the field opens the native editor on touch screens.
	public final void update() {
		if (GameCanvas.touchMode && GameCanvas.pointerClicked && GameCanvas.isPointerIn(x, y, width, height)) {
			GameCanvas.clearPointer();
			activate();
		}
	}

	public final void activate() {
		TextBox box = new TextBox(title, getText(), maxLength, inputType);
		box.addCommand(new Command(Texts.okLabel, Command.OK, 1));
		box.addCommand(new Command(Texts.cancelLabel, Command.BACK, 1));
		box.setCommandListener(new TextBoxListener(this, box));
		closed = false;
		Display.getDisplay(MainMidlet.instance).setCurrent(box);
	}

	public final void paint(ScaledGraphics g) {
		if (title.length() > 0) {
			GameFont.small.drawString(g, title, x, y - GameFont.small.getHeight() - 1, 0);
		}
		g.setColor(0xFFFFFF);
		g.fillRect(x, y, width, height);
		g.setColor(focused || enabled ? UiRenderer.accentColor : 0x808080);
		g.drawRect(x, y, width, height);
		String shown = getText();
		if ((inputType & TextField.PASSWORD) != 0) {
			// The mask shows one star per character but never more than the 32 in the literal, so
			// substring cannot run past its end.
			shown = "********************************".substring(0, Math.min(32, shown.length()));
		}
		// The caret shows on ticks 0 to 4 of every 10, so it blinks at half the cycle.
		if ((focused || enabled) && GameCanvas.ticks % 10 < 5) {
			shown += "|";
		}
		// The clip keeps long text inside the border, and the full-screen clip is put back
		// afterwards so later painting is not cut.
		g.setScaledClip(x + 1, y, width - 2, height);
		GameFont.wrapFont.drawString(g, shown, x + 3, y + 1, 0);
		g.setScaledClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
	}
}
