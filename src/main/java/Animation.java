import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Frames cut from one PNG, played in sequences. The .sprite file holds, as big-endian shorts: the
 * frame count, then x, y, width, height, offsetX, offsetY for each frame (the offsets are added to
 * the drawing point); the sequence count, then for each sequence its step count and a frame and a
 * duration in draws for each step.
 */
public final class Animation {

	public Image image;

	public short[][] frames;

	public short[][] sequences;

	/**
	 * Throws when the .sprite or the PNG is missing or broken.
	 */
	public Animation(int id) throws IOException {
		final InputStream in = getClass().getResourceAsStream(GameConfig.getSpritePath(id));
		if (in == null) {
			throw new IOException(GameConfig.getSpritePath(id));
		}
		final DataInputStream data = new DataInputStream(in);
		try {
			frames = new short[data.readShort()][6];
			for (int i = 0; i < frames.length; i++) {
				readShorts(data, frames[i]);
			}
			sequences = new short[data.readShort()][];
			for (int i = 0; i < sequences.length; i++) {
				sequences[i] = new short[data.readShort() * 2];
				readShorts(data, sequences[i]);
			}
		} finally {
			data.close();
		}
		image = Image.createImage(GameConfig.getAnimationImagePath(id));
	}

	private static void readShorts(DataInputStream data, short[] into) throws IOException {
		for (int i = 0; i < into.length; i++) {
			into[i] = data.readShort();
		}
	}

	public final void drawFrame(Graphics g, int frame, int x, int y) {
		final short[] f = frames[frame];
		g.drawRegion(image, f[0], f[1], f[2], f[3], Sprite.TRANS_NONE, x + f[4], y + f[5],
				Graphics.TOP | Graphics.LEFT);
	}

	public final void draw(Graphics g, int seq, int step, int x, int y) {
		drawFrame(g, sequences[seq][step * 2], x, y);
	}

	/**
	 * Counts one draw of the current step; past its duration the next step starts, and past the
	 * last step onCycle wraps to the first.
	 */
	public final void advance(int seq, FrameCounter counter) {
		counter.wrapped = false;
		counter.tick++;
		if (counter.tick >= sequences[seq][counter.cycle * 2 + 1]) {
			counter.tick = 0;
			counter.cycle++;
			if (counter.cycle * 2 >= sequences[seq].length) {
				counter.onCycle();
			}
		}
	}
}
