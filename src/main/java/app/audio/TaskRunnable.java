/*
 * Runs one of several unrelated actions picked by kind, casting the stored target and argument to
 * the types that action expects. Kind 0 reports removed DRM keys from a ShareDialogHolder to the
 * analytics collector. Kind 1 sends counter data as an analytics event. Kind 5 runs a runnable
 * under a supplied thread name. Every other kind forwards both values to a single static helper.
 * Creators must pair each kind with matching object types, or run throws ClassCastException.
 */
package app.audio;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;

import analytics.AnalyticsCollector;
import analytics.CountersEvent;
import app.dispatch.HeaderStore;
import app.push2.BufferUtil;
import app.sdk.SdkCallback;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import player.PlayerListener;
import pool.ResultCallback;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.sdk.AppLovinSdk;
import com.google.common.base.Supplier;
import com.ironsource.B2;
import com.ironsource.Ce;
import com.ironsource.Xa;
import com.ironsource.ae_2;
import com.ironsource.jb_2;
import com.ironsource.ne_2;
import com.ironsource.te_2;
import com.ironsource.ub_2;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.platform.AndroidPlatform;

import java.util.Map;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ShareDialogHolder holder = (ShareDialogHolder) this.target;
                Pair pair = (Pair) this.argument;
                ((androidx.media3.exoplayer.analytics.AnalyticsCollector) ((PlaybackHolder) holder.target).analyticsCollector).onDrmKeysRemoved(((Integer) pair.first).intValue(), (MediaPeriodId) pair.second);
                return;
            case 1:
                HeaderStore headerStore = (HeaderStore) this.target;
                EventCounters ecdsFilterConfigParser = (EventCounters) this.argument;
                synchronized (ecdsFilterConfigParser) {
                }
                // The player reached through the listener supplies the collector, whose reading
                // period stamps the event time.
                PlayerListener bridge = (PlayerListener) headerStore.headerStore;
                int sdkLevel = BufferUtil.sdkLevel;
                AnalyticsCollector collector = (AnalyticsCollector) bridge.player.analyticsCollector;
                Object eventTime = collector.createEventTime(collector.periodTracker.readingPeriod);
                // The same event time object goes both to sendEvent and into the payload, so the
                // two carry one timestamp.
                collector.sendEvent(eventTime, 1013, new CountersEvent(3, eventTime, ecdsFilterConfigParser));
                return;
            case 2:
                // Kinds 2 to 4 and 6 to 13 only cast and delegate, so their behaviour lies wholly
                // in the called helpers.
                com.applovin.impl.adview.a_2.e((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.argument);
                return;
            case 3:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.target, (String) this.argument);
                return;
            case 4:
                com.applovin.impl.sdk.l_2.o((com.applovin.impl.sdk.l_2) this.target, (AppLovinSdk.SdkInitializationListener) this.argument);
                return;
            case 5: {
                // Guava's thread-renaming wrapper (Callables.threadRenaming): the task runs under
                // the supplied thread name, and the old name comes back afterwards.
                Thread current = Thread.currentThread();
                String oldName = current.getName();
                // The supplier is asked for the name on every run, so a supplier whose value
                // changes gives each run the name current at that moment.
                current.setName((String) ((Supplier) this.target).get());
                try {
                    ((Runnable) this.argument).run();
                } finally {
                    current.setName(oldName);
                }
                return;
            }
            case 6:
                B2.L((B2) this.target, (Map) this.argument);
                return;
            case 7:
                te_2 teTarget = (te_2) this.target;
                Ce.d((ne_2) this.argument, teTarget);
                return;
            case 8:
                Xa.p((Xa) this.target, (LevelPlayAdError) this.argument);
                return;
            case 9:
                ae_2.b((RewardedAd) this.target, (ae_2) this.argument);
                return;
            case 10:
                jb_2.g((jb_2) this.target, (String) this.argument);
                return;
            case 11:
                ub_2.c((ub_2) this.target, (Runnable) this.argument);
                return;
            case 12:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.i((Bitmap[]) this.target, (ImageView) this.argument);
                return;
            case 13:
                VungleInternal.a((com.vungle.ads.r0_2) this.target, (SdkCallback) this.argument);
                return;
            default:
                // Reached for kind 14 and for any other kind without its own case, so an
                // out-of-range kind is treated like kind 14.
                AndroidPlatform.b((AndroidPlatform) this.target, (ResultCallback) this.argument);
                return;
        }
    }
}
