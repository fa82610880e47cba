package share

import android.app.Activity
import kotlin.jvm.internal.Ref

/** Opens the system share sheet for the files (paths) with the MIME type held by mimeType. */
class ShareFilesRunnable(
    @JvmField val fileNames: List<String>,
    @JvmField val mimeType: Ref.ObjectRef<String>,
    @JvmField val activity: Activity
) : Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        kotlin.jvm.internal.shareFiles(mimeType.element, fileNames)
    }
}
