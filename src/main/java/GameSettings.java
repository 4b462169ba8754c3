/**
 * The MIDlet's settings: JAD attributes, read once, each with its default when absent.
 */
public final class GameSettings {

	/**
	 * Static fields initialize in declaration order on first use of the class; property returns
	 * the fallback while ZYMIDlet.instance is null, so loading this class before the MIDlet exists
	 * leaves every setting at its default.
	 */
	public static boolean pauseOnHide = flag("Pause-On-Hide", true);

	public static boolean hideGameCenter = flag("Hide-Game-Center", false);

	public static boolean imageMenu = flag("Image-Menu", false);

	public static boolean softKeysSwapped = flag("Soft-Keys-Swapped", false);

	/**
	 * Device-Type must be a decimal integer, or parseInt throws while the class initializes.
	 */
	public static int deviceType = Integer.parseInt(property("Device-Type", "0"));

	static String property(String name, String fallback) {
		final String value = ZYMIDlet.instance == null ? null : ZYMIDlet.instance.getAppProperty(name);
		return value == null ? fallback : value.trim();
	}

	static boolean flag(String name, boolean fallback) {
		// Only the exact trimmed text "true" counts, so "TRUE" gives false, while an absent
		// attribute gives the fallback.
		return "true".equals(property(name, String.valueOf(fallback)));
	}

	public static boolean shouldPauseOnHide() {
		return pauseOnHide;
	}

	public static boolean hidesGameCenter() {
		return hideGameCenter;
	}

	public static boolean hasImageMenu() {
		return imageMenu;
	}

	public static boolean isSoftKeysSwapped() {
		return softKeysSwapped;
	}

	public static String getHelpText() {
		return "菜单：&上键或2键、下键或8键选择，确定键或5键进入。&&生存卷轴与关于我们：&左软键暂停或继续滚动，右软键返回。&&游戏中：&右软键存档并返回菜单。";
	}
}
