/*
 * Holds parallel arrays: segment start and end times in microseconds, and each segment's factor.
 */
package audio.effect;

public final class SpeedSegments {
    public final long[] endTimesUs;
    public final float[] speeds;
    public final long[] startTimesUs;

    public SpeedSegments(long[] startTimesUs, long[] endTimesUs, float[] speeds) {
        this.startTimesUs = startTimesUs;
        this.endTimesUs = endTimesUs;
        this.speeds = speeds;
    }
}
