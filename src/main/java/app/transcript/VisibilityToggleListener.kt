/*
 * Shows the target group when the button is checked and sets it to gone (8) when it is unchecked.
 */
package app.transcript

import android.view.ViewGroup

internal class VisibilityToggleListener(private val target: ViewGroup) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: android.widget.CompoundButton, isChecked: Boolean) {
        target.visibility = if (isChecked) 0 else 8
    }
}
