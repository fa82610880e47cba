/*
 * Extracts the audio track of a video into mp3, wav or aac. onCreate takes the "path" extra, or
 * else imports the intent through loadWithProgress. setupViews binds the video into a
 * CommonVideoView and gives a VideoDorriViaView the same path for choosing sections. The play
 * button either pauses playback or starts it inside the current section and re-arms the cut view's
 * PlaybackScrollHandler, so the indicator and the sections move together. The convert button
 * builds the output path from the title box and the chosen extension, then runs a VideoToAudioTask
 * on the thread pool behind a LoadingDialog.
 */
package com.solvavan.superrecorder.activity

import android.graphics.Rect
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.v0_2
import androidx.media3.ui.f0_2

import app.recorder.stt2.BackgroundTask

import ui.choice.ChoiceDialogBuilder
import ui.choice.ChoiceItem

import com.google.android.gms.internal.measurement.a_2
import com.ironsource.adqualitysdk.sdk.R
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.MainActivity
import com.solvavan.superrecorder.view.dorrivia.PlaybackScrollHandler
import com.solvavan.superrecorder.view.dorrivia.SegmentFinder
import com.solvavan.superrecorder.view.dorrivia.VideoDorriViaView
import com.solvavan.superrecorder.view.videoview.CommonVideoView
import com.solvavan.superrecorder.view.videoview.EasyExoPlayerView

import app.net.CallbackConstants

import app.dialog.LoadingDialog

import app.core.DispatchHolder

import state.VideoStateListener

import app.ui2.ActionCallback
import app.ui2.VideoToAudioTask

import java.util.Locale

import kotlin.jvm.internal.i_2

import app.audio.SwitchCallback
import app.audio.TaggedCallback

import app.audio4.SpeechConsumptionManager

import app.push2.PermissionHelper

import video.player.EasyPlayerController
import video.player.MediaPlayerController
import playback.VideoViewCallback

import app.ads2.AdManager

import app.recording.DeferredAction

import app.dorrivia.SliderSection

import app.util2.AppUtils

open class VideoToAudioActivity : BaseAudioEditActivity(), View.OnClickListener {
    final override fun getScreenCategory(): String {
        return "format_convert"
    }

    final override fun getScreenName(): String {
        return "videoToAudio"
    }

    @JvmField var inputPath: String? = null
    @JvmField var outputPath: String? = null
    @JvmField var videoView: CommonVideoView? = null
    @JvmField var dorriViaView: VideoDorriViaView? = null
    @JvmField var playButton: ImageView? = null
    @JvmField var timeText: TextView? = null
    @JvmField var infoText: TextView? = null
    @JvmField var formatText: TextView? = null
    @JvmField var titleInput: EditText? = null
    /**
     * The format names shown in the choice dialog. formatIndex starts at 0, which is "mp3", and is
     * passed to the dialog as the current selection.
     */
    @JvmField var formatOptions: Array<String>? = null
    @JvmField var formatIndex = 0
    @JvmField var startMs: Long = 0
    @JvmField var endMs: Long = 0
    @JvmField var progressDialog: LoadingDialog? = null
    @JvmField var convertTask: VideoToAudioTask? = null
    /**
     * The extension without its dot. It is joined to "." for both the format label and the output
     * path.
     */
    @JvmField var outputExtension: String? = null
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!PermissionHelper.hasPermissions(this, PermissionHelper.getRequiredPermissions())) {
            finish()
            return
        }
        val intent = intent
        inputPath = intent.getStringExtra("path")
        if (!TextUtils.isEmpty(inputPath)) {
            setupViews()
        } else {
            MainActivity.launchFromThirdParty(this)
            showTargetOverlayForIntent = true
            loadWithProgress(intent, AppUtils.getImportDir(), v0_2(this, 1))
        }
    }

    fun setupViews() {
        val p = inputPath
        // Finishes when the path is empty or when the check on it fails, before any layout is set.
        if (TextUtils.isEmpty(p) || !a_2.t(p)) {
            finish()
            return
        }
        // Keeps the screen on while this window is showing, which covers preview and conversion.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(2131558466)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(2131952754)
        toolbar.setNavigationOnClickListener(f0_2(this, 7))
        videoView = findViewById(2131362077)
        dorriViaView = findViewById(2131363232)
        playButton = findViewById(2131362336)
        timeText = findViewById(2131363127)
        formatText = findViewById(2131363197)
        infoText = findViewById(2131363202)
        titleInput = findViewById(com.mbridge.msdk.R.id.title)
        findViewById<View>(2131363198).setOnClickListener(this)
        if (AdManager.isAdAllowed("superstudio.solvavan.com.superstudio")) {
            findViewById<View>(2131363150).setOnClickListener(this)
        } else {
            findViewById<View>(2131363150).visibility = View.GONE
        }
        formatText!!.setOnClickListener(this)
        playButton!!.setOnClickListener(this)
        val video = videoView!!
        val source = inputPath
        if (source != null) {
            // If the view already holds this URL, it only seeks back to 0. A new URL is bound only
            // while the view has an owner; otherwise no player is set up here.
            if (source == video.url) {
                video.seekTo(0L, true)
            } else if (video.owner != null) {
                video.url = source
                val scheduler = CallbackConstants.INSTANCE
                // DeferredAction runs on the CallbackConstants scheduler before the player is
                // checked.
                scheduler.execute(DeferredAction(video, 1))
                // A player is created only if the view has none. URLs ending in .flac, .aac or
                // .mp3, compared in lower case, get a MediaPlayerController. Every other URL, for
                // example "clip.mp4", gets an EasyPlayerController backed by the view's exo player
                // view.
                if (video.player == null) {
                    val lower = video.url.lowercase(Locale.getDefault())
                    if (!lower.endsWith(".flac") && !lower.endsWith(".aac") && !lower.endsWith(".mp3")) {
                        video.player = EasyPlayerController(video.findViewById<EasyExoPlayerView>(2131362175))
                    } else {
                        video.player = MediaPlayerController()
                    }
                    video.player.Z(video)
                    video.player.X(video)
                    video.player.Y(video)
                }
                if (i_2.i0(source)) {
                    video.audioCover.visibility = View.VISIBLE
                }
                // Play/pause and seeking stay disabled while the new source loads. When C()
                // reports true, i0() runs before c0(source) hands over the new path.
                video.rlPauseStart.isEnabled = false
                video.seekBar.isEnabled = false
                if (video.player.C()) {
                    video.player.i0()
                }
                video.player.c0(source)
                video.resetState()
                video.callback = VideoViewCallback(video)
                scheduler.execute(BackgroundTask(video, 3))
            }
        }
        val shownVideo = videoView!!
        // The video's own bottom bar is disabled and hidden, so playback is controlled by the play
        // button and the cut view.
        shownVideo.bottomBarEnabled = false
        shownVideo.bottomBar.visibility = View.INVISIBLE
        videoView!!.setOnStateChangedListener(VideoStateListener(this))
        // The cut view loads the same path, shows the whole preview, and reports indicator and
        // section changes through the two listeners.
        dorriViaView!!.setVideoPath(inputPath)
        dorriViaView!!.setPreviewAll()
        dorriViaView!!.setOnIndicatorChangedListener(DispatchHolder(this, 11))
        dorriViaView!!.setOnSectionChangedListener(TaggedCallback(this, 11))
        // The default is the first format, mp3. The title box shows the base name of the resulting
        // output path so the user can edit it before converting.
        formatOptions = arrayOf("mp3", "wav", "aac")
        outputExtension = formatOptions!![0]
        formatText!!.setText("." + outputExtension)
        outputPath = AppUtils.md5(AppUtils.getFileNameWithoutExtension(inputPath), "." + outputExtension)
        titleInput!!.setText(AppUtils.getFileNameWithoutExtension(outputPath))
        val w = SpeechConsumptionManager(this)
        w.addEntry(2131363197, 2131952545, 1, "v2a_format")
        w.reportView(formatText)
    }

    override fun onClick(v: View) {
        val id = v.id
        // When C() reports true, the button pauses with M(), marks the pause as the user's, and
        // removes message 1 from the cut view's handler so the scroll updates stop.
        if (id == 2131362336) {
            if (videoView!!.player.C()) {
                val video = videoView!!
                video.player.M()
                video.pausedByUser = true
                val handler = dorriViaView!!.handler
                if (handler != null) {
                    handler.removeMessages(1)
                }
            } else {
                // Playback restarts at the section start if the position is past the section end.
                // For example, with start 2000 and duration 3000, a position of 6000 seeks to
                // 2000, but 4000 stays at 4000.
                val time = videoView!!.currentPosition
                val start = dorriViaView!!.getSectionStartTime()
                if (time > dorriViaView!!.getSectionDuration() + start) {
                    videoView!!.seekTo(dorriViaView!!.getSectionStartTime(), true)
                } else {
                    videoView!!.seekTo(time, true)
                }
                val video = videoView!!
                video.seekTo(video.currentPosition, true)
                val r = dorriViaView!!
                // Everything below runs only when a segment is found for the current mode.
                // Otherwise nothing else happens.
                val section = SegmentFinder.findSegment(r.segments, r.mode)
                if (section != null) {
                    val inside = r.isLongSegment(section)
                    val mode = r.mode
                    val bounds = section.bounds
                    // In NORMAL mode with a segment that is not long, the indicator jumps to the
                    // segment's left edge and keeps its top.
                    if (mode == VideoDorriViaView.Mode.NORMAL && !inside) {
                        val indicator = r.indicator
                        indicator.e(bounds.left, (indicator.b as Rect).top)
                    } else {
                        val sections = r.segments.segments
                        // In CUT mode with no sections, the indicator is moved to the centre and
                        // the timeline scrolls by the same amount. For example, with width 1000
                        // and indicator left 300, dx is 200.
                        if (mode == VideoDorriViaView.Mode.CUT && (sections == null || sections.isEmpty())) {
                            val half = r.width / 2
                            val indicatorBounds = r.indicator.b as Rect
                            val dx = half - indicatorBounds.left
                            indicatorBounds.offset(dx, 0)
                            r.timeline.scrollBy(dx)
                        } else {
                            // Otherwise the indicator is centred, and the segment is moved so that
                            // its left edge meets the indicator. Every other section is shifted by
                            // the same dx and loses forceVisible, so only this segment keeps it,
                            // and the timeline scrolls to match.
                            r.indicator.e(r.width / 2, (r.indicator.b as Rect).top)
                            val left = (r.indicator.b as Rect).left
                            val dx = left - bounds.left
                            section.setBounds(left, bounds.top, section.width + left, bounds.bottom)
                            if (sections != null) {
                                for (other in sections as ArrayList<SliderSection>) {
                                    if (other != section) {
                                        other.forceVisible = false
                                        other.offset(dx)
                                    }
                                }
                            }
                            r.timeline.scrollBy(dx)
                        }
                    }
                    // After the redraw, the listener gets the indicator time flagged as a user
                    // change.
                    r.invalidate()
                    val listener = r.indicatorListener
                    if (listener != null) {
                        val indicatorTime = r.getIndicatorTime()
                        (listener as DispatchHolder).onProgressChanged(indicatorTime, true)
                    }
                    // The scroll handler is created once per cut view, and its state is reset
                    // before each play.
                    if (r.handler == null) {
                        r.handler = PlaybackScrollHandler(r)
                    }
                    val w = r.handler!!
                    w.segments = null
                    w.currentSegment = null
                    w.segmentIndex = 0
                    // moveAllSegments follows whether the found segment counted as long.
                    w.moveAllSegments = inside
                    w.segmentEnd = 0L
                    w.segmentLimit = 0
                    val view = w.view
                    val ordinal = view.mode.ordinal
                    // Mode ordinal 0 uses the default segment. Ordinal 1 walks the list and picks
                    // the first forceVisible entry, or else the first entry. Any other ordinal
                    // leaves no current segment.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            w.segments = view.segments.segments
                            w.multiSegment = true
                            for (i in 0 until w.segments!!.size) {
                                val candidate = w.segments!![i] as SliderSection
                                if (candidate.forceVisible) {
                                    w.segmentIndex = i
                                    w.currentSegment = candidate
                                    break
                                }
                            }
                            if (w.currentSegment == null) {
                                val list = w.segments
                                if (list != null && !list.isEmpty()) {
                                    w.currentSegment = w.segments!![0] as SliderSection
                                }
                            }
                        }
                    } else {
                        w.currentSegment = view.segments.defaultSegment
                    }
                    val current = w.currentSegment
                    // With no segment, the limits come from the timeline's start time and width.
                    // Otherwise they come from the segment's duration and its width minus the
                    // indicator's c() value.
                    if (current == null) {
                        val timeline = view.timeline
                        w.segmentEnd = timeline.startTime
                        w.segmentLimit = timeline.bounds.width()
                    } else {
                        w.segmentEnd = view.getSegmentDuration(current)
                        w.segmentLimit = w.currentSegment!!.width - view.indicator.c()
                    }
                    val handler = r.handler!!
                    // The message uses code 1, the same code the pause branch removes, with arg1
                    // 50, and is posted after 50 ms.
                    val message = handler.obtainMessage()
                    message.what = 1
                    message.arg1 = 50
                    handler.sendMessageDelayed(message, 50)
                }
            }
        } else if (id == 2131363197) {
            val builder = ChoiceDialogBuilder(this, ChoiceItem(App.instance!!.getString(2131952390), formatOptions, formatIndex))
            builder.selectListener = SwitchCallback(this, 10)
            builder.showDialog()
        } else if (id == 2131363198) {
            // The dialog and its ActionCallback are built once and reused. Its title and message
            // are reset each time it is shown.
            if (progressDialog == null) {
                progressDialog = LoadingDialog(this)
                progressDialog!!.callback = ActionCallback(this, 0)
            }
            progressDialog!!.setTitleText("")
            progressDialog!!.setMessage(getString(2131952278))
            showDialogSafely(progressDialog!!.buildDialog())
            // The output path is rebuilt at convert time from the current title text and
            // extension, so edits made to the title after setup are applied.
            outputPath = AppUtils.md5(titleInput!!.getText().toString(), "." + outputExtension)
            convertTask = VideoToAudioTask(this)
            convertTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, inputPath)
        } else if (id == 2131363150) {
            // Passes the Play Store package only on Google Play builds.
            i_2.Y(this, "superstudio.solvavan.com.superstudio", if (App.isGooglePlay) "com.android.vending" else null, "to_audio")
        }
    }

    final override fun onDestroy() {
        val video = videoView
        if (video != null) {
            video.resetState()
            val player = video.player
            if (player != null) {
                player.I()
            }
            video.todo.removeCallbacksAndMessages(null)
            video.owner = null
        }
        val cutView = dorriViaView
        if (cutView != null) {
            val timeline = cutView.timeline
            if (timeline != null) {
                timeline.release()
            }
        }
        super.onDestroy()
    }

    /**
     * Pausing the activity pauses the video and marks the pause as the user's, the same as the
     * play button does.
     */
    final override fun onPause() {
        val video = videoView
        if (video != null) {
            video.player.M()
            video.pausedByUser = true
        }
        super.onPause()
    }

    companion object {
        const val initialValue = 0
    }
}
