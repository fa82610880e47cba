/*
 * Takes the picker's result as a String array whose first entry names the export, falling back to
 * the model's fileBaseName when the result or that entry is null. It builds a cache path with the
 * model's fileSuffix and starts the model's export with a CloudSyncCallback. Dismissal does
 * nothing.
 */
package app.transcript

import androidx.fragment.app.FragmentActivity
import app.cloudsync.CloudSyncCallback
import app.dialog.ResultCallback
import app.util2.AppUtils

class ExportPickerCallback(
    private val viewModel: TranscriptViewModel2,
    private val activity: FragmentActivity,
) : ResultCallback {
    override fun onResult(result: Any?) {
        val exportResult = result as Array<String?>?
        val formatName = exportResult?.get(0) ?: viewModel.fileBaseName
        val cachePath = AppUtils.getCachePath(formatName, viewModel.fileSuffix)
        viewModel.export(activity, cachePath, CloudSyncCallback(viewModel, activity, exportResult, 1))
    }

    override fun onDismissed() {
    }
}
