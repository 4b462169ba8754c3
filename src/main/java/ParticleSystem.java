/*
 * Draws procedural effects selected by a type code: a drifting particle cloud drawn with one UI
 * image, and lines radiating from a point that either flicker or rotate. All state is static and
 * allocated lazily on the first draw, so each effect has a single shared instance. release drops
 * the arrays, and the next draw starts over from fresh values.
 */
import javax.microedition.lcdui.Graphics;

public final class ParticleSystem {
	public static short spreadRange = 60;

	public static short maxY = 100;

	public static byte count = 20;

	public static short[] posX = null;

	public static short[] posY = null;

	public static byte[] velY = null;

	public static byte[] velX = null;

	public static byte[] age = null;

	public static byte[] variant = null;

	public static byte[] branchCount = null;

	public static short[][] branchAngles = null;

	public static short[][] branchLengths = null;

	public static int angleOffset = 0;

	public static int rotationTicks = 0;

	/**
	 * Both thresholds are 1, so each call with a non-negative advanceTick resets tick to 0,
	 * increments cycle and calls onCycle. A negative value leaves the counter untouched.
	 */
	public static void advanceFrame(int advanceTick, FrameCounter state) {
		if (advanceTick < 0) {
			return;
		}
		state.tick++;
		if (state.tick >= 1) {
			state.tick = 0;
			state.cycle++;
			if (state.cycle >= 1) {
				state.onCycle();
			}
		}
	}

	/**
	 * Types other than 2 and 4 to 8 draw nothing. The result is true for every type.
	 */
	public static boolean drawEffect(Graphics g, int effectType, int unused, int x, int y) {
		switch (effectType) {
			case 2:
				drawParticles(g, x, y);
				break;
			case 4:
				drawBolt(g, 0, x, y);
				break;
			case 5:
				drawBolt(g, 1, x, y);
				break;
			case 6:
				drawBolt(g, 2, x, y);
				break;
			case 7:
				drawBolt(g, 3, x, y);
				break;
			case 8:
				drawBolt(g, 4, x, y);
				break;
		}
		return true;
	}

	public static void release() {
		clearParticles();
		freeBolts();
	}

	// =========================================================================
	// Particle effect (effect 2)
	// =========================================================================

	private static void drawParticles(Graphics g, int baseX, int baseY) {
		if (posX == null) {
			allocate();
		}
		// Each particle is drawn first and then moved. Subtracting half the spread centres x
		// values 0..60 on baseX, giving -30..+30. Subtracting posY makes a growing y move the
		// image up the screen.
		for (int i = 0; i < count; i++) {
			UiImages.drawImage(g, 900, baseX + posX[i] - spreadRange / 2, baseY - posY[i]);
			posX[i] = (short) (posX[i] + velX[i]);
			posY[i] = (short) (posY[i] + velY[i]);
			age[i]++;
			// A particle that rises past maxY is fully respawned near the base. One older than 50
			// frames keeps its position but picks a new horizontal velocity.
			if (posY[i] > maxY) {
				initParticle(i);
			}
			if (age[i] > 50) {
				resetVelX(i);
				resetAge(i);
			}
			// Outside the 0..spreadRange band, the horizontal velocity is turned back toward the
			// band.
			if (posX[i] < 0) {
				velX[i] = (byte) ImageLoader.randomRange(1, 4);
			} else if (posX[i] > spreadRange) {
				velX[i] = (byte) (-ImageLoader.randomRange(1, 4));
			}
		}
	}

	private static void allocate() {
		// The tuning values are reset before the arrays are sized, so changes to count,
		// spreadRange or maxY made before the first draw are overwritten.
		count = 20;
		spreadRange = 60;
		maxY = 100;
		posX = new short[count];
		posY = new short[count];
		velY = new byte[count];
		velX = new byte[count];
		age = new byte[count];
		variant = new byte[count];
		for (int i = 0; i < count; i++) {
			initParticle(i);
		}
	}

	private static void clearParticles() {
		posX = null;
		posY = null;
		velY = null;
		velX = null;
		age = null;
		variant = null;
	}

	private static void initParticle(int idx) {
		resetX(idx);
		resetY(idx);
		resetVelY(idx);
		resetVelX(idx);
		resetAge(idx);
		resetVariant(idx);
	}

	private static void resetX(int idx) {
		posX[idx] = (short) ImageLoader.random(spreadRange);
	}

	private static void resetY(int idx) {
		posY[idx] = (short) ImageLoader.randomRange(1, maxY / 5);
	}

	private static void resetVelY(int idx) {
		velY[idx] = (byte) ImageLoader.randomRange(1, 4);
	}

	private static void resetVelX(int idx) {
		velX[idx] = (byte) (ImageLoader.random(4) - 2);
		// Zero is replaced with 1, so every particle drifts sideways.
		velX[idx] = (velX[idx] == 0) ? (byte) 1 : velX[idx];
	}

	private static void resetAge(int idx) {
		age[idx] = 0;
	}

	private static void resetVariant(int idx) {
		variant[idx] = (byte) ImageLoader.random(5);
	}

	// =========================================================================
	// Radiating line effect (effects 4-8)
	// =========================================================================

	private static void drawBolt(Graphics g, int boltType, int originX, int originY) {
		if (boltType < 0 || boltType >= 5) {
			return;
		}
		allocateBolts();
		// Type 4 (effect 8) rotates five branches. On every second call it adds 10 degrees and
		// spaces the branches 72 degrees apart, e.g. an offset of 10 gives 10, 82, 154, 226 and
		// 298. Lengths are redrawn from randomRange(70, 100) on each step.
		if (boltType == 4) {
			rotationTicks++;
			if (rotationTicks == 2) {
				rotationTicks = 0;
				angleOffset += 10;
				angleOffset %= 360;
				for (int i = 0; i < 5; i++) {
					branchAngles[boltType][i] = (short) ((angleOffset + i * 72) % 360);
					branchLengths[boltType][i] = (short) ImageLoader
							.randomRange(70, 100);
				}
				branchCount[boltType] = 5;
			}
		} else if (ImageLoader.random(3) == 1) {
			branchCount[boltType] = (byte) ImageLoader.random(5);
			for (int i = 0; i < branchCount[boltType]; i++) {
				branchAngles[boltType][i] = (short) ImageLoader.random(360);
				branchLengths[boltType][i] = (short) ImageLoader.random(20);
			}
		}
		for (int i = 0; i < branchCount[boltType]; i++) {
			final int endX = ImageLoader.offsetX(branchAngles[boltType][i],
					branchLengths[boltType][i]) + originX;
			final int endY = ImageLoader.offsetY(branchAngles[boltType][i],
					branchLengths[boltType][i]) + originY;
			// Each branch is a white core line with a green line offset one pixel diagonally on
			// each side.
			g.setColor(0xffffff);
			g.drawLine(originX, originY, endX, endY);
			g.setColor(0xabed48);
			g.drawLine(originX + 1, originY + 1, endX + 1, endY + 1);
			g.drawLine(originX - 1, originY - 1, endX - 1, endY - 1);
		}
	}

	private static void allocateBolts() {
		// Runs once. angleOffset and rotationTicks reset only when the arrays are recreated after
		// release.
		if (branchCount == null) {
			branchCount = new byte[5];
			branchAngles = new short[5][5];
			branchLengths = new short[5][5];
			angleOffset = 0;
			rotationTicks = 0;
		}
	}

	private static void freeBolts() {
		branchCount = null;
		branchAngles = null;
		branchLengths = null;
	}
}
