/*
 * Builds the recording-quality choice dialog. The ChoiceItem holds the quality names, preselected
 * at the stored quality index plus one, and each row gets a subtitle with its sample rate in kHz
 * and its bitrate. Badges go into a map from row to drawable. Selection is checked by a
 * RecordingDialogListener that holds this picker and reads its settings, tag and listener fields.
 */
package app.dialog

import android.app.Activity
import androidx.work.w_2
import app.task.DeleteRequest
import app.ads2.ConsentManager
import androidx.appcompat.app.AlertDialog as AppDialog
import app.media.PrefsStore
import app.recorder.source.AudioRecordingManager
import app.tracking.SettingsHolder
import com.solvavan.superrecorder.R
import io.grpc.xds.x1_2
import kotlin.jvm.internal.i_2
import ui.choice.ChoiceDialogBuilder
import ui.choice.ChoiceItem
import ui.choice.ItemFilter

class SampleRatePicker(@JvmField val tag: String) : w_2() {
    @JvmField
    val settings = SettingsHolder.instance
    @JvmField
    val codec: x1_2 = AudioRecordingManager.getInstance().bufferWriter

    @JvmField
    var deleteRequest: DeleteRequest? = null
    @JvmField
    var listener: ItemFilter? = null
    @JvmField var dialog: IntPairCallback? = null

    fun buildSampleRateDialog(activity: Activity): AppDialog {
        val item = ChoiceItem(
            activity.getString(R.string.rq_ex_settings),
            activity.getResources().getStringArray(R.array.recorder_qualities),
            PrefsStore.getInstance().getRecorderQualityIndex() + 1
        )
        // Only the first four rows of the table are read. Row 3's rate is overwritten with 44100
        // when it is 96000 or more and i_2.t() is false.
        val params: Array<IntArray> = x1_2.sampleRateTable()
        val names = ArrayList<String?>()
        for (i in 0..3) {
            val param = params[i]
            if (i == 3 && param[0] >= 96000 && !i_2.t()) {
                param[0] = 44100
            }
            // Example: a row holding 44100 and 128 gives "44 kHz | 128 Kbps", because the integer
            // division drops the fraction.
            names.add("${param[0] / 1000} kHz | ${param[1]} Kbps")
        }

        names[0] = names[0].toString() + " | WAV"
        item.subtitles = names.toTypedArray<CharSequence?>()
        val supers = HashMap<Int, Int>()

        val selectedShowLogo = 0
        // When shouldShowProLogo(2) is false, the VIP logo is keyed to -1 instead of row 0.
        supers.put(if (!ConsentManager.shouldShowProLogo(2)) -1 else selectedShowLogo, R.drawable.ic_logo_vip)
        // isNew checks the same key that RecordingDialogListener passes to markSeen.
        if (settings.isNew("rq_item")) {
            supers.put(3, R.drawable.ic_recommend)
        }
        val fbub = ChoiceDialogBuilder(activity, item, supers, null, true, null, null, null)
        val dialog = fbub.dialog
        // The filter is attached after the builder has created the dialog and before the dialog is
        // returned to be shown.
        fbub.selectListener = RecordingDialogListener(this, activity, dialog, item)
        return dialog
    }
}
