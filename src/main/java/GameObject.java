/**
 * Something placed in the world. params holds its definition (slot 0 the definition id) and state;
 * flags 2 and 4 are on while it is active, 32 once it is done.
 */
public class GameObject {

	public short[] params = new short[16];

	public int flags;

	private int x;

	private int y;

	/**
	 * The text shown over the object while textTicks counts down.
	 */
	public String text;

	public int textTicks;

	public final void loadParams(short[] values) {
		System.arraycopy(values, 0, params, 0, params.length);
		resetState();
	}

	public void resetState() {
		flags = 0;
		textTicks = 0;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public final void activate() {
		setFlag(2);
		setFlag(4);
		clearFlag(32);
	}

	public final void setFlag(int flag) {
		flags |= flag;
	}

	public final void clearFlag(int flag) {
		flags &= ~flag;
	}

	/**
	 * Shown for 40 frames, about two seconds.
	 */
	public final void showText(String s) {
		text = s;
		textTicks = 40;
	}
}
