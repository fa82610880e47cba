/*
 * Carries one parse result (nodes, cached rendered text by id, and reading text) to the main
 * thread. There, run copies it into the view's own collections, resets selection, refreshes the
 * adapter and the reading view, then calls the listener.
 */
package app.markdown.list;

import app.markdown.MarkdownNode;

import com.welnedor.markdown.ui.MarkdownReadingTextView;
import com.welnedor.markdown.ui.MarkdownSelectableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在主线程上发布解析结果并刷新可见性的任务。
 *
 * <p>发布前再次核对请求号：若期间已被更新的操作取代则丢弃此结果。
 */
public final class RenderRunnable implements Runnable {

    public final MarkdownSelectableView view;

    public final int requestId;

    public final List<MarkdownNode> entries;

    public final Map<Long, CharSequence> spans;

    /**
     * 阅读视图要显示的渲染文本。
     */
    public final CharSequence text;

    public RenderRunnable(MarkdownSelectableView view, int requestId,
                   ArrayList<MarkdownNode> entries, HashMap<Long, CharSequence> spans, CharSequence text) {
        this.view = view;
        this.requestId = requestId;
        this.entries = entries;
        this.spans = spans;
        this.text = text;
    }

    @Override
    public void run() {
        // Example: if the runnable was built with id 3 and the counter has moved to 4, the result
        // is dropped and nothing changes.
        if (requestId != view.requestCounter.get()) {
            return;
        }
        ArrayList<MarkdownNode> entries = view.entries;
        // Contents are copied into the view-owned list and map, and the adapter is then pointed at
        // those.
        entries.clear();
        entries.addAll(this.entries);
        HashMap<Long, CharSequence> entryCache = view.entryCache;
        entryCache.clear();
        entryCache.putAll(spans);
        // Old selected ids may not exist among the new nodes, so the selection is cleared and
        // selection mode is left.
        view.selectedKeys.clear();
        view.selectionMode = false;
        MarkdownAdapter adapter = view.adapter;
        adapter.items = entries;
        adapter.spans = entryCache;
        adapter.notifyDataSetChanged();
        List<MarkdownNode> tableEntries = view.getTableEntries();
        MarkdownReadingTextView readingTextView = view.readingTextView;
        readingTextView.setTableEntries(tableEntries);
        view.contextHelper.setSpannedText(readingTextView, text);
        readingTextView.setTextIsSelectable(true);
        view.updateVisibility();
        // The listener is optional and runs only after the view is fully updated.
        Runnable contentLoadedListener = view.contentLoadedListener;
        if (contentLoadedListener != null) {
            contentLoadedListener.run();
        }
    }
}
