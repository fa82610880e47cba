/*
 * Applies a mute request by recording the state through ServiceMessenger.setMuted. It then sets
 * the MediaPlayer volume to 0,0 when muted or to full 1,1 otherwise.
 */
package media.player;

import android.media.MediaPlayer;

public final class MuteRunnable implements Runnable {

    public final ServiceMessenger player;
    public final boolean muted;

    public MuteRunnable(ServiceMessenger player, boolean muted) {
        this.player = player;
        this.muted = muted;
    }

    @Override
    public void run() {
        boolean mu = muted;
        ServiceMessenger p = player;
        // Skipped once the messenger reports release or holds no player.
        if (p.isReleased() || ServiceMessenger.getPlayer(p) == null) {
            return;
        }
        try {
            // The flag is stored before the volume change, so it stays recorded even if setVolume
            // throws; any error is swallowed.
            ServiceMessenger.setMuted(p, mu);
            MediaPlayer mediaPlayer = ((MediaPlayerWrapper) ServiceMessenger.getPlayer(p)).mediaPlayer;
            if (mediaPlayer != null) {
                if (mu) {
                    mediaPlayer.setVolume(0, 0);
                } else {
                    mediaPlayer.setVolume(1, 1);
                }
            }
        } catch (Throwable th) {
        }
    }
}
