/*
 * Handles the outcome of a delete step for one search result. It resets the activity's pending
 * deletion state and looks up the media store id for the item's path. It then either requests
 * trashing or deleting, does it directly, or falls back to the activity's confirm dialog. The
 * k_trash_u preference, true by default, chooses trashing over deleting. A result of true acts on
 * the first pending id, and any other result starts a request.
 */
package app.ui2

import app.adapters.MediaUtils
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.media.PrefsStore
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SearchAudioActivity
import kotlin.jvm.internal.i_2
import java.util.Locale

class TrashResultHandler(
    private val position: Int,
    private val activity: SearchAudioActivity,
    private val item: AudioRecordItem
): (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val ok = result == true
        val p = activity
        val ctx = p
        p.pendingItem = null
        p.pendingItems = ArrayList()
        val item = item
        val path = item.audio.path
        val mediaId = MediaUtils.getAudioIdByPath(path)
        if (mediaId != -1L) {
            var renamedPath = path
            var nameChanged = false
            // A .aac file, matched regardless of case, is renamed to .m4a by replacing its last
            // three characters, so Talk.AAC becomes Talk.m4a. The item and listeners are updated
            // only if the rename succeeded.
            if (renamedPath.lowercase(Locale.getDefault()).endsWith(".aac")) {
                renamedPath = renamedPath.substring(0, renamedPath.length - 3) + "m4a"
                nameChanged = true
            }
            val success = MediaUtils.renameMediaFile(ctx, path, mediaId, renamedPath)
            if (success && nameChanged) {
                item.updatePath(renamedPath)
                AudioManager2.getInstance().notifyAudioUpdated(item)
            }
            // The id is queued even when the rename fails. An id of -1 leaves pendingItems empty
            // and pendingItem null.
            p.pendingItems.add(mediaId)
            p.pendingItem = item
        }
        val softDeleteOnly = PrefsStore.getInstance().prefs.getBoolean("k_trash_u", true)
        if (!ok) {
            if (softDeleteOnly) {
                MediaUtils.filterDeletableIds(ctx, p.pendingItems, 1201, true)
                // If ids remain after filterDeletableIds, the position is kept for the later
                // result and the handler stops here.
                if (!p.pendingItems.isNullOrEmpty()) {
                    p.pendingRecordIndex = position
                    return null
                }
            } else {
                if (MediaUtils.requestDeleteOrTrash(ctx, p.pendingItems, 1101, true, false)) {
                    p.pendingRecordIndex = position
                }
            }
            // A pendingRecordIndex of -1 means no request was recorded, so the user is asked to
            // confirm instead.
            if (p.pendingRecordIndex == -1) {
                p.showDeleteConfirm(position, softDeleteOnly)
            }
        } else if (p.pendingItems.isNotEmpty()) {
            // Only the first queued id is trashed or deleted; if that fails, the confirm dialog
            // opens in the matching mode.
            val firstItem = p.pendingItems[0]
            if (softDeleteOnly) {
                val ensureWritable = true
                if (MediaUtils.setMediaTrashed(ctx, firstItem, ensureWritable)) {
                    p.libraryManager.moveToMissing(position, p.pendingItems)
                    i_2.G0(R.string.msg_put_delete_success)
                } else {
                    p.showDeleteConfirm(position, true)
                }
            } else {
                val delResult = MediaUtils.deleteMediaById(ctx, firstItem)
                if (delResult) {
                    val success = p.libraryManager.deleteAt(position)
                    if (success) {
                        i_2.G0(R.string.msg_put_delete_success)
                    } else {
                        i_2.G0(R.string.msg_delete_failed)
                    }
                } else {
                    p.showDeleteConfirm(position, false)
                }
            }
        } else {
            p.showDeleteConfirm(position, softDeleteOnly)
        }
        return null
    }
}
