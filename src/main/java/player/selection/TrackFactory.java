package player.selection;

import com.google.common.collect.ImmutableList;

import player.common.TrackGroup;

/** Makes the selection candidates of one track group. */
public interface TrackFactory {
    ImmutableList createTracks(int groupId, TrackGroup trackGroup, int[] formatSupport);
}
