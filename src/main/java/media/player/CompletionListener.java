/*
 * Callback run when playback ends, given the wrapping PlayerHost.
 */
package media.player;

public interface CompletionListener {
    void onCompletion(PlayerHost mp);
}
