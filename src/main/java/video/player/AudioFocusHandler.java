/*
 * Maps audio focus changes onto a CommonVideoView. A transient loss calls player.M and marks the
 * view to resume, while a permanent loss clears that mark and calls player.i0. Ducking sets the
 * volume to half, and regaining focus restores full volume.
 */
package video.player;

import android.media.AudioManager;

import com.solvavan.superrecorder.view.videoview.CommonVideoView;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final CommonVideoView video;

    public AudioFocusHandler(CommonVideoView video) {
        this.video = video;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        CommonVideoView video = this.video;
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            video.player.M();
            video.resumeOnFocusGain = true;
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            video.setVolume(1.0f);
            // The resume flag is set only by a transient loss and cleared by a permanent loss, so
            // a gain after AUDIOFOCUS_LOSS restores the volume without calling N.
            if (video.resumeOnFocusGain) {
                video.player.N();
                video.resumeOnFocusGain = false;
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            video.resumeOnFocusGain = false;
            video.player.i0();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // lower the volume while another app briefly holds focus
            video.setVolume(0.5f);
        }
    }
}
