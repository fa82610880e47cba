/*
 * Attached to each row by the adapter; a long press on a list item turns on selection mode,
 * selects its id and refreshes the view.
 */
package app.markdown.list;

import android.view.View;

import app.markdown.MarkdownNode;

import com.welnedor.markdown.ui.MarkdownSelectableView;

/**
 * 条目长按监听器。
 *
 * <p>进入选择模式并将长按的条目加入选中集合；非列表条目不响应长按。
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final MarkdownAdapter adapter;
    public final MarkdownNode entry;

    public ItemLongClickListener(MarkdownAdapter adapter, MarkdownNode entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public boolean onLongClick(View v) {
        MarkdownSelectableView view = (MarkdownSelectableView) adapter.view;
        if (!entry.isListItem) {
            // Returning true even here consumes the long press for non-list rows.
            return true;
        }
        // Read before the flag is set, since afterwards it would always be true.
        boolean enterMode = !view.selectionMode;
        view.selectionMode = true;
        view.selectedKeys.add(entry.id);
        // 首次进入时刷新全表以显示选择框；之后仅局部刷新
        if (enterMode) {
            view.adapter.notifyDataSetChanged();
        } else {
            view.adapter.notifyItemChanged(view.indexOfEntry(entry));
        }
        return true;
    }
}
