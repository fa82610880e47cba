package app.audio;

import com.solvavan.superrecorder.view.TextSeekBar;

import app.ui.result.TextSeekFormatter;

/**
 * Merged helper of the shrunk build, picked by kind, holding its owner. Kind 12: the label of the
 * volume seek bar (progress 100 is the original volume, shown as a percentage). Kind 13: the
 * selection helper of a picker page's adapter, whose owner is the RecordListFragment.
 */
public final class AdLoader implements TextSeekFormatter {
    public final Object owner;
    public final int kind;

    public AdLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String formatValue(TextSeekBar textSeekBar, int progress) {
        return progress + "%";
    }
}
