package actions

import android.view.View
import androidx.fragment.app.Fragment
import com.solvavan.superrecorder.activity.STTModelActivity

/**
 * Click on the recorder's offline panel tips. Kind 5: the chosen model cannot serve offline
 * recognition, so the model screen opens (request 34) to pick another.
 */
class TrialClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            5 -> {
                val activity = (target as Fragment).activity ?: return
                STTModelActivity.start(activity, false)
            }
        }
    }
}
