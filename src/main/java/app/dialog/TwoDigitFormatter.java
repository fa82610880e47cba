/*
 * Formats NumberPicker values: values of ten and above become plain decimal text, and anything
 * lower, negatives included, goes through a helper that is given "0" and the value.
 */
package app.dialog;

import android.widget.NumberPicker;

public final class TwoDigitFormatter
    implements NumberPicker.Formatter
{
    public TwoDigitFormatter()
    {
    }

    @Override
    public final String format(int i)
    {
        if (i < 10)
        {
            return androidx.fragment.app.y_2.k("0", i);
        } else
        {
            return String.valueOf(i);
        }
    }
}
