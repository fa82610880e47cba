/*
 * Shows an item's name inside the about_item title and its summary as the message, with OK and
 * share buttons and no custom content view. The dialog can be cancelled only while enabled is
 * true.
 */
package app.dialog

import android.app.Activity
import android.view.View
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class InfoItem : BaseDialog {
    var itemName: String? = null
    var summary: String? = null
    var enabled: Boolean = false

    constructor(activity: Activity?) : super(activity) {
    }
    
    override fun isCancelable(): Boolean {
        return this.enabled
    }

    override fun createContentView(): View? {
        return null
    }

    override fun getTitle(): CharSequence? = i_2.z(R.string.about_item, this.itemName)

    override fun getMessage(): CharSequence? = this.summary

    override fun getPositiveTextRes(): Int = R.string.ok

    override fun getNegativeTextRes(): Int = R.string.share

    override fun getResult(): Any? = null

    override fun onConfirm() {
    }
}
