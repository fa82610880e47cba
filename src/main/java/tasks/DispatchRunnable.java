package tasks;

import com.solvavan.superrecorder.view.videoview.CommonVideoView;

/**
 * Merged runnable of the shrunk build, picked by kind. 15: a video view's player failed (extra is
 * the PlaybackException); the view's current source is set on the player again.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (kind == 15) {
            CommonVideoView view = (CommonVideoView) target;
            if (view.url != null) {
                view.player.c0(view.url);
            }
        }
    }
}
