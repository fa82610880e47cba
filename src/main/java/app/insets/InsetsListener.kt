package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.welnedor.billing.BaseProfessionalActivity

/**
 * Window insets of screens drawn behind the system bars; kind picks the screen. 8: a pro page with
 * a full background image keeps its toolbar below the status bar and its content above the
 * navigation bar.
 */
class InsetsListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as BaseProfessionalActivity
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val toolbar = activity.toolbar
        toolbar.setPadding(toolbar.paddingLeft, bars.top, toolbar.paddingRight, toolbar.paddingBottom)
        val content = activity.findViewById<View>(android.R.id.content)
        content?.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bars.bottom)
        return insets
    }
}
