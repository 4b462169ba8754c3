/**
 * Item drop that flies outward for a short random time after spawning, stays inside a 15-pixel
 * margin of the map, and is collected when the player comes within a tile plus 10 pixels on both
 * axes. Its definition id, item id and count live in the inherited params array. create and init
 * fill these in, set a position, activate the object and pick a velocity. On collection it shows
 * an effect and a "name+count" label, then clears flags 2 and 4 and sets flag 32.
 */
public final class Pickup extends GameObject {

	public int remainingFrames;

	public int velocityX;

	public int velocityY;

	public Pickup(int defId) {
		setDefinition(defId);
	}

	private void setDefinition(int defId) {
		params[0] = (short) defId;
		loadParams(params);
	}

	public final void resetState() {
		super.resetState();
		params[4] = 2;
		params[5] = -1;
	}

	/**
	 * Slots 12 and 13 hold the item id and count passed to create or init.
	 */
	private int getItemId() {
		return params[12];
	}

	private void setItemId(int itemId) {
		params[12] = (short) itemId;
	}

	private int getCount() {
		return params[13];
	}

	private void setCount(int count) {
		params[13] = (short) count;
	}

	public final boolean updatePickup() {
		final GameObject player = GameWorld.player;

		// While frames remain, the pickup moves by its velocity. A step that would leave the
		// margin ends the flight early and clamps the position to the edge, e.g. x 14 becomes 15.
		if (remainingFrames > 0) {
			remainingFrames--;
			final int newX = getX() + velocityX;
			final int newY = getY() + velocityY;

			if (newX > 15 && newX < TileMap.mapWidth - 15 && newY > 15
					&& newY < TileMap.mapHeight - 15) {
				setPosition(newX, newY);
				return true;
			}
			remainingFrames = 0;
			int clampedX = newX;
			if (clampedX < 15) {
				clampedX = 15;
			}
			if (clampedX > TileMap.mapWidth - 15) {
				clampedX = TileMap.mapWidth - 15;
			}
			int clampedY = newY;
			if (clampedY < 15) {
				clampedY = 15;
			}
			if (clampedY > TileMap.mapHeight - 15) {
				clampedY = TileMap.mapHeight - 15;
			}
			setPosition(clampedX, clampedY);
		}

		// The capture test runs on every call, including while the pickup is still flying. With
		// 16-pixel tiles the capture box is under 26 pixels on each axis.
		if (Math.abs(player.getX() - getX()) < GameConfig.tileWidth + 10
				&& Math.abs(player.getY() - getY()) < GameConfig.tileHeight + 10) {
			final int itemId = getItemId();
			final int count = getCount();
			GameEffects.showEffect(itemId, count, false);
			player.showText(new StringBuffer(GameData.getName(itemId))
					.append("+").append(count).toString());
			clearFlag(2);
			clearFlag(4);
			setFlag(32);
		}

		return true;
	}

	public final void onCollide() {
	}

	public final void onSpawn() {
	}

	public final void onDeath() {
	}

	public final void onHurt() {
	}

	public final void onStep() {
	}

	public final void onAnimationEnd() {
	}

	public final void onIdle() {
	}

	public final void onRemove() {
	}

	/**
	 * create sets the position after activate, while init sets it before. Both randomize velocity
	 * last, taking frames from randomRange(10, 15) and each axis from randomRange(-3, 3).
	 */
	public static Pickup create(int defId, int itemId, int count, int x, int y) {
		final Pickup pickup = new Pickup(defId);
		pickup.setItemId(itemId);
		pickup.setCount(count);
		pickup.activate();
		pickup.setPosition(x, y);
		pickup.randomizeVelocity();
		return pickup;
	}

	public final void init(int defId, int itemId, int count, int x, int y) {
		setDefinition(defId);
		setItemId(itemId);
		setCount(count);
		setPosition(x, y);
		activate();
		randomizeVelocity();
	}

	private void randomizeVelocity() {
		remainingFrames = ImageLoader.randomRange(10, 15);
		velocityX = ImageLoader.randomRange(-3, 3);
		velocityY = ImageLoader.randomRange(-3, 3);
	}

}
