package app.player;

/**
 * Plain declaration (PROJECT.md convention 3): the player's media-source list as case 3 of
 * app.ads.TaskDispatcher reads it, which no built code constructs; eventCollector receives the
 * period events.
 */
public class PlayerHolder {
    public Object eventCollector;
}
