/*
 * DiffUtil callback for TextResult lists. Items match only when they are the same instance, and
 * matched items are always reported as having unchanged content.
 */
package adapters;

import app.audio2.TextResult;
import androidx.recyclerview.widget.DiffUtil;

public final class GroupDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object p0, Object p1) {
        return (TextResult) p0 == (TextResult) p1;
    }

    @Override
    public final boolean areContentsTheSame(Object p0, Object p1) {
        TextResult original = (TextResult) p0;
        TextResult duplicate = (TextResult) p1;
        return true;
    }
}
