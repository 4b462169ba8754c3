import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * One MIDI player for the music. A handset or machine without a sound device prints the error and
 * plays nothing.
 */
public final class SoundManager {

	private static boolean enabled = true;

	private static Player player = null;

	private static int musicId = -1;

	private static int musicLoops;

	/**
	 * Replaces the music; loops -1 plays forever. Nothing starts while sound is off.
	 */
	public static void play(int id, int loops) {
		release();
		musicId = id;
		musicLoops = loops;
		if (enabled) {
			startMusic();
		}
	}

	public static void startMusic() {
		if (musicId < 0) {
			return;
		}
		try {
			if (player == null) {
				player = Manager.createPlayer(SoundManager.class.getResourceAsStream(GameConfig.getSoundPath(musicId)), "audio/midi");
				player.setLoopCount(musicLoops);
			}
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stopMusic() {
		try {
			if (player != null) {
				player.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void release() {
		if (player != null) {
			player.close();
		}
		player = null;
		musicId = -1;
	}

	public static void toggleEnabled() {
		enabled = !enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
