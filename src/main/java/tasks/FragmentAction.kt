package tasks

import app.net.MainThread
import app.recorder.ui.FileSttFragment

/**
 * Progress step of a fragment's work; kind picks it. 1: ClipConvert's percentage while a
 * FileSttFragment prepares audio for an online task, shown in its progress dialog. ffmpeg reports
 * from its own thread, so the dialog is updated on the main thread.
 */
class FragmentAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Int) -> Unit {

    override fun invoke(percentage: Int) {
        when (kind) {
            1 -> MainThread.getHandler().post {
                (target as FileSttFragment).progressDialog?.setValueText("$percentage%")
            }
        }
    }
}
