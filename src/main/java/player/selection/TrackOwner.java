package player.selection;

/** The track selection parameters a TrackCandidate is judged by. Plain declaration (PROJECT.md convention 3). */
public class TrackOwner {
}
