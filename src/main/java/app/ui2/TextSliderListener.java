/*
 * Slider listener that shows the value as a percentage and stores it on a quality option.
 */
package app.ui2;

import android.widget.TextView;

import app.recorder.source.QualityOption;

import com.google.android.material.slider.Slider;

public final class TextSliderListener implements Slider.OnChangeListener {
    public final TextView label;
    public final QualityOption option;

    public TextSliderListener(TextView label, QualityOption option) {
        this.label = label;
        this.option = option;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Truncated, not rounded: 0.456 shows as "45%". fromUser is ignored, so programmatic
        // changes also update.
        String text = ((int) (value * 100)) + "%";
        label.setText(text);
        // The raw float is stored, not the displayed integer.
        option.value = value;
    }
}
