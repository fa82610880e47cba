package w;

import player.PlaybackController;
import player.ProgressListener;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24: {
                // Playback ended without a loop: polling has stopped and the player went back to
                // the start, so the progress listeners get that position once more.
                PlaybackController controller = (PlaybackController) target;
                long position = controller.getCurrentPosition();
                for (ProgressListener listener : controller.progressListeners) {
                    if (listener != null) {
                        listener.onProgress(position, controller.cachedDuration);
                    }
                }
                return;
            }
            default:
        }
    }
}
