/*
 * Runs after a delete prompt for one list position and chooses between trashing and deleting,
 * based on the k_trash_u preference (default true). A true value means the delete was confirmed.
 * The first pending media id is then trashed or deleted through MediaUtils and the view model is
 * updated; if that fails, or no ids are pending, confirmDelete takes over. Any other value may
 * start a request with code 1201 or 1101, and the position is stored in pendingPosition for when
 * that request's result arrives.
 */
package app.files

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.adapters.MediaUtils
import app.media.PrefsStore
import com.solvavan.superrecorder.R
import functions.OneArgFunction
import kotlin.jvm.internal.i_2

class TrashConfirmAction(
    val fragment: FilesFragment,
    activity: FragmentActivity,
    val position: Int
) : OneArgFunction {

    val activity: Activity = activity
    
    override fun invoke(value: Any?): Any? {
        val handled = value as Boolean?
        
        val useTrash = PrefsStore.getInstance().prefs.getBoolean("k_trash_u", true)
        
        // Both null and false take the request branch below.
        if (handled == true) {
            // Confirmed delete
            val ids = fragment.pendingIds
            
            if (ids == null || ids.isEmpty()) {
                fragment.confirmDelete(position, useTrash)
                return null
            }
            
            // Only the first pending id is trashed or deleted.
            val id = ids[0].toLong()
            
            if (useTrash) {
                val success = MediaUtils.setMediaTrashed(activity, id, true)
                if (success) {
                    // A trashed item is moved within the view model together with all pending ids,
                    // rather than deleted.
                    fragment.viewModel!!.moveToMissing(position, fragment.pendingIds)
                    fragment.showRateDialog()
                    i_2.G0(R.string.delete_success)
                } else {
                    // On failure, confirmDelete receives the same trash choice that was attempted.
                    fragment.confirmDelete(position, true)
                }
            } else {
                val success = MediaUtils.deleteMediaById(activity, id)
                if (success) {
                    val removed = fragment.viewModel!!.deleteAt(position)
                    if (removed) {
                        fragment.showRateDialog()
                        i_2.G0(R.string.delete_success)
                    } else {
                        i_2.G0(R.string.delete_failed)
                    }
                } else {
                    fragment.confirmDelete(position, false)
                }
            }
        } else {
            if (useTrash) {
                // pendingIds is read again after the call. If any ids remain, a request is
                // waiting, so the position is kept and the method returns.
                MediaUtils.filterDeletableIds(activity, fragment.pendingIds, 1201, true)
                val ids = fragment.pendingIds
                if (ids != null && !ids.isEmpty()) {
                    fragment.pendingPosition = position
                    return null
                }
            } else if (MediaUtils.requestDeleteOrTrash(activity, fragment.pendingIds, 1101, true, false)) {
                fragment.pendingPosition = position
            }
            
            // -1 means no request is waiting, so the delete is confirmed directly with the trash
            // preference.
            if (fragment.pendingPosition == -1) {
                fragment.confirmDelete(position, useTrash)
            }
        }
        return null
    }
}
