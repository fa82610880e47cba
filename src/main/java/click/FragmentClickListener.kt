package click

import android.view.View
import app.recorder.stt2.OfflineSttFragment

/**
 * Click on a recorder panel button. Kind 9: the offline panel's start button (shown when auto_stt
 * is off) starts type-1 recognition of the running recording.
 */
class FragmentClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            9 -> {
                val fragment = target as OfflineSttFragment
                fragment.sttManager.flushPendingAudio(1)
                fragment.updateRunningState()
            }
        }
    }
}
