/*
 * Ties a seek bar to the player. Moving it updates the time label, and releasing the thumb seeks
 * the playback controller and clears the banner's seeking flag.
 */
package player

import android.widget.SeekBar
import android.widget.TextView
import com.solvavan.superrecorder.view.player.BottomPlayerBanner
import kotlin.jvm.internal.i_2

class ProgressListener2(
    private val label: TextView,
    private val banner: BottomPlayerBanner,
    private val seekTarget: PlaybackController
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        label.text = i_2.A(progress)
        // Only user drags mark the banner as seeking; programmatic progress updates clear the
        // flag.
        banner.isSeeking = fromUser
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // intentionally empty
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekTarget.seekWhilePaused(seekBar.progress.toLong())
        banner.isSeeking = false
    }
}
