/*
 * Stores the mute flag on the current MediaPlayerWrapper without changing its volume, and does
 * nothing when ServiceMessenger has no player.
 */
package media.player;

public final class MuteFlagRunnable implements Runnable {

    public final ServiceMessenger player;
    public final boolean muted;

    public MuteFlagRunnable(ServiceMessenger p, boolean m) {
        player = p;
        muted = m;
    }

    @Override
    public void run() {
        ServiceMessenger p = player;
        if (ServiceMessenger.getPlayer(p) != null) {
            ((MediaPlayerWrapper) ServiceMessenger.getPlayer(p)).muted = muted;
        }
    }
}
