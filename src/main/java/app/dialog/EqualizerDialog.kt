/*
 * Builds a bottom sheet with one row per equalizer band and a row of preset chips, all reading
 * from and writing to PrefsStore. Each band row gets a frequency label from
 * PrefsStore.LEVEL_STEPS, a slider set to the stored gain and a BandChangeListener tying slider,
 * readout and prefs together. Each chip gets a PresetClickListener. updatePresetSelection reflects
 * the stored gains only at the moment it is called. On dismissal, DismissAction with kind 0 runs
 * the callback as a Runnable.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.s_2
import androidx.fragment.app.y_2
import app.ads.ButtonClickListener
import androidx.core.content.ContextCompat
import app.media.PrefsStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2
import java.util.Locale

/**
 * Seven-band graphic EQ in a bottom sheet: numeric dB readouts and a preset
 * row (Voice / Bass / Treble).
 */
class EqualizerDialog(activity: Activity, callback: s_2) {

    /**
     * Index i in sliders and valueViews is band i, matching prefs.getEqBand(i) and LEVEL_STEPS[i].
     */
    @JvmField val sliders = arrayOfNulls<Slider>(7)
    @JvmField val valueViews = arrayOfNulls<TextView>(7)
    val presetViews = arrayOfNulls<TextView>(PRESETS.size)

    val dialog: BottomSheetDialog

    /**
     * Selects the chip whose preset equals all seven stored gains and clears the rest. With no
     * match (-1), every chip is cleared.
     */
    fun updatePresetSelection() {
        val match = findMatchingPreset()
        for (i in presetViews.indices) {
            presetViews[i]?.isSelected = i == match
        }
    }

    init {
        val prefs = PrefsStore.getInstance()
        val inflater = LayoutInflater.from(activity)
        val root = inflater.inflate(R.layout.layout_equalizer_dialog, null)

        val addBandsTo = root.findViewById<LinearLayout>(R.id.bands_container)
        val addPresetsTo = root.findViewById<LinearLayout>(R.id.presets_container)

        for (i in 0 until 7) {
            val row = inflater.inflate(R.layout.layout_eq_band_row, addBandsTo, false)
            val rowParams = row.layoutParams
            // Only rows after the first get a top margin, and only when the inflated row carries
            // LinearLayout params.
            if (i > 0 && rowParams is LinearLayout.LayoutParams) {
                rowParams.topMargin = i_2.u(6.0f).toInt()
            }
            val freq = row.findViewById<TextView>(R.id.freq_label)
            val gain = row.findViewById<TextView>(R.id.gain_value)
            val slider = row.findViewById<Slider>(R.id.seek_bar)

            // All seven rows share the seek_bar id. With saving off, no slider restores saved
            // state over the value set from prefs.
            slider.isSaveEnabled = false

            val hz = PrefsStore.LEVEL_STEPS[i]
            // Values below 1000 Hz go to y_2.i with "Hz". Whole kilohertz, such as 1000, go as an
            // integer with "kHz". Anything else shows one decimal, so 2500 gives "2.5kHz" with the
            // locale's decimal sign.
            val label = if (hz < 1000) {
                y_2.i(hz, "Hz")
            } else {
                val kHz = hz / 1000.0f
                if (kHz.toDouble() == Math.rint(kHz.toDouble())) {
                    y_2.i(kHz.toInt(), "kHz")
                } else {
                    String.format(Locale.getDefault(), "%.1fkHz", kHz)
                }
            }
            freq.text = label

            // The slider gets the stored gain clamped to its range, but the readout shows the
            // stored value unclamped.
            val v = prefs.getEqBand(i)
            setSliderValue(slider, v)
            setGainText(gain, v)

            slider.addOnChangeListener(BandChangeListener(this, gain, prefs, i))

            slider.addOnSliderTouchListener(BandTouchListener())

            addBandsTo.addView(row)
            sliders[i] = slider
            valueViews[i] = gain
        }

        for (i in PRESETS.indices) {
            val preset = PRESETS[i]
            val chip = TextView(activity)
            chip.setText(preset.label)
            chip.setTextColor(ContextCompat.getColor(activity, R.color.preset_text_color))
            chip.textSize = 13.0f
            chip.setBackgroundResource(R.drawable.bg_preset_chip)
            val h = i_2.u(14.0f).toInt()
            val v = i_2.u(6.0f).toInt()
            chip.setPadding(h, v, h, v)
            val params = LinearLayout.LayoutParams(-2, -2)
            params.marginEnd = i_2.u(8.0f).toInt()
            chip.layoutParams = params
            chip.setOnClickListener(PresetClickListener(this, i, preset))
            addPresetsTo.addView(chip)
            presetViews[i] = chip
        }
        // This runs once, after every chip exists, so the chip matching the stored gains starts
        // selected.
        updatePresetSelection()

        val closeBtn = root.findViewById<View>(R.id.close_button)
        closeBtn.setOnClickListener(ButtonClickListener(this, 6))

        dialog = BottomSheetDialog(activity)
        // Height is the smaller of 0.85 times the second element of i_2.R(activity) and
        // i_2.u(624f). For example, 2000 and 1600 give min(1700, 1600) = 1600, used for both peek
        // and content height.
        val maxHeight = (i_2.u(624.0f).toInt()).toFloat()
        val sheetHeight = Math.min(i_2.R(activity)[1] * 0.85f, maxHeight).toInt()
        dialog.behavior.peekHeight = sheetHeight
        dialog.setContentView(root, FrameLayout.LayoutParams(-1, sheetHeight))
        dialog.setDismissWithAnimation(true)
        dialog.setOnDismissListener(DismissAction(callback, 0))

        // root has a parent only after setContentView, which is why this step comes last. Any
        // exception is only printed.
        try {
            val parent = root.parent
            if (parent is ViewGroup) {
                parent.setBackgroundResource(R.drawable.bg_blur)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        @JvmField
        val PRESETS: Array<EqPreset> = arrayOf(
            EqPreset(R.string.eq_preset_voice, "voice", intArrayOf(-3, -1, 2, 4, 4, 2, 0)),
            EqPreset(R.string.eq_preset_bass, "bass", intArrayOf(6, 5, 3, 1, 0, 0, 0)),
            EqPreset(R.string.eq_preset_treble, "treble", intArrayOf(0, 0, 0, 1, 3, 5, 6))
        )

        @JvmStatic
        fun findMatchingPreset(): Int {
            val prefs = PrefsStore.getInstance()
            for (i in PRESETS.indices) {
                val gains = PRESETS[i].gains
                var match = true
                for (j in 0 until 7) {
                    val presetValue = if (j < gains.size) gains[j] else 0
                    if (prefs.getEqBand(j) != presetValue) {
                        match = false
                        break
                    }
                }
                if (match) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun setSliderValue(slider: Slider, value: Int) {
            val min = slider.valueFrom
            val max = slider.valueTo
            val clamped = when {
                value.toFloat() < min -> min
                value.toFloat() > max -> max
                else -> value.toFloat()
            }
            try {
                slider.value = clamped
            } catch (ignored: Throwable) {
            }
        }

        @JvmStatic
        fun setGainText(view: TextView, gain: Int) {
            if (gain >= 0) {
                view.text = String.format(Locale.getDefault(), "+%d dB", gain)
            } else {
                view.text = String.format(Locale.getDefault(), "%d dB", gain)
            }
        }
    }
}
