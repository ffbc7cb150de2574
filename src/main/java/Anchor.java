/*
 * Combines lcdui Graphics anchor bits into named constants so that painters pass a single int.
 * Each constant pairs one vertical flag with one horizontal flag.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Graphics anchor combinations the painters pass on.
 */
public final class Anchor {
	public static final int DEFAULT = Graphics.TOP | Graphics.LEFT;
	public static final int CENTER = Graphics.HCENTER | Graphics.VCENTER;
	public static final int topRight = Graphics.TOP | Graphics.RIGHT;
	public static final int bottomLeft = Graphics.BOTTOM | Graphics.LEFT;
	public static final int bottomRight = Graphics.BOTTOM | Graphics.RIGHT;
	public static final int topHCenter = Graphics.TOP | Graphics.HCENTER;
}
