/*
 * Shows an audio file in a looping player with a waveform and a range picker, so the user can keep
 * or delete a range and save the result. onCreate reads the "path" extra and calls initViews
 * directly. Without that extra, it passes the intent to loadWithProgress with the import
 * directory. The save menu item opens a loading dialog and fixes the output path. It then runs a
 * TrimAudioTask on the source, except that an AMR source first goes through an AmrConverter whose
 * listener is a CallbackHub. The launchedFromMain and resumePending flags work together across
 * onPause and onResume to delay the first playback start.
 */
package com.solvavan.superrecorder.activity

import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.y0_2

import actions.ConfirmAction

import adviews.BannerAdHelper

import com.applovin.impl.mediation.debugger.ui.testmode.c_2
import com.applovin.impl.sdk.ad.g_2
import com.google.android.material.chip.ChipGroup
import com.ironsource.adqualitysdk.sdk.R
import com.welnedor.mediation.sdk.distribution.MadsLog
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.MainActivity
import com.solvavan.superrecorder.view.TimePicker
import com.solvavan.superrecorder.view.WaveView
import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer

import app.net.MainThread

import app.recorder.stt.AmrConverter

import app.dialog.LoadingDialog
import app.dialog.CheckableMessageDialog

import app.bridge.CallbackHub

import app.ui2.TrimAudioTask
import app.ui2.TrimCancelCallback
import app.ui2.TrimProgressListener

import java.util.Locale
import java.util.Stack

import kotlin.jvm.internal.i_2

import app.audio.ForwardingCallback

import app.audio4.SpeechConsumptionManager
import manager.StatsManager

import app.push2.PermissionHelper

import app.ads2.AdManager

import runnables.WeightedClusterBuilder

import app.ads.UiEventForwarder

import app.util2.AppUtils

import app.media.WaveformCache

open class TrimAudioActivity : BaseAudioEditActivity(), View.OnClickListener {
    final override fun getScreenCategory(): String {
        return "audio_cut"
    }

    final override fun getScreenName(): String {
        return "trim"
    }

    /**
     * The path from the intent. initViews copies it into audioPath, which is the path that
     * playback, the waveform loader and the trim use.
     */
    @JvmField var sourcePath: String? = null
    @JvmField var audioPath: String? = null
    @JvmField var outputPath: String? = null
    /**
     * These are read once, when startTrim builds a TrimAudioTask, so the task keeps the range as
     * it was at that moment.
     */
    @JvmField var startTime = 0f
    @JvmField var endTime = 0f
    /**
     * Duration in milliseconds: applyMode divides it by 1000 to compare it with the picker's
     * times. Zero or less makes the save item show a loading message instead of saving.
     */
    @JvmField var mDuration: Long = 0
    @JvmField var actionButton: View? = null
    @JvmField var audioPlayer: SimpleAudioPlayer? = null
    @JvmField var waveView: WaveView? = null
    @JvmField var waveLoader: WaveformCache? = null
    @JvmField var timePicker: TimePicker? = null
    @JvmField var durationLabel: TextView? = null
    @JvmField var timeLabel: TextView? = null
    @JvmField var trimTask: TrimAudioTask? = null
    @JvmField var convertTask: AmrConverter? = null
    /**
     * Any entry on this stack makes the back key ask for confirmation before leaving.
     */
    @JvmField var undoStack: Stack<Any?>? = null
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Set only when the intent had no path and launchFromThirdParty returned true. While set,
     * initViews does not start playback. The first onPause then turns it into resumePending, so
     * the following onResume starts playback.
     */
    @JvmField var launchedFromMain = false
    @JvmField var resumePending = false
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing here leaves every view field null, which is why onDestroy null-checks the
        // player and the picker.
        if (!PermissionHelper.hasPermissions(this, PermissionHelper.getRequiredPermissions())) {
            finish()
            return
        }
        val intent = intent
        sourcePath = intent.getStringExtra("path")
        if (!TextUtils.isEmpty(sourcePath)) {
            initViews()
        } else {
            if (MainActivity.launchFromThirdParty(this)) {
                launchedFromMain = true
            }
            showTargetOverlayForIntent = true
            loadWithProgress(intent, AppUtils.getImportDir(), y0_2(this, 1))
        }
    }

    fun initViews() {
        setContentView(2131558465)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(2131951740)
        toolbar.setNavigationOnClickListener(c_2(this, 3))
        // A second guard: an empty path finishes the screen after the toolbar is set up but before
        // any player or waveform work.
        if (TextUtils.isEmpty(sourcePath)) {
            finish()
            return
        }
        val group = findViewById<ChipGroup>(2131362056)
        group.setOnCheckedChangeListener(UiEventForwarder(this))
        audioPlayer = findViewById(2131361967)
        timePicker = findViewById(2131363075)
        waveView = findViewById(2131362348)
        durationLabel = findViewById(2131363186)
        timeLabel = findViewById(2131363202)
        // The picker reports time and seek changes through the listeners below, and the player
        // reports progress back through TrimProgressListener.
        timePicker!!.setSeekAble(true)
        timePicker!!.setPickerTimeListener(g_2(this, 9))
        timePicker!!.setOnSeekChangeListener(ForwardingCallback(this, 11))
        audioPlayer!!.setOnProgressChangedListener(TrimProgressListener(this))
        waveLoader = WaveformCache.getInstance()
        audioPath = sourcePath
        // Each initViews call starts with a new, empty undo stack.
        undoStack = Stack()
        actionButton = findViewById(2131363204)
        actionButton!!.setOnClickListener(this)
        // The action button starts disabled.
        actionButton!!.isEnabled = false
        // The promotion button is hidden entirely when AdManager does not allow it.
        if (AdManager.isAdAllowed("com.solvavan.supersound")) {
            findViewById<View>(2131363150).setOnClickListener(this)
        } else {
            findViewById<View>(2131363150).visibility = View.GONE
        }
        // Looping is set before playback starts. Playback is skipped while launchedFromMain is
        // true, and onResume starts it later.
        audioPlayer!!.setLoop(true)
        if (!launchedFromMain) {
            audioPlayer!!.startPlayback(audioPath, true)
        }
        waveLoader!!.bindWave(waveView, audioPath, true)
        val path = audioPath
        if (path != null) {
            // The builder is posted to the main-thread handler only when a path is present.
            MainThread.getHandler().post(WeightedClusterBuilder(14, this, path))
        }
        // Records steps 1 and 2 of stats sequence 0. startTrim records step 3.
        StatsManager.getInstance()
        StatsManager.trackStep(0, 1)
        StatsManager.getInstance()
        StatsManager.trackStep(0, 2)
        BannerAdHelper(findViewById<FrameLayout>(2131362253)).load(this, null)
        val w = SpeechConsumptionManager(this)
        w.addEntry(2131362058, 2131952564, 1, "trim_save")
        w.addEntry(2131362057, 2131952563, 1, "trim_delete")
        w.reportView(group)
    }

    /**
     * Builds a new task on every call, with the current range, and runs it on the shared thread
     * pool with the source path and outputPath. onOptionsItemSelected sets outputPath before
     * calling this.
     */
    fun startTrim(sourcePath: String?) {
        trimTask = TrimAudioTask(this, startTime, endTime)
        trimTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sourcePath, outputPath)
        StatsManager.getInstance()
        StatsManager.trackStep(0, 3)
    }

    /**
     * Shows the length of the range as end minus start. For example, start 1.5 and end 4.0 give
     * 2.5, formatted with the default locale.
     */
    fun updateDurationLabel(start: Float, end: Float) {
        durationLabel!!.setText(String.format(Locale.getDefault(), getString(2131952397), end - start))
    }

    /**
     * In DELETE mode, a picker that covers the whole clip to within 0.05 both ends is moved to the
     * middle. For example, with 10000 ms, a range of 0.02 to 9.97 sets the current time to 5000.
     * The player keeps its save range off in DELETE mode and on in any other mode.
     */
    fun applyMode(mode: TimePicker.Mode) {
        timePicker!!.mode = mode
        if (mode == TimePicker.Mode.DELETE) {
            val duration = mDuration
            if (timePicker!!.startTime <= 0.05f && timePicker!!.endTime >= duration / 1000.0f - 0.05f) {
                timePicker!!.setCurrentTime(duration / 2, true)
            }
            audioPlayer!!.setSaveRange(false)
        } else {
            audioPlayer!!.setSaveRange(true)
        }
        updateDurationLabel(timePicker!!.startTime, timePicker!!.endTime)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == 2131363204) {
            if (!undoStack!!.empty()) {
                getString(2131952717)
                // No usable undo step type exists, so taking an entry always fails
                undoStack!!.peek() as Nothing
            }
        } else if (id == 2131363150) {
            // Passes the Play Store package only on Google Play builds, then logs the
            // recommendation click.
            i_2.Y(this, "com.solvavan.supersound", if (App.isGooglePlay) "com.android.vending" else null, "trim")
            StatsManager.getInstance()
            StatsManager.trackRecommendClick("Super Sound", "TrimAudioPage")
        }
    }

    /**
     * If any undo entries are left, this shows a confirmation dialog with a ConfirmAction listener
     * and returns without leaving.
     */
    final override fun onBackPressed() {
        if (undoStack != null && !undoStack!!.empty()) {
            val h = CheckableMessageDialog(this, 2131951866)
            h.listener = ConfirmAction(this, 0)
            h.show()
            return
        }
        super.onBackPressed()
    }

    /**
     * Releases audio focus, then the loudness enhancer (release errors are only printed, and the
     * reference is cleared either way), then the underlying player. It also removes the picker's
     * pending reset runnable so that it does not run after the screen is gone.
     */
    final override fun onDestroy() {
        super.onDestroy()
        val player = audioPlayer
        if (player != null) {
            player.releaseAudioFocus()
            val enhancer = player.loudnessEnhancer
            if (enhancer != null) {
                try {
                    enhancer.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                player.loudnessEnhancer = null
            }
            player.player.release()
        }
        val picker = timePicker
        if (picker != null) {
            val handler = picker.delayHandler
            if (handler != null) {
                val runnable = picker.resetRunnable
                if (runnable != null) {
                    handler.removeCallbacks(runnable)
                }
            }
        }
        MadsLog.dismiss("feed_edit")
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131689476, menu)
        menu.getItem(0)
        return true
    }

    /**
     * Only the save item does any work, but every item is reported as handled.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2131361891) {
            if (mDuration <= 0) {
                i_2.G0(R.string.loading)
                return true
            }
            // The loading dialog is shown before any work starts, and TrimCancelCallback is its
            // cancel hook.
            loadingDialog = LoadingDialog(this)
            loadingDialog!!.callback = TrimCancelCallback(this)
            showDialogSafely(loadingDialog!!.buildDialog())
            // The output path is worked out once from the source path and then reused by later
            // saves.
            if (outputPath == null) {
                outputPath = AppUtils.getCacheFile(sourcePath).absolutePath
            }
            // An ".amr" source, matched case-insensitively, is converted into a temporary .m4a,
            // and the method returns before trimming. If the temp file cannot be created, it falls
            // through and trims audioPath as it is.
            if (sourcePath!!.lowercase(Locale.getDefault()).endsWith(".amr")) {
                val e = AppUtils.createTempFile(".m4a")
                if (e != null) {
                    convertTask = AmrConverter(sourcePath, e.absolutePath)
                    convertTask!!.listener = CallbackHub(this)
                    convertTask!!.start()
                    return true
                }
            }
            startTrim(audioPath)
        }
        return true
    }

    /**
     * On the first pause after a launch from main, nothing is paused, and resumePending is set
     * instead. Any later pause pauses the player.
     */
    final override fun onPause() {
        super.onPause()
        if (launchedFromMain) {
            launchedFromMain = false
            resumePending = true
        } else if (audioPlayer != null) {
            audioPlayer!!.player.pause()
        }
    }

    /**
     * If resumePending is set, playback starts from audioPath once, then the flag is cleared.
     * Otherwise the existing player resumes.
     */
    final override fun onResume() {
        super.onResume()
        if (resumePending) {
            resumePending = false
            if (audioPlayer != null) {
                audioPlayer!!.startPlayback(audioPath, true)
            }
        } else if (audioPlayer != null) {
            audioPlayer!!.player.start()
        }
    }

    companion object {
        const val initialValue = 0
    }
}
