/*
 * Handles a two-string result for SearchAudioActivity. The first entry must be non-empty. Both
 * entries, with mode and timestamp, go to updateNameAndTags, and its Boolean picks the success or
 * failure message. Dismissal does nothing.
 */
package app.ui2

import android.text.TextUtils
import app.dialog.ResultCallback
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SearchAudioActivity
import kotlin.jvm.internal.i_2

class SearchResultCallback2(
    @JvmField val activity: SearchAudioActivity,
    @JvmField val mode: Int,
    @JvmField val timestamp: Long
) : ResultCallback {
    override fun onResult(result: Any?) {
        val resultArray = result as Array<String?>
        if (TextUtils.isEmpty(resultArray[0])) {
            i_2.G0(R.string.message_empty_name)
        } else if (activity.libraryManager.updateNameAndTags(
                activity, mode, resultArray[0]!!, resultArray[1], timestamp
            )
        ) {
            i_2.G0(R.string.save_success)
        } else {
            i_2.G0(R.string.message_save_failed)
        }
    }

    override fun onDismissed() {
    }
}
