/*
 * AppCompatTextView subclass that only adds two properties: a read-only counting flag fixed at
 * false and a mutable duration defaulting to 3600000 / 2 = 1800000.
 */
package com.welnedor.android.donate.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountingDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val counting = false
    var duration = 3600000L / 2
}
