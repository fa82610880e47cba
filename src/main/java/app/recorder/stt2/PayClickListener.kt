/*
 * Click handler that joins the feature, "_pay_desc_" and the source, such as
 * "voiceSTT_pay_desc_offline_no_pay", passes that to i_2.F0 with "recorder", then runs onPaid if
 * one is given.
 */
package app.recorder.stt2

import app.ads.DispatchRunnable
import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.i_2

class PayClickListener(
    val activity: FragmentActivity?,
    val feature: String,
    val source: String,
    val onPaid: DispatchRunnable?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position: String = feature + "_pay_desc_" + source
        i_2.F0(activity, "recorder", position)
        if (onPaid != null) {
            onPaid.run()
        }
    }
}
