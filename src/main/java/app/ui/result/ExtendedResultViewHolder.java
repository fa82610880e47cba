/*
 * Extends the base result holder with extra view slots that start null until callers assign them.
 */
package app.ui.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExtendedResultViewHolder extends SearchResultViewHolder {
    public ImageView thumbnail;
    public View divider;
    public TextView subtitle;
    public TextView duration;

    public ExtendedResultViewHolder(View view) {
        super(view);
    }
}
