/*
 * Adds bottomPadding pixels below the final adapter item only; every other item keeps the zero
 * offsets set by the base call.
 */
package com.solvavan.superrecorder.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomPaddingDecoration extends RecyclerView.ItemDecoration {

    public final int bottomPadding;

    public BottomPaddingDecoration(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For a view being removed this returns NO_POSITION (-1), which equals itemCount - 1 only
        // when the state count is 0.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position + 1 == itemCount) {
            outRect.bottom = bottomPadding;
        }
    }
}
