/*
 * A single Runnable type that runs one of several unrelated deferred actions, chosen by type, each
 * of which casts target and argument to what that case expects. The actions include stamping views
 * with a time, applying batched playback-info acknowledgements to ExoPlayer2, forwarding player
 * and error events to DefaultEventCollector, calling a pair callback, passing a placement to
 * MadsLog.show, calling static helpers of bundled SDKs, and updating a transcript fragment. A type
 * paired with objects of the wrong classes fails with a ClassCastException when the task runs.
 */
package app.ads;

import dramerex.ga2;
import dramerex.ms2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import app.analytics.DefaultEventCollector;
import app.adapter.SegmentKey;
import app.adapter.SettingsCallback;
import app.dispatch.HeaderStore;
import app.config.AppConfig;
import app.data.DataManager;
import app.events.EventPair;
import app.events.PairCallback;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import app.mediation.AdShowRequest;
import app.tracking.MessageDispatcher;
import app.audio.ConcatenatedTimeline;
import app.audio.CounterState;
import app.audio.EventListener2;
import app.audio.ExoPlayer2;
import app.audio.PlaybackInfo;
import app.audio.ShareDialogHolder;
import app.player.PlayerHolder;
import app.player.SourceEntry;
import app.task3.RecordTask;
import app.recorder.ui.FileSttFragment;
import app.task.RemoteAddressBuilder;
import app.transcript.TranscriptViewModel;
import app.push2.BufferUtil;
import app.view.ViewTagger;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.ironsource.Xa;
import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.unity3d.mediation.LevelPlayAdError;

import java.util.Arrays;
import java.util.List;

public final class TaskDispatcher implements Runnable {
    /**
     * Second object for the chosen action; its expected class depends on type.
     */
    public final Object argument;
    /**
     * Selects the case in run; 6 and any value outside 0 to 14 take the MadsLog branch.
     */
    public final int type;
    /**
     * Object that the action works on, cast separately in each case.
     */
    public final Object target;

    /**
     * The parameter order is type first, then target, then argument.
     */
    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts as true and is cleared only in case 2, when no real discontinuity applies.
        boolean discontinuity = true;
        long positionUs;
        int index = 0;
        switch (this.type) {
            case 0:
                ((ms2) this.target).b((ga2) this.argument);
                return;
            case 1:
                ViewTagger viewTagger = (ViewTagger) this.target;
                View[] viewArr = (View[]) this.argument;
                // A tag id of -1 turns off that step; each view gets its own System.nanoTime
                // reading, boxed as a Long.
                if (viewTagger.timeTagId != -1) {
                    for (View view : viewArr) {
                        view.setTag(viewTagger.timeTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                // The second pass clears the reset tag on every view, after the timestamps have
                // been set.
                if (viewTagger.resetTagId == -1) {
                    return;
                }
                int length = viewArr.length;
                while (index < length) {
                    viewArr[index].setTag(viewTagger.resetTagId, null);
                    index++;
                }
                return;
            case 2:
                ExoPlayer2 exoPlayer2 = (ExoPlayer2) this.target;
                CounterState counterState = (CounterState) this.argument;
                // Acknowledgements from several updates can arrive before the count reaches zero;
                // each ready update sets the flag and overwrites the reason, so only the last
                // recorded reason survives.
                exoPlayer2.pendingOperationAcks -= counterState.total;
                if (counterState.ready) {
                    exoPlayer2.pendingDiscontinuityReason = counterState.reason;
                    exoPlayer2.pendingDiscontinuity = true;
                }
                // Nothing is applied until every pending operation is acknowledged; while the
                // count is above zero, the state only accumulates.
                if (exoPlayer2.pendingOperationAcks == 0) {
                    Timeline timeline = counterState.owner.timeline;
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!exoPlayer2.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        exoPlayer2.maskingWindowIndex = -1;
                        exoPlayer2.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a ConcatenatedTimeline; k0_2.o receives the
                        // check that its child count equals the holder count, and each holder then
                        // gets the child timeline at its own index.
                        List asList = Arrays.asList(((ConcatenatedTimeline) timeline).childTimelines);
                        androidx.transition.k0_2.o(asList.size() == exoPlayer2.mediaSourceHolders.size());
                        for (int childIndex = 0; childIndex < asList.size(); childIndex++) {
                            ((SourceEntry) exoPlayer2.mediaSourceHolders.get(childIndex)).timeline = (Timeline) asList.get(childIndex);
                        }
                    }
                    // Without a pending discontinuity, the update is applied with no discontinuity
                    // and a position of -9223372036854775807, which is Long.MIN_VALUE + 1.
                    if (!exoPlayer2.pendingDiscontinuity) {
                        discontinuity = false;
                        positionUs = -9223372036854775807L;
                        exoPlayer2.pendingDiscontinuity = false;
                        exoPlayer2.updatePlaybackInfo(counterState.owner, 1, discontinuity, exoPlayer2.pendingDiscontinuityReason, positionUs, -1, false);
                        return;
                    }
                    // The same period and a requested position equal to the current discontinuity
                    // position mean nothing moved, so the flag is cleared.
                    if (counterState.owner.periodId.equals(exoPlayer2.playbackInfo.periodId) && counterState.owner.requestedPositionUs == exoPlayer2.playbackInfo.discontinuityPositionUs) {
                        discontinuity = false;
                    }
                    if (discontinuity) {
                        // For a non-ad period in a non-empty timeline, the requested position is
                        // shifted by the period's offset in its window, which getPeriodByUid
                        // writes into the shared exoPlayer2.period; for example, 2,000,000 plus
                        // 500,000 gives 2,500,000. Ad periods or an empty timeline keep the
                        // requested position as it is.
                        if (!timeline.isEmpty() && !counterState.owner.periodId.isAd()) {
                            PlaybackInfo playbackState = counterState.owner;
                            MediaSource.MediaPeriodId periodId = playbackState.periodId;
                            long j = playbackState.requestedPositionUs;
                            Object periodUid = periodId.periodUid;
                            Timeline.Period period = exoPlayer2.period;
                            timeline.getPeriodByUid(periodUid, period);
                            positionUs = j + period.positionInWindowUs;
                        } else {
                            positionUs = counterState.owner.requestedPositionUs;
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                    }
                    // The pending flag is cleared before updatePlaybackInfo, so the next batch
                    // starts without it.
                    exoPlayer2.pendingDiscontinuity = false;
                    exoPlayer2.updatePlaybackInfo(counterState.owner, 1, discontinuity, exoPlayer2.pendingDiscontinuityReason, positionUs, -1, false);
                    return;
                }
                return;
            case 3:
                ShareDialogHolder mediaEventListener = (ShareDialogHolder) this.target;
                // pair.first is unboxed to an int, so a null first value throws a
                // NullPointerException; pair.second is passed on as a RemoteAddressBuilder.
                Pair pair = (Pair) this.argument;
                ((DefaultEventCollector) ((PlayerHolder) mediaEventListener.target).eventCollector).onPeriodEvent(((Integer) pair.first).intValue(), (RemoteAddressBuilder) pair.second);
                return;
            case 4:
                HeaderStore headerStore = (HeaderStore) this.target;
                Exception exc = (Exception) this.argument;
                // The header store's field holds the listener whose player cursor is the
                // DefaultEventCollector that receives the error.
                EventListener2 eventListener2 = (EventListener2) headerStore.headerStore;
                int sdkInt = BufferUtil.SDK_INT;
                DefaultEventCollector collector = (DefaultEventCollector) eventListener2.player.cursor;
                // A fresh segment key addresses event 1029 and is also placed inside its
                // SettingsCallback, so the two agree.
                SegmentKey segmentKey = collector.createSegmentKey();
                collector.sendEvent(segmentKey, 1029, new SettingsCallback(segmentKey, exc));
                return;
            case 5:
                // Hands both halves of the stored pair to the callback, in order.
                EventPair eventPair = (EventPair) this.target;
                ((PairCallback) this.argument).onPair(eventPair.first, eventPair.second);
                return;
            // Case 6 shares this branch with default, so any type outside 0 to 14 also calls
            // MadsLog.show; the cases after it still match their own labels.
            case 6:
            default:
                AdShowRequest adShowRequest = (AdShowRequest) this.target;
                Activity activity = (Activity) this.argument;
                // The placement config and the activity are passed, with null as the third
                // argument.
                MadsLog.show(adShowRequest.placement.config, activity, null);
                return;
            // Cases 7 to 13 only pass target and argument to a static helper, each expecting its
            // own classes.
            case 7:
                com.applovin.impl.sdk.l_2.p((com.applovin.impl.sdk.l_2) this.target, (String) this.argument);
                return;
            case 8:
                com.applovin.impl.y1_2.p((com.applovin.impl.y1_2) this.target, (String) this.argument);
                return;
            case 9:
                CrashlyticsCore.g((CrashlyticsCore) this.target, (SettingsProvider) this.argument);
                return;
            case 10:
                Xa.t((Xa) this.target, (LevelPlayAdError) this.argument);
                return;
            case 11:
                com.ironsource.jb_2.f((com.ironsource.jb_2) this.target, (LevelPlayAdError) this.argument);
                return;
            case 12:
                com.ironsource.ub_2.e((com.ironsource.ub_2) this.target, (Runnable) this.argument);
                return;
            // In this case the target is the Bitmap and the argument is the ImageView.
            case 13:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.e((Bitmap) this.target, (ImageView) this.argument);
                return;
            case 14:
                FileSttFragment fileSttFragment = (FileSttFragment) this.target;
                RecordTask recordTask = (RecordTask) this.argument;
                int state = FileSttFragment.STATE_NONE;
                // The getClass call throws a NullPointerException for a null fragment before any
                // state changes.
                fileSttFragment.getClass();
                AppConfig.INSTANCE.getClass();
                DataManager.INSTANCE.getClass();
                // When isExhausted holds for the task, pending handler work is dropped, the
                // countdown text is cleared and an export is started; otherwise clearLrc runs.
                if (MessageDispatcher.isExhausted(recordTask)) {
                    Handler handler = fileSttFragment.handler;
                    // The handler may be null, in which case the removal is skipped; passing null
                    // removes all of its callbacks and messages.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    fileSttFragment.countdownText = null;
                    // ViewModelProvider on the fragment returns the TranscriptViewModel kept in
                    // the fragment's store, creating it on first use.
                    TranscriptViewModel transcriptViewModel = (TranscriptViewModel) new androidx.lifecycle.ViewModelProvider(fileSttFragment).get(TranscriptViewModel.class);
                    transcriptViewModel.exportWithLifecycle(1, fileSttFragment.getLifecycle());
                } else {
                    fileSttFragment.clearLrc();
                }
                // refreshData runs after either branch.
                fileSttFragment.refreshData();
                return;
        }
    }
}
