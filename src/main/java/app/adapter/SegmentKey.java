/*
 * Value key for a media segment and the segment after it: times, formats, track types, media keys
 * and offsets, all in final fields. equals and hashCode both use all ten fields, so keys built
 * from equal parts match in hash-based maps and sets.
 */
package app.adapter;

import com.google.common.base.Objects;

import app.task.MediaKey;

import player.common.MediaFormat;

public final class SegmentKey {
    public final long startTimeUs;
    public final MediaFormat format;
    public final int trackType;
    public final MediaKey mediaKey;
    public final long endTimeUs;
    public final MediaFormat nextFormat;
    public final int nextTrackType;
    public final MediaKey nextMediaKey;
    public final long startOffsetUs;
    public final long endOffsetUs;

    public SegmentKey(long startTimeUs, MediaFormat format, int trackType, MediaKey mediaKey, long endTimeUs, MediaFormat nextFormat, int nextTrackType, MediaKey nextMediaKey, long startOffsetUs, long endOffsetUs) {
        this.startTimeUs = startTimeUs;
        this.format = format;
        this.trackType = trackType;
        this.mediaKey = mediaKey;
        this.endTimeUs = endTimeUs;
        this.nextFormat = nextFormat;
        this.nextTrackType = nextTrackType;
        this.nextMediaKey = nextMediaKey;
        this.startOffsetUs = startOffsetUs;
        this.endOffsetUs = endOffsetUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing exact classes keeps equality symmetric; because the class is final, this
        // behaves like instanceof for non-null values.
        if (other == null || SegmentKey.class != other.getClass()) {
            return false;
        }
        SegmentKey segKey = (SegmentKey) other;
        // Primitive fields are compared first as a cheap early exit. The four object fields use
        // Guava's null-tolerant Objects.equal, so two null formats count as equal.
        return startTimeUs == segKey.startTimeUs && trackType == segKey.trackType && endTimeUs == segKey.endTimeUs && nextTrackType == segKey.nextTrackType && startOffsetUs == segKey.startOffsetUs && endOffsetUs == segKey.endOffsetUs && Objects.equal(format, segKey.format) && Objects.equal(mediaKey, segKey.mediaKey) && Objects.equal(nextFormat, segKey.nextFormat) && Objects.equal(nextMediaKey, segKey.nextMediaKey);
    }

    @Override
    public int hashCode() {
        // Guava's hashCode takes Object varargs, so longs are boxed explicitly and ints autoboxed;
        // changing the field order changes the hash values.
        return Objects.hashCode(Long.valueOf(startTimeUs), format, trackType, mediaKey, Long.valueOf(endTimeUs), nextFormat, nextTrackType, nextMediaKey, Long.valueOf(startOffsetUs), Long.valueOf(endOffsetUs));
    }
}
