/*
 * Adds one segment's byte count and duration to running totals on an ApplyMode. The totals are
 * keyed by the session key that the mode's keyProvider builds from the segment's format and media
 * key.
 */
package app.adapter;

import java.util.Objects;

import app.task.MediaKey;

import app.push2.ListenerEvent;

public final class TrafficStatsUpdater implements ListenerEvent {
    public final SegmentKey segmentKey;
    public final int bytes;
    public final long durationUs;

    public TrafficStatsUpdater(SegmentKey segmentKey, int bytes, long durationUs, long offsetUs) {
        this.segmentKey = segmentKey;
        this.bytes = bytes;
        this.durationUs = durationUs;
    }

    @Override
    public void invoke(Object target) {
        ApplyMode applyMode = (ApplyMode) target;
        Objects.requireNonNull(applyMode);
        MediaKey key = segmentKey.mediaKey;
        // Segments without a media key are not counted.
        if (key == null) {
            return;
        }
        String cacheKey = applyMode.keyProvider.sessionKeyFor(segmentKey.format, key);
        Long duration = applyMode.durationByKey.get(cacheKey);
        Long bytesValue = applyMode.bytesByKey.get(cacheKey);
        // Missing entries start at 0. For example, a stored 4000 plus a durationUs of 2000 becomes
        // 6000; bytes add the same way after the int is widened to long.
        applyMode.durationByKey.put(cacheKey, durationUs + (duration == null ? 0L : duration));
        applyMode.bytesByKey.put(cacheKey, (bytesValue == null ? 0L : bytesValue) + bytes);
    }
}
