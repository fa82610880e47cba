package playback

import com.solvavan.superrecorder.view.videoview.CommonVideoView

/** Player events of a video view's current source, handed on to that view. */
class VideoViewCallback(@JvmField val view: CommonVideoView) : PlaybackCallback() {
    override fun onPrepared() {
        view.onPrepared(true)
    }

    override fun onComplete() {
        view.onPlaybackCompleted()
    }

    override fun onPause() {
        view.onPause()
    }
}
