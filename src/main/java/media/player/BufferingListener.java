/*
 * Callback for buffering progress, reported with the wrapping PlayerHost.
 */
package media.player;

public interface BufferingListener {
    void onBufferingUpdate(PlayerHost mp, int i);
}
