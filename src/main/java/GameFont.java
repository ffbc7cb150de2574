/*
 * Wraps an lcdui Font and a default colour so screens can draw text in logical coordinates.
 * drawString multiplies x and y by ScaledGraphics.scale before drawing on the real Graphics, and
 * stringWidth and getHeight divide the font's pixel sizes by the same scale. Many of the style
 * fields are aliases for a few shared instances. wrapText breaks text into lines using those
 * logical widths, and splitLines returns the lines as an array.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text style: an lcdui font and a colour. The static fields are the styles the screens draw
 * with. Alignment is 0 left, 1 right, 2 centred on x.
 */
public final class GameFont {
	public static int highlightColor = 0xFFE080;
	public static int nameColor = 0xFFFFFF;
	public static int textAnchor = 0xFFFFFF;

	public static GameFont normal = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
	public static GameFont small = normal;
	public static GameFont large = new GameFont(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xFFFFFF);
	public static GameFont titleFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFE080);
	public static GameFont menuFont = large;
	public static GameFont valueFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFE080);
	public static GameFont nameFont = normal;
	public static GameFont baseFont = normal;
	public static GameFont dialogFont = normal;
	public static GameFont tickerFont = normal;
	public static GameFont main = normal;
	public static GameFont chatFont = normal;
	public static GameFont buttonFont = titleFont;
	public static GameFont primaryFont = normal;
	public static GameFont highlightFont = valueFont;
	public static GameFont labelFont = normal;
	public static GameFont regular = normal;
	public static GameFont wrapFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
	public static GameFont textFont = wrapFont;
	public static GameFont defaultFont = normal;
	public static GameFont touchFont = large;

	private final Font font;
	private final int color;

	/**
	 * Always the system face; only the style, size and colour vary.
	 */
	private GameFont(int style, int size, int color) {
		this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
		this.color = color;
	}

	public final void drawString(ScaledGraphics g, String text, int x, int y, int align) {
		drawString(g, text, x, y, align, color);
	}

	public final void drawString(ScaledGraphics g, String text, int x, int y, int align, int textColor) {
		// Only the top edge anchors the text. Align 1 places x at the right end, align 2 at the
		// centre, and any other value at the left.
		int anchor = align == 1 ? Graphics.TOP | Graphics.RIGHT : align == 2 ? Graphics.TOP | Graphics.HCENTER : Graphics.TOP | Graphics.LEFT;
		g.setColor(textColor);
		g.graphics.setFont(font);
		g.graphics.drawString(text, x * ScaledGraphics.scale, y * ScaledGraphics.scale, anchor);
	}

	public final int stringWidth(String text) {
		// Integer division rounds down: a string 25 px wide at scale 2 measures 12.
		return font.stringWidth(text) / ScaledGraphics.scale;
	}

	public final int getHeight() {
		return font.getHeight() / ScaledGraphics.scale;
	}

	/**
	 * Breaks the text at line feeds and between words so that no line is wider than width; a
	 * word wider than the width is cut where it no longer fits.
	 */
	public final SyncVector wrapText(String text, int width) {
		SyncVector lines = new SyncVector();
		String[] paragraphs = GameUtils.split(text, "\n", 0);
		for (int p = 0; p < paragraphs.length; p++) {
			String rest = paragraphs[p];
			// Shrinks end one character at a time until the prefix fits, but never below 1, so
			// each line takes at least one character and the outer loop ends.
			while (stringWidth(rest) > width) {
				int end = rest.length();
				while (end > 1 && stringWidth(rest.substring(0, end)) > width) {
					end--;
				}
				// Prefers the last space at or before end. For "hello world" with end 9, the space
				// at 5 gives the line "hello"; with no space past index 0, the cut stays mid-word.
				int space = rest.lastIndexOf(' ', end);
				if (space > 0) {
					end = space;
				}
				lines.addElement(rest.substring(0, end));
				// Trimming drops the space left at the cut, so the next line does not start with
				// it.
				rest = rest.substring(end).trim();
			}
			// The remainder that fits is always added, so an empty paragraph still gives one empty
			// line.
			lines.addElement(rest);
		}
		return lines;
	}

	public final String[] splitLines(String text, int width) {
		SyncVector lines = wrapText(text, width);
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
