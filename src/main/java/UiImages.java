import javax.microedition.lcdui.Graphics;

/**
 * Menu and effect images are frames of cached animations; an image id is animation * 100 + frame,
 * so 1103 is frame 3 of animation 11.
 */
public final class UiImages {

	public static void drawImage(Graphics g, int id, int x, int y) {
		drawFrame(g, id / 100, id % 100, x, y);
	}

	public static void drawFrame(Graphics g, int animationId, int frame, int x, int y) {
		final Animation animation = AnimationCache.loadAnimation(animationId);
		if (animation != null) {
			animation.drawFrame(g, frame, x, y);
		}
	}

	public static void releaseAll() {
		AnimationCache.releaseAll();
	}
}
