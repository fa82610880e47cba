/*
 * Info callback whose boolean result is passed back to the platform player.
 */
package media.player;

public interface InfoListener {
    boolean onInfo(PlayerHost mp, int what, int extra);
}
