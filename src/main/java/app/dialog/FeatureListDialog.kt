/*
 * Dialog built on BaseDialog that lists feature strings, one TextView per string with a leading
 * flag icon, inside a scroll view, plus an upgrade button and a close button. createContentView
 * supplies the whole body. getTitle and getMessage return null, both button text resources return
 * -1, and isCancelable returns false. buildDialog takes the parent's dialog and clears its
 * window's decor background.
 */
package app.dialog

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.appcompat.app.AlertDialog as AppDialog
import app.callbacks.ViewClickDispatcher
import com.google.android.material.button.MaterialButton
import com.solvavan.superrecorder.R
import androidx.core.content.res.ResourcesCompat
import kotlin.jvm.internal.i_2

class FeatureListDialog(
    activity: Activity?,
    features: ArrayList<String>
) : BaseDialog(activity) {
    @JvmField
    val items: ArrayList<String>

    init {
        // Holds the caller's list itself, not a copy, so changes made to it before
        // createContentView runs show up in the dialog.
        this.items = features
    }


    override fun onConfirm() {
    }

    override fun getResult(): Any? {
        return null
    }

    override fun getTitle(): CharSequence? {
        return null
    }

    override fun getMessage(): CharSequence? {
        return null
    }

    override fun createContentView(): View {
        val contentView = inflateView(R.layout.layout_feature_list_dialog, null)
        // p pads each row and sets the gap between row text and icon; pp pads the whole list.
        val p: Int = i_2.u(8f).toInt()
        val pp: Int = i_2.u(16f).toInt()
        val context = activity
        val resources: Resources = context.getResources()
        // The drawable is loaded once and the same instance is set on every row.
        val d = ResourcesCompat.getDrawable(resources, R.drawable.ic_feature_item_flag, null)
        val container = LinearLayout(context)
        container.setOrientation(LinearLayout.VERTICAL)
        container.setPadding(pp, pp, pp, pp)

        // An empty list leaves the container empty; the title and the buttons are still set up.
        for (item in items) {
            val tv = TextView(context)
            tv.setText(item)
            tv.setPadding(p, p, p, p)
            tv.setCompoundDrawablePadding(p)
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
            container.addView(tv)
        }

        val title = contentView.findViewById<TextView>(R.id.d_tv_title)
        title.setText(R.string.cue_with_pay)
        val close = contentView.findViewById<View>(R.id.d_bt_close)
        // Both the close listener and the upgrade listener below are given this dialog.
        close.setOnClickListener(ViewClickDispatcher(this, 8))

        val bt = contentView.findViewById<MaterialButton>(R.id.d_bt_ok)
        bt.setText(R.string.upgrade_now)
        bt.setOnClickListener(com.bytedance.sdk.openadsdk.common.b_2(this, 7))

        val sv = contentView.findViewById<NestedScrollView>(R.id.d_sv)
        // NestedScrollView accepts only one direct child, so all rows go into the container and
        // the container is the single view added.
        sv.addView(container)

        return contentView
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun buildDialog(): AppDialog {
        val dialog = super.buildDialog()
        val window = dialog.getWindow()
        // Clearing the decor view's background means only the inflated layout's own background is
        // drawn.
        window?.getDecorView()?.setBackground(null)
        return dialog
    }

    override fun getNegativeTextRes(): Int {
        return -1
    }

    override fun getPositiveTextRes(): Int {
        return -1
    }
}
