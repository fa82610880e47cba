package player.common;

/** A format change an analytics callback reports (app.adapter.TrackGroupAction). Plain declaration (PROJECT.md convention 3). */
public class PendingEvent {
    public int sampleRate;
    public int channelCount;
}
