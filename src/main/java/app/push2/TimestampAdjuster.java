package app.push2;

/**
 * Moves 90 kHz stream timestamps onto the timeline that starts at the first sample's time,
 * following the 33-bit wrap-around of the stream clock. -9223372036854775807 means unset.
 */
public final class TimestampAdjuster {
    private static final long UNSET = -9223372036854775807L;
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    public long firstSampleTimestampUs;
    /** Added to each stream time; unset until the first sample arrives. */
    public long offsetUs;
    /** The last stream time seen, before the offset. */
    public long lastTimestampUs = UNSET;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        this.offsetUs = firstSampleTimestampUs == Long.MAX_VALUE ? 0 : UNSET;
    }

    public synchronized long getFirstTimestampUs() {
        return firstSampleTimestampUs == Long.MAX_VALUE ? UNSET : firstSampleTimestampUs;
    }

    /** A 90 kHz timestamp, unwrapped to lie closest to the last one, then adjusted. */
    public synchronized long adjustTimestamp(long pts90Khz) {
        if (pts90Khz == UNSET) {
            return UNSET;
        }
        if (lastTimestampUs != UNSET) {
            long lastPts = lastTimestampUs * 90000 / 1000000;
            long closestWrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts90Khz + MAX_PTS_PLUS_ONE * (closestWrapCount - 1);
            long ptsWrapAbove = pts90Khz + MAX_PTS_PLUS_ONE * closestWrapCount;
            pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts) ? ptsWrapBelow : ptsWrapAbove;
        }
        long timeUs = pts90Khz * 1000000 / 90000;
        if (offsetUs == UNSET) {
            offsetUs = firstSampleTimestampUs - timeUs;
            notifyAll();
        }
        lastTimestampUs = timeUs;
        return timeUs + offsetUs;
    }
}
