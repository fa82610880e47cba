/*
 * Applies the mix-volume slider once the user lifts their finger. The new level is stored on
 * MixAudioActivity and pushed to the preview player if one exists; drags in progress are ignored.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import player.PlaybackController;

// Applies the mix volume when the user releases the slider
public final class MixAudioSliderStopListener implements Slider.OnSliderTouchListener {

    public final MixAudioActivity activity;

    public MixAudioSliderStopListener(MixAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        // The slider works in percent and the player uses a fraction from 0 to 1, so 80 becomes
        // 0.8.
        float value = slider.getValue() / 100.0f;
        MixAudioActivity activity = this.activity;
        // The level is stored before the null check, so it is kept even while no preview player
        // exists.
        activity.mixVolume = value;
        PlaybackController playbackController = activity.previewPlayer;
        if (playbackController != null) {
            playbackController.setVolume(activity.mixVolume);
        }
    }
}
