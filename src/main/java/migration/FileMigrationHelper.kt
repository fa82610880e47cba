package migration

import app.audio4.TaskItem
import app.documents.SafDocument
import java.io.File

/**
 * Copies the files of the old app version from a picked document tree (BackgroundJob case 1,
 * progress shown by ProgressDragHandler case 0). No built code starts that flow, so this holds
 * only the members those cases use.
 */
class FileMigrationHelper {
    /** Receives the progress messages 2 to 5. */
    @JvmField
    var handler: Any? = null

    /** The screen that shows the progress dialog (an ExportController2). */
    @JvmField
    var controller: Any? = null

    companion object {
        /** Adds the files under [source] that [filter] accepts to [entries], targeted into [targetDir]. */
        @JvmStatic
        fun collectEntries(entries: ArrayList<TaskItem>, source: SafDocument, targetDir: File, filter: Any?) {
        }
    }
}
