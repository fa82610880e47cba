package trackselect

import com.google.common.collect.ImmutableList
import mediacore.MediaTrackGroup

/**
 * The video track selection's candidate factory, as SettingsTrackHandler implements it (no built
 * code constructs that case), with the viewport parameters and the candidate it reads and builds.
 */
interface TrackCandidateFactory {
    fun createCandidates(i: Int, group: MediaTrackGroup, support: IntArray): ImmutableList<VideoTrackCandidate>
}

interface TrackSelectionParams {
    val viewportWidth: Int
    val viewportHeight: Int
    val viewportOrientationMayChange: Boolean
}

class VideoTrackCandidate(
    rendererIndex: Int, group: MediaTrackGroup, trackIndex: Int, params: TrackSelectionParams,
    support: Int, mixedMimeTypeSupport: Int, withinViewport: Boolean
)
