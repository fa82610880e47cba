package app.audio;

/** Plain declaration: the player's internal event listener, which knows its player. */
public class EventListener2 {
    public ExoPlayer2 player;
}
