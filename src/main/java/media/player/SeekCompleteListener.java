/*
 * Callback run when a seek finishes, given the wrapping PlayerHost.
 */
package media.player;

public interface SeekCompleteListener {
    void onSeekComplete(PlayerHost mp);
}
