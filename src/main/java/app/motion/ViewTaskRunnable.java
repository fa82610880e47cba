/*
 * Wraps one of several view and UI actions in a Runnable, chosen by an integer kind and applied to
 * a target cast per branch; kinds above 8 or below 0 run the default branch. Three branches repeat
 * by reposting this same runnable. The edge scroller reposts on each animation frame while it
 * keeps animating, and the features carousel reposts every 2800 ms without condition. The
 * voice-change screen reposts every 30 ms while speaker mode holds. Other branches enable nested
 * scrolling, send a handler message, close a load-balancer stream or move a host to SHUTDOWN.
 */
package app.motion;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.view.r1_2;

import balancer.LoadReporter;

import com.welnedor.android.donate.widget.FeaturesView;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

import io.grpc.ChannelLogger.ChannelLogLevel;
import io.grpc.ConnectivityState;
import io.grpc.xds.k7_2;
import io.grpc.xds.t3_2;
import io.grpc.xds.u3_2;

import java.util.WeakHashMap;

import media.player.ServiceMessenger;

import io.grpc.Status;
import io.grpc.SynchronizationContext;

import scroll.EdgeEffectScroller;
import scroll.ScrollerState;

import transport.ControllerHost;

/** Runs the view-related action selected by {@code kind} against {@code target}. */
public final class ViewTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((View) target).setNestedScrollingEnabled(true);
                return;
            case 1:
                EdgeEffectScroller helper = (EdgeEffectScroller) target;
                if (helper.animating) {
                    ScrollerState scroller = helper.scroller;
                    // A pending reset restarts the scroller clock from now, with no stop time (−1)
                    // and a stop value of 0.5.
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        scroller.getClass();
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.deltaTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // The animation ends once a stop time has been set and its ramp-down has
                    // elapsed, or when shouldAnimate returns false. Either way, animating is
                    // cleared and the runnable is not posted again.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) {
                        helper.animating = false;
                        return;
                    } else if (!helper.shouldAnimate()) {
                        helper.animating = false;
                        return;
                    } else {
                        if (helper.needsCancel) {
                            // A cancel event (action 3, ACTION_CANCEL) at the origin is sent once
                            // to the target view, and the event is recycled afterwards.
                            helper.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                            helper.target.onTouchEvent(e);
                            e.recycle();
                        }
                        // A zero deltaTime means no start time was recorded, so no scroll step can
                        // be computed.
                        if (scroller.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float v = scroller.valueAt(currentTime);
                        long elapsed = currentTime - scroller.deltaTime;
                        scroller.deltaTime = currentTime;
                        // The step scales the elapsed time by 4v − 4v², which peaks at 1 for v
                        // 0.5, and then by velocityY. For example, v 0.5, 16 ms elapsed and
                        // velocityY 2 scroll 32 px.
                        int deltaY = (int) (elapsed * (v * 4.0f + -4.0f * v * v) * scroller.velocityY);
                        helper.listView.scrollListBy(deltaY);
                        WeakHashMap viewMap = r1_2.a;
                        // Reposting on the next animation frame keeps the scroll going until one
                        // of the stop checks above ends it.
                        helper.target.postOnAnimation(this);
                        return;
                    }
                }
                return;
            case 2:
                androidx.fragment.app.g_2 animationEnd = (androidx.fragment.app.g_2) target;
                animationEnd.b.endViewTransition(animationEnd.c);
                animationEnd.d.a();
                return;
            case 3:
                com.bumptech.glide.h_2 manager = (com.bumptech.glide.h_2) target;
                manager.c.a(manager);
                return;
            case 4:
                ServiceMessenger messenger = (ServiceMessenger) target;
                if (ServiceMessenger.getHandler(messenger) != null) {
                    ServiceMessenger.getHandler(messenger).sendEmptyMessage(101);
                    return;
                }
                return;
            case 5:
                FeaturesView featuresView = (FeaturesView) target;
                // Scroll state 0 is idle, so the carousel does not advance while a scroll is in
                // progress. The next check is still posted every 2800 ms.
                if (featuresView.recyclerView.getScrollState() == 0) {
                    int current = featuresView.layoutManager.findFirstCompletelyVisibleItemPosition();
                    // With no item fully visible, the position falls back to selectedIndex. Either
                    // way it advances by spanCount; a first position of 3 with spanCount 2 scrolls
                    // to 5.
                    if (current == -1) {
                        current = featuresView.selectedIndex;
                    }
                    int current2 = featuresView.spanCount + current;
                    featuresView.recyclerView.smoothScrollToPosition(current2);
                    featuresView.updateIndicator(current2);
                }
                featuresView.getScrollHandler().postDelayed(this, 2800L);
                return;
            case 6:
                VoiceChangeActivity activity = (VoiceChangeActivity) target;
                // Polls every 30 ms while speakerMode is on and stops reposting once it turns off.
                // The speaker is updated from the player position only when looping is off.
                if (activity.speakerMode) {
                    if (!activity.loopEnabled) {
                        int cur = activity.audioPlayer.getCurrentPosition();
                        activity.updateCurrentSpeaker(cur);
                    }
                    activity.uiHandler.postDelayed(this, 30L);
                    return;
                }
                return;
            case 7:
                LoadReporter.handleStreamClosed((LoadReporter) target, Status.UNAVAILABLE.withDescription("Stream to GRPCLB LoadBalancer was closed"));
                return;
            case 8:
                ControllerHost host = (ControllerHost) target;
                host.logger.log(ChannelLogLevel.INFO, "Entering SHUTDOWN state");
                host.stateManager.gotoState(ConnectivityState.SHUTDOWN);
                return;
            default:
                t3_2 priority = (t3_2) target;
                SynchronizationContext.ScheduledHandle task = priority.e;
                // Returns early while the scheduled handle is still pending.
                if (task != null && task.isPending()) {
                    return;
                }
                priority.h = new k7_2(Status.UNAVAILABLE.withDescription("Connection timeout for priority " + priority.a));
                u3_2 priorityLb = priority.i;
                priorityLb.f.a(1, "Priority {0} failed over to next", priority.a);
                priorityLb.k = null;
                priorityLb.g();
                return;
        }
    }

    /**
     * Shortcut for kind 0, which turns nested scrolling on for the view when run.
     */
    public ViewTaskRunnable(View view) {
        this(view, 0);
    }
}
