package app.audio2;

/**
 * Something the player queue can hold and look up again (a SourceItem).
 */
public interface PlayableSource {
}
