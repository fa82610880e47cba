/*
 * Runs one progress tick: unless paused, it reads the MediaPlayer position and stores it through
 * ServiceMessenger.setPosition, then calls dispatchProgress. Finally it queues message 100 with no
 * delay whenever a handler exists.
 */
package media.player;

public final class ProgressUpdater implements Runnable {

    public long lastPosition;
    public boolean paused;
    public final ServiceMessenger player;

    public ProgressUpdater(ServiceMessenger p) {
        player = p;
    }

    @Override
    public void run() {
        ServiceMessenger p = player;
        if (ServiceMessenger.getPlayer(p) != null) {
            try {
                if (!paused) {
                    MediaPlayerWrapper wrapper = (MediaPlayerWrapper) ServiceMessenger.getPlayer(p);
                    long currentPosition = 0L;
                    try {
                        currentPosition = wrapper.mediaPlayer.getCurrentPosition();
                    } catch (Throwable ignored) {
                    }
                    // The stored position never drops below lastPosition: with lastPosition 5000
                    // and a reading of 4800 it stores 5000. If getCurrentPosition throws, the 0
                    // default also yields lastPosition.
                    ServiceMessenger.setPosition(p, Math.max(lastPosition, currentPosition));
                }
                ServiceMessenger.dispatchProgress(p);
            } catch (Throwable th) {
                th.toString();
            }
        }
        if (ServiceMessenger.getHandler(p) != null) {
            // Message 100 schedules the next progress update
            ServiceMessenger.getHandler(p).sendEmptyMessageDelayed(
                    100, 0);
        }
    }
}
