/*
 * An abstract base with no state. A screen supplies every handler, so code that holds a Controller
 * can forward painting, per-frame updates, pointer and key events, and size changes without
 * knowing which screen it is.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Subclasses implement drawing, updating, pointer and key input, and viewport size handling.
 */
public abstract class Controller {
	
	protected abstract void paint(Graphics g);
	
	protected abstract void update();
	
	protected abstract void pointerPressed(int x, int y);
	
	protected abstract void pointerDragged(int x, int y);
	
	protected abstract void pointerReleased(int x, int y);
	
	protected abstract void keyPressed(int keyCode);
	
	protected abstract void keyReleased(int keyCode);

	protected abstract void setViewport(int width, int height);
}
