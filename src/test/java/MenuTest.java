/*
 * Drives the main menu through Emulator, one frame per key press, with direct paints in between.
 * Covered are selection wrapping, soft-key swapping, the help and about dialogs, dialog wrapping
 * and scrolling, the missing-save warning, the music toggle, the game-center page request, the
 * image menu and pausing. Every test shares the one booted MIDlet, so the settings a test changes
 * are put back afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class MenuTest {

	@Before
	public void openMenu() throws Exception {
		Emulator.boot();
		// Reopens the menu so each test starts in state 0, whatever an earlier test left.
		ScreenManager.changeState((byte) 0);
	}

	@After
	public void defaultSettings() {
		// These statics outlive each test, so they go back to the values the other tests expect.
		GameSettings.hideGameCenter = false;
		GameSettings.softKeysSwapped = false;
		GameSettings.imageMenu = false;
		GameSettings.deviceType = 0;
	}

	@Test
	public void startOpensTheMenuWithItsBackgroundAndEffect() {
		assertEquals(176, GameConfig.screenWidth);
		assertEquals(0, ScreenManager.state);
		assertEquals(0, MenuScreen.state);
		assertEquals(0, MenuScreen.currentSelection);
		assertNotNull(MenuScreen.background);
		Emulator.paint();
		assertNotNull(ParticleSystem.branchCount);
	}

	@Test
	public void upAndDownWrapAndSkipTheHiddenGameCenter() {
		// Up from entry 0 wraps to the last entry, 6; down from 6 wraps to 0; and key 8 counts as
		// down through Input.toBits.
		Emulator.press(Emulator.UP);
		assertEquals(6, MenuScreen.currentSelection);
		Emulator.press(Emulator.DOWN);
		assertEquals(0, MenuScreen.currentSelection);
		Emulator.press(Canvas.KEY_NUM8);
		assertEquals(1, MenuScreen.currentSelection);

		GameSettings.hideGameCenter = true;
		MenuScreen.currentSelection = 4;
		// With the game center hidden, entry 5 is skipped both ways: down from 4 lands on 6, and
		// key 2 goes back to 4.
		Emulator.press(Emulator.DOWN);
		assertEquals(6, MenuScreen.currentSelection);
		Emulator.press(Canvas.KEY_NUM2);
		assertEquals(4, MenuScreen.currentSelection);
	}

	@Test
	public void softKeysTradeBitsWhenSwapped() {
		// Unswapped, key code -6 sets bit 4096; swapped, toBits gives it 8192 and gives -7 the bit
		// 4096.
		Emulator.press(Emulator.LEFT_SOFT);
		assertTrue(Input.isKeyPressed(4096));
		GameSettings.softKeysSwapped = true;
		Emulator.press(Emulator.LEFT_SOFT);
		assertTrue(Input.isKeyPressed(8192));
		Emulator.press(Emulator.RIGHT_SOFT);
		assertTrue(Input.isKeyPressed(4096));
		// Each press takes a new frame, and nextFrame replaces the key bits, so the 8192 from the
		// previous press no longer shows.
		assertFalse(Input.isKeyPressed(8192));
	}

	@Test
	public void aboutTextHoldsThenScrollsPausesAndReturns() {
		Emulator.choose(3);
		assertEquals(2, MenuScreen.state);
		// Per the asserts, the about text holds still for 45 paints and starts scrolling 3 pixels
		// a paint on the 46th.
		for (int i = 0; i < 45; i++) {
			Emulator.paint();
		}
		assertEquals(0, MenuScreen.dialog.scrollSpeed);
		Emulator.paint();
		assertEquals(3, MenuScreen.dialog.scrollSpeed);
		// The left soft key toggles between paused and scrolling, and the change shows after the
		// next paint.
		Emulator.press(Emulator.LEFT_SOFT);
		Emulator.paint();
		assertEquals(0, MenuScreen.dialog.scrollSpeed);
		Emulator.press(Emulator.LEFT_SOFT);
		Emulator.paint();
		assertEquals(3, MenuScreen.dialog.scrollSpeed);

		Emulator.press(Emulator.RIGHT_SOFT);
		assertEquals(0, MenuScreen.state);
		assertEquals(3, MenuScreen.currentSelection);
		assertNull(MenuScreen.dialog);
	}

	@Test
	public void helpTextGetsAFrameOnDeviceType14() {
		GameSettings.deviceType = 14;
		Emulator.choose(2);
		assertEquals(1, MenuScreen.state);
		assertEquals(2, MenuScreen.dialog.style);
		Emulator.paint();
	}

	@Test
	public void dialogBreaksAtAmpersandsWrapsToTheWidthAndScrollsOnlyWhenTooTall() {
		final int wide = GameConfig.wideCharWidth;
		// The box is four wide characters across: the first line ends at the ampersand, and the
		// six characters after it wrap into four and two, so three lines fill exactly three font
		// heights and never scroll.
		final Dialog fits = new Dialog("光&光光光光光光", null, 0, 0, 0, wide * 4, GameConfig.fontHeight * 3, 17);
		assertEquals(3, fits.lines.length);
		assertEquals("光光光光", fits.lines[1]);
		assertEquals("光光", fits.lines[2]);
		assertTrue(fits.fitsInBox);
		fits.scrollSpeed = 3;
		fits.paint(Emulator.paint().getGraphics());
		assertEquals(0, fits.scrollY);

		final Dialog tall = new Dialog("光&光&光&光", null, 0, 0, 0, wide * 4, GameConfig.fontHeight * 3, 17);
		assertFalse(tall.fitsInBox);
		// Four lines overflow the three-line box. One paint moves scrollY to 4 font heights, which
		// is not above the text height of 4 font heights, so it stays; the next paint reaches 8
		// and wraps to 0.
		tall.scrollSpeed = GameConfig.fontHeight * 4;
		tall.paint(Emulator.paint().getGraphics());
		assertEquals(GameConfig.fontHeight * 4, tall.scrollY);
		tall.paint(Emulator.paint().getGraphics());
		assertEquals(0, tall.scrollY);
	}

	@Test
	public void continueWithoutASaveWarnsUntilAnyKey() {
		Emulator.choose(1);
		assertTrue(MenuScreen.noSaveWarning);
		Emulator.paint();
		// Key 1 maps to no bit, yet any press sets anyPending, so the warning closes and the menu
		// stays.
		Emulator.press(Canvas.KEY_NUM1);
		assertFalse(MenuScreen.noSaveWarning);
		assertEquals(0, ScreenManager.state);
	}

	@Test
	public void musicEntryTogglesTheSound() {
		Emulator.choose(4);
		assertFalse(SoundManager.isEnabled());
		// Entry 4 is still selected, so a second OK flips the sound back on.
		Emulator.press(Emulator.OK);
		assertTrue(SoundManager.isEnabled());
	}

	@Test
	public void gameCenterEntryRequestsItsPage() throws Exception {
		final String[] shown = new String[1];
		// The headless emulator reports the page request through its message listeners, so the
		// text is recorded and polled for about two seconds, 40 times 50 ms.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				shown[0] = text;
			}
		});
		Emulator.choose(5);
		for (int i = 0; i < 40 && shown[0] == null; i++) {
			Thread.sleep(50);
		}
		assertTrue(shown[0], shown[0].endsWith("http://g.qq.com/g/s?aid=g_index&cid=kjavagame"));
	}

	@Test
	public void imageMenuDrawsItsFramesFromTheAnimations() {
		GameSettings.imageMenu = true;
		Emulator.paint();
		// One paint of the image menu loads animations 115 and 11, from which its frames come.
		assertEquals(2, AnimationCache.loadState[115]);
		assertEquals(2, AnimationCache.loadState[11]);
	}

	@Test
	public void pauseAppStopsTheLoopUntilTheCanvasIsShownAgain() throws Exception {
		// After startApp the loop runs again on its own thread, which takes the DOWN press within
		// the 300 ms wait.
		ZYMIDlet.instance.pauseApp();
		ZYMIDlet.instance.startApp();
		ZYMIDlet.screen.keyPressed(Emulator.DOWN);
		Thread.sleep(300);
		assertEquals(1, MenuScreen.currentSelection);

		// A pause with no new showNotify leaves the loop stopped, so the second DOWN is not taken
		// and the selection stays 1.
		ZYMIDlet.instance.pauseApp();
		Thread.sleep(100);
		ZYMIDlet.screen.keyPressed(Emulator.DOWN);
		Thread.sleep(300);
		assertEquals(1, MenuScreen.currentSelection);
		// The press still waits for the next frame; take it so that no other test gets it.
		Input.nextFrame();
	}
}
