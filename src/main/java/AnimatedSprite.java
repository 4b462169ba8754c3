/*
 * Plays one sequence of a cached animation, drawing the current frame and then advancing a frame
 * counter on each draw call. Changing the animation, sequence or loop count restarts playback. A
 * positive loop count stops playback after that many wraps, and zero or less loops without end.
 */
import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite {

	public FrameCounter animState = null;

	public int animId;

	public int sequenceIndex;

	public int elapsedFrames;

	public int loopCount;

	public Animation animation;

	public boolean playing;

	public AnimatedSprite(int animId, int sequenceIndex, int loopCount) {
		animState = new FrameCounter();
		setAnimation(animId);
		setSequence(sequenceIndex);
		setLoopCount(loopCount);
	}

	public final void setAnimation(int animId) {
		this.animId = animId;
		animation = AnimationCache.loadAnimation(this.animId);
		restart();
	}

	public final void setSequence(int sequenceIndex) {
		this.sequenceIndex = sequenceIndex;
		restart();
	}

	private void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
		restart();
	}

	public final void restart() {
		elapsedFrames = 0;
		playing = true;
		animState.reset();
	}

	public final boolean isPlaying() {
		return playing;
	}

	public final void draw(Graphics g, int x, int y) {
		if (animation == null || !playing) {
			return;
		}
		animation.draw(g, sequenceIndex, animState.cycle, x, y);
		animation.advance(sequenceIndex, animState);
		// Loops are counted only on a draw where the counter wrapped, so with loopCount 2 playback
		// stops after the second wrap.
		if (animState.wrapped && loopCount > 0) {
			elapsedFrames++;
			if (elapsedFrames == loopCount) {
				playing = false;
			}
		}
	}
}
