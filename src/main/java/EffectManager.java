import javax.microedition.lcdui.Graphics;

/**
 * Screen effects; an id is a ParticleSystem.drawEffect type. Each loaded effect is drawn at the
 * screen centre.
 */
public final class EffectManager {

	private static final boolean[] loaded = new boolean[9];

	public static void load(int id) {
		loaded[id] = true;
	}

	public static void unload(int id) {
		loaded[id] = false;
	}

	public static void clearAll() {
		for (int i = 0; i < loaded.length; i++) {
			loaded[i] = false;
		}
		ParticleSystem.release();
	}

	public static void paint(Graphics g) {
		for (int i = 0; i < loaded.length; i++) {
			if (loaded[i]) {
				ParticleSystem.drawEffect(g, i, 0, GameConfig.centerX, GameConfig.centerY);
			}
		}
	}
}
