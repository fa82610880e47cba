package listeners;

import android.media.audiofx.AudioEffect;

import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer;

/** Once the player's loudness enhancer is enabled, the gain set on the player is applied to it. */
public final class LoudnessStatusListener implements AudioEffect.OnEnableStatusChangeListener {
    public final SimpleAudioPlayer player;

    public LoudnessStatusListener(SimpleAudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onEnableStatusChange(AudioEffect effect, boolean enabled) {
        if (enabled && player.loudnessEnhancer != null) {
            try {
                player.loudnessEnhancer.setTargetGain(player.targetGain);
            } catch (Exception ignored) {
                // A released enhancer throws; the next setTargetGain builds a new one.
            }
        }
    }
}
