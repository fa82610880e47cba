/*
 * Opens the given url from a settings dialog button. It starts the intent that i_2.U builds for
 * the link, and if that throws, tries the one from i_2.T. If the second attempt also throws, the
 * error is swallowed and the click has no effect.
 */
package app.ui2

import android.content.DialogInterface
import com.solvavan.superrecorder.activity.SettingActivity
import kotlin.jvm.internal.i_2

class OpenLinkClickListener(private val activity: SettingActivity, private val url: String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        val link = this.url
        try {
            activity.startActivity(i_2.U(link))
        } catch (e: Exception) {
            try {
                activity.startActivity(i_2.T(link))
            } catch (e2: Exception) {
            }
        }
    }
}
