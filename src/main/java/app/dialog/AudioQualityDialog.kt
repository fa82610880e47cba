package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R

/**
 * Custom recording quality: one radio group picks the sample rate, the other the bitrate. OK
 * hands both to [listener] (sample rate first).
 */
class AudioQualityDialog(
    activity: Activity,
    @JvmField var sampleRate: Int,
    @JvmField var bitrate: Int,
) : BaseDialog(activity) {

    @JvmField
    var listener: IntPairCallback? = null

    /** Id of the checked sample-rate button; a refused pick checks it again. */
    @JvmField
    var selectedBitrateId: Int = 0

    override fun getTitle(): CharSequence? = App.appContext.getString(R.string.quality_customize)

    override fun getMessage(): CharSequence? = null

    override fun getResult(): Any? = null

    override fun createContentView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_audio_quality, null)
        val rateId = when (sampleRate) {
            128000 -> R.id.v_rb_128khz
            96000 -> R.id.v_rb_96khz
            44100 -> R.id.v_rb_44khz
            32000 -> R.id.v_rb_32khz
            22050 -> R.id.v_rb_22khz
            16000 -> R.id.v_rb_16khz
            11025 -> R.id.v_rb_11khz
            8000 -> R.id.v_rb_8khz
            else -> R.id.v_rb_48khz
        }
        val bitId = when (bitrate) {
            320 -> R.id.radio_320
            256 -> R.id.radio_256
            192 -> R.id.radio_192
            96 -> R.id.radio_96
            64 -> R.id.radio_64
            else -> R.id.radio_128
        }
        val rateGroup = view.findViewById<RadioButton>(R.id.v_rb_48khz).parent as RadioGroup
        val bitGroup = view.findViewById<RadioButton>(R.id.radio_128).parent as RadioGroup
        rateGroup.check(rateId)
        bitGroup.check(bitId)
        selectedBitrateId = rateId
        rateGroup.setOnCheckedChangeListener(SampleRateChangeListener(this, rateGroup))
        bitGroup.setOnCheckedChangeListener(BitrateCheckListener(this))
        return view
    }

    /** BaseDialog runs this on every dismiss, a cancel's too: the pair goes on in notifyResult. */
    override fun onConfirm() {
    }

    /** The confirm button (BaseDialog's ClickListener kind 2). */
    override fun notifyResult() {
        listener?.onPairChanged(sampleRate, bitrate)
        super.notifyResult()
    }
}
