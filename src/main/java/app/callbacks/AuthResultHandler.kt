package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cloud.auth.CloudAuthSession

/**
 * Activity-result callbacks of the shrunk build, picked by kind. Kind 10: the cloud sign-in
 * result registered by FilesFragment goes to its auth session.
 */
class AuthResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            10 -> (target as CloudAuthSession).onActivityResult(result.resultCode, result.data)
        }
    }
}
