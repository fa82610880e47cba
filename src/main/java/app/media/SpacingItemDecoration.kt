/*
 * Adds even gaps around RecyclerView items. Both spacings are computed once by y_2.b(context, 1,
 * 8f). In grids, outer edges get the full spacing and inner edges get half, so two neighbours add
 * up to one full gap, and only the last row or column gets trailing space. Linear and other
 * layouts give each item leading space and add trailing space only to the last item.
 */
package app.media

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.y_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val horizontalSpacing: Int
    val verticalSpacing: Int

    init {
        horizontalSpacing = y_2.b(context, 1, 8f).toInt()
        verticalSpacing = y_2.b(context, 1, 8f).toInt()
    }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no layout manager the offsets stay unchanged.
        val layoutManager: RecyclerView.LayoutManager =
            recyclerView.getLayoutManager() ?: return

        val itemCount: Int = layoutManager.getItemCount()
        val position: Int = layoutManager.getPosition(view)

        if (layoutManager is GridLayoutManager) {
            val spanCount: Int = layoutManager.spanCount
            val spanSizeLookup: GridLayoutManager.SpanSizeLookup = layoutManager.spanSizeLookup
            val spanSize: Int = spanSizeLookup.getSpanSize(position)
            val indexInGroup: Int = spanSizeLookup.getSpanIndex(position, spanCount)
            val groupIndex: Int = spanSizeLookup.getSpanGroupIndex(position, spanCount)
            // This is the group of the last item, meaning the last row or column. For example, 7
            // single-span items in 3 spans fall into groups 0, 1 and 2, so totalGroups is 2.
            val totalGroups: Int = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
            when (layoutManager.getOrientation()) {
                RecyclerView.VERTICAL -> {
                    // With spacing 8 and 3 spans, the columns get left and right offsets of 8/4,
                    // 4/4 and 4/8, so every gap between items and every outer edge is 8.
                    rect.left = (if (indexInGroup == 0) horizontalSpacing else horizontalSpacing / 2)
                    rect.top = verticalSpacing
                    // spanCount - spanSize is the start index of an item that touches the far
                    // edge. A full-width item has index 0, so it gets full spacing on both sides.
                    rect.right =
                        (if (indexInGroup == spanCount - spanSize) horizontalSpacing else horizontalSpacing / 2)
                    // Every row gets its gap from top, and only the last row adds one below, so
                    // the gaps between rows are not doubled.
                    rect.bottom = (if (groupIndex == totalGroups) verticalSpacing else 0)
                }

                RecyclerView.HORIZONTAL -> {
                    rect.left = horizontalSpacing
                    rect.top = (if (indexInGroup == 0) verticalSpacing else verticalSpacing / 2)
                    // In horizontal grids the columns play the role of rows, so only the last
                    // column gets right spacing.
                    rect.right = (if (groupIndex == totalGroups) horizontalSpacing else 0)
                    rect.bottom = (if (indexInGroup == spanCount - spanSize) verticalSpacing else verticalSpacing / 2)
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            when ((layoutManager as LinearLayoutManager).getOrientation()) {
                RecyclerView.HORIZONTAL -> {
                    rect.left = horizontalSpacing
                    rect.top = verticalSpacing
                    // Only the last item adds trailing space, so each gap between items comes from
                    // the next item's left offset.
                    rect.right = (if (position == itemCount - 1) horizontalSpacing else 0)
                    rect.bottom = verticalSpacing
                }

                RecyclerView.VERTICAL -> {
                    rect.left = horizontalSpacing
                    rect.top = verticalSpacing
                    rect.right = horizontalSpacing
                    rect.bottom = (if (position == itemCount - 1) verticalSpacing else 0)
                }
            }
        } else {
            rect.left = horizontalSpacing
            rect.top = verticalSpacing
            rect.right = (if (position == itemCount - 1) horizontalSpacing else 0)
            rect.bottom = verticalSpacing
        }
    }
}
