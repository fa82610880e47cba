package media.player;

/**
 * Called once the player is prepared and ready to start.
 */
public interface PreparedListener {
    void onPrepared(PlayerHost mp);
}
