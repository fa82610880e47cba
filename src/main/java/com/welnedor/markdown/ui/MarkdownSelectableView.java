/*
 * Shows markdown as a list of parsed nodes, which a text supplier loads on a single background
 * worker. loadMarkdown shows the progress spinner, numbers the request and submits a task.
 * updateVisibility then shows one of three views based on entries and selectionMode: the empty
 * hint, the scrolling reading text, or the RecyclerView list. Selection is kept as node ids in
 * selectedKeys. The adapter gets this view as its SelectionHost. The worker's life follows the
 * window: it is shut down on detach and replaced on the next attach.
 */
package com.welnedor.markdown.ui;

import app.markdown.list.MarkdownAdapter;
import app.markdown.list.SelectionChangeListener;
import app.markdown.list.SelectionHost;
import app.markdown.list.TextSupplier;
import app.markdown.MarkdownNode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.ab_2;
import com.welnedor.markdown.R;
import com.welnedor.markdown.model.MarkdownEntry;

import app.audio.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.network.MarkdownRenderer;

/**
 * Markdown 渲染 + 条目多选视图。
 * <p>
 * 内容在后台线程加载。
 * 非选择模式下以阅读视图展示，选择模式下以列表展示并可多选条目。
 */
public class MarkdownSelectableView extends FrameLayout implements SelectionHost {
    public static final int NO_VALUE = 0;

    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final MarkdownReadingTextView readingTextView;
    public final LinearLayout headerContainer;
    public final LinearLayout footerContainer;
    public final ProgressBar progressBar;
    public final TextView emptyView;

    public final MarkdownRenderer contextHelper;
    public final MarkdownAdapter adapter;

    /**
     * Nodes in document order. Every query method below scans this list in full, and
     * updateVisibility treats an empty list as no content.
     */
    public final ArrayList entries = new ArrayList<MarkdownNode>();
    public final HashMap entryCache = new HashMap<>();
    /**
     * Holds the ids of the selected nodes, matched against MarkdownNode.id. Leaving selection mode
     * clears it.
     */
    public final LinkedHashSet selectedKeys = new LinkedHashSet<>();
    /**
     * A single worker runs loads one at a time in submission order. After onDetachedFromWindow
     * shuts it down, further execute calls throw RejectedExecutionException until
     * onAttachedToWindow starts a new worker.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Picks the reading view (false) or the selectable list (true) in updateVisibility.
     */
    public boolean selectionMode;
    // 每次加载递增，用于识别最新的加载请求
    public final AtomicInteger requestCounter = new AtomicInteger();

    /**
     * 内容加载完成后的回调。
     */
    public Runnable contentLoadedListener;

    public MarkdownSelectableView(@NonNull Context context) {
        this(context, null);
    }

    public MarkdownSelectableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkdownSelectableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.md_view_markdown, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.md_recycler);
        scrollView = (NestedScrollView) findViewById(R.id.md_scroll);
        readingTextView = (MarkdownReadingTextView) findViewById(R.id.md_reading_text);
        headerContainer = (LinearLayout) findViewById(R.id.md_header_container);
        footerContainer = (LinearLayout) findViewById(R.id.md_footer_container);
        progressBar = (ProgressBar) findViewById(R.id.md_progress);
        emptyView = (TextView) findViewById(R.id.md_empty);
        emptyView.setText(R.string.md_empty_hint);

        contextHelper = new MarkdownRenderer(context);

        // The indent, rounded to whole pixels, goes to the adapter along with two highlight
        // colors.
        int res = getResources().getDimensionPixelSize(R.dimen.md_list_indent);
        Object colorLock = c0.h_2.a;
        // The adapter receives this view as its SelectionHost, the interface that indexOfEntry
        // implements.
        adapter = new MarkdownAdapter(contextHelper, this, res,
                androidx.core.content.ContextCompat.getColor(context, R.color.md_selected_bg),
                androidx.core.content.ContextCompat.getColor(context, R.color.md_table_selected_bg)
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @NonNull
    public ViewGroup getHeaderContainer() {
        return headerContainer;
    }

    @NonNull
    public ViewGroup getFooterContainer() {
        return footerContainer;
    }

    /**
     * 设置 markdown 文本，并在后台线程异步加载。
     */
    public void setMarkdown(String text) {
        // Wraps the text in a supplier, so it takes the same background path as
        // setMarkdownFromFile.
        loadMarkdown(new com.nimbusds.jose.shaded.gson.internal.a_2(text, 2));
    }

    public void setOnContentLoadedListener(Runnable listener) {
        this.contentLoadedListener = listener;
    }

    public void setMarkdownFromFile(String path) {
        loadMarkdown(new AdLoader(path, 10));
    }

    /**
     * 显示加载进度，并在后台线程加载 markdown 内容。
     *
     * @param supplier 用以获取文档内容的提供器
     */
    public final void loadMarkdown(TextSupplier supplier) {
        // Visibility changes come before the task is submitted, so the spinner shows at once.
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Two quick calls give their tasks 1 and 2 in turn, and incrementAndGet keeps the numbers
        // distinct across threads.
        final int timesUp = requestCounter.incrementAndGet();
        ab_2 task = new ab_2(this, supplier, timesUp, 1);

        executor.execute(task);
    }

    /**
     * For example, with an empty list only the empty hint shows. With entries and selectionMode
     * false, the scroll view shows. With selectionMode true, the list shows instead. The spinner
     * is hidden in every case.
     */
    public final void updateVisibility() {
        boolean hasEntries = !entries.isEmpty();
        progressBar.setVisibility(GONE);
        emptyView.setVisibility(hasEntries ? GONE : VISIBLE);
        scrollView.setVisibility(!hasEntries || selectionMode ? GONE : VISIBLE);
        recyclerView.setVisibility(!hasEntries || !selectionMode ? GONE : VISIBLE);
    }

    // region 多选

    public void setSelectionMode(boolean enabled) {
        // A call with the current state returns early and skips a full rebind of the list.
        if (selectionMode == enabled) return;
        selectionMode = enabled;
        if (!enabled) selectedKeys.clear();
        // Rebinds every row for the new mode, then updateVisibility swaps which container is
        // shown.
        adapter.notifyDataSetChanged();
        updateVisibility();
    }

    @Override
    public final int indexOfEntry(MarkdownNode node) {
        // Scans by id and returns the first match, or -1 when no node in the current list has that
        // id.
        for (int i = 0; i < entries.size(); i++) {
            if (((MarkdownNode) entries.get(i)).id == node.id)
                return i;
        }
        return -1;
    }

    public int getSelectableCount() {
        int count = 0;
        // Only nodes flagged as list items are counted as selectable.
        for (MarkdownNode node : (ArrayList<MarkdownNode>) entries) {
            if (node.isListItem)
                count++;
        }
        return count;
    }

    @NonNull
    public List<MarkdownNode> getSelectedEntries() {
        ArrayList<MarkdownNode> selected = new ArrayList<>();
        // The result follows document order, not the order of selection, and ids with no matching
        // node are left out.
        for (MarkdownNode entry : (ArrayList<MarkdownNode>) entries) {
            if (selectedKeys.contains(entry.id))
                selected.add(entry);
        }
        return selected;
    }

    @NonNull
    public List<MarkdownNode> getTableEntries() {
        ArrayList<MarkdownNode> tables = new ArrayList<>();
        for (MarkdownNode node : (ArrayList<MarkdownNode>) entries) {
            if (node.type == MarkdownEntry.Type.TABLE)
                tables.add(node);
        }
        return tables;
    }

    @NonNull
    public List<MarkdownNode> getAllEntries() {
        // Returns a new list, so callers cannot add or remove entries here, but the nodes
        // themselves are shared.
        return new ArrayList<>(entries);
    }

    public int getSelectedCount() {
        return selectedKeys.size();
    }

    // endregion

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach shuts the worker down permanently, so a new one is needed before loadMarkdown
        // can submit again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Interrupts a running load; the view can load again once reattached.
        executor.shutdownNow();
    }

    public void setOnSelectionChangedListener(SelectionChangeListener listener) {
        // 监听器不会被保存
    }

    public void setEmptyText(CharSequence text) {
        emptyView.setText(text);
    }
}
