/*
 * Holds a session's transcript results and turns them into exports. groupResults merges results
 * into time ranges. collectAdjustedResults turns those ranges into silence-free copies, which
 * toPlainText formats as text, and export hands the ranges to a ConcatTask behind a progress
 * dialog. exportAs writes a PDF from that text directly and sends other formats to a background
 * ExportTask. shareFile passes the resulting files to a share runnable on the UI thread.
 */
package app.transcript

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.audio4.EventLogger
import app.dialog.MessageItem
import app.markdown2.MarkdownBlocks
import app.net.CallbackConstants
import app.recorder.stt.PauseOrCheckCallback
import app.util2.AppUtils
import audio.editor.ConcatTask
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import app.holder.BaseViewHolder as ExportHelper
import kotlin.jvm.internal.exportToPdf
import formatting.SttTextFormatter
import listeners.DialogActionListener
import pdf.CalendarDate
import share.ShareFilesRunnable
import java.io.File
import kotlin.jvm.internal.Ref
import player.PlaybackController

class TranscriptViewModel2(application: Application) : AppViewModel(application) {

    /**
     * groupResults reads these in list order and compares each item only with the one before it,
     * so the ranges are right only when the list is sorted by time.
     */
    @JvmField
    val results: MutableList<ResultData> = mutableListOf()

    @JvmField
    val resultsObservable: MutableLiveData<MutableList<ResultData>> = MutableLiveData()

    @JvmField
    val segments: MutableList<Any> = mutableListOf()

    @JvmField
    val segmentsObservable: MutableLiveData<MutableList<Any>> = MutableLiveData()

    @JvmField
    var sessionId: String = ""

    @JvmField
    var fileBaseName: String = ""

    @JvmField
    var fileSuffix: String = ""

    @JvmField
    var speakersSource: String = ""

    @JvmField
    var exportTask: PlaybackController? = null

    @JvmField
    var lastIndex: Int = -1

    @JvmField
    val pendingItems: MutableList<Any> = mutableListOf()

    @JvmField
    val selectedItems: MutableList<Any> = mutableListOf()

    @JvmField
    val statusObservable: MutableLiveData<Any?> = MutableLiveData()

    @JvmField
    var lastTimestamp: Long = 0

    @JvmField
    var exportHelper: ExportHelper? = null

    @JvmField
    var sttEnabled: Boolean = false

    /** Merges nearby results into contiguous time spans (within 1s gap). */
    fun groupResults(): ArrayList<TimeRange> {
        // Example: results at 0–500, 1200–2000 and 3500–4000 ms give two ranges. The first is
        // 0–2000, because 1200 is not past 500 + 1000. The second is 3500–4000, because 3500 is
        // past 3000. The first item, and any item after one ending at 0, also opens a new range.
        val ranges: ArrayList<TimeRange> = ArrayList()
        var lastEnd = 0
        var current: TimeRange? = null
        for (item in results) {
            if (item.sliceStart > lastEnd + 1000 || lastEnd == 0) {
                val range = TimeRange(item.sliceStart, item.sliceEnd)
                range.items!!.add(item)
                ranges.add(range)
                current = range
            } else {
                current?.let {
                    it.items!!.add(item)
                    // The range end becomes this item's end, not the largest end seen so far.
                    it.end = item.sliceEnd
                }
            }
            lastEnd = item.sliceEnd
        }
        return ranges
    }

    /** Returns results with timestamps shifted so silence gaps are removed. */
    fun collectAdjustedResults(): ArrayList<ResultData> {
        val adjusted = ArrayList<ResultData>()
        val ranges = groupResults()
        if (ranges.isNotEmpty()) {
            var totalOffset = 0
            var lastEnd = 0
            for (range in ranges) {
                // totalOffset sums every gap before this range. In the example above the second
                // range is shifted by 1500, so 3500–4000 becomes 2000–2500.
                totalOffset += range.start - lastEnd
                lastEnd = range.end
                for (result in range.items!!) {
                    // Shifting is applied to the copy, so the entries of results keep their times.
                    val copy = ResultData()
                    copy.copyFrom(result)
                    copy.sliceEnd = result.sliceEnd - totalOffset
                    copy.sliceStart = result.sliceStart - totalOffset
                    copy.endMs = result.endMs - totalOffset
                    copy.startMs = result.startMs - totalOffset
                    adjusted.add(copy)
                }
            }
        }
        return adjusted
    }

    /** Writes an export file through [writer] and logs success/failure. */
    fun writeExportFile(activity: Activity, oldSessionId: String?,
                        extension: String, writer: (Any?) -> Any?): File? {
        return try {
            // The writer receives the target File. Any Exception from it or from logging is
            // caught, logged as a failure, reported by a toast on the UI thread and turned into a
            // null return.
            val file = File(AppUtils.getTempDir(), "$fileBaseName$extension")
            writer.invoke(file)
            EventLogger.getInstance().logExport(
                oldSessionId,
                "sttManager",
                sttEnabled,
                true
            )
            file
        } catch (e: Exception) {
            EventLogger.getInstance().logExport(
                oldSessionId,
                "sttManager",
                sttEnabled,
                false
            )
            activity.runOnUiThread({ AppUtils.showToast(R.string.s_fail) })
            null
        }
    }

    /** Builds the plain-text representation of the transcript. */
    fun toPlainText(): String {
        val items = collectAdjustedResults()
        // Blank lines are dropped and the rest are joined with one blank line between them, so
        // "a\nb" and "a\n\n\nb" both become "a\n\nb".
        return SttTextFormatter().sttToString(items)
            .split("\n")
            .filter { item -> !item.isBlank() }
            .joinToString("\n\n")
    }

    /** Exports the transcript in the requested format; PDF is written here, other formats in the background. */
    fun exportAs(context: Activity, oldSessionId: String?, format: String?) {
        // Only the exact string "PDF" takes this path; any other value, null included, goes to
        // ExportTask. A PDF failure is logged and shown as a toast, and the file is shared only on
        // success.
        if (format == "PDF") {
            try {
                val pdfFile = File(AppUtils.getTempDir(), "$fileBaseName.pdf")
                exportToPdf(
                    context,
                    MarkdownBlocks.parse(toPlainText()),
                    CalendarDate(595, 842, 40),
                    pdfFile
                )
                EventLogger.getInstance().logExport(
                    "pdf",
                    "sttManager",
                    sttEnabled,
                    true
                )
                shareFile(context, pdfFile, oldSessionId, "application/pdf")
            } catch (e: Exception) {
                EventLogger.getInstance().logExport(
                    "pdf",
                    "sttManager",
                    sttEnabled,
                    false
                )
                AppUtils.showToast(R.string.s_fail)
            }
        } else {
            val task = ExportTask(context, this, format, oldSessionId)
            CallbackConstants.runAsync(task, PauseOrCheckCallback(1))
        }
    }

    fun export(activity: Activity, destPath: String, writer: (Any?) -> Any?) {
        // The helper, with its activity and main-thread handler, is reused while the activity stays
        // the same. A different activity gets a new helper.
        var helper = exportHelper
        if (helper == null || helper.activity !== activity) {
            helper = ExportHelper()
            helper.activity = activity
            helper.handler = Handler(Looper.getMainLooper())
            exportHelper = helper
        }
        // The ranges are taken before the dialog opens and are passed to the ConcatTask with the
        // session id and destination path. The writer is wrapped in a PlayerHost for that task.
        val ranges = groupResults()
        val callback = PlayerHost(writer)
        // Each helper builds its dialog once, so a new activity, which gets a new helper, also
        // gets a new dialog.
        if (helper.dialog == null) {
            val dialog = MessageItem(helper.activity as Activity)
            helper.dialog = dialog
            dialog.callback = DialogActionListener(helper, 1)
        }
        (helper.dialog as MessageItem).setValueText("")
        (helper.dialog as MessageItem).setMessageText(App.appContext.getString(R.string.s_exporting))
        // The dialog is shown only while the activity is alive, but the task starts either way.
        if (!(helper.activity as Activity).isDestroyed()) {
            (helper.dialog as MessageItem).show()
        }
        CallbackConstants.execute(
            ConcatTask(helper, sessionId, destPath, ranges, callback)
        )
    }

    companion object {
        @JvmStatic
        fun shareFile(activity: Activity, textFile: File?, oldSessionId: String?, textMime: String) {
            val fileNames: ArrayList<String> = ArrayList()
            // ShareFilesRunnable takes the MIME type in this Ref.
            val mimeType = Ref.ObjectRef<String>()
            mimeType.element = ""

            // The text file is left out if it is null, missing, or the activity is destroyed.
            if (textFile != null && textFile.exists() && !activity.isDestroyed()) {
                fileNames.add(textFile.getAbsolutePath())
                mimeType.element = textMime
            }
            if (oldSessionId != null) {
                mimeType.element = if (mimeType.element.isEmpty()) "audio/*" else "*/*"
                fileNames.add(oldSessionId)
            }
            activity.runOnUiThread(
                ShareFilesRunnable(fileNames, mimeType, activity)
            )
        }
    }
}
