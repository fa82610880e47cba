package migration

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.protobuf.e3_2
import app.ads.ActionClickListener
import app.audio4.BackgroundJob
import app.audio4.ItemFilter
import app.audio4.ProgressDragHandler
import app.audio4.TaskItem
import app.documents.SafDocument
import app.net.CallbackConstants
import com.solvavan.superrecorder.R
import export.ExportController2
import java.io.File
import java.lang.ref.WeakReference

/**
 * Moves the files of the old app version into this one: the settings' migration row asks ([ask]), the
 * old folder is picked (ActionClickListener type 1, request 12321), and BackgroundJob case 1 copies what
 * [collectEntries] lists, its progress shown by ProgressDragHandler case 0.
 */
class FileMigrationHelper {
    /** Receives the progress messages 1 to 5. */
    @JvmField
    var handler: Any? = null

    /** The screen that shows the progress dialog (an ExportController2). */
    @JvmField
    var controller: Any? = null

    /** Asks first; the dialog's confirm opens the document picker on the old version's folder. */
    fun ask(activity: Activity) {
        val screen = ExportController2()
        screen.migrationHelper = this
        screen.activityRef = WeakReference(activity)
        controller = screen
        handler = ProgressDragHandler(this, Looper.getMainLooper(), 0)
        AlertDialog.Builder(activity).setTitle(R.string.migration_data).setMessage(R.string.take_old_uri_permission)
            .setPositiveButton(R.string.dialog_confirm, ActionClickListener(screen, activity, 1))
            .setNegativeButton(R.string.dialog_cancel, null).show()
    }

    /** The picked folder tree (request 12321): its files are copied in the background behind the progress dialog. */
    fun onPicked(context: Context, tree: Uri) {
        (handler as Handler).sendEmptyMessage(1)
        val root = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
        CallbackConstants.execute(BackgroundJob(this, 1, context, SafDocument(null as SafDocument?, context, root)))
    }

    companion object {
        /**
         * Adds the files directly under [source] that [filter] (an ItemFilter) accepts to [entries], each to be
         * moved into [targetDir] under its name; without a filter every readable file is taken.
         */
        @JvmStatic
        fun collectEntries(entries: ArrayList<TaskItem>, source: SafDocument, targetDir: File, filter: Any?) {
            targetDir.mkdirs()
            for (document in source.listFiles()) {
                val name = document.displayName ?: continue
                val taken = if (filter != null) (filter as ItemFilter).accept(document) else (document.canRead()
                        && "vnd.android.document/directory" != e3_2.z(document.context as Context, document.target as Uri, "mime_type"))
                if (!taken) continue
                val entry = TaskItem()
                entry.item = document
                entry.file = File(targetDir, name)
                entry.deleteSource = true
                entries.add(entry)
            }
        }
    }
}
