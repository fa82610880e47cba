/*
 * Video size callback; PlayerListenerAdapter passes 1 and 1 as sarNum and sarDen.
 */
package media.player;

public interface VideoSizeListener {
    void onVideoSizeChanged(PlayerHost mp, int width, int height, int sarNum, int sarDen);
}
