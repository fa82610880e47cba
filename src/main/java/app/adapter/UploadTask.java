/*
 * Serves two roles from two stored objects. As a CriticalSection it passes an Uploader and a
 * TransportContext to Uploader.b. As a ListenerEvent it reads them as a SegmentKey and a TrackInfo
 * and stores a DownloadResult in one of an ApplyMode's three slots, chosen by the track's kind.
 */
package app.adapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

import app.task.MediaKey;
import app.task.TrackInfo;

import app.push2.ListenerEvent;

public final class UploadTask implements SynchronizationGuard.CriticalSection, ListenerEvent {
    public final Object uploader;
    public final Object transportContext;

    public UploadTask(Object uploader, Object transportContext) {
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public Object execute() {
        return Uploader.b((Uploader) uploader, (TransportContext) transportContext);
    }

    @Override
    public void invoke(Object target) {
        SegmentKey segmentKey = (SegmentKey) uploader;
        TrackInfo trackInfo = (TrackInfo) transportContext;
        ApplyMode applyMode = (ApplyMode) target;
        // Nothing is stored when the segment has no media key. Past this point, a TrackInfo with a
        // null format throws NullPointerException.
        if (segmentKey.mediaKey == null) {
            return;
        }
        androidx.media3.common.b_2 format = trackInfo.format;
        Objects.requireNonNull(format);
        MediaKey key = segmentKey.mediaKey;
        Objects.requireNonNull(key);
        // The result's key is the session key built from the segment's format and media key, while
        // its format and index come from the TrackInfo.
        String cacheKey = applyMode.keyProvider.sessionKeyFor(segmentKey.format, key);
        DownloadResult result = new DownloadResult(format, trackInfo.index, cacheKey);
        int trackType = trackInfo.kind;
        // Kinds 0 and 2 both end up in the primary slot
        if (trackType != 0) {
            if (trackType == 1) {
                applyMode.secondary = result;
                return;
            }
            if (trackType != 2) {
                if (trackType != 3) {
                    return;
                }
                applyMode.tertiary = result;
                return;
            }
        }
        applyMode.primary = result;
    }
}
