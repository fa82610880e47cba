/*
 * Toggles a fast-playback overlay for PlayerFragment. State 1 sets the player to 3x and shows the
 * play button view, state 2 restores the fragment's stored speed and hides the view, and other
 * states do nothing.
 */
package app.recorder.ui;

import android.view.View;
import android.view.ViewStub;

import functions.FoldOperation;

public final class ProgressViewToggler implements FoldOperation {
    public final PlayerFragment owner;
    public final View rootView;
    
    public ProgressViewToggler(PlayerFragment playerFragment, View view) {
        this.owner = playerFragment;
        this.rootView = view;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        Integer state = (Integer) obj2;
        int i = PlayerFragment.DEFAULT_MODE;
        PlayerFragment playerFragment = owner;
        if (state.intValue() == 1) {
            playerFragment.player.setSpeed(3.0f);
            // A ViewStub can inflate only once, so the inflated view is kept in playButton and
            // afterwards only its visibility changes.
            if (playerFragment.playButton == null) {
                ViewStub viewStub = (ViewStub) rootView.findViewById(2131363241);
                playerFragment.playButton = viewStub.inflate();
            } else {
                playerFragment.playButton.setVisibility(0);
            }
        } else if (state.intValue() == 2) {
            playerFragment.player.setSpeed(playerFragment.speed);
            if (playerFragment.playButton != null) {
                playerFragment.playButton.setVisibility(8);
            }
        }
        return null;
    }
}
