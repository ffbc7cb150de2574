/*
 * Handles the commands of a native TextBox shown for an InputField. A command labelled
 * Texts.okLabel copies the typed text into the field. Every command, OK or not, puts
 * GameCanvas.instance back on the display in full-screen mode and marks the field closed.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class TextBoxListener implements CommandListener {
	
	private InputField owner;
	private final TextBox textBox;
	private static int[] constants;
	
	private static boolean isNonZero(int a) {

		return a != 0;
		
	}
	
    private static void initConstants() {
    	
    	constants = new int[1];
    	constants[0] = 1;
    	
    }
	
	static {
		
		initConstants();
		
	}
	
	TextBoxListener(InputField owner, TextBox textBox) {

		this.owner = owner;
		this.textBox = textBox;

	}
	
	public final void commandAction(Command command, Displayable d) {

		// Commands are told apart by label text, so any other label discards the input.
		if (isNonZero((command.getLabel().equals(Texts.okLabel) ? 1 : 0))) {
			this.owner.setText(this.textBox.getString());
		}
		
		// Uses the static instance directly, so the canvas must already exist.
		Display.getDisplay(MainMidlet.instance).setCurrent(GameCanvas.instance);
		GameCanvas.instance.setFullScreenMode(!(constants[0] == 0));
		owner.closed = constants[0] != 0;
		
	}

}
