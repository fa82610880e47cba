package com.ironsource

import adapters.SelectAudioAdapter
import android.view.View
import app.core2.SttModelEntry

/**
 * Merged click listeners of the shrunk build (not an IronSource class), picked by kind. Kind 1: a
 * row of the speech model list picks its model.
 */
class eh_2(private val kind: Int, private val target: Any, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as SelectAudioAdapter).selectItem(extra as SttModelEntry)
        }
    }
}
