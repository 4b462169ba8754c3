import javax.microedition.lcdui.Canvas;

/**
 * Key bits: up 4, down 8, left soft 4096, right soft 8192, OK 16384. Keys pressed during a frame
 * are answered for the next frame only.
 */
public final class Input {

	private static int pending;

	private static boolean anyPending;

	private static int current;

	private static boolean any;

	public static synchronized void keyPressed(int keyCode, int gameAction) {
		pending |= toBits(keyCode, gameAction);
		anyPending = true;
	}

	static int toBits(int keyCode, int gameAction) {
		// The soft keys have no game action; with the setting they trade bits.
		if (keyCode == -6) {
			return GameSettings.isSoftKeysSwapped() ? 8192 : 4096;
		}
		if (keyCode == -7) {
			return GameSettings.isSoftKeysSwapped() ? 4096 : 8192;
		}
		// The number keys 2, 8 and 5 count as up, down and OK on handsets that give them no game
		// action.
		if (gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
			return 4;
		}
		if (gameAction == Canvas.DOWN || keyCode == Canvas.KEY_NUM8) {
			return 8;
		}
		if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
			return 16384;
		}
		return 0;
	}

	public static synchronized void nextFrame() {
		current = pending;
		any = anyPending;
		pending = 0;
		anyPending = false;
	}

	public static boolean isKeyPressed(int mask) {
		return (current & mask) != 0;
	}

	public static boolean anyKeyPressed() {
		return any;
	}
}
