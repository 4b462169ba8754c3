/*
 * Menu entry 6 asks to confirm leaving: the right soft key cancels, and the left one destroys the
 * MIDlet and clears its instance and screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest {

	@Test
	public void exitAsksThenCancelOrQuit() throws Exception {
		Emulator.boot();
		Emulator.choose(6);
		assertTrue(MenuScreen.confirmExit);
		Emulator.paint();
		Emulator.press(Emulator.RIGHT_SOFT);
		assertFalse(MenuScreen.confirmExit);

		Emulator.choose(6);
		Emulator.press(Emulator.LEFT_SOFT);
		assertEquals(-1, MenuScreen.state);
		assertNull(ZYMIDlet.instance);
		assertNull(ZYMIDlet.screen);
	}
}
