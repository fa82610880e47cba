package player.common;

/** A group of tracks offered to track selection (TrackFactory). Plain declaration (PROJECT.md convention 3). */
public class TrackGroup {
    public int trackCount;
}
