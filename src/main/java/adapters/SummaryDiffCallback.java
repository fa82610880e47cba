/*
 * DiffUtil callback for SttModelEntry. Any two entries count as the same item, and contents match
 * only when both are the same object, so a replaced entry shows as a change rather than a move or
 * insert.
 */
package adapters;

import app.core2.SttModelEntry;
import androidx.recyclerview.widget.DiffUtil;

public final class SummaryDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areItemsTheSame(Object old, Object neu) {
        SttModelEntry a = (SttModelEntry) old;
        SttModelEntry b = (SttModelEntry) neu;
        return true;
    }

    @Override
    public final boolean areContentsTheSame(Object old, Object neu) {
        SttModelEntry a = (SttModelEntry) old;
        SttModelEntry b = (SttModelEntry) neu;
        boolean result = a == b;
        return result;
    }

}
