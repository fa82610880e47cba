/*
 * Keeps the default offsets for every item except the last, which gets bottomSpacing pixels below
 * it.
 */
package app.ui.result;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public BottomSpacingDecoration(int i) {
        this.bottomSpacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only the last item gets the extra bottom spacing
        if (recyclerView.getChildAdapterPosition(view) + 1 == state.getItemCount()) {
            rect.bottom = this.bottomSpacing;
        }
    }
}
