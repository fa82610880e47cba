/*
 * Value object pairing a playback speed with the time span from startMs to endMs; the constructor
 * takes the speed before the two times.
 */
package app.ui2;

public final class PlaybackSegment {
    public final long startMs;
    public final long endMs;
    public final float speed;

    public PlaybackSegment(float speed, long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.speed = speed;
    }
}
