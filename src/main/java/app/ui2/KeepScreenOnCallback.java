/*
 * Ties window flag 128 of AudioPlayActivity to playback: the flag is added when playback starts or
 * resumes and cleared when it pauses.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.AudioPlayActivity;

import playback.PlaybackCallback;

// Keeps the screen on while audio is playing
public final class KeepScreenOnCallback extends PlaybackCallback {

    public final AudioPlayActivity activity;

    public KeepScreenOnCallback(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        // addFlags and clearFlags change only this bit and leave the other window flags untouched.
        this.activity.getWindow().clearFlags(128);
    }

    @Override
    public void onResume() {
        this.activity.getWindow().addFlags(128);
    }

    @Override
    public void onStart() {
        this.activity.getWindow().addFlags(128);
    }
}
