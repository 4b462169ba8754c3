import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A box of text: "&" breaks a line and long lines wrap to the box width. Text taller than the box
 * scrolls up scrollSpeed pixels a paint and starts over after its end.
 */
public final class Dialog {

	public String[] lines;

	public Font font;

	public int color;

	public int x;

	public int y;

	public int width;

	public int height;

	public int anchor;

	public int scrollSpeed = 0;

	public int scrollY = 0;

	public boolean fitsInBox;

	public int style = 0;

	/**
	 * A null font means GameConfig.smallFont. The anchor's horizontal part places the lines in the
	 * box, e.g. HCENTER | TOP centres them.
	 */
	public Dialog(String text, Font font, int color, int x, int y, int width, int height, int anchor) {
		this.font = font == null ? GameConfig.smallFont : font;
		this.color = color;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.anchor = anchor;
		lines = wrap(text, this.font, width);
		fitsInBox = lines.length * this.font.getHeight() <= height;
	}

	static String[] wrap(String text, Font font, int width) {
		final Vector result = new Vector();
		int start = 0;
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || text.charAt(i) == '&') {
				result.addElement(text.substring(start, i));
				start = i + 1;
			} else if (i > start && font.substringWidth(text, start, i - start + 1) > width) {
				// Character i no longer fits, so it starts the next line.
				result.addElement(text.substring(start, i));
				start = i;
			}
		}
		final String[] array = new String[result.size()];
		result.copyInto(array);
		return array;
	}

	/**
	 * Style 2 draws a frame round the box.
	 */
	public final void setStyle(int style) {
		this.style = style;
	}

	public final void paint(Graphics g) {
		final int clipX = g.getClipX();
		final int clipY = g.getClipY();
		final int clipWidth = g.getClipWidth();
		final int clipHeight = g.getClipHeight();
		g.setColor(color);
		if (style == 2) {
			g.drawRect(x - 2, y - 2, width + 3, height + 3);
		}
		g.setClip(x, y, width, height);
		g.setFont(font);
		final int lineX = (anchor & Graphics.HCENTER) != 0 ? x + width / 2 : x;
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], lineX, y - scrollY + i * font.getHeight(), anchor);
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		if (!fitsInBox) {
			scrollY += scrollSpeed;
			if (scrollY > lines.length * font.getHeight()) {
				scrollY = 0;
			}
		}
	}
}
