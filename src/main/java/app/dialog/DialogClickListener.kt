/*
 * Click handler that chooses its action from kind and casts first and second to that action's
 * types. Kind 0 dismisses a CustomAlertDialogBuilder's dialog and then forwards the click to an
 * optional DialogInterface listener. Kind 1 opens a TextInputDialog with the rename-speaker title
 * and empty text, with a SwitchingDelegate wrapping the speaker view model as its callback. Every
 * other kind calls i_2.F0 with the activity and a string built from the file id.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapters.SwitchingDelegate
import app.recorder.ui.AbstractSttFragment
import app.transcript.SpeakerViewModelBase
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class DialogClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = first as CustomAlertDialogBuilder
                val listener = second as DialogInterface.OnClickListener?
                dialog.createdDialog.dismiss()
                // The dialog is dismissed first, so the listener always sees it already closed.
                // The view's id is passed as the which value. A null listener means the click only
                // dismisses.
                listener?.onClick(dialog.createdDialog, view.getId())
            }

            1 -> {
                val activity = first as Activity
                val listener = second as SpeakerViewModelBase?
                val d: BaseDialog = TextInputDialog(
                    activity,
                    App.appContext.getString(R.string.rename_speaker_title),
                    ""
                )
                // The callback is set before show(), so it is in place before the user can
                // confirm.
                d.callback = SwitchingDelegate(listener, 1)
                d.show()
            }

            else -> {
                val activity = first as FragmentActivity?
                val fileId = second as String?
                val state = AbstractSttFragment.DEFAULT_STATE // 仅读取，未使用
                i_2.F0(activity, "player", "fileSTT_top_pay_$fileId")
            }
        }
    }
}
