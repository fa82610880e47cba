/*
 * Attached to each selectable row at bind time; a tap in selection mode toggles that node's id in
 * the host's selected keys and redraws only its row.
 */
package app.markdown.list;

import android.view.View;

import app.markdown.MarkdownNode;

import com.welnedor.markdown.ui.MarkdownSelectableView;

import java.util.AbstractCollection;

/**
 * 条目单击监听器。
 *
 * <p>处于选择模式时切换条目的选中状态；非列表条目及非选择模式下忽略单击。
 */
public final class ItemClickListener implements View.OnClickListener {

    public final MarkdownAdapter adapter;
    public final MarkdownNode entry;

    public ItemClickListener(MarkdownAdapter adapter, MarkdownNode entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        MarkdownSelectableView view = (MarkdownSelectableView) adapter.view;
        if (!entry.isListItem || !view.selectionMode) {
            return;
        }
        AbstractCollection<Long> selectedKeys = view.selectedKeys;
        long key = entry.id;
        // A false result from remove means the id was not selected, so it is added; one call both
        // tests for the id and deselects it.
        if (!selectedKeys.remove(key)) {
            selectedKeys.add(key);
        }
        view.adapter.notifyItemChanged(view.indexOfEntry(entry));
    }
}
