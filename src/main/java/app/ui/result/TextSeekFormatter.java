/*
 * Turns a TextSeekBar value into the text shown for it.
 */
package app.ui.result;

import com.solvavan.superrecorder.view.TextSeekBar;

public interface TextSeekFormatter {
    String formatValue(TextSeekBar textSeekBar, int i);
}
