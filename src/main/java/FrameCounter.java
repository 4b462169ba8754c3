/**
 * Playback position of a sequence: tick counts frames within a step, cycle is the step. wrapped is
 * true only after the advance that went past the last step.
 */
public final class FrameCounter {

	public int tick;

	public int cycle;

	public boolean wrapped;

	public final void reset() {
		tick = 0;
		cycle = 0;
		wrapped = false;
	}

	public final void onCycle() {
		cycle = 0;
		wrapped = true;
	}
}
