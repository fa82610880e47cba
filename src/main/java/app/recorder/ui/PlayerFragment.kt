/*
 * Drives the local playback screen. onViewCreated binds the waveform progress view, the speed and
 * time labels, the mark list and the skip-silence, noise-reduction and A-B repeat buttons, using
 * the audio, player and index from BasePlayerFragment. Taps in onClick change both the player and
 * the local flags, and onProgress keeps the progress view and time label in step with playback.
 * Because onViewCreated can return before the lateinit views are set, onStart and onDestroy check
 * that they are initialized. The marking, speedEnabled and speed values are logged once, in
 * onDestroy.
 */
package app.recorder.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.ActivityRef
import app.ads.ExportTask
import app.files.FileOperationTask
import tasks.PointClickAction

import app.ui.result.ViewLongPressHelper

import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.PointItem
import com.solvavan.superrecorder.view.AudioProgressView
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper

import adviews.BannerAdHelper
import adapters.PointAdapter
import app.analytics.BqGateway
import app.net.CallbackConstants
import listener.BaseCallback

import playback.LoopController

import app.dialog.TextSeekBarDialog

import app.audio4.EventLogger
import app.audio4.SpeechConsumptionManager

import app.media.WaveformCache

open class PlayerFragment : BasePlayerFragment(), View.OnClickListener {

    lateinit var timeText: TextView
    lateinit var progressView: AudioProgressView
    lateinit var loopController: LoopController
    lateinit var speedText: TextView
    /**
     * Shown as x followed by the value. It is set to 1.0 when the view is created and logged as
     * speed_value on destroy.
     */
    @JvmField var speed = 0f
    var skipSilence = false
    var noiseReduction = false
    /**
     * Created once in onStart and shared by the overlays of all three feature buttons.
     */
    var overlayIcon: Drawable? = null
    /**
     * Becomes true on the first mark tap and is logged as the mark flag in onDestroy.
     */
    var marking = false
    lateinit var skipSilenceButton: View
    lateinit var noiseReductionButton: View
    lateinit var abRepeatButton: View
    @JvmField var playButton: View? = null
    var adContainer: FrameLayout? = null
    lateinit var pointList: RecyclerView
    /**
     * Logged as the speed flag in onDestroy; this class never changes it.
     */
    @JvmField var speedEnabled = false
    /** The recording's place in the library list (index): -1 for a file not in the library yet, which the first mark adds at the top (0). */
    var mode: Int
        get() = index
        set(value) { index = value }
    lateinit var pointAdapter: PointAdapter
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.local_fragment_player, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any lateinit view is assigned when there is no activity or a finish was
        // requested.
        val activity = activity ?: return
        if (finishRequested) {
            return
        }
        val layout = view.findViewById<FrameLayout>(R.id.ad_container)
        adContainer = layout
        BannerAdHelper(layout).load(activity, null)
        pointList = view.findViewById(R.id.point_list)
        val addSpeedButton = view.findViewById<View>(R.id.add_speed)
        speedText = view.findViewById(R.id.speed_text)
        timeText = view.findViewById(R.id.time)

        progressView = view.findViewById(R.id.progress)
        // Binds the cached waveform of this recording's file to the wave view.
        WaveformCache.getInstance().bindWave(progressView.waveView, audio.audio.path, true)
        // The mark times are passed along with the total duration.
        progressView.setDuration(audio.audio.duration, getPointTimes())
        // Both listeners wrap this fragment. onClick later unwraps the range listener to reach
        // this fragment's player.
        progressView.setOnSeekBarChangeListener(ActivityRef(this))
        progressView.setOnSelectedRangChangeListener(BaseCallback(this))
        // Every new view starts at normal speed, shown as x1.0, and the time label starts at zero
        // over the full duration.
        speed = 1.0f
        speedText.text = "x${speed}"
        updateTimeText(0, audio.audio.duration.toLong())

        addSpeedButton.setOnClickListener(this)
        // A tap opens the speed dialog through onClick, while a long press runs
        // ProgressViewToggler on the root view.
        val onTouchListener = ViewLongPressHelper()
        addSpeedButton.setOnTouchListener(onTouchListener)
        onTouchListener.longPressListener = ProgressViewToggler(this, view)

        view.findViewById<View>(R.id.mark).setOnClickListener(this)

        skipSilenceButton = view.findViewById(R.id.skip_silence)
        skipSilenceButton.setOnClickListener(this)
        noiseReductionButton = view.findViewById(R.id.noise_reduction)
        noiseReductionButton.setOnClickListener(this)
        abRepeatButton = view.findViewById(R.id.ab_repeat)
        abRepeatButton.setOnClickListener(this)

        val layoutManager: LinearLayoutManager = LinearLayoutManagerWrapper()
        // Rows stack from the bottom; when items exist, the list then scrolls to position 0.
        layoutManager.setStackFromEnd(true)
        pointList.layoutManager = layoutManager

        pointAdapter = PointAdapter(
            activity,
            audio.points
        )

        pointList.adapter = pointAdapter
        if (pointAdapter.items.size > 0) {
            pointList.scrollToPosition(0)
        }

        // LoopController receives 0 in place of -1.
        val loopMode = if (mode == -1) 0 else mode
        loopController = LoopController(
            audio,
            loopMode
        )

        pointAdapter.listener = PointClickAction(5, this, activity)

        // Registers the three feature buttons by view id, each with a string resource and a key
        // name, then hands the root view to reportView.
        SpeechConsumptionManager(activity).apply {
            addEntry(
                R.id.noise_reduction,
                2131952232,
                0,
                "noise_reduction"
            )
            addEntry(R.id.skip_silence, 2131952422, 0, "skip_silence")
            addEntry(R.id.ab_repeat, 2131951620, 0, "ab_repeat")
            reportView(view)
        }


    }

    final override fun onStart() {
        super.onStart()
        // Skips the badge work when onViewCreated returned early and the buttons were never
        // assigned.
        if (!this::skipSilenceButton.isInitialized) {
            return
        }
        // When i_2.t() returns false, the badge is created on first use with left edge l, width w1
        // and height h, then added to all three buttons. When it returns true, a badge created
        // earlier is removed again.
        if (!kotlin.jvm.internal.i_2.t()) {
            if (overlayIcon == null) {
                overlayIcon =
                    androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.svip_badge, null)
                val w1 = kotlin.jvm.internal.i_2.u(20f).toInt()
                val h = kotlin.jvm.internal.i_2.u(8f).toInt()
                val l = kotlin.jvm.internal.i_2.u(26f).toInt()
                overlayIcon!!.setBounds(l, 0, l + w1, h)
            }
            skipSilenceButton.overlay.add(overlayIcon!!)
            noiseReductionButton.overlay.add(overlayIcon!!)
            abRepeatButton.overlay.add(overlayIcon!!)
        } else {
            if (overlayIcon != null) {
                skipSilenceButton.overlay.remove(overlayIcon!!)
                noiseReductionButton.overlay.remove(overlayIcon!!)
                abRepeatButton.overlay.remove(overlayIcon!!)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // Does nothing if onViewCreated returned early. Otherwise the banner container is hidden
        // when i_2.t() returns true and shown when it returns false, checked again on every
        // resume.
        if (adContainer == null) {
            return
        }
        if (kotlin.jvm.internal.i_2.t()) {
            adContainer?.visibility = View.GONE
        }else{
            adContainer?.visibility = View.VISIBLE
        }
    }

    final override fun onClick(view: View) {
        val activity = activity ?: return
        if (activity.isDestroyed) {
            return
        }
        when (view.id) {
            R.id.add_speed -> {
                // Opens the seek-bar dialog at the current speed; the chosen value comes back
                // through BaseCallback2.
                val currentSpeed = speed
                val dialog = TextSeekBarDialog(activity)
                dialog.progressValue = currentSpeed
                dialog.callback = BaseCallback2(this)
                dialog.show()
            }

            R.id.mark -> {
                // A recording with index -1 first gets index 0 and goes through FileOperationTask
                // on the CallbackConstants executor, with the export task handed to it. A
                // recording already in the library runs the export task at once. Because mode
                // changes before scheduling, a second tap takes the direct path.
                marking = true
                val run = ExportTask(this, 11)
                if (mode == -1) {
                    mode = 0
                    CallbackConstants.instance.execute(
                        FileOperationTask(
                            this,
                            activity,
                            run
                        )
                    )
                } else {
                    run.run()
                }
            }


            R.id.skip_silence -> {
                // Only turning the feature on is gated. When i_2.t() returns false, it calls
                // i_2.F0 with the screen and feature names, shows a message and leaves everything
                // unchanged. Turning it off is never blocked.
                val target = !skipSilence
                if (target && !kotlin.jvm.internal.i_2.t()) {
                    kotlin.jvm.internal.i_2.F0(
                        activity,
                        "player",
                        "skipSilence"
                    )
                    kotlin.jvm.internal.i_2.G0(
                        2131952729
                    )
                    return
                }
                // If the player refuses the change, the flag, the message and the button state
                // stay as they were.
                if (!player.setSkipSilence(target)) {
                    return
                }
                skipSilence = !skipSilence
                kotlin.jvm.internal.i_2.G0(
                    if (skipSilence) 2131952422 else 2131952421)
                view.isSelected = skipSilence
            }

            R.id.noise_reduction -> {
                val target = !noiseReduction
                // Gated the same way as skip silence. In addition, nothing changes while the
                // player is not playing.
                if (target && !kotlin.jvm.internal.i_2.t()) {
                    kotlin.jvm.internal.i_2.F0(
                        activity,
                        "player",
                        "noise_reduction"
                    )
                    kotlin.jvm.internal.i_2.G0(
                        2131952728
                    )
                    return
                }
                val controller = player
                if (!controller.playing) {
                    return
                }
                val engine = controller.player
                try {
                    val processor = engine.timeTracker
                    // The processor handles at most two channels.
                    if (processor.inputFormat.channelCount > 2) {
                        throw UnhandledAudioFormatException(processor.inputFormat)
                    }
                    processor.enabled = target
                    // Seeks back 10 ms from the current position, clamped at 0: position 2000
                    // seeks to 1990, while position 5 or a negative position seeks to 0.
                    val position = engine.exoPlayer.currentPosition
                    engine.seekTo(Math.max(0L, (if (position < 0L) 0L else position) - 10L))
                } catch (e: UnhandledAudioFormatException) {
                    e.printStackTrace()
                }
                noiseReduction = !noiseReduction
                kotlin.jvm.internal.i_2.G0(
                    if (noiseReduction) 2131952234 else 2131952233
                )
                view.isSelected = noiseReduction
            }

            // rangeState 0 means no range, 1 means A is set, and 2 means both ends are set.
            R.id.ab_repeat -> if (kotlin.jvm.internal.i_2.t()) {
                abRepeatButton.isSelected = true
                // First tap sets point A, second sets point B, a third clears the range.
                val rangeView = progressView
                val position = player.currentPosition
                val rangeState = rangeView.rangeState
                if (rangeState != 0) {
                    if (rangeState != 1) {
                        // Clearing resets both marker offsets to -1 and zeroes the player's range.
                        // The button is deselected only here, through the range listener.
                        rangeView.rangeState = 0
                        val progressBar = rangeView.progressBar
                        progressBar.repeatStartX = -1
                        progressBar.repeatEndX = -1
                        progressBar.invalidate()
                        val listener = rangeView.rangeListener
                        if (listener != null) {
                            // The listener is cast back to a BaseCallback wrapping a
                            // PlayerFragment, matching what onViewCreated registers.
                            val fragment = (listener as BaseCallback).target as PlayerFragment
                            val controller = fragment.player
                            controller.endPosition = 0L
                            controller.maxPosition = 0L
                            fragment.abRepeatButton.isSelected = false
                        }
                    } else if (Math.abs(position - rangeView.rangeStart) > 100L) {
                        rangeView.rangeEnd = position
                        rangeView.progressBar.setRepeatRangB(rangeView.timeToOffset(position))
                        rangeView.rangeState = 2
                        val listener = rangeView.rangeListener
                        if (listener != null) {
                            var start = rangeView.rangeEnd
                            var end = rangeView.rangeStart
                            if (start > end) {
                                val swap = start
                                start = end
                                end = swap
                            }
                            val controller = ((listener as BaseCallback).target as PlayerFragment).player
                            controller.endPosition = start
                            controller.maxPosition = end
                        }
                    }
                } else {
                    rangeView.rangeStart = position
                    rangeView.progressBar.setRepeatRangA(rangeView.timeToOffset(position))
                    rangeView.rangeState = 1
                }
                // A message appears after setting A or B; clearing shows none.
                val newState = rangeView.rangeState
                if (1 == newState) {
                    kotlin.jvm.internal.i_2.G0(2131952030)
                } else if (2 == newState) {
                    kotlin.jvm.internal.i_2.G0(2131952031)
                }
            } else {
                // When i_2.t() returns false, the range is never touched; only the message and the
                // i_2.F0 call happen.
                kotlin.jvm.internal.i_2.G0(2131952722)
                kotlin.jvm.internal.i_2.F0(activity,
                    "player",
                    "ab_repeat")
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Logs one completed play flow per destroy. It includes the file extension, whether a mark
        // was made, the speed flag and the final speed.
        val currentAudio = audio
        if (currentAudio != null) {
            EventLogger.getInstance()
            val path = currentAudio.audio.path
            BqGateway.logFlowAction(
                "recording",
                "audio_play_flow",
                "play_audio",
                "player",
                null,
                null,
                null,
                "success",
                null,
                null,
                null,
                null,
                BqGateway.bundleOf(
                    "media_format", EventLogger.normalizeExtension(path),
                    "mark", marking,
                    "speed", speedEnabled,
                    "speed_value", speed
                ),
                "complete"
            )
        }
        // Removes the progress bar's pending ticker from its handler. This is skipped when the bar
        // has no handler or no ticker.
        if (this::progressView.isInitialized) {
            val progressBar = progressView.progressBar
            val handler = progressBar.handler
            if (handler != null) {
                val task = progressBar.ticker
                if (task != null) {
                    handler.removeCallbacks(task)
                }
            }
        }
    }



    final override fun onProgress(current: Long, duration: Long) {
        // Each progress tick sends the duration and the current mark times again, so marks added
        // during playback reach the progress view on the next tick.
        progressView.setDuration(duration, getPointTimes())
        progressView.setProgress(current)
        updateTimeText(current, duration)
    }

    fun getPointTimes(): ArrayList<Long> {
        // Copies each mark's timeMs in list order. audio.points must be an ArrayList of PointItem,
        // or the cast throws.
        val times = ArrayList<Long>(audio.points.size)
        for (item in audio.points as ArrayList<PointItem>) {
            times.add(item.timeMs)
        }
        return times
    }

    fun updateTimeText(current: Long, duration: Long) {
        // Joins i_2.A of the current position and i_2.A of the duration with a slash.
        val sb = kotlin.jvm.internal.i_2.A(current) +
                "/" +
                kotlin.jvm.internal.i_2.A(duration)
        timeText.text = sb
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
