/*
 * Routes MediaPlayer completion by kind. Kind 0 casts target to CommonVideoView and calls
 * onPlaybackCompleted. Any other kind casts target to AdVideoView and passes it, with the player,
 * to AdVideoView.d.
 */
package video.player;

import android.media.MediaPlayer;

import com.solvavan.superrecorder.view.videoview.CommonVideoView;
import com.vungle.ads.internal.ui.view.AdVideoView;

public final class CompletionListener implements android.media.MediaPlayer.OnCompletionListener {

    public final int kind;
    public final Object target;

    public CompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        switch (kind) {
            case 0:
                ((CommonVideoView) target).onPlaybackCompleted();
                return;
            default:
                AdVideoView.d((AdVideoView) target, player);
                return;
        }
    }
}
