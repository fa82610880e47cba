/*
 * Editing screen that plays a source recording, given in the "path" extra, next to an optional
 * second clip that has its own volume slider, and on save runs AudioEditTask on the source.
 * onCreate wires the source player, the waveform progress view and the source volume slider. The
 * empty placeholder's click handler gets an activity-result launcher whose results go to
 * TaggedAction. showPreview toggles between that placeholder and a preview panel built on first
 * use. Saving shows a dialog, picks a cache output path and starts the task, converting .amr
 * sources to a temporary .m4a first. onDestroy releases both players, the loudness effect and the
 * waveform ticker.
 */
package com.solvavan.superrecorder.activity

import android.media.audiofx.AudioEffect
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.k_2

import app.ads.ClickActionHandler

import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.a_2
import com.ironsource.adqualitysdk.sdk.R
import com.solvavan.superrecorder.view.AudioProgressView
import com.solvavan.superrecorder.view.WaveView
import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer

import app.ads.CallbackRunner
import app.audio.TaggedAction

import player.PlaybackController

import app.task.ItemParser

import app.bridge.MultiDelegate

import app.ui2.MixAudioProgressListener
import app.ui2.MixAudioLifecycleCallback
import app.ui2.MixAudioSliderTouchListener
import app.ui2.MixAudioVolumeListener
import app.ui2.MixAudioSliderStopListener
import app.ui2.PlaybackStateCallback
import app.ui2.CancelTaskCallback
import app.ui2.AudioEditTask

import app.dialog.MessageItem

import app.util2.AppUtils

import app.recorder.stt.AmrConverter

import app.audio4.EventLogger

import app.media.WaveformCache

import app.net.MainThread

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.i_2

class MixAudioActivity : BaseAudioEditActivity() {
    @JvmField var audioPlayer: SimpleAudioPlayer? = null
    lateinit var waveView: WaveView
    @JvmField var contentView: View? = null
    @JvmField var progressView: AudioProgressView? = null
    lateinit var volumeSlider: Slider
    lateinit var fileNameView: TextView
    lateinit var timeView: TextView
    lateinit var startLabel: TextView
    lateinit var endLabel: TextView
    lateinit var emptyView: View
    @JvmField var previewPlayer: PlaybackController? = null
    /**
     * Read from the intent in onCreate. The activity finishes there when it is null, so later code
     * reads it with !!.
     */
    @JvmField var sourcePath: String? = null
    /**
     * Set on the first save to a cache file derived from sourcePath and reused on every later
     * save.
     */
    @JvmField var outputPath: String? = null
    /**
     * Path last passed to showPreview. Null or empty means the empty placeholder is showing.
     */
    @JvmField var currentPath: String? = null
    @JvmField var startMs: Long = 0
    @JvmField var endMs: Long = 0
    @JvmField var mixVolume: Float = 1.0f
    /**
     * Assigned only when an .amr source is saved and a temp file could be made. Reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var convertTask: AmrConverter
    /**
     * Replaced by each runMixTask call, so it always refers to the latest task started.
     */
    lateinit var mixTask: AudioEditTask
    @JvmField var saveDialog: MessageItem? = null
    /**
     * showPreview sets this to true for a non-empty path and leaves it unchanged for an empty one.
     */
    @JvmField var hasPreview: Boolean = false

    override fun getScreenName(): String {
        return "mix"
    }

    override fun getScreenCategory(): String {
        return "format_convert"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558443)
        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(2131952139)
        toolbar.setNavigationOnClickListener(k_2(this, 4))
        // Without a source path nothing can be edited, so the activity closes before any view is
        // looked up. The lateinit views stay unset in that case.
        val path = intent.getStringExtra("path")
        sourcePath = path
        if (path == null) {
            finish()
            return
        }
        volumeSlider = findViewById<Slider>(R.id.volume_slider)
        startLabel = findViewById<TextView>(R.id.text_start)
        endLabel = findViewById<TextView>(R.id.text_end)
        val audioProgressView = findViewById<AudioProgressView>(R.id.mix_audio_progress)
        progressView = audioProgressView
        // The source waveform is bound with true. showPreview binds the second clip's wave with
        // false for the same argument.
        WaveformCache.getInstance()
            .bindWave(audioProgressView.getWaveView(), path, true)
        // Posting to the main handler makes ItemParser run after onCreate returns, once the views
        // above have been found.
        MainThread.getMainHandler()
            .post(
                ItemParser(
                    9,
                    this@MixAudioActivity,
                    path
                )
            )
        audioProgressView.setOnSeekBarChangeListener(CallbackRunner(this@MixAudioActivity, 7))
        audioPlayer = findViewById<SimpleAudioPlayer>(R.id.audio_player)
        // The source is set to play once without looping, then started on the path that was
        // null-checked above.
        audioPlayer!!.setLoop(false)
        audioPlayer!!.startPlayback(sourcePath!!, true)
        audioPlayer!!.setOnProgressChangedListener(
            MixAudioProgressListener(
                this
            )
        )
        audioPlayer!!.getAudioPlayer().addPlaybackListener(
            MixAudioLifecycleCallback(
                this
            )
        )
        volumeSlider.addOnSliderTouchListener(
            MixAudioSliderTouchListener(
                this
            )
        )
        emptyView = findViewById<View>(R.id.txt_mix_empty)
        // Activity result launchers must be registered before the activity is started, so this
        // happens in onCreate. Results are handled by TaggedAction.
        val launcher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            TaggedAction(
                this, 7
            ) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
        emptyView.setOnClickListener(
            a_2(
                1,
                this,
                launcher
            )
        )
        // Two events, 1 and 2 of group 2, are logged on open. runMixTask logs event 3 of the same
        // group.
        EventLogger.getInstance()
        EventLogger.logEvent(2, 1)
        EventLogger.getInstance()
        EventLogger.logEvent(2, 2)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689476, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        val simpleAudioPlayer = audioPlayer
        if (simpleAudioPlayer != null) {
            // Teardown runs in this order: audio focus, then the loudness effect, then the player
            // itself.
            simpleAudioPlayer.releaseAudioFocus()
            val loudnessEnhancer: AudioEffect? = simpleAudioPlayer.loudnessEnhancer
            if (loudnessEnhancer != null) {
                // A failure while releasing the effect is only printed, so the player below is
                // still released.
                try {
                    loudnessEnhancer.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The field is cleared so the released effect is not used again.
                simpleAudioPlayer.loudnessEnhancer = null
            }
            simpleAudioPlayer.player.release()
        }
        previewPlayer?.release()
        val audioProgressView = progressView
        if (audioProgressView != null) {
            // Removes the progress bar's posted ticker. Otherwise the handler would keep a
            // Runnable tied to the view after destroy.
            val waveProgressView = audioProgressView.progressBar
            val handler = waveProgressView.handler
            if (handler != null) {
                val ticker = waveProgressView.ticker
                if (ticker != null) {
                    handler.removeCallbacks(ticker)
                }
            }
        }
        com.welnedor.mediation.sdk.distribution.MadsLog.dismiss("feed_edit")
    }

    override fun onStop() {
        super.onStop()
        // Pauses the source player whenever the activity leaves the screen.
        audioPlayer!!.player.pause()
    }

    /**
     * Every menu item starts the save flow, since the item itself is never checked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When i_2.t() returns false, no save starts and i_2.F0 is called with this screen's tag
        // instead.
        if (!i_2.t()) {
            i_2.F0(this, "MixAudioActivity", "混音详情页保存")
        } else {
            // The dialog is kept in saveDialog, and CancelTaskCallback is attached before the
            // dialog is shown.
            val messageItem = MessageItem(this)
            this.saveDialog = messageItem
            messageItem.callback = CancelTaskCallback(this, 0)
            showDialogSafely(messageItem.buildDialog())
            if (this.outputPath == null) {
                this.outputPath = AppUtils.getCacheFileByPath(this.sourcePath).getAbsolutePath()
            }
            // AMR sources are converted to M4A first; the mix starts once conversion is done
            if (this.sourcePath!!.lowercase(Locale.getDefault()).endsWith(".amr")) {
                // If no temp file can be created, the .amr source falls through to runMixTask
                // unchanged.
                val tempFile: File? = AppUtils.createTempFile(".m4a")
                if (tempFile != null) {
                    val amrConverter =
                        AmrConverter(this.sourcePath!!, tempFile.getAbsolutePath())
                    this.convertTask = amrConverter
                    amrConverter.listener = MultiDelegate(this, 14)
                    amrConverter.start()
                    // Returning here keeps runMixTask below from also running on the unconverted
                    // source.
                    return true
                }
            }
            runMixTask(this.sourcePath!!)
        }
        return true
    }

    /**
     * Shows the clip at str in the preview panel, or the empty placeholder when str is null or
     * empty. On the first call only (contentView still null), it creates the panel views, the mix
     * slider listeners and a seekable PlaybackController; later calls reuse them. For an empty
     * path the preview player is paused and its scheduled playbackTask is removed from its
     * handler. Otherwise the clip's waveform and name are bound and the player is prepared with
     * str.
     */
    fun showPreview(str: String?) {
        if (this.contentView == null) {
            this.contentView = findViewById<View>(R.id.layout_preview)
            fileNameView = findViewById<TextView>(R.id.text_name)
            timeView = findViewById<TextView>(R.id.text_time)
            val findViewById2: WaveView = findViewById<WaveView>(R.id.wave_view)
            this.waveView = findViewById2
            // The preview wave is drawn as fully filled, at progress 1.0.
            findViewById2.setProgress(1.0f)
            val findViewById3 = findViewById<Slider>(R.id.volume_slider_mix)
            findViewById3.addOnChangeListener(MixAudioVolumeListener(this))
            findViewById3.addOnSliderTouchListener(MixAudioSliderStopListener(this))
            val playbackController = PlaybackController()
            this.previewPlayer = playbackController
            playbackController.seekable = true
            playbackController.addPlaybackListener(PlaybackStateCallback(this, 0))
            findViewById<View>(R.id.image_play_pause)
                .setOnClickListener(ClickActionHandler(this, 3))
        }
        this.currentPath = str
        if (TextUtils.isEmpty(str)) {
            this.emptyView.setVisibility(View.VISIBLE)
            this.contentView!!.setVisibility(View.GONE)
            val playbackController2 = this.previewPlayer!!
            if (playbackController2.isPlaying) {
                playbackController2.pause()
            }
            playbackController2.handler.removeCallbacks(playbackController2.playbackTask)
            return
        }
        this.emptyView.setVisibility(View.GONE)
        this.contentView!!.setVisibility(View.VISIBLE)
        WaveformCache.getInstance().bindWave(this.waveView, str, false)
        fileNameView.setText(AppUtils.getFileNameWithoutExtension(str))
        this.hasPreview = true
        this.previewPlayer!!.prepare(str, false)
    }

    /**
     * Runs a new AudioEditTask with path as its only argument on the thread pool rather than
     * AsyncTask's serial default executor, so other queued AsyncTasks cannot hold it up. Then logs
     * event 3 of group 2.
     */
    fun runMixTask(path: String) {
        mixTask = AudioEditTask(this, 0)
        mixTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String>(path))
        EventLogger.getInstance()
        EventLogger.logEvent(2, 3)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
