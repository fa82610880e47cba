/*
 * Continues after an export. An empty result string passes the export-fail message to G0.
 * Otherwise exportAs runs with the saved cache path and passes the nameView text only when
 * checkBox is checked.
 */
package app.transcript

import android.app.Activity
import com.solvavan.superrecorder.R

internal class ShareNameCallback(private val checkBox: android.widget.CheckBox, private val dialogHelper: TranscriptViewModel2, private val activity: Activity, private val name: String, private val nameView: android.widget.TextView) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val resultString = p1 as String
        if (resultString.length == 0) {
            kotlin.jvm.internal.i_2.G0(R.string.tip_export_fail)
        } else if (checkBox.isChecked) {
            dialogHelper.exportAs(activity, name, nameView.text.toString())
        } else {
            dialogHelper.exportAs(activity, name, null)
        }
        return Unit
    }
}
