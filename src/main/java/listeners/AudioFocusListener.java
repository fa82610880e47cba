package listeners;

import android.media.AudioManager;

import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer;

/**
 * The focus listener SimpleAudioPlayer requests audio focus with: when another app takes the focus, a
 * playing preview pauses, as its play button pauses it.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /** The preview that asked for the focus. */
    public SimpleAudioPlayer player;

    @Override
    public void onAudioFocusChange(int focusChange) {
        boolean lost = focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
        if (lost && player != null && player.player.isPlaying()) {
            player.onClick(player.playButton);
        }
    }
}
