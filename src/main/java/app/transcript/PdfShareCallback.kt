/*
 * Receives the result list of a background export and, while the activity is alive, writes the
 * list to a temporary PDF file that it hands to ShareViewModel.shareFile. A null list or any
 * exception while writing counts as a failed export. A failed export logs a failure event for
 * document formats and passes the export-fail string to G0.
 */
package app.transcript

import app.net.MainThread
import app.audio4.EventLogger
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.ShareMyAudioActivity
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat
import pdf.CalendarDate

internal class PdfShareCallback(private val viewModel: ShareViewModel, private val activity: ShareMyAudioActivity, private val format: SttShareFormat, private val option: ShareTarget, private val fileName: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val items = p1 as List<*>?
        if (!activity.isDestroyed) {
            if (items == null) {
                if (format.isDocument) {
                    EventLogger.getInstance().logExport(format.analyticsName(), "shareAudio", option.optionId == 2, false)
                }
                kotlin.jvm.internal.i_2.G0(R.string.tip_export_fail)
            } else {
                try {
                    // The file always gets the PDF suffix, whatever format was chosen.
                    val outputFile = MainThread.tempFile(fileName, SttShareFormat.PDF.dotSuffix())
                    val pageSize = CalendarDate(595, 842, 40)
                    kotlin.jvm.internal.i_2.x(activity, items, pageSize, outputFile)
                    // shareFile checks again that the file exists before sharing it.
                    ShareViewModel.shareFile(activity, format, option, outputFile)
                } catch (e: Exception) {
                    if (format.isDocument) {
                        EventLogger.getInstance().logExport(format.analyticsName(), "shareAudio", option.optionId == 2, false)
                    }
                    kotlin.jvm.internal.i_2.G0(R.string.tip_export_fail)
                }
            }
        }
        return null
    }
}
