/*
 * Applies a pitch shift from a TextSeekBar to the pitch player held by the ChoiceDialogBuilder
 * when the user releases the bar; movement during the drag is ignored. The change reaches the
 * ExoPlayer only while it is playing, and speed stays at 1.0.
 */
package app.ui2;

import android.widget.SeekBar;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;

import app.bridge.ResourceHolder;
import com.solvavan.superrecorder.view.TextSeekBar;
import ui.choice.ChoiceDialogBuilder;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChoiceDialogBuilder speedController;
    public final TextSeekBar seekBar;

    public SpeedSeekBarListener(ChoiceDialogBuilder speedController, TextSeekBar seekBar) {
        this.speedController = speedController;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Progress 12 is the neutral pitch; each step is one semitone.
        float semitones = (float) (this.seekBar.getProgress() - 12);
        ChoiceDialogBuilder speedController = this.speedController;
        ResourceHolder pitchPlayer = speedController.pitchPlayer;
        // The holder and its player are checked for null and for playing before the source is
        // used. If the player is paused or missing, the new pitch is not applied.
        if (pitchPlayer != null) {
            ExoPlayer player = (ExoPlayer) pitchPlayer.source;
            if (player != null && player.isPlaying()) {
                ResourceHolder holder = speedController.pitchPlayer;
                ExoPlayer current = (ExoPlayer) holder.source;
                if (current != null && current.isPlaying()) {
                    double exponent = semitones / 12.0;
                    try {
                        // Pitch is 2 raised to semitones/12, clamped to one octave up or down.
                        // Progress 24 gives 2.0, progress 0 gives 0.5, and progress 19 gives about
                        // 1.498.
                        float pitch = Math.max(0.5f, Math.min((float) Math.pow(2.0, exponent), 2.0f));
                        ExoPlayer target = (ExoPlayer) holder.source;
                        PlaybackParameters params = new PlaybackParameters(1.0f, pitch);
                        target.setPlaybackParameters(params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
