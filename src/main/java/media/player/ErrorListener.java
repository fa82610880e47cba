/*
 * Error callback whose boolean result is passed back to the platform player.
 */
package media.player;

public interface ErrorListener {
    boolean onError(PlayerHost mp, int what, int extra);
}
