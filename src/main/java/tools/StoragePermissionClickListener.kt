/*
 * The dialog's positive button asks for the storage permissions with request code 2. It goes
 * through the fragment while the fragment is attached, and through the activity otherwise.
 */
package tools

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Positive button of the tools tab's storage prompt: asks for the storage permissions.
 */
class StoragePermissionClickListener(
    private val fragment: Fragment,
    private val activity: Activity,
    private val permissions: Array<String>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // A fragment that is not added cannot request permissions, so the activity asks instead
        // and receives the result itself.
        if (fragment.isAdded) {
            fragment.requestPermissions(permissions, REQUEST_CODE)
        } else {
            activity.requestPermissions(permissions, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 2
    }
}
