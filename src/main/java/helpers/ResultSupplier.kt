package helpers

import app.recorder.ui.AbstractSttFragment
import com.solvavan.superrecorder.activity.AudioPlayActivity

/** Values computed on demand for a screen; kind picks which. */
class ResultSupplier(@JvmField val target: Any, @JvmField val kind: Int) : functions.ResultSupplier {
    override fun invoke(): Any? = when (kind) {
        // 0: the player's transcript language, as the translation's source. The visible page's
        // engine (1 offline file, 2 online) is asked first, then the other one.
        else -> {
            val activity = target as AudioPlayActivity
            val first = (activity.getCurrentFragment() as? AbstractSttFragment)?.getSttType() ?: 1
            activity.resolveLanguage(intArrayOf(first, if (first == 1) 2 else 1))
        }
    }
}
