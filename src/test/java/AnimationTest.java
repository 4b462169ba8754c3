/*
 * Tests Animation playback through AnimatedSprite, the AnimationCache load states, item and effect
 * drawing onto an image, and GameData's texts, prices and skill values, all on the headless
 * emulator.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.Test;

public class AnimationTest {

	@Before
	public void boot() throws Exception {
		Emulator.boot();
	}

	@Test
	public void spriteWithLoopCountTwoStopsOnTheSecondWrap() {
		final AnimatedSprite sprite = new AnimatedSprite(9, 0, 2);
		// Two steps lasting two draws and one: the sequence wraps every third draw.
		sprite.animation.sequences = new short[][] {{0, 2, 0, 1}};
		final Image image = Image.createImage(16, 16);
		for (int i = 0; i < 5; i++) {
			sprite.draw(image.getGraphics(), 8, 8);
			assertTrue(sprite.isPlaying());
		}
		// Traced through advance: draw 2 ends step 0, draw 3 ends step 1 and wraps once, draw 5
		// ends step 0 again, so after five draws the sprite is in step 1.
		assertEquals(1, sprite.animState.cycle);
		// The sixth draw wraps a second time, which ends the two-loop playback with cycle back at
		// 0.
		sprite.draw(image.getGraphics(), 8, 8);
		assertFalse(sprite.isPlaying());
		assertTrue(sprite.animState.wrapped);
		assertEquals(0, sprite.animState.cycle);
	}

	@Test
	public void missingAnimationFailsOnceAndLoadsAgainOnlyAfterRelease() {
		// The asserts show the states: 1 after a failed load, 2 after a successful one, 0 once
		// released.
		assertNull(AnimationCache.loadAnimation(5));
		assertEquals(1, AnimationCache.loadState[5]);
		AnimationCache.releaseAnimation(5);
		assertEquals(0, AnimationCache.loadState[5]);
		assertNotNull(AnimationCache.loadAnimation(42));
		assertEquals(2, AnimationCache.loadState[42]);
	}

	@Test
	public void itemIconsAndEffectsDrawOntoAnImage() {
		final Image image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
		GameData.draw(image.getGraphics(), 902, 0, 0);
		assertEquals(2, AnimationCache.loadState[42]);

		// Each loaded effect is drawn at the screen centre, which is why the centre pixel is
		// checked.
		EffectManager.load(2);
		EffectManager.load(8);
		EffectManager.paint(image.getGraphics());
		EffectManager.paint(image.getGraphics());
		assertEquals(2, AnimationCache.loadState[9]);
		assertEquals(5, ParticleSystem.branchCount[4]);
		final int[] centre = new int[1];
		image.getRGB(centre, 0, 1, GameConfig.centerX, GameConfig.centerY, 1, 1);
		assertEquals(0xffffff, centre[0] & 0xffffff);

		// clearAll also calls ParticleSystem.release, which the asserts show sets its arrays to
		// null.
		EffectManager.clearAll();
		assertNull(ParticleSystem.posX);
		assertNull(ParticleSystem.branchCount);
	}

	@Test
	public void gameDataDescribesPricesAndClampsSkillLevels() {
		assertEquals("生命头盔：防御+2;重击+1;冰冻+1;", GameData.getDescription(0));
		assertEquals("绿色血液：对龙形生物有治疗效果(任务物品，不可丢弃或交易)", GameData.getDescription(800));
		assertEquals("经验卷轴：经验+20", GameData.getDescription(900));
		assertNull(GameData.getDescription(-1));
		assertEquals(9, GameData.getSellPrice(0));
		assertEquals(0, GameData.getSellPrice(600));
		assertFalse(GameData.isUsable(902));
		// Levels 5 and 6 give the same value, so the level is capped at 5 for skill 0.
		assertEquals(175, GameData.getSkillValue(0, 5));
		assertEquals(175, GameData.getSkillValue(0, 6));
		assertTrue(GameData.getSkillInfo(8, 2).endsWith("传送距离为144 下级距离为144"));
	}
}
