package scroll;

/**
 * Timing of one edge scroll (EdgeEffectScroller). Only app.motion.ViewTaskRunnable's case 1, which
 * nothing constructs, reads it.
 */
public abstract class ScrollerState {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocityY;

    /** The ramp value, 0 to 1, at the given animation time. */
    public abstract float valueAt(long time);
}
