package app.audio;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * Posted by ShareDialogHolder on the playlist's event handler: hands one mapped event on to the
 * playlist's analytics collector. kind 0 is the only kind ShareDialogHolder posts.
 */
public final class LoadCanceledTask implements Runnable {
    public final ShareDialogHolder holder;
    public final Pair pair;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;
    public final int kind;

    public LoadCanceledTask(ShareDialogHolder holder, Pair pair, LoadEventInfo loadInfo, MediaLoadData loadData, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((AnalyticsCollector) ((PlaybackHolder) holder.target).analyticsCollector).onLoadCanceled((Integer) pair.first, (MediaPeriodId) pair.second, loadInfo, loadData);
        }
    }
}
