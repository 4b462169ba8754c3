/*
 * Holds global screen, tile and font metrics plus resource directories, and builds resource paths
 * from a directory, a numeric id and an extension. Screen and tile fields stay zero until
 * setScreenSize runs, while font metrics are computed once when the class loads.
 */
import javax.microedition.lcdui.Font;

public final class GameConfig {
	public static short screenWidth;
	public static short screenHeight;
	public static short centerX;
	public static short centerY;

	public static byte tileWidth;
	public static byte tileHeight;
	public static byte halfTileWidth;
	public static byte halfTileHeight;

	public static String soundDir = "/res/sound/";
	public static String tileImageDir = "/res/map/";
	public static String mapFileDir = "/res/map/";

	public static String sceneDir = "/res/scene/";
	public static String scriptDir = "/res/script/";
	public static String animationDir = "/res/animation/";
	public static String dialogDir = "/res/dialog/";

	public static String logoMoPath = "/res/logo_mo.png";
	public static String logoBbxPath = "/res/logo_bbx.png";
	public static String backgroundPath = "/res/bg.png";

	public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL);

	public static final int fontHeight = smallFont.getHeight();

	/**
	 * Measured with a CJK character, so this is the width of one full-width glyph in the small
	 * font.
	 */
	public static final int wideCharWidth = smallFont.charWidth('光');

	public static final int halfFontHeight = fontHeight / 2;

	public static final int fontBaseline = smallFont.getBaselinePosition();

	/**
	 * Distance from a line's vertical centre to its baseline, e.g. height 16 and baseline 13 give
	 * 13 - 8 = 5.
	 */
	public static final int textOffsetY = fontBaseline - halfFontHeight;

	/**
	 * The centre is half the screen by shift, e.g. 240x320 gives 120,160. Tile size is fixed at 16
	 * whatever the arguments, so both halves are 8. Sizes are narrowed to short and would wrap
	 * above 32767.
	 */
	public static final void setScreenSize(int width, int height) {
		screenWidth = (short) width;
		screenHeight = (short) height;
		centerX = (short) (screenWidth >> 1);
		centerY = (short) (screenHeight >> 1);
		tileWidth = 16;
		tileHeight = 16;
		halfTileWidth = (byte) (tileWidth / 2);
		halfTileHeight = (byte) (tileHeight / 2);
	}

	/**
	 * Each builder appends the id in decimal, e.g. getMapFilePath(3) gives "/res/map/3.map". Map
	 * files and tile images share one directory and differ only by extension.
	 */
	public static final String getMapFilePath(int mapId) {
		return new StringBuffer(mapFileDir).append(mapId).append(".map").toString();
	}

	public static final String getTileImagePath(int tilesetId) {
		return new StringBuffer(tileImageDir).append(tilesetId).append(".png").toString();
	}

	public static final String getSpritePath(int spriteId) {
		return new StringBuffer(animationDir).append(spriteId).append(".sprite").toString();
	}

	public static final String getAnimationImagePath(int animationId) {
		return new StringBuffer(animationDir).append(animationId).append(".png").toString();
	}

	public static final String getScriptPath(int scriptId) {
		return new StringBuffer(scriptDir).append(scriptId).append(".script").toString();
	}

	public static final String getScenePath(int sceneId) {
		return new StringBuffer(sceneDir).append(sceneId).append(".scene").toString();
	}

	public static final String getDialogPath(int dialogId) {
		return new StringBuffer(dialogDir).append(dialogId).append(".dialog").toString();
	}

	public static final String getSoundPath(int soundId) {
		return new StringBuffer(soundDir).append(soundId).append(".mid").toString();
	}
}
