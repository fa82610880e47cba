package app.files;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives position 0 the layout manager's span count and every other position one span.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(GridLayoutManager manager) {
        super();
        this.layoutManager = manager;
    }

    // the header spans the full row
    @Override
    public final int getSpanSize(int pos) {
        if (pos == 0) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
