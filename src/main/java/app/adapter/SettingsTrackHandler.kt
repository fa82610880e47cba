/*
 * Builds video track candidates, each marked by whether it fits the viewport. It also forwards an
 * uploader critical section and a remote-config continuation, and applies a pitch choice from
 * settings. createCandidates first finds the smallest format, counted in pixels, that still fills
 * the viewport, then flags each track whose pixel count does not exceed that limit. Each method
 * casts first and second to a different pair.
 */
package app.adapter

import android.graphics.Point

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.solvavan.superrecorder.activity.SettingActivity
import com.solvavan.superrecorder.view.TextSeekBar

import app.net.CallbackConstants as TaskExecutors
import mediacore.MediaTrackGroup
import app.push2.ListenerEvent
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.util.Util as MediaUtils
import ui.choice.ChoiceItem
import ui.choice.ItemFilter
import app.audio3.SoundTouchPresets as ToneSettings
import app.audio3.SoundTouchPitchAction as ToneUpdateTask
import trackselect.TrackCandidateFactory
import trackselect.TrackSelectionParams
import trackselect.VideoTrackCandidate

import java.util.Date

import kotlin.jvm.internal.i_2

class SettingsTrackHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ListenerEvent, TrackCandidateFactory, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>,
    ItemFilter {

    override fun createCandidates(i: Int, group: MediaTrackGroup, support: IntArray): ImmutableList<VideoTrackCandidate> {
        val params = first as TrackSelectionParams
        val mixedSupport = second as IntArray
        val mixedMimeTypeSupport = mixedSupport[i]
        val viewportWidth = params.viewportWidth
        val maxPixels: Int
        // A viewport side of Int.MAX_VALUE means no limit, so maxPixels stays MAX_VALUE and every
        // track counts as within the viewport.
        if (viewportWidth != Int.MAX_VALUE && params.viewportHeight != Int.MAX_VALUE) {
            val viewportHeight = params.viewportHeight
            // Smallest pixel count among formats that still fill at least 98% of the viewport
            var smallest = Int.MAX_VALUE
            for (index in 0 until group.length) {
                val format = group.formats[index]
                val width = format.t
                // A format whose width or height (read from t and u) is not positive never sets
                // the limit.
                if (width > 0) {
                    val height = format.u
                    if (height > 0) {
                        val targetHeight: Int
                        val targetWidth: Int
                        // When the viewport may rotate and the format's orientation differs from
                        // it, the sides are swapped. For example, a 1080x1920 format measured
                        // against a 1920x1080 viewport uses a target of 1080 wide by 1920 high.
                        if (params.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            targetHeight = viewportWidth
                            targetWidth = viewportHeight
                        } else {
                            targetWidth = viewportWidth
                            targetHeight = viewportHeight
                        }
                        // Comparing width*targetHeight with height*targetWidth compares aspect
                        // ratios without dividing. The Point is the largest size with the format's
                        // shape that fits the target box, with the shorter side rounded up.
                        val scaledWidth = width * targetHeight
                        val scaledHeight = height * targetWidth
                        val point = if (scaledWidth >= scaledHeight) {
                            Point(targetWidth, MediaUtils.ceilDivide(scaledHeight, width))
                        } else {
                            Point(MediaUtils.ceilDivide(scaledWidth, height), targetHeight)
                        }
                        val formatWidth = format.t
                        val pixels = formatWidth * height
                        // For a 1920x1080 viewport, a 1280x720 format gives point (1920, 1080) and
                        // needs at least 1881x1058, so it fails. A 1920x1080 format passes with
                        // 2073600 pixels, which becomes the limit.
                        if (formatWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < smallest) {
                            smallest = pixels
                        }
                    }
                }
            }
            // If no format passes, smallest stays MAX_VALUE and no track is excluded.
            maxPixels = smallest
        } else {
            maxPixels = Int.MAX_VALUE
        }
        val builder = ImmutableList.builder<VideoTrackCandidate>()
        for (index in 0 until group.length) {
            val pixelCount = group.formats[index].b()
            // A track whose b() returns -1 counts as within the viewport only when there is no
            // limit.
            val withinViewport = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
            builder.add(
                VideoTrackCandidate(i, group, index, params, support[index], mixedMimeTypeSupport, withinViewport)
            )
        }
        return builder.build()
    }

    /**
     * Runs Uploader.d with both fields inside the guard's critical section.
     */
    override fun execute(): Any? = Uploader.d(first as Uploader?, second as TransportContext?)

    override fun canSelect(option: ChoiceItem): Boolean {
        val activity = first as SettingActivity
        val seekBar = second as TextSeekBar
        // When i_2.t() is false, i_2.F0 is called with the activity and the selection resets to
        // the first item, and the tone is left unchanged.
        if (!i_2.t()) {
            i_2.F0(activity, "settings", "umlaut")
            option.selectedIndex = 0
        } else {
            activity.applicationContext
            val settings = ToneSettings.getInstance()
            val index = option.selectedIndex
            // Progress is centred at 12: progress 12 gives offset 0, 15 gives 3, and 0 gives -12.
            val offset = (seekBar.progress - 12).toFloat()
            // An index past the presets list is not applied, but the label below still updates.
            if (index < settings.items.size) {
                // The tone update runs on the shared executor, not on the caller's thread.
                TaskExecutors.shared.execute(ToneUpdateTask(settings, index, offset))
            }
            activity.toneItemView.setValueText(option.getSelectedText())
        }
        return true
    }

    override fun invoke(o: Any) {
        o as AnalyticsListener
    }

    /**
     * Forwards the task to ConfigFetchHandler.d, with first as the handler and second as a Date.
     */
    override fun then(task: Task<Any?>): Any? = ConfigFetchHandler.d(first as ConfigFetchHandler?, second as Date?, task)
}
