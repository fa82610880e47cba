/*
 * Applies one equalizer preset when its entry is tapped. Every band is written to preferences, to
 * its slider and to its value label; then the preset highlight is refreshed and the click is
 * logged.
 */
package app.dialog;

import android.view.View;

import app.analytics.BqGateway;
import app.audio4.EventLogger;
import app.media.PrefsStore;

public final class PresetClickListener
    implements View.OnClickListener
{
    public final int index;
    public final EqualizerDialog owner;
    public final EqPreset preset;

    public PresetClickListener(EqualizerDialog equalizerdialog, int i, EqPreset eqpreset)
    {
        owner = equalizerdialog;
        index = i;
        preset = eqpreset;
    }

    @Override
    public final void onClick(View view)
    {
        EqualizerDialog equalizerdialog = owner;
        // Nothing to do when this preset is already applied
        if (index != EqualizerDialog.findMatchingPreset())
        {
            PrefsStore prefsstore = PrefsStore.getInstance();
            for (int i = 0; i < equalizerdialog.sliders.length; i++)
            {
                int j = 0;
                // Bands beyond the preset's gain array get 0; with five sliders and three gains,
                // bands 3 and 4 are set to 0.
                if (i < preset.gains.length)
                {
                    j = preset.gains[i];
                }
                prefsstore.setEqBand(i, j);
                EqualizerDialog.setSliderValue(equalizerdialog.sliders[i], j);
                EqualizerDialog.setGainText(equalizerdialog.valueViews[i], j);
            }

            equalizerdialog.updatePresetSelection();
            EventLogger.getInstance();
            String s = preset.name;
            // A null preset name is logged as an empty string.
            if (s == null)
            {
                s = "";
            }
            BqGateway.logUiClick("settings", "settings", "click_settings_entry", "eq_preset", null, BqGateway.bundleOf("preset", s));
        }
    }
}
