package app.dialog

import app.analytics.BqGateway
import com.google.android.material.slider.Slider

/** Logs one equalizer entry click when a band drag ends. */
class BandTouchListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
    }

    override fun onStopTrackingTouch(slider: Slider) {
        BqGateway.logUiClick("settings", "settings", "click_settings_entry", "eq_band", null, null)
    }
}
