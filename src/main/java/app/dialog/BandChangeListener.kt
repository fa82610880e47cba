package app.dialog

import android.widget.TextView
import app.media.PrefsStore
import com.google.android.material.slider.Slider

/** Stores a band's gain as the user drags its slider and updates its readout and the preset chips. */
class BandChangeListener(
    private val owner: EqualizerDialog,
    private val gainView: TextView,
    private val prefs: PrefsStore,
    private val band: Int
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Values set by code (presets, the stored gain) are already saved and shown.
        if (!fromUser) {
            return
        }
        val gain = value.toInt()
        prefs.setEqBand(band, gain)
        EqualizerDialog.setGainText(gainView, gain)
        owner.updatePresetSelection()
    }
}
