package valbeRa

import android.view.View
import androidx.fragment.app.Fragment
import com.solvavan.superrecorder.activity.STTModelActivity

/**
 * Click handler of the recorder's speech-to-text panels. Kind 1: no recognition model is chosen
 * yet, so the model screen opens (request 34, as the recording page does).
 */
class PanelClickRouter(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val activity = (target as Fragment).activity ?: return
                STTModelActivity.start(activity, false)
            }
        }
    }
}
