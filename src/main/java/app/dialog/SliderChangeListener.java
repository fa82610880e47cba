/*
 * Mirrors one equalizer slider into its gain label and, for changes made by the user, into the
 * stored band preferences.
 */
package app.dialog;

import android.widget.TextView;

import app.media.PrefsStore;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener
    implements Slider.OnChangeListener
{
    public final int index;
    public final TextView label;
    public final PrefsStore info;
    public final EqualizerDialog owner;

    public SliderChangeListener(EqualizerDialog equalizerdialog, TextView textview, PrefsStore prefsstore, int i)
    {
        owner = equalizerdialog;
        label = textview;
        info = prefsstore;
        index = i;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean flag)
    {
        EqualizerDialog equalizerdialog = owner;
        // The cast truncates toward zero, so 3.7 shows as 3 and -2.5 shows as -2.
        int i = (int)f;
        EqualizerDialog.setGainText(label, i);
        // Only changes made by the user are stored
        if (flag)
        {
            info.setEqBand(index, i);
            // Refreshing the preset highlight after each user change keeps it matched to the new
            // band values.
            equalizerdialog.updatePresetSelection();
        }
    }
}
