import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's one screen: a full-screen canvas whose loop updates and paints the current state
 * about 20 times a second. State 0 is the main menu, 4 the world.
 */
public final class ScreenManager extends Canvas implements Runnable {

	public static byte state = -1;

	private static boolean paused = false;

	public ScreenManager() {
		setFullScreenMode(true);
		GameConfig.setScreenSize(getWidth(), getHeight());
		DialogLayout.width = (short) (GameConfig.screenWidth - GameConfig.wideCharWidth * 2);
		SmsPayment.loadSaveData();
		SmsPayment.loadPaymentInfo();
		changeState((byte) 0);
		new Thread(this).start();
	}

	/**
	 * 0 opens the main menu; 4 closes it and starts a new game in the world.
	 */
	public static void changeState(byte newState) {
		switch (newState) {
			case 0:
				MenuScreen.open();
				break;
			case 4:
				MenuScreen.close();
				QuestProgress.reset();
				GameWorld.newGame();
				break;
		}
		state = newState;
	}

	/**
	 * Runs until the MIDlet is destroyed; while paused nothing is updated or painted.
	 */
	public final void run() {
		while (ZYMIDlet.instance != null) {
			final long start = System.currentTimeMillis();
			if (!paused) {
				step();
				repaint();
				serviceRepaints();
			}
			final long rest = 50 - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(rest > 0 ? rest : 1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * One frame: the keys pressed since the last frame, then the current state's update.
	 */
	static void step() {
		Input.nextFrame();
		switch (state) {
			case 0:
				MenuScreen.update();
				break;
			case 4:
				GameWorld.update();
				break;
		}
	}

	protected final void paint(Graphics g) {
		switch (state) {
			case 0:
				MenuScreen.paint(g);
				break;
			case 4:
				GameWorld.paint(g);
				break;
		}
	}

	protected final void keyPressed(int keyCode) {
		Input.keyPressed(keyCode, getGameAction(keyCode));
	}

	/**
	 * The loop and the music stay paused until the canvas is shown again.
	 */
	public static void pause() {
		paused = true;
		SoundManager.stopMusic();
	}

	protected final void showNotify() {
		if (paused) {
			paused = false;
			if (SoundManager.isEnabled()) {
				SoundManager.startMusic();
			}
		}
	}

	public static void quit() {
		final ZYMIDlet midlet = ZYMIDlet.instance;
		midlet.destroyApp(true);
		midlet.notifyDestroyed();
	}
}
