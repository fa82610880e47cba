/*
 * Repeats the main player's playback events on MixAudioActivity's preview player, so the mixed
 * track starts, pauses and resumes together with the recording. Each handler does nothing while no
 * preview player exists.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.MixAudioActivity;
import player.PlaybackController;
import playback.PlaybackCallback;

// Mirrors the main player's state onto the preview player
public final class MixAudioLifecycleCallback extends PlaybackCallback {

    public final MixAudioActivity activity;

    public MixAudioLifecycleCallback(MixAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // On completion the preview is rewound to 0. It keeps playing only if the main player
        // reports that it is playing, and a missing main player counts as not playing.
        MixAudioActivity a = this.activity;
        PlaybackController previewPlayer = a.previewPlayer;
        if (previewPlayer != null) {
            PlaybackController player = a.audioPlayer.player;
            previewPlayer.seek(0, player == null ? false : player.isPlaying());
        }
    }

    @Override
    public void onPause() {
        PlaybackController previewPlayer = this.activity.previewPlayer;
        if (previewPlayer != null) {
            previewPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        PlaybackController previewPlayer = this.activity.previewPlayer;
        if (previewPlayer != null) {
            previewPlayer.start();
        }
    }

    @Override
    public void onStart() {
        // onStart and onResume act the same way: both call start on the preview.
        PlaybackController previewPlayer = this.activity.previewPlayer;
        if (previewPlayer != null) {
            previewPlayer.start();
        }
    }
}
