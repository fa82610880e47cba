/*
 * Checks the duration picker's total again on every wheel change, and enables the confirm button
 * only when the total reaches 10000 ms.
 */
package app.dialog;

import android.view.View;
import android.widget.NumberPicker;

public final class PickerValueListener
    implements NumberPicker.OnValueChangeListener
{
    public final DurationPickerItem owner;

    public PickerValueListener(DurationPickerItem durationpickeritem)
    {
        owner = durationpickeritem;
    }

    @Override
    public final void onValueChange(NumberPicker numberpicker, int i, int j)
    {
        DurationPickerItem durationpickeritem = owner;
        boolean flag;
        // Durations under ten seconds cannot be confirmed
        if (durationpickeritem.getResult() >= 10000L)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        CustomAlertDialogBuilder builder = durationpickeritem.builder;
        if (builder != null)
        {
            View button = builder.positiveButton;
            // Only a visible button (0 is VISIBLE) is toggled, and a hidden one keeps its state.
            // For example, a total of 9999 disables the button and 10000 enables it.
            if (button.getVisibility() == 0)
            {
                button.setEnabled(flag);
            }
        }
    }
}
