import javax.microedition.lcdui.Image;
import org.microemu.app.Headless;

/**
 * Boots the MIDlet in MicroEmulator's headless device (fonts, images, RMS in memory), then pauses
 * its loop so that each test steps the frames itself. Key codes are the default device's.
 */
final class Emulator {

	static final int UP = -1;

	static final int DOWN = -2;

	static final int OK = -5;

	static final int LEFT_SOFT = -6;

	static final int RIGHT_SOFT = -7;

	static synchronized void boot() throws InterruptedException {
		if (ZYMIDlet.screen == null) {
			Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "game.jad", "ZYMIDlet"});
			// Shown means showNotify has run, so nothing resumes the loop after the pause below.
			for (int i = 0; i < 100 && (ZYMIDlet.screen == null || !ZYMIDlet.screen.isShown()); i++) {
				Thread.sleep(50);
			}
			ScreenManager.pause();
			Thread.sleep(200);
		}
	}

	/**
	 * A key press as the device hands it to the canvas, then one frame.
	 */
	static void press(int keyCode) {
		ZYMIDlet.screen.keyPressed(keyCode);
		ScreenManager.step();
	}

	/**
	 * Menu entry n, then OK.
	 */
	static void choose(int entry) {
		MenuScreen.currentSelection = entry;
		press(OK);
	}

	static Image paint() {
		final Image image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
		ZYMIDlet.screen.paint(image.getGraphics());
		return image;
	}
}
