/*
 * Stores a bitrate on the owning AudioQualityDialog when a radio button in its group is checked;
 * six button ids map to 320, 256, 192, 128, 96 and 64.
 */
package app.dialog;

import android.widget.RadioGroup;

public final class BitrateCheckListener
    implements RadioGroup.OnCheckedChangeListener
{
    public final AudioQualityDialog owner;

    public BitrateCheckListener(AudioQualityDialog audioqualitydialog)
    {
        owner = audioqualitydialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        AudioQualityDialog dialog = owner;
        // Any other checked id leaves the stored bitrate unchanged.
        if (i == 2131362812)
        {
            dialog.bitrate = 320;
        } else
        if (i == 2131362811)
        {
            dialog.bitrate = 256;
        } else
        if (i == 2131362809)
        {
            dialog.bitrate = 192;
        } else
        if (i == 2131362806)
        {
            dialog.bitrate = 128;
        } else
        if (i == 2131362818)
        {
            dialog.bitrate = 96;
        } else
        if (i == 2131362816)
        {
            dialog.bitrate = 64;
        }
    }
}
