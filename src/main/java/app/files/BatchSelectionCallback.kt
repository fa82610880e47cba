/*
 * Routes the SourceItem list that a background task produces after videos are picked on the tools
 * screen. Once the activity is confirmed alive and the loading dialog is closed, a null result
 * reports failure and a single item opens VideoToAudioActivity for its path. With several items,
 * an EditSession MP3 conversion starts at once when i_2.t() is true. Otherwise a confirmation
 * dialog appears, and its BatchConfirmListener carries the items forward.
 */
package app.files

import android.app.Activity
import app.audio4.EditSession
import app.dialog.CustomAlertDialogBuilder
import app.dialog.MessageItem
import functions.OneArgFunction
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.BaseAudioEditActivity
import com.solvavan.superrecorder.activity.VideoToAudioActivity
import com.solvavan.superrecorder.helper.data.SourceItem
import kotlin.jvm.internal.i_2

internal class BatchSelectionCallback(
    private val fragment: ToolsFragment,
    private val activity: Activity,
    private val loadingDialog: MessageItem,
) : OneArgFunction {

    override fun invoke(result: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val items = result as ArrayList<SourceItem>?
        val REQUEST_CODE_PICK = ToolsFragment.REQUEST_CODE_PICK
        // The liveness check comes before the dismissal, so nothing further happens for a
        // finishing or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) return null
        loadingDialog.buildDialog().dismiss()
        when {
            items == null -> {
                i_2.G0(R.string.failed)
            }
            // Exactly one item bypasses the batch path; only its path is passed, with an empty
            // string, 0 and nulls filling the other arguments.
            items.size == 1 -> {
                val audioInfo = items[0].path
                BaseAudioEditActivity.startEditActivity(
                    VideoToAudioActivity::class.java,
                    activity,
                    "",
                    audioInfo,
                    0,
                    null,
                    null,
                    null,
                )
            }
            i_2.t() -> {
                EditSession(activity).startMp3Conversion(items)
            }
            else -> {
                // The positive button queues the items on the fragment through
                // BatchConfirmListener; cancel only closes the dialog.
                CustomAlertDialogBuilder(activity).apply {
                    setMessage(R.string.video_mp3_batch_tip)
                    setNegativeButton(R.string.cancel, null)
                    setPositiveButton(
                        R.string.superscript,
                        BatchConfirmListener(fragment, items, activity),
                    )
                }.create().show()
            }
        }
        return null
    }
}
