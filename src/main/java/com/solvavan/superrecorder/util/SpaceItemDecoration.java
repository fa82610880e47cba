/*
 * Computes per-item spacing in pixels for a RecyclerView and picks the rule from the attached
 * layout manager's type and orientation. The constructor converts 8dp to pixels for both axes and
 * sets both edge flags to true, so an instance always pads the outer edges. In grids, cells on the
 * outer columns (or rows) get the full gap and inner edges get half, so two neighbouring halves
 * add up to one full gap between cells. Linear lists and any other layout manager get full
 * cross-axis spacing, and position decides the leading and trailing gaps along the scroll axis.
 */
package com.solvavan.superrecorder.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel size of the horizontal gap; the int cast truncates, e.g. 8dp at density 2.625 gives
     * 21px, and the half gap used between grid cells is then 10.
     */
    public final int horizontalSpacing;
    public final int verticalSpacing;
    /**
     * Set true by the only constructor; while true, the first row, column or item also gets a
     * leading gap.
     */
    public final boolean includeTop;
    /**
     * Set true by the constructor; while true, the last row, column or item also gets a trailing
     * gap.
     */
    public final boolean includeBottom;

    public SpaceItemDecoration(Context context) {
        includeTop = true;
        includeBottom = true;
        // applyDimension multiplies 8 by the display density, so at density 2.0 both gaps are 16px
        // and the half gaps are 8px.
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Without a layout manager no position can be resolved, so the rect is left as
        // RecyclerView passed it in.
        if (layoutManager == null) {
            return;
        }

        int itemCount = layoutManager.getItemCount();
        int position = layoutManager.getPosition(view);

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            // 获取每个item的信息
            int spanSize = spanSizeLookup.getSpanSize(position);
            // spanIndex is the column (or row) where the item starts and spanGroup is the row (or
            // column) it sits in; maxSpanGroup is the group of the last item and marks the final
            // row.
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            int spanGroup = spanSizeLookup.getSpanGroupIndex(position, spanCount);
            int maxSpanGroup = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);

            switch (gridLayoutManager.getOrientation()) {
                // Horizontal grids lay span groups out left to right and span indices top to
                // bottom, so these rules mirror the vertical case with the axes swapped.
                case GridLayoutManager.HORIZONTAL:
                    // left
                    if (spanGroup > 0 || includeTop) {
                        outRect.left = horizontalSpacing;
                    } else {
                        outRect.left = 0;
                    }
                    // top
                    if (spanIndex == 0) {
                        outRect.top = verticalSpacing;
                    } else {
                        outRect.top = verticalSpacing / 2;
                    }
                    // right
                    if (spanGroup == maxSpanGroup && includeBottom) {
                        outRect.right = horizontalSpacing;
                    } else {
                        outRect.right = 0;
                    }
                    // bottom
                    if (spanIndex == spanCount - spanSize) {
                        outRect.bottom = verticalSpacing;
                    } else {
                        outRect.bottom = verticalSpacing / 2;
                    }
                    break;
                // Vertical grid example with spanCount 3 and 16px spacing: position 4 with span
                // size 1 has spanIndex 1 and spanGroup 1, so it gets left 8, right 8, top 16, and
                // bottom 0 unless its group is the last one.
                case GridLayoutManager.VERTICAL:
                    // left
                    if (spanIndex == 0) {
                        outRect.left = horizontalSpacing;
                    } else {
                        outRect.left = horizontalSpacing / 2;
                    }
                    // top
                    if (spanGroup > 0 || includeTop) {
                        outRect.top = verticalSpacing;
                    } else {
                        outRect.top = 0;
                    }
                    // right
                    if (spanIndex == spanCount - spanSize) {
                        outRect.right = horizontalSpacing;
                    } else {
                        outRect.right = horizontalSpacing / 2;
                    }
                    // bottom
                    if (spanGroup == maxSpanGroup && includeBottom) {
                        outRect.bottom = verticalSpacing;
                    } else {
                        outRect.bottom = 0;
                    }
                    break;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            switch (linearLayoutManager.getOrientation()) {
                // Each item gets a full left gap (the first only while includeTop holds), and only
                // the last item gets a right gap, which leaves one full gap between neighbours;
                // top and bottom are always full.
                case LinearLayoutManager.HORIZONTAL:
                    // left
                    if (position > 0 || includeTop) {
                        outRect.left = horizontalSpacing;
                    } else {
                        outRect.left = 0;
                    }
                    // top
                    outRect.top = verticalSpacing;
                    // right
                    if (position == itemCount - 1 && includeBottom) {
                        outRect.right = horizontalSpacing;
                    } else {
                        outRect.right = 0;
                    }
                    // bottom
                    outRect.bottom = verticalSpacing;
                    break;
                case LinearLayoutManager.VERTICAL:
                    // left
                    outRect.left = horizontalSpacing;
                    // top
                    if (position > 0 || includeTop) {
                        outRect.top = verticalSpacing;
                    } else {
                        outRect.top = 0;
                    }
                    // right
                    outRect.right = horizontalSpacing;
                    // bottom
                    if (position == itemCount - 1 && includeBottom) {
                        outRect.bottom = verticalSpacing;
                    } else {
                        outRect.bottom = 0;
                    }
                    break;
            }
        } else {
            // left
            if (position > 0 || includeTop) {
                outRect.left = horizontalSpacing;
            } else {
                outRect.left = 0;
            }
            // top
            outRect.top = verticalSpacing;
            // right
            if (position == itemCount - 1 && includeBottom) {
                outRect.right = horizontalSpacing;
            } else {
                outRect.right = 0;
            }
            // bottom
            outRect.bottom = verticalSpacing;
        }
    }
}
