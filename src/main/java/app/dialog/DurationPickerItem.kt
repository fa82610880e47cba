/*
 * Lets the user pick a duration as hours, minutes and seconds on three NumberPickers and returns
 * it in milliseconds. createContentView must run before getResult, because it initialises the
 * lateinit pickers. It splits durationMillis into the starting values, and getResult recombines
 * whatever the pickers show. All three pickers share one formatter and one PickerValueListener
 * bound to this dialog.
 */
package app.dialog

import android.os.Build
import android.view.View
import android.widget.NumberPicker
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.HomeActivity
import kotlin.jvm.internal.i_2

class DurationPickerItem : BaseDialog {
    val durationMillis: Long
    lateinit var hourPicker: NumberPicker
    lateinit var minutePicker: NumberPicker
    lateinit var secondPicker: NumberPicker

    constructor(activity: HomeActivity?, durationMillis: Long) : super(activity) {
        this.durationMillis = durationMillis
    }

    override fun getTitle(): CharSequence = App.appContext.getString(R.string.loop_whole_duration)
    override fun getMessage(): CharSequence? = null
    /**
     * For example, 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. Called before
     * createContentView, the lateinit access throws.
     */
    override fun getResult(): Long = (this.hourPicker.getValue() * 3600 * 1000L) + (this.minutePicker.getValue() * 60 * 1000L) + (this.secondPicker.getValue() * 1000L)

    override fun createContentView(): View {
        val view: View = inflateView(R.layout.layout_duration_picker, null)
        this.hourPicker = view.findViewById<NumberPicker>(R.id.hourPicker)
        this.minutePicker = view.findViewById<NumberPicker>(R.id.minutePicker)
        this.secondPicker = view.findViewById<NumberPicker>(R.id.secondPicker)
        val formatter: TwoDigitFormatter = TwoDigitFormatter()
        this.hourPicker.setMinValue(0)
        // Hours range from 0 to 12, while minutes and seconds each range from 0 to 59.
        this.hourPicker.setMaxValue(12)
        this.hourPicker.setFormatter(formatter)
        this.minutePicker.setMinValue(0)
        this.minutePicker.setMaxValue(59)
        this.minutePicker.setFormatter(formatter)
        this.secondPicker.setMinValue(0)
        this.secondPicker.setMaxValue(59)
        this.secondPicker.setFormatter(formatter)
        // NumberPicker gained setTextSize and setTextColor only in API 29, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= 29) {
            this.hourPicker.setTextSize(i_2.A0(22.0f).toFloat())
            this.hourPicker.setTextColor(view.getResources().getColor(R.color.color_black))
            this.hourPicker.invalidate()
            this.minutePicker.setTextSize(i_2.A0(22.0f).toFloat())
            this.minutePicker.setTextColor(view.getResources().getColor(R.color.color_black))
            this.minutePicker.invalidate()
            this.secondPicker.setTextSize(i_2.A0(22.0f).toFloat())
            this.secondPicker.setTextColor(view.getResources().getColor(R.color.color_black))
            this.secondPicker.invalidate()
        }
        // For example, 3,723,000 ms gives 3723000/3600000 = 1 hour, (3723000/60000) % 60 = 62 % 60
        // = 2 minutes, and (3723000 % 60000)/1000 = 3 seconds. Any leftover milliseconds are
        // dropped.
        val hours: Int = (this.durationMillis / 3600000).toInt()
        val minutes: Int = ((this.durationMillis / 60000) % 60).toInt()
        val seconds: Int = (((this.durationMillis % 60000) / 1000).toInt())
        this.hourPicker.setValue(hours)
        this.minutePicker.setValue(minutes)
        this.secondPicker.setValue(seconds)
        val valueListener: NumberPicker.OnValueChangeListener = PickerValueListener(this)
        this.hourPicker.setOnValueChangedListener(valueListener)
        this.minutePicker.setOnValueChangedListener(valueListener)
        this.secondPicker.setOnValueChangedListener(valueListener)
        return view
    }

    /** The label of the cancel button (BaseDialog puts this one on app_alert_negative_btn). */
    override fun getPositiveTextRes(): Int = R.string.cancel

    override fun onConfirm() {
    }
}
