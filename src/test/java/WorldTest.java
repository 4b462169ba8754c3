/*
 * Drives the game world through the emulator: each test starts a new game from the menu, then
 * checks menu teardown and fresh state, saving with right soft and restoring with continue,
 * quest-kill messages that advance with steps, and pickups that are clamped to the map or
 * collected near the player.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class WorldTest {

	@Before
	public void newGame() throws Exception {
		Emulator.boot();
		ScreenManager.changeState((byte) 0);
		Emulator.paint();
		// Set before choosing new game so the test can see it reset to 0.
		QuestProgress.stage = 401;
		Emulator.choose(0);
	}

	@Test
	public void newGameClosesTheMenuAndStartsTheQuestAndPlayerAfresh() {
		assertEquals(4, ScreenManager.state);
		assertEquals(-1, MenuScreen.state);
		assertNull(MenuScreen.background);
		assertNull(ParticleSystem.branchCount);
		assertEquals(0, QuestProgress.stage);
		// A new game's map is screen-wide and the player starts at its centre.
		assertEquals(GameConfig.screenWidth, TileMap.mapWidth);
		assertEquals(GameConfig.centerX, GameWorld.player.getX());
		assertEquals(GameConfig.centerY, GameWorld.player.getY());
		Emulator.paint();
	}

	@Test
	public void rightSoftSavesAndContinueRestoresQuestAndPlayer() {
		final Player player = GameWorld.player;
		QuestProgress.stage = 701;
		QuestProgress.counters[1] = 3;
		player.setPosition(30, 40);
		player.addGold(55);
		player.addStatPoints(7);
		player.addItem(800, 2);
		// Saves and returns to state 0; the reset below wipes the quest so continue must reload
		// it.
		Emulator.press(Emulator.RIGHT_SOFT);
		assertEquals(0, ScreenManager.state);
		assertTrue(SaveData.hasSave());

		QuestProgress.reset();
		Emulator.choose(1);
		assertEquals(4, ScreenManager.state);
		assertEquals(701, QuestProgress.stage);
		assertEquals(3, QuestProgress.counters[1]);
		assertEquals(30, GameWorld.player.getX());
		assertEquals(40, GameWorld.player.getY());
		assertEquals(55, GameWorld.player.gold);
		assertEquals(7, GameWorld.player.statPoints);
		assertEquals(2, GameWorld.player.items[800]);
	}

	@Test
	public void questKillMessagesShowInTheWorldOneAfterAnother() {
		QuestProgress.stage = 401;
		// Three kills of 37 at stage 401 give three count messages plus a completion line, four in
		// all, and stage 402.
		QuestProgress.onKill(37);
		QuestProgress.onKill(37);
		QuestProgress.onKill(37);
		assertEquals(402, QuestProgress.stage);
		assertEquals(4, GameWorld.messages.size());
		assertEquals("杀死爆熊:1/3", GameWorld.messages.elementAt(0));
		assertEquals("   试炼完成！", GameWorld.messages.elementAt(3));
		// Forty steps drop the first message, bringing the second count to the front.
		for (int i = 0; i < 40; i++) {
			ScreenManager.step();
		}
		assertEquals("杀死爆熊:2/3", GameWorld.messages.elementAt(0));
		Emulator.paint();
	}

	@Test
	public void pickupDriftsThenIsCollectedNearThePlayer() {
		QuestProgress.stage = 701;
		final Pickup blood = Pickup.create(1, 800, 7, GameConfig.centerX + 5, GameConfig.centerY);
		// Zero velocity keeps it five pixels from the player, so only the frame count decides
		// collection.
		blood.velocityX = 0;
		blood.velocityY = 0;
		for (int i = blood.remainingFrames; i > 0; i--) {
			blood.updatePickup();
			assertEquals(0, GameWorld.player.items[800]);
		}
		blood.updatePickup();
		assertEquals(7, GameWorld.player.items[800]);
		assertEquals(702, QuestProgress.stage);
		assertEquals("得到<绿色血液>:7/7", GameWorld.messages.elementAt(0));
		assertEquals("绿色血液+7", GameWorld.player.text);
		// Of bits 2, 4 and 32, only 32 is set once collected.
		assertEquals(32, blood.flags & (2 | 4 | 32));

		final Pickup gold = Pickup.create(1, 902, 50, GameConfig.centerX, GameConfig.centerY);
		gold.remainingFrames = 0;
		gold.updatePickup();
		assertEquals(50, GameWorld.player.gold);
		assertEquals("金钱+50", GameWorld.player.text);
	}

	@Test
	public void pickupLeavingTheMapIsClampedInsideItsEdgeAndNotCollectedFarAway() {
		final Pickup pickup = Pickup.create(1, 902, 5, 17, TileMap.mapHeight - 17);
		pickup.velocityX = -3;
		pickup.velocityY = 3;
		// A step by (-3, +3) from (17, height-17) would reach 14 and height-14; it is held at 15
		// from each edge.
		pickup.updatePickup();
		assertEquals(15, pickup.getX());
		assertEquals(TileMap.mapHeight - 15, pickup.getY());
		assertEquals(0, pickup.remainingFrames);
		// Far from the centred player it stays uncollected, so bit 32 stays clear.
		assertEquals(0, GameWorld.player.gold);
		assertEquals(2 | 4, pickup.flags);
	}
}
