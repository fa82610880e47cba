/*
 * Player callback that restores the saved playback position on the STT manager's first prepare
 * only.
 */
package app.ui2;

import callbacks.PlayerCallback;

import com.solvavan.superrecorder.activity.SttManagerActivity;
import com.solvavan.superrecorder.view.player.BottomPlayerBanner;

import player.PlaybackController;

public final class SttPlayerTask extends PlayerCallback {
    public final SttManagerActivity activity;

    public SttPlayerTask(SttManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        SttManagerActivity activity = this.activity;
        if (activity.firstLaunch) {
            // The flag is cleared before the seek, so a later prepare never seeks again, even when
            // no controller was available this time.
            activity.firstLaunch = false;
            BottomPlayerBanner playerBanner = activity.playerBanner;
            long position = activity.viewModel.lastTimestamp;
            PlaybackController controller = playerBanner.getPlayer();
            if (controller != null) {
                controller.seek(position, false);
            }
        }
    }
}
