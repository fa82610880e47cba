/*
 * A horizontal settings row built from an inflated layout, with a title, an optional description,
 * an optional value text and either a trailing image or a switch, all configured once from
 * styleable attributes read by index. A mode attribute chooses the trailing part: 0 hides the
 * switch and either shows the image or hides it, 1 hides the image and sets the switch state, and
 * any other value leaves both as inflated. Later, the setters show the value and description even
 * if init hid them, and enabling or locking reaches every descendant view.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

open class SettingsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @JvmField val valueView: TextView
    @JvmField val descView: TextView
    @JvmField val switchView: Switch

    init {
        orientation = HORIZONTAL
        // Inflates the children into this view, so the lookups below search that layout.
        inflate(context, R.layout.layout_settings_item, this)
        val titleView = findViewById<TextView>(R.id.title)
        descView = findViewById(R.id.desc)
        switchView = findViewById(R.id.switch_view)
        valueView = findViewById(R.id.valueView)
        val arrowView = findViewById<ImageView>(R.id.arrowView)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView)
        // An empty or missing title keeps whatever text the layout gives.
        val title = typedArray.getString(6)
        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
        }

        val desc = typedArray.getString(3)
        if (TextUtils.isEmpty(desc)) {
            descView.visibility = GONE
        } else {
            descView.text = desc
        }

        when (typedArray.getInt(4, 0)) {
            0 -> {
                switchView.visibility = GONE
                val showArrow =
                    typedArray.getBoolean(5, true)
                if (showArrow) {
                    val drawable = typedArray.getDrawable(0)
                    if (drawable != null) {
                        arrowView.setImageDrawable(drawable)
                        // -2 is the default for a missing color and leaves the image untinted.
                        val iconColor = typedArray.getColor(1, -2)
                        if (iconColor == -2) {
                            arrowView.imageTintList = null
                        } else {
                            arrowView.imageTintList = ColorStateList.valueOf(iconColor)
                        }
                        // The margin is only changed when an image was set and the params are
                        // LinearLayout ones.
                        val layoutParams = arrowView.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = i_2.u(6f).toInt()
                        }
                    }
                } else {
                    arrowView.visibility = GONE
                    // Without the image, the value text gets the end margin instead.
                    val valueLayoutParams = valueView.layoutParams as LinearLayout.LayoutParams
                    valueLayoutParams.marginEnd = i_2.u(12f).toInt()
                }
            }

            1 -> {
                arrowView.visibility = GONE
                switchView.isChecked =
                    typedArray.getBoolean(2, false)
            }
        }

        val valueStr = typedArray.getString(7)
        if (TextUtils.isEmpty(valueStr)) {
            valueView.visibility = GONE
        } else {
            valueView.visibility = VISIBLE
            valueView.text = valueStr
        }
        // The typed array can't be read after recycle, so every attribute is taken before this.
        typedArray.recycle()
    }

    fun setChecked(b: Boolean) {
        switchView.isChecked = b
    }

    fun setValueText(value: CharSequence?) {
        // Shows the value view even if init hid it because the value attribute was empty.
        if (valueView.visibility != VISIBLE) {
            valueView.visibility = VISIBLE
        }
        valueView.text = value
    }

    fun setDescText(value: CharSequence?) {
        if (descView.visibility != VISIBLE) {
            descView.visibility = VISIBLE
        }
        descView.text = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Also sets every descendant, since disabling a parent alone doesn't disable its children.
        setChildrenEnabled(this, enabled)
    }

    // 让点击事件可以继续
    fun setLocked(locked: Boolean) {
        // Unlike setEnabled, the row itself stays enabled whatever locked is, and only the
        // descendants follow the flag.
        super.setEnabled(true)
        setChildrenEnabled(this, !locked)
    }

    companion object {
        @JvmStatic
        fun setChildrenEnabled(group: ViewGroup, enabled: Boolean) {
            // Depth-first: each child's subtree is updated before the child itself, and the group
            // passed in is left unchanged.
            for (i in 0 until group.childCount) {
                val child: View = group.getChildAt(i)
                if (child is ViewGroup) {
                    setChildrenEnabled(child, enabled)
                }

                child.isEnabled = enabled
            }
        }
    }
}
