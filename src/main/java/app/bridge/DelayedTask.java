/*
 * Runnable that carries one target and a kind number; run casts the target by kind and performs
 * one deferred step: showing an action-mode popup with an optional fade-in, refreshing a
 * speech-to-text countdown, removing a pipeline handler on its event loop, releasing a handler
 * context, running pending deferred work, or draining a serial runner. The countdown branch
 * reposts this same object every 500 ms, so one instance keeps ticking while its fragment's text
 * view and task exist. The caller must pair each kind with the matching target type.
 */
package app.bridge;

import android.os.SystemClock;
import android.widget.TextView;

import androidx.core.view.g2_2;
import androidx.core.view.r1_2;

import com.solvavan.superrecorder.R;

import app.audio4.SpeechConsumptionManager;
import app.recorder.ui.FileSttFragment;
import app.stt.TaskTiming;
import net.talletra.loop.DeferredWork;
import net.talletra.loop.EventExecutor;
import net.talletra.pipeline.HandlerContext;
import net.talletra.pipeline.HandlerHost;
import net.talletra.pipeline.PipelineEntry;
import taskqueue.SerialRunner;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 each pick one target type; any other kind, negative included, treats the
        // target as a SerialRunner.
        switch (kind) {
            case 0:
                applyMode((ApplyMode) this.target);
                return;
            case 1:
                updateCountdown((FileSttFragment) this.target);
                return;
            case 2:
                removeHandleInboundHandler((PipelineEntry) this.target);
                return;
            case 3:
                releaseHandler((SpeechConsumptionManager) this.target);
                return;
            case 4:
                trackAppend((DeferredWork) this.target);
                return;
            default:
                findClosedChannel((SerialRunner) this.target);
                return;
        }
    }

    /**
     * The repeating update ends, by not reposting, once countdownText or currentTask is null; the
     * instanceof test below also ends it when listener is null.
     */
    private void updateCountdown(FileSttFragment fileSttFragment) {
        TextView tv = fileSttFragment.countdownText;
        if (tv == null || fileSttFragment.currentTask == null) {
            return;
        }
        TaskTiming timing = fileSttFragment.currentTask.listener;
        if (!(timing instanceof TaskTiming)) return;

        long startTimeMs = timing.getStartTimeMs();
        // An unknown start or duration shows the unknown text but keeps polling until timing
        // arrives.
        if (startTimeMs == 0L || timing.getProcessDurationMs() == 0L) {
            tv.setText(R.string.saverecorder_timer_unknown);
            fileSttFragment.handler.postDelayed(this, 500);
            return;
        }

        long elapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
        long remainingMs = timing.getProcessDurationMs() - elapsedMs;
        // Example: duration 150,000 ms with 20,500 ms elapsed leaves 129,500 ms, so 129 s, shown
        // as 2 min 9 s. Integer division truncates toward zero, so up to 999 ms overdue still
        // gives 0 and shows 1 below.
        long remainingSecs = remainingMs / 1000L;

        if (remainingSecs < 0) {
            tv.setText(R.string.saverecorder_timer_unknown);
        } else {
            if (remainingSecs <= 60L) {
                // Up to 60 s shows seconds with a floor of 1, so 400 ms left shows 1.
                long displaySecs = Math.max(remainingSecs, 1L);
                tv.setText(fileSttFragment.getString(R.string.file_stt_countdown_seconds, displaySecs));
            } else {
                long minutes = remainingSecs / 60L;
                long seconds = remainingSecs % 60L;
                tv.setText(fileSttFragment.getString(R.string.file_stt_countdown_minutes, minutes, seconds));
            }
        }
        fileSttFragment.handler.postDelayed(this, 500);
    }

    private void applyMode(ApplyMode applyMode) {
        // Gravity 55 is TOP | FILL_HORIZONTAL (48 | 7), placing the popup across the top of the
        // anchor's window.
        applyMode.actionModePopup.showAtLocation(applyMode.actionModeView, 55, 0, 0);
        g2_2 animator = applyMode.fadeAnimator;
        if (animator != null) {
            animator.b();
        }
        // Fades in only when the sub-decor is installed and laid out; otherwise the view is shown
        // at full opacity at once.
        boolean z = applyMode.subDecorInstalled && applyMode.subDecor != null && applyMode.subDecor.isLaidOut();
        if (z) {
            applyMode.actionModeView.setAlpha(0.0f);
            g2_2 viewPropertyAnimatorCompat = r1_2.a(applyMode.actionModeView);
            viewPropertyAnimatorCompat.a(1.0f);
            applyMode.fadeAnimator = viewPropertyAnimatorCompat;
            // The listener clears fadeAnimator when the fade ends, so a later call starts without
            // a stale animator.
            applyMode.fadeAnimator.d(new PopupAnimationListener(this));
            return;
        }
        applyMode.actionModeView.setAlpha(1.0f);
        applyMode.actionModeView.setVisibility(0);
    }

    private void releaseHandler(SpeechConsumptionManager speechConsumptionManager) {
        HandlerContext ctx = (HandlerContext) speechConsumptionManager.label;
        ctx.release();
    }

    private void trackAppend(DeferredWork work) {
        work.runPending();
    }

    private static void removeHandleInboundHandler(PipelineEntry entry) {
        HandlerHost hh = entry.owner.host;
        HandlerContext ctx = hh.context;
        EventExecutor executor = (EventExecutor) ctx.executor();
        // invokeRemoved runs directly only on the context's event loop; from other threads it is
        // posted to that executor.
        if (executor.inEventLoop()) {
            ctx.invokeRemoved();
        } else {
            executor.execute(new BaseFragment(ctx, 6));
        }
    }

    private void findClosedChannel(SerialRunner runner) {
        runner.executor.execute(runner.drainTask);

        // The limit is lifted under the runner's lock, after the drain task has been handed to the
        // executor.
        synchronized (runner.lock) {
            runner.limit = Integer.MAX_VALUE;
            runner.applyLimit();
        }
    }
}
