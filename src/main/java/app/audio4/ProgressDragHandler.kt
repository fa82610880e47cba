/*
 * A Handler with two separate jobs chosen by mode. In mode 0 it turns FileMigrationHelper's
 * migration messages into a LoadingDialog: 1 creates and shows it, 3 updates text and progress, 5
 * dismisses it, while 2 and 4 change nothing visible. In any other mode it drives edge auto-scroll
 * of a SliderSection on a VideoDorriViaView: each message moves the timeline by a clamped step,
 * grows the section, shifts the other segments, and reposts itself after 50 ms while the step is
 * non-zero.
 */
package app.audio4

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dialog.LoadingDialog
import app.dorrivia.SliderSection
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.view.dorrivia.VideoDorriViaView
import migration.FileMigrationHelper
import export.ExportController2
import kotlin.math.abs

class ProgressDragHandler(
    val target: Any,
    looper: Looper,
    val mode: Int
) : Handler(looper) {
    @SuppressLint("SetTextI18n")
    override fun handleMessage(msg: Message) {
        when (this.mode) {
            // Progress dialog of the old-version file migration
            0 -> {
                val migrationHelper = this.target as FileMigrationHelper
                // Without a controller every message is dropped, message 5 included.
                val controller = migrationHelper.controller as ExportController2?
                if (controller != null) {
                    val what = msg.what
                    var dialog: LoadingDialog?
                    if (1 == what) {
                        val activity: Activity? = controller.activityRef.get() as Activity?
                        if (activity != null && !activity.isDestroyed) {
                            // The dialog is created only while the activity is alive and is stored
                            // on the controller, so that messages 3 and 5 can reach it later.
                            dialog = LoadingDialog(activity)
                            controller.dialog = dialog
                            dialog.mode = 0
                            dialog.buildDialog().show()
                        }
                    } else if (3 == what) {
                        val str = msg.obj as String?
                        val i = msg.arg1
                        val i2 = msg.arg2
                        dialog = controller.dialog as (LoadingDialog?)
                        if (dialog != null) {
                            dialog.messageView.text = str
                            dialog.progressBar.max = i2
                            dialog.progressBar.progress = i
                            dialog.countView.text = "$i/$i2"
                        }
                    } else if (2 == what) {
                        // The total sent with message 2 is not used here; the bar takes its
                        // maximum from message 3's arg2 instead.
                        controller.javaClass
                    } else if (4 == what) {
                        controller.javaClass
                    } else if (5 == what) {
                        val activity2: Activity? = controller.activityRef.get() as (Activity?)
                        // Dismissal is skipped once the activity is gone, while the string
                        // resource below is still passed on.
                        if (activity2 != null && !activity2.isDestroyed) {
                            val dialog2 = controller.dialog as (LoadingDialog?)
                            if (dialog2 != null) {
                                dialog2.buildDialog().dismiss()
                            }
                        }
                        kotlin.jvm.internal.i_2.G0(R.string.save_success)
                    }
                }
            }
            // Keeps scrolling the timeline while a section edge is dragged past the visible area
            else -> {
                var interval: Int
                var direction: Int
                val what2 = msg.what
                // what 0 scrolls with a negative step and direction 0, what 1 with a positive step
                // and direction 1; any other what ends the loop without reposting.
                if (what2 != 0) {
                    if (what2 != 1) {
                        return
                    }
                    interval = msg.arg1
                    direction = 1
                } else {
                    interval = -msg.arg1
                    direction = 0
                }
                val slider = this.target as SliderSection
                val currentView = slider.view
                if (currentView != null) {
                    val videoDorriViaView = currentView as VideoDorriViaView
                    val scroll = videoDorriViaView.timeline.bounds
                    val bounds = slider.bounds
                    var orientation: Int
                    // A positive step is cut so the timeline's left edge stops at the section's
                    // left edge, e.g. scroll.left 0, bounds.left 20 and arg1 30 give a step of 20.
                    if (direction != 1 || scroll.left + interval <= bounds.left) {
                        orientation = interval
                    } else {
                        orientation = bounds.left - scroll.left
                    }
                    // A negative step is cut so the timeline's right edge stops at the section's
                    // right edge, e.g. scroll.right 100, bounds.right 80 and a step of -30 become
                    // -20.
                    if (direction == 0 && scroll.right + orientation < bounds.right) {
                        orientation = bounds.right - scroll.right
                    }
                    // isFromLeft is true only for what 1.
                    val isFromLeft = direction != 0 && direction == 1
                    val hasChange = orientation != 0
                    if (hasChange) {
                        videoDorriViaView.ignoreMove = true
                        // The section grows by the size of the step in either direction, floored
                        // at slider.index.
                        var newWidth = slider.width + abs(orientation)
                        if (newWidth < slider.index) {
                            newWidth = slider.index
                        }
                        slider.resize(newWidth, isFromLeft)
                        // Every other segment moves by the same step, so they keep their place
                        // relative to the scrolled timeline.
                        for (s in videoDorriViaView.segments.segments) {
                            if (s != slider) {
                                s.offset(orientation)
                            }
                        }
                        videoDorriViaView.timeline.scrollBy(orientation)
                        // startOffset is recomputed after the scroll so it matches the section's
                        // new position on the timeline.
                        slider.startOffset =
                            slider.bounds.left - videoDorriViaView.timeline.bounds.left
                        videoDorriViaView.invalidate()
                        val indicatorListener = videoDorriViaView.indicatorListener
                        if (indicatorListener != null) {
                            indicatorListener.onProgressChanged(videoDorriViaView.indicatorTime, false)
                        }
                        videoDorriViaView.updateSectionDuration()
                    }
                    // A zero step ends the loop; when no view is attached this check is skipped
                    // and the message is still reposted.
                    if (!hasChange) {
                        return
                    }
                }
                // The repost copies only what and arg1, which is all the next round reads.
                val newMsg = this.obtainMessage()
                newMsg.what = msg.what
                newMsg.arg1 = msg.arg1
                this.sendMessageDelayed(newMsg, 50)
            }
        }
    }
}
