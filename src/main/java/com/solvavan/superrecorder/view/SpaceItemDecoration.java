/*
 * Puts a 12dp gap above each RecyclerView item except the one at position 0, so consecutive items
 * are one gap apart and there is none above the first; the other sides stay as RecyclerView passes
 * them in.
 */
package com.solvavan.superrecorder.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public SpaceItemDecoration(Context context) {
        // At density 3.0 this is 36px; the int cast drops any fraction.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.getPosition(view);
        if (position > 0) {
            outRect.top = spacing;
        }
    }
}
