package video

/**
 * Told of playback milestones of a video output.
 */
interface PlaybackHost {
    fun resetPlayback()

    fun notifyFirstFrame()

    fun onPlaybackEnded()
}
