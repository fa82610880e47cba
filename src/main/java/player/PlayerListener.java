package player;

/** Plain declaration: the player's internal listener, which knows its player. */
public class PlayerListener {
    public Player player;

    /** The player as its listener sees it: it holds the analytics collector. */
    public static class Player {
        public Object analyticsCollector;
    }
}
