package app.callbacks

import android.view.View
import app.dialog.FeatureListDialog

/** Click listener whose [kind] picks the action on [target]: 8 closes a FeatureListDialog. */
class ViewClickDispatcher(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            8 -> (target as FeatureListDialog).dismissDialog()
        }
    }
}
