/*
 * Runs when the share dialog's button is pressed. Depending on the two check boxes, it either
 * exports the transcript to a cache file and then shares it, or exports directly under the format
 * named in nameView.
 */
package app.transcript

import androidx.fragment.app.FragmentActivity
import app.util2.AppUtils
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat

internal class ShareDialogClickListener(private val checkBox: android.widget.CheckBox, private val activity: FragmentActivity, private val nameView: android.widget.TextView, private val saveCheckBox: android.widget.CheckBox, private val dialogHelper: TranscriptViewModel2) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        // When checkBox is checked and E returns true for the format in nameView, nothing happens.
        if (!checkBox.isChecked || !androidx.core.view.i2_2.E(activity, SttShareFormat.fromName(nameView.text.toString()), "sttManager")) {
            if (saveCheckBox.isChecked) {
                val helper = dialogHelper
                val path = AppUtils.getCachePath(helper.fileBaseName, helper.fileSuffix)!!
                // Once the export finishes, ShareNameCallback continues with exportAs using this
                // cache path.
                helper.export(activity, path, ShareNameCallback(checkBox, helper, activity, path, nameView))
            } else if (checkBox.isChecked) {
                dialogHelper.exportAs(activity, null, nameView.text.toString())
            }
        }
    }
}
