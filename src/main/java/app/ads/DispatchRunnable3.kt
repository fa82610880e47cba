/*
 * Runs one of many small deferred actions chosen by the id given at construction, treating target
 * as the object that action needs. Each branch casts target to its own type, so a target of the
 * wrong type fails with ClassCastException only when run() executes, not when the runnable is
 * built. The streaming-session and recorder branches clear their flag before stopping, so stopping
 * happens once per open stream. The last branch drives a repeating progress loop for a video view
 * by posting the view's progressRunnable again after each update.
 */
package app.ads

import dramerex.v92

import android.content.Context
import android.view.View

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.google.android.material.search.SearchView
import com.ironsource.R8
import com.ironsource.Zf
import com.welnedor.android.app.activity.PacketActivity
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.HomeActivity
import com.solvavan.superrecorder.activity.MicSourceActivity
import com.solvavan.superrecorder.helper.cloudsync.activity.DropboxAuthActivity
import com.solvavan.superrecorder.view.RangeProgressView
import com.solvavan.superrecorder.view.videoview.CommonVideoView

import config.SetupOptions
import app.dialog.OwnerAttachListener
import setup.ContextSetup
import app.billing3.BannerController
import app.task4.OnlineRecorder
import app.task4.StreamingSpeechSession

import kotlin.jvm.internal.i_2

/**
 * Any id without its own branch, negative ones included, takes the else branch and needs a
 * CommonVideoView as target.
 */
class DispatchRunnable3(@JvmField val target: Any?, @JvmField val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> (target as v92).c()
            1 -> ContextSetup.apply(target as Context, SetupOptions(), ContextSetup.defaults, false)
            2 -> {
                // The expected target type is not part of this build, so any value fails the cast
                if (target != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            3 -> MaxFullscreenAdImpl.n(target as MaxFullscreenAdImpl)
            5 -> (target as SearchView).show()
            6 -> Zf.h(target as R8)
            7 -> com.ironsource.h6_2.P(target as com.ironsource.h6_2)
            8 -> com.ironsource.lifecycle.b_2.b(target as com.ironsource.lifecycle.b_2)
            9 -> {
                val activity = target as PacketActivity
                PacketActivity.NONE_VALUE
                activity.refreshRemainingTime()
            }
            10 -> {
                val controller = target as StreamingSpeechSession
                controller.callback.onError(2)
                // Clearing active before stopping means a repeated run reports the error again but
                // does not stop the streamer a second time.
                if (controller.active) {
                    controller.active = false
                    controller.streamer.stop()
                }
            }
            11 -> {
                val connection = target as OnlineRecorder
                // The same guard applies here: the stream is closed only while streamOpen is true,
                // and the flag is cleared first.
                if (connection.streamOpen) {
                    connection.streamOpen = false
                    connection.client.closeStream(false)
                }
            }
            12 -> (target as BannerController).updateBanner(false)
            13 -> {
                val activity = target as HomeActivity
                // Swaps the idle panel for the recording panel and disables the pause, rename and
                // record buttons; nothing in this branch enables them again.
                activity.recordingPanel.visibility = View.VISIBLE
                activity.idlePanel.visibility = View.GONE
                activity.pauseButton.isEnabled = false
                activity.renameButton.isEnabled = false
                activity.recordButton.isEnabled = false
            }
            14 -> {
                val activity = target as MicSourceActivity
                activity.showSource(activity.deviceManager.currentMode)
                // The activity is passed as the click listener, so it must implement
                // View.OnClickListener for both the label and the help icon.
                activity.sourceLabel.setOnClickListener(activity)
                activity.findViewById<View>(R.id.iv_audio_help).setOnClickListener(activity)
            }
            15 -> i_2.y0((target as OwnerAttachListener).owner.editText)
            16 -> {
                val activity = target as DropboxAuthActivity
                DropboxAuthActivity.SCOPES
                // The result is set before finish() so it reaches the activity that launched this
                // one.
                activity.setResult(1)
                activity.finish()
            }
            17 -> {
                val view = target as RangeProgressView
                view.singleMode = true
                // Redraws the view so the single-mode change shows at once.
                view.invalidate()
            }
            else -> {
                val videoView = target as CommonVideoView
                // The loop polls every 2000 ms by default and every 100 ms while player.C() is
                // true.
                var delayMillis: Long = 2000
                if (videoView.player.C()) {
                    val position = videoView.player.t().toInt()
                    // Duration is updated only for a positive value that differs from totalTime;
                    // for example, totalTime 0 and t() 5300 sets 5300 and calls updateDuration,
                    // and a later tick with 5300 skips it.
                    if (position > 0 && videoView.totalTime != position) {
                        videoView.totalTime = position
                        videoView.updateDuration()
                    }
                    videoView.seekBar.progress = videoView.player.s().toInt()
                    delayMillis = 100
                }
                videoView.todo.postDelayed(videoView.progressRunnable, delayMillis)
            }
        }
    }
}
