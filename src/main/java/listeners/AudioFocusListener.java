package listeners;

import android.media.AudioManager;

/**
 * The focus listener SimpleAudioPlayer requests audio focus with; it holds no player, so focus
 * changes need no action here.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
