package listeners

import app.dialog.ResultCallback
import app.holder.BaseViewHolder

/**
 * Answer of a progress dialog. Kind 1: the export progress dialog of a BaseViewHolder was
 * answered, so the holder lets its dialog go.
 */
class DialogActionListener(@JvmField val target: Any?, @JvmField val kind: Int) : ResultCallback {
    override fun onResult(obj: Any?) {
        when (kind) {
            1 -> (target as BaseViewHolder).dismiss()
        }
    }
}
