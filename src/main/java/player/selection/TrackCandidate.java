package player.selection;

import player.common.TrackGroup;

/** One track of a group as a selection candidate. Plain declaration (PROJECT.md convention 3): the values it was made with. */
public class TrackCandidate {
    public final int groupId;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackOwner owner;
    public final int formatSupport;
    public final String language;

    public TrackCandidate(int groupId, TrackGroup trackGroup, int trackIndex, TrackOwner owner, int formatSupport, String language) {
        this.groupId = groupId;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.owner = owner;
        this.formatSupport = formatSupport;
        this.language = language;
    }
}
