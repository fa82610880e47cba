package app.audio;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Posted by ShareDialogHolder on the playlist's event handler: hands one mapped event on to the
 * playlist's analytics collector. kind 0 is the only kind ShareDialogHolder posts.
 */
public final class SessionErrorTask implements Runnable {
    public final ShareDialogHolder holder;
    public final int kind;
    public final Pair pair;
    public final Exception error;

    public SessionErrorTask(ShareDialogHolder holder, int kind, Pair pair, Exception error) {
        this.holder = holder;
        this.kind = kind;
        this.pair = pair;
        this.error = error;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((AnalyticsCollector) ((PlaybackHolder) holder.target).analyticsCollector).onDrmSessionManagerError((Integer) pair.first, (MediaPeriodId) pair.second, error);
        }
    }
}
