package exporter

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.aisummary.ExportCallback
import app.aisummary.ExportTask
import app.net.CallbackConstants
import app.net.MainThread
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.aisummary.SummaryExporter

/**
 * Asks for an export format, then writes the summary text to a temporary file named [fileName]
 * in the background and shares it (ExportCallback kind 0).
 */
class ExportController(private val activity: Activity, private val content: String?, private val fileName: String) {
    fun show() {
        val formats = SummaryExporter.Format.values()
        val labels = formats.map { activity.getString(it.labelRes) }.toTypedArray<CharSequence>()
        AlertDialog.Builder(activity)
            .setTitle(R.string.summary_export_title)
            .setItems(labels) { _, which -> export(formats[which]) }
            .show()
    }

    fun export(format: SummaryExporter.Format) {
        val target = MainThread.tempFile(fileName, format.ext)
        val done = ExportCallback(0, target, format)
        CallbackConstants.INSTANCE.execute(ExportTask(content ?: "", format, target)) { result -> done.invoke(result) }
    }
}
