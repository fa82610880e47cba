/*
 * Builds the share options for one recording and starts the chosen export. onLoaded collects the
 * plain-text (type 1) and document (type 2) result lists for the current session, keeps one
 * ShareTarget per type, and posts the option list once both types have arrived. onOptionSelected
 * either shares the audio file (kind 0) or, for kind 1, runs the export for the selected format on
 * CallbackConstants.executor. That callback ends in shareFile, the common end point that logs the
 * outcome for document formats and shares the file.
 */
package app.transcript

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.core2.LoadedListener
import app.core2.NoopHolder
import app.net.CallbackConstants
import app.audio4.BackgroundJob
import app.audio4.DeferredTask
import app.audio4.EventLogger
import app.ui2.ResultSupplier2
import app.util2.AppUtils
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat
import java.io.File

class ShareViewModel(application: Application) : AppViewModel(application), LoadedListener {
    @JvmField var sessionId: String? = null
    @JvmField var audioFilePath: String? = null
    @JvmField val options: MutableList<ShareTarget> = ArrayList(3)
    var plainTextOption: ShareTarget? = null
    var documentOption: ShareTarget? = null
    @JvmField val optionsLiveData = MutableLiveData<List<ShareTarget>>()

    override fun onLoaded(sessionId: String, data: List<Any?>, type: Int, error: String) {
        // Results for any other session are dropped, so sessionId must be set before loading
        // starts.
        if (sessionId != this.sessionId) {
            return
        }
        if (type == 1) {
            var option = plainTextOption
            if (option == null) {
                option = ShareTarget(SttShareFormat.labels(), 0, R.string.transcription_plain_text, 1, 1)
                plainTextOption = option
            }
            option.items = data
            // An option with an empty list is kept in its field but is not offered in options.
            if (data.isNotEmpty()) {
                options.add(option)
            }
            // Posting waits for both types. The first type to arrive finds the other field null,
            // and the second one posts. For example, type 2 then type 1 posts during the type 1
            // call.
            if (documentOption != null && optionsLiveData.value == null) {
                optionsLiveData.postValue(options)
            }
        } else if (type == 2) {
            var option = documentOption
            if (option == null) {
                option = ShareTarget(SttShareFormat.labels(), 0, R.string.tips_create_document, 1, 2)
                documentOption = option
            }
            option.items = data
            if (data.isNotEmpty()) {
                options.add(option)
            }
            if (plainTextOption != null && optionsLiveData.value == null) {
                optionsLiveData.postValue(options)
            }
        }
    }

    fun onOptionSelected(option: ShareTarget?, activity: com.solvavan.superrecorder.activity.ShareMyAudioActivity) {
        if (option == null) {
            return
        }
        when (option.kind) {
            0 -> kotlin.jvm.internal.i_2.w0("audio/*", arrayListOf(audioFilePath))
            1 -> {
                // When at returns null for selectedIndex, nothing is exported.
                val format = SttShareFormat.at(option.selectedIndex) ?: return
                // A true result from E stops the export here.
                if (androidx.core.view.i2_2.E(activity, format, "shareAudio")) {
                    return
                }
                // Plain text goes through ResultSupplier2 with a b_2 callback instead of the
                // file-writing paths below.
                if (format == SttShareFormat.PLAIN_TEXT) {
                    CallbackConstants.executor.launch(ResultSupplier2(option, 4), com.google.firebase.datastorage.b_2(activity, 5))
                } else {
                    val fileBaseName = AppUtils.getFileNameWithoutExtension(audioFilePath)
                    if (format.isDocument) {
                        kotlin.jvm.internal.i_2.G0(R.string.document_exporting_tip)
                    }
                    // Formats that need the UI thread go through PdfShareCallback, which writes
                    // the PDF itself. All others are built by BackgroundJob and finished by
                    // PurchaseCallback.
                    if (format.needsUiThread()) {
                        CallbackConstants.executor.launch(DeferredTask(option, 1), PdfShareCallback(this, activity, format, option, fileBaseName))
                    } else {
                        CallbackConstants.executor.launch(BackgroundJob(option, 2, fileBaseName, format), PurchaseCallback(this, activity, format, option))
                    }
                }
            }
        }
    }

    companion object {
        fun shareFile(activity: Activity, format: SttShareFormat, option: ShareTarget, file: File?) {
            // A null or missing file counts as a failed export.
            if (file != null && file.exists()) {
                if (activity.isDestroyed) {
                    return
                }
                if (format.isDocument) {
                    EventLogger.getInstance().logExport(format.analyticsName(), "shareAudio", option.optionId == 2, true)
                }
                // A false result from w0 is also treated as a failed share, even after a
                // successful event was logged.
                if (!kotlin.jvm.internal.i_2.w0(format.mime(), arrayListOf(file.absolutePath))) {
                    kotlin.jvm.internal.i_2.G0(R.string.tip_export_fail)
                }
            } else {
                if (format.isDocument) {
                    EventLogger.getInstance().logExport(format.analyticsName(), "shareAudio", option.optionId == 2, false)
                }
                kotlin.jvm.internal.i_2.G0(R.string.tip_export_fail)
            }
        }
    }

    override fun release() {
        // Removes this model from NoopHolder's listeners, where it is registered for onLoaded.
        NoopHolder.instance.listeners.remove(this)
    }
}
