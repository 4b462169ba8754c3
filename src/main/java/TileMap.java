/**
 * The world's size in pixels; GameWorld.newGame sizes it to the screen.
 */
public final class TileMap {

	public static int mapWidth;

	public static int mapHeight;
}
