import java.util.Random;
import javax.microedition.lcdui.Image;

public final class ImageLoader {

	private static final Random random = new Random();

	/**
	 * Returns null when the resource is missing or cannot be decoded.
	 */
	public static Image load(String path) {
		try {
			return Image.createImage(path);
		} catch (Exception e) {
			System.out.println(new StringBuffer("load image fail : ").append(path).toString());
			return null;
		}
	}

	/**
	 * 0 to n-1.
	 */
	public static int random(int n) {
		return random.nextInt(n);
	}

	/**
	 * a to b, both included.
	 */
	public static int randomRange(int a, int b) {
		return a + random(b - a + 1);
	}

	public static int offsetX(int angleDegrees, int length) {
		return (int) (Math.cos(Math.toRadians(angleDegrees)) * length);
	}

	public static int offsetY(int angleDegrees, int length) {
		return (int) (Math.sin(Math.toRadians(angleDegrees)) * length);
	}
}
