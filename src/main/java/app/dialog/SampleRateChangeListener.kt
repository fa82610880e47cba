/*
 * Radio-group listener for AudioQualityDialog. It maps the checked button to a sample rate in Hz
 * and records the checked id on the dialog.
 */
package app.dialog

import android.widget.RadioGroup
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class SampleRateChangeListener(@JvmField val picker: AudioQualityDialog, @JvmField val radioGroup: RadioGroup) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val d: AudioQualityDialog = picker

        // The 96 and 128 kHz buttons are gated. When i_2.t() is false, i_2.F0 is called, the group
        // is re-checked to the last stored id, and the method returns before selectedBitrateId
        // changes. check() fires this listener again with the old id, which then goes through the
        // normal branches.
        if (checkedId == R.id.v_rb_128khz || checkedId == R.id.v_rb_96khz) {
            if (!i_2.t()) {
                i_2.F0(d.activity, "settings", "highSampling")
                radioGroup.check(d.selectedBitrateId)
                return
            }
            if (checkedId == R.id.v_rb_96khz) {
                d.sampleRate = 96000
            } else {
                d.sampleRate = 128000
            }
        } else if (checkedId == R.id.v_rb_48khz) {
            d.sampleRate = 48000
        } else if (checkedId == R.id.v_rb_44khz) {
            d.sampleRate = 44100
        } else if (checkedId == R.id.v_rb_32khz) {
            d.sampleRate = 32000
        } else if (checkedId == R.id.v_rb_22khz) {
            d.sampleRate = 22050
        } else if (checkedId == R.id.v_rb_16khz) {
            d.sampleRate = 16000
        } else if (checkedId == R.id.v_rb_11khz) {
            d.sampleRate = 11025
        } else if (checkedId == R.id.v_rb_8khz) {
            d.sampleRate = 8000
        }
        // An unknown id leaves sampleRate unchanged but is still recorded as the selection.
        d.selectedBitrateId = checkedId
    }
}
