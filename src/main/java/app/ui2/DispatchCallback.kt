/*
 * Routes a dialog's result and dismissal to work chosen by type. Type 0 adds a tag on the tag
 * manager screen. Any other type treats target as an edit session and shuts it down when its
 * dialog is dismissed. onResult acts only for type 0, and onDismissed acts only for the other
 * types: it stops any running conversion or edit task, deletes partial output, and asks for
 * confirmation if results exist.
 */
package app.ui2

import android.text.TextUtils
import app.ads.EditDiscardListener
import app.audio4.EditSession
import app.audio4.TagStore
import app.dialog.CustomAlertDialogBuilder
import app.dialog.ResultCallback
import app.util2.AppUtils
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.activity.ManagerTagActivity
import java.io.File
import kotlin.jvm.internal.i_2

/**
 * target must be a ManagerTagActivity when type is 0 and an EditSession for any other type; a
 * mismatch fails the cast.
 */
class DispatchCallback(@JvmField val target: Any?, @JvmField val type: Int) : ResultCallback {
    override fun onResult(result: Any?) {
        when (type) {
            TYPE_ADD_TAG -> {
                val name = result as String?
                if (TextUtils.isEmpty(name?.trim { it <= ' ' })) {
                    i_2.G0(R.string.message_empty_name)
                } else {
                    val tag = TagStore.getInstance().addTag(name!!.trim { it <= ' ' })
                    // A null tag from addTag leaves the list as it is.
                    if (tag != null) {
                        val activity = target as ManagerTagActivity
                        if (activity.tagAdapter != null) {
                            // The new tag is announced at position 0, and the range change rebinds
                            // every row because each existing one has shifted down by one.
                            activity.tagAdapter!!.notifyItemInserted(0)
                            activity.tagAdapter!!.notifyItemRangeChanged(
                                0, activity.tagAdapter!!.itemCount
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onDismissed() {
        when (type) {
            TYPE_ADD_TAG -> {}
            else -> {
                val session = target as EditSession
                val converter = session.converter
                // The converter is flagged and its runner cancelled, then the reference is cleared
                // so a later dismissal skips this block.
                if (converter != null) {
                    converter.cancelled = true
                    converter.runner.cancel()
                    session.converter = null
                }
                val task = session.task
                if (task != null) {
                    val editor = task.editor
                    // The editor is cancelled before the task, and any partially written output
                    // path is deleted before the task reference is cleared.
                    if (editor != null) editor.cancel()
                    task.cancel(true)
                    val out = task.currentOutput
                    if (out != null) {
                        AppUtils.deleteRecursively(File(out))
                    }
                    session.task = null
                }
                // A prompt appears only when results exist; their count is formatted into
                // edit_quit_warning.
                if (!session.results.isEmpty()) {
                    val msg = String.format(
                        App.appContext.getString(R.string.edit_quit_warning),
                        session.results.size
                    )
                    val builder = CustomAlertDialogBuilder(session.activity)
                    builder.setMessage(msg)
                    builder.setPositiveButton(
                        R.string.edit_quit_positive,
                        EditDiscardListener(
                            session, 3
                        )
                    )
                    builder.setNegativeButton(
                        R.string.cancel,
                        ActionDialogListener(
                            session,
                            2
                        )
                    )
                    val dialog = builder.create()
                    // A BaseActivity shows the dialog through showDialogSafely; any other activity
                    // shows it directly.
                    if (session.activity is BaseActivity) {
                        (session.activity as BaseActivity).showDialogSafely(dialog)
                    } else {
                        dialog.show()
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_ADD_TAG = 0
    }
}
