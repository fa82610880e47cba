package app.audio;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Posted by ShareDialogHolder on the playlist's event handler: hands one mapped event on to the
 * playlist's analytics collector. kind 1 is the only kind ShareDialogHolder posts.
 */
public final class SessionReleasedTask implements Runnable {
    public final int kind;
    public final ShareDialogHolder holder;
    public final Pair pair;

    public SessionReleasedTask(int kind, ShareDialogHolder holder, Pair pair) {
        this.kind = kind;
        this.holder = holder;
        this.pair = pair;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((AnalyticsCollector) ((PlaybackHolder) holder.target).analyticsCollector).onDrmSessionReleased((Integer) pair.first, (MediaPeriodId) pair.second);
        }
    }
}
