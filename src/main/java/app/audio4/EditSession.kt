/*
 * Holds the state of one batch edit started from an activity: the source items, the result pairs,
 * the edit mode, the running AudioEditTask and a shared LoadingDialog. setSources converts any
 * .amr sources to .m4a one at a time through convertNext, then runs its completion action, while
 * startMp3Conversion starts a mode 6 task that writes .mp3 files. The task reads mode and appends
 * to results, and finishWithResult stores the results and either finishes the activity or switches
 * HomeActivity to its first tab.
 */
package app.audio4

import android.app.Activity
import android.os.AsyncTask
import android.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.g_2
import app.convert.ConvertCompleteListener
import app.dialog.LoadingDialog
import app.listener.ProgressDialogListener
import app.recorder.stt.AmrConverter
import app.util2.AppUtils
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.HomeActivity
import com.solvavan.superrecorder.helper.data.SourceItem
import kotlin.jvm.internal.i_2
import java.io.File
import java.util.Locale

class EditSession {

    val activity: Activity
    /**
     * Chosen by the constructor's static argument type: a FragmentActivity gives true, and any
     * other Activity gives false.
     */
    private val finishOnDone: Boolean
    var sourceItems: List<SourceItem>? = null
    /**
     * Must be set by setSources or startMp3Conversion before AudioEditTask adds to it.
     */
    lateinit var results: ArrayList<Pair<String?, Long?>?>
    var mode = 0
    var task: AudioEditTask? = null
    var progressDialog: LoadingDialog? = null
    var converter: AmrConverter? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
        this.finishOnDone = true
    }

    constructor(activity: Activity) {
        this.activity = activity
        this.finishOnDone = false
    }

    /**
     * Throws if sourceItems is null; an empty list gives an empty array, and null item paths stay
     * null.
     */
    fun getSourcePaths(): Array<String?> {
        val items = sourceItems!!
        if (!items.isEmpty()) {
            val sourcePaths = arrayOfNulls<String>(items.size)
            for (i in items.indices) {
                sourcePaths[i] = items[i].path
            }
            return sourcePaths
        }
        return arrayOfNulls(0)
    }

    fun setSources(paths: ArrayList<SourceItem>?) {
        sourceItems = paths
        // results is reset even when paths is null or empty, but the dialog and the conversion
        // start only for a non-empty list.
        results = ArrayList()
        val items = sourceItems
        if (items != null && !items.isEmpty()) {
            showProgress()
            convertNext(0, g_2(this, 13))
        }
    }

    fun finishWithResult() {
        i_2.G0(R.string.done)
        // Results go to AudioManager2 before the activity is finished or switched.
        AudioManager2.getInstance().insertFromPairs(results)
        val finish = this.finishOnDone
        val activity = this.activity
        if (finish) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else if (activity is HomeActivity) {
            activity.selectTab(0)
        }
    }

    fun convertNext(index: Int, listener: Runnable) {
        val items = sourceItems
        // Past the last item the listener runs; a list with no .amr paths reaches it after one
        // recursive call per item.
        if (items != null && index < items.size) {
            val item = items[index]
            val path = item.path
            // The .amr check ignores case and uses Locale.US, so it does not depend on the device
            // language.
            if (path != null && path.lowercase(Locale.US).endsWith(".amr")) {
                val outputDir = AppUtils.getTempDir()
                // Without a temp dir, the .amr item is skipped unconverted.
                if (outputDir == null) {
                    convertNext(index + 1, listener)
                    return
                }
                val output = File(outputDir, AppUtils.getFileNameWithoutExtension(path) + ".m4a")
                val amrConverter = AmrConverter(path, output.absolutePath)
                converter = amrConverter
                // Returns after starting the converter; moving to the next index is left to
                // ConvertCompleteListener, which gets the item, its index and the final listener.
                amrConverter.listener = ConvertCompleteListener(this, item, index, listener)
                amrConverter.start()
                return
            }
            convertNext(index + 1, listener)
            return
        }
        listener.run()
    }

    fun showProgress() {
        // The dialog and its listener are created once and reused; each call resets the value text
        // and message.
        if (progressDialog == null) {
            val dialog = LoadingDialog(activity)
            progressDialog = dialog
            dialog.callback = ProgressDialogListener(this, 1)
        }
        progressDialog!!.setValueText("")
        progressDialog!!.messageText = App.appContext.getString(R.string.loading)
        progressDialog!!.show()
    }

    fun startMp3Conversion(items: List<SourceItem>) {
        sourceItems = items
        this.results = ArrayList()
        var invalidCount = 0
        for (item in items) {
            if (!i_2.p(item.path)) {
                invalidCount++
            }
        }
        // Also stops on an empty list, since 0 equals 0; R.string.audio_invalid is passed to
        // i_2.G0 when every path fails i_2.p.
        if (invalidCount == items.size) {
            i_2.G0(R.string.audio_invalid)
            return
        }
        val paths = getSourcePaths()
        if (paths.size > 0) {
            showProgress()
            this.mode = 6
            // Runs on the thread pool with ".mp3" as the extension, so every output gets that
            // extension whatever the input was.
            val editTask = AudioEditTask(this, ".mp3")
            task = editTask
            editTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *paths)
        }
    }
}
