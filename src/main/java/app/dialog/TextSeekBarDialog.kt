/*
 * Dialog whose body is a TextSeekBar with steps 0 to 10. progressValue sets the starting step and
 * is what getResult returns.
 */
package app.dialog

import android.app.Activity
import android.view.View
import com.solvavan.superrecorder.view.TextSeekBar
import app.adapters.SwitchingDelegate
import kotlin.jvm.internal.i_2

class TextSeekBarDialog(activity: Activity?) : BaseDialog(activity) {
    @JvmField
    var progressValue: Float = 0f

    override fun onConfirm() {
    }

    override fun getTitle(): CharSequence? {
        return null
    }

    override fun getMessage(): CharSequence? {
        return null
    }

    override fun getResult(): Any? {
        return progressValue
    }

    override fun createContentView(): View {
        val p: Int = i_2.u(12f).toInt()
        val seekBar = TextSeekBar(activity)
        seekBar.setPadding(p, p, p, p)
        seekBar.setMax(10)
        // SwitchingDelegate receives this dialog and handles the seek bar's change events.
        seekBar.setOnTextSeekBarChangeListener(SwitchingDelegate(this, 8))
        // The step is progressValue divided by 0.25, minus 2. For example, 1.0 gives step 2 and
        // 0.5 gives step 0.
        seekBar.setProgress((progressValue / 0.25f).toInt() - 2)
        return seekBar
    }
}
