/*
 * Handles a tap on a format chip by turning the chip's text into a share format and, depending on
 * a check, copying that text into the name view and marking the tapped chip as the only selected
 * one.
 */
package app.transcript

import androidx.fragment.app.FragmentActivity
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat

internal class FormatChipClickListener(private val activity: FragmentActivity, private val nameView: android.widget.TextView, private val formatViews: Array<android.view.View>) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val chip = view as android.widget.TextView
        val chipText = chip.text
        val format = SttShareFormat.fromName(chipText.toString())
        // The label and the selection change only when E returns false; a true result leaves every
        // chip as it was.
        if (!androidx.core.view.i2_2.E(activity, format, "sttManager")) {
            nameView.text = chipText
            for (v in formatViews) {
                v.isSelected = false
            }
            chip.isSelected = true
        }
    }
}
