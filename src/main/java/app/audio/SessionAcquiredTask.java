package app.audio;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Posted by ShareDialogHolder on the playlist's event handler: hands one mapped event on to the
 * playlist's analytics collector.
 */
public final class SessionAcquiredTask implements Runnable {
    public final ShareDialogHolder holder;
    public final Pair pair;
    public final int state;

    public SessionAcquiredTask(ShareDialogHolder holder, Pair pair, int state) {
        this.holder = holder;
        this.pair = pair;
        this.state = state;
    }

    @Override
    public final void run() {
        ((AnalyticsCollector) ((PlaybackHolder) holder.target).analyticsCollector).onDrmSessionAcquired((Integer) pair.first, (MediaPeriodId) pair.second, state);
    }
}
