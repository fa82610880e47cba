/*
 * Seeks when the user releases the position slider. The main player jumps to the slider value, and
 * a playing preview player jumps to the same point wrapped into its own length. Both players keep
 * the main player's play or pause state.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer;
import player.PlaybackController;

// Seeks both players when the user releases the slider
public final class MixAudioSliderTouchListener implements Slider.OnSliderTouchListener {

    public final MixAudioActivity activity;

    public MixAudioSliderTouchListener(MixAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        // Casting the float value to a long drops the fraction.
        long value = (long) slider.getValue();
        int i = MixAudioActivity.DEFAULT_MODE;
        MixAudioActivity activity = this.activity;
        SimpleAudioPlayer simpleAudioPlayer = activity.audioPlayer;
        boolean z = false;
        PlaybackController playbackController = simpleAudioPlayer.player;
        // The playing state is read before seeking, so the main player resumes or stays paused as
        // it was before.
        boolean playing = playbackController == null ? false : playbackController.isPlaying();
        simpleAudioPlayer.player.seek(value, playing);
        PlaybackController playbackController2 = activity.previewPlayer;
        // Only a preview that is currently playing is repositioned.
        if (playbackController2 != null && playbackController2.playing) {
            // The modulo wraps the position into the preview's length: with a value of 70000 and a
            // duration of 30000, the preview seeks to 10000.
            long duration = value % playbackController2.getDuration();
            PlaybackController playbackController3 = activity.audioPlayer.player;
            if (playbackController3 != null) {
                z = playbackController3.isPlaying();
            }
            playbackController2.seek(duration, z);
        }
    }
}
