package media.player;

/** A media player that the player listeners of this package report about. */
public interface PlayerHost {
}
