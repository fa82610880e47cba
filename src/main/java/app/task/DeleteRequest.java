package app.task;

import androidx.media3.extractor.SeekMap;

/**
 * Plain declaration (PROJECT.md convention 3): a progressive media period as TaskRunnable case 0
 * hands it a new seek map; nothing in the app builds one.
 */
public class DeleteRequest {
    public SeekMap timeline;
    public Object sourceInfo;
    public long durationUs;
    public boolean isDynamic;
    public boolean unsetDuration;
    public int state;
    public boolean started;
    public Listener listener;

    public void finishPrepare() {
    }

    /** Told the duration, seekability and liveness once the period has started. */
    public interface Listener {
        void notifyTimeline(long durationUs, boolean isSeekable, boolean isLive);
    }
}
