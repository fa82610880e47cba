package androidx.media3.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.audio4.AudioEditTask;
import app.audio4.EditSession;

import com.solvavan.superrecorder.MainActivity;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // The launcher stays on its screen while the start-up work it posts runs (the ad
                // set-up, the shortcuts), then goes on to the guide or the home screen.
                MainActivity main = (MainActivity) target;
                main.mainHandler.postDelayed(main::finishAndNavigate, 1000L);
                return;
            }
            case 13: {
                // Every AMR source is converted: noise reduction (mode 11) runs on all sources,
                // each keeping its own extension.
                EditSession session = (EditSession) target;
                String[] paths = session.getSourcePaths();
                if (paths.length > 0) {
                    session.setMode(11);
                    AudioEditTask task = new AudioEditTask(session, null);
                    session.setTask(task);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paths);
                }
                return;
            }
            default:
                // 14: the wrapped task shows UI, so it runs on the main thread.
                new Handler(Looper.getMainLooper()).post((Runnable) target);
                return;
        }
    }
}
