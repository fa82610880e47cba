/*
 * Carries the arguments of one load-error callback until the task runs, then replays them
 * unchanged through one call. run reaches the collector through the holder's target, cast to
 * PlaybackHolder, whose analyticsCollector is cast to AnalyticsCollector.
 */
package app.ads;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import app.audio.PlaybackHolder;
import app.audio.ShareDialogHolder;

import java.io.IOException;

/**
 * Posted by app.audio.ShareDialogHolder on the playlist's event handler: hands a mapped load error
 * on to the playlist's analytics collector.
 */
public final class LoadErrorTask implements Runnable {
    public final ShareDialogHolder holder;
    /**
     * run casts first to Integer, the window index, and second to MediaPeriodId; any other type
     * throws ClassCastException, and a null first throws NullPointerException on unboxing.
     */
    public final Pair pair;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;
    public final IOException error;
    /**
     * Passed through as the collector's wasCanceled flag.
     */
    public final boolean wasCanceled;

    public LoadErrorTask(ShareDialogHolder holder, Pair pair, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {
        this.holder = holder;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        ((AnalyticsCollector) ((PlaybackHolder) holder.target).analyticsCollector).onLoadError((Integer) pair.first, (MediaPeriodId) pair.second, loadInfo, loadData, error, wasCanceled);
    }
}
