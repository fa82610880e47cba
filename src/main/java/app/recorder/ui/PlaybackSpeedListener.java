/*
 * Applies a speed picked in a dialog: it stores the speed on the PlayerFragment, turns speed on,
 * passes it to the player and updates the label.
 */
package app.recorder.ui;

import app.dialog.ResultCallback;

public final class PlaybackSpeedListener implements ResultCallback {
    public final PlayerFragment owner;
    
    public PlaybackSpeedListener(PlayerFragment playerFragment) {
        this.owner = playerFragment;
    }
    
    @Override
    public final void onResult(Object result) {
        Float speed = (Float) result;
        PlayerFragment speedValue = this.owner;
        speedValue.speedEnabled = true;
        speedValue.speed = speed;
        speedValue.player.setSpeed(speedValue.speed);
        // For 1.5 the label reads x1.5, and for 2 it reads x2.0, following Float.toString.
        String speedStr = "x" + speedValue.speed;
        speedValue.speedText.setText(speedStr);
    }
}
