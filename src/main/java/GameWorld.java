import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * The world: the player as a plain box with its text, messages shown one after another, and the
 * save label at the right soft key.
 */
public final class GameWorld {

	public static Player player = null;

	public static final Vector messages = new Vector();

	private static int messageTicks = 0;

	/**
	 * A map the size of the screen with a new player at its centre.
	 */
	public static void newGame() {
		TileMap.mapWidth = GameConfig.screenWidth;
		TileMap.mapHeight = GameConfig.screenHeight;
		player = new Player();
		player.setPosition(GameConfig.centerX, GameConfig.centerY);
		messages.removeAllElements();
		messageTicks = 0;
	}

	/**
	 * Opens the world as the save left it; the menu is already closed.
	 */
	public static void continueGame() {
		newGame();
		SaveData.load();
		ScreenManager.state = 4;
	}

	public static void showMessage(String text) {
		messages.addElement(text);
	}

	public static void update() {
		if (Input.isKeyPressed(8192)) {
			SaveData.save();
			ScreenManager.changeState((byte) 0);
			return;
		}
		if (player.textTicks > 0) {
			player.textTicks--;
		}
		// Each message stays 40 frames, about two seconds, before the next one shows.
		if (!messages.isEmpty() && ++messageTicks >= 40) {
			messages.removeElementAt(0);
			messageTicks = 0;
		}
	}

	public static void paint(Graphics g) {
		g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		g.setColor(0x203018);
		g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		final int size = GameConfig.tileWidth;
		g.setColor(0xf3d385);
		g.fillRect(player.getX() - size / 2, player.getY() - size / 2, size, size);
		g.setFont(GameConfig.smallFont);
		if (player.textTicks > 0) {
			g.drawString(player.text, player.getX(), player.getY() - size, Graphics.HCENTER | Graphics.BOTTOM);
		}
		g.setColor(15979397);
		if (!messages.isEmpty()) {
			g.drawString((String) messages.elementAt(0), GameConfig.centerX, GameConfig.fontHeight / 4, Graphics.HCENTER | Graphics.TOP);
		}
		// With swapped soft keys the save key, and so its label, is on the left.
		final int saveX = GameSettings.isSoftKeysSwapped() ? GameConfig.wideCharWidth * 2 + 2 : GameConfig.screenWidth - GameConfig.wideCharWidth;
		g.drawString("存档", saveX, GameConfig.screenHeight - GameConfig.fontHeight / 4, Graphics.RIGHT | Graphics.BOTTOM);
	}
}
