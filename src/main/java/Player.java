public final class Player extends GameObject {

	public long gold;

	public int statPoints;

	/**
	 * Counts by item id (category * 100 + index, so up to 999).
	 */
	public int[] items = new int[1000];

	public final void addGold(long amount) {
		gold += amount;
	}

	public final void addStatPoints(int points) {
		statPoints += points;
	}

	public final void addItem(int itemId, int count) {
		items[itemId] += count;
	}
}
