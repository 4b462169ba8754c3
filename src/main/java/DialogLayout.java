import javax.microedition.lcdui.Graphics;

public final class DialogLayout {

	/**
	 * The prompt width: the screen less one wide character on each side. ScreenManager sets it
	 * once the screen size is known.
	 */
	public static short width;

	/**
	 * A box in the screen's centre with the text; with a choice, the OK and cancel labels stand at
	 * the sides of the soft keys that give them.
	 */
	public static void drawPrompt(Graphics g, String text, boolean withChoice) {
		final int height = GameConfig.fontHeight * 3;
		final int x = (GameConfig.screenWidth - width) / 2;
		final int y = (GameConfig.screenHeight - height) / 2;
		g.setColor(0x400000);
		g.fillRect(x, y, width, height);
		g.setColor(0xf8e868);
		g.drawRoundRect(x, y, width - 1, height - 1, 4, 4);
		g.setColor(0xf3d385);
		g.setFont(GameConfig.smallFont);
		g.drawString(text, GameConfig.centerX, GameConfig.centerY - GameConfig.halfFontHeight,
				Graphics.HCENTER | Graphics.TOP);
		if (withChoice) {
			final boolean swapped = GameSettings.isSoftKeysSwapped();
			final int labelY = GameConfig.screenHeight - GameConfig.fontHeight / 4;
			g.drawString(swapped ? "取消" : "确定", GameConfig.wideCharWidth, labelY,
					Graphics.LEFT | Graphics.BOTTOM);
			g.drawString(swapped ? "确定" : "取消", GameConfig.screenWidth - GameConfig.wideCharWidth,
					labelY, Graphics.RIGHT | Graphics.BOTTOM);
		}
	}
}
