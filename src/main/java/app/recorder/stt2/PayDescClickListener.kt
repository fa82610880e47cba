/*
 * Works like PayClickListener but with fixed values, so i_2.F0 always receives
 * "voiceSTT_pay_desc_online". onPaid is always null, so nothing runs afterward.
 */
package app.recorder.stt2

import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.i_2

class PayDescClickListener(
    val activity: FragmentActivity?
) : View.OnClickListener {
    val feature = "voiceSTT"

    val source = "online"
    val onPaid: Runnable? = null

    override fun onClick(v: View) {
        val defPage: String = feature + "_pay_desc_" + source
        i_2.F0(activity, "recorder", defPage)
        if (onPaid != null) {
            onPaid.run()
        }
    }
}
