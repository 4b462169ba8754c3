public final class GameEffects {

	/**
	 * Gives the player count of an item: 902 (金钱) is gold, any other item goes to the player's
	 * items. The quest counts it; with showText the player shows "name+count".
	 */
	public static void showEffect(int itemId, int count, boolean showText) {
		final Player player = GameWorld.player;
		if (itemId == 902) {
			player.addGold(count);
		} else {
			player.addItem(itemId, count);
		}
		if (showText) {
			player.showText(new StringBuffer(GameData.getName(itemId)).append("+").append(count).toString());
		}
		QuestProgress.onCollect(itemId, count);
	}
}
