/*
 * Binds a flat list of Markdown nodes to three row kinds: plain blocks, list or task items, and
 * tables. Rendered text comes from the spans map keyed by node id; when an id is absent, the node
 * text is rendered again on each bind. Selectable rows read selection mode and selected ids from
 * the host cast to MarkdownSelectableView. Each bind installs click and long-click listeners that
 * change that state and request row refreshes. RenderRunnable replaces items and spans and then
 * calls notifyDataSetChanged.
 */
package app.markdown.list;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.markdown.MarkdownNode;
import app.network.MarkdownRenderer;

import com.welnedor.markdown.R;
import com.welnedor.markdown.model.MarkdownEntry;
import com.welnedor.markdown.ui.MarkdownSelectableView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Markdown 块列表的 {@link RecyclerView.Adapter}。
 *
 * <p>文本由 {@link MarkdownRenderer} 渲染（已缓存的结果优先）；选择模式、按缩进的内边距
 * 与选中高亮色由 {@link SelectionHost} 驱动。
 */
public final class MarkdownAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MarkdownRenderer renderer;
    public final SelectionHost view;
    public final int indentStep;
    public final int normalColor;
    public final int tableColor;

    /**
     * Starts empty, so the list shows zero rows until results are published.
     */
    public List<MarkdownNode> items = Collections.emptyList();

    public Map<Long, CharSequence> spans = Collections.emptyMap();


    /**
     * @param renderer    Markdown 渲染器
     * @param view        宿主视图，提供选择状态
     * @param indentStep  嵌套深度对应的起始内边距步进（像素）
     * @param normalColor 普通条目选中时的前景色
     * @param tableColor  表格条目选中时的前景色
     */
    public MarkdownAdapter(@NonNull MarkdownRenderer renderer, @NonNull SelectionHost view,
                    int indentStep, int normalColor, int tableColor) {
        this.renderer = renderer;
        this.view = view;
        this.indentStep = indentStep;
        this.normalColor = normalColor;
        this.tableColor = tableColor;
        // Stable ids come from node ids in getItemId, so ids must be unique within items.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a TASK_ITEM yields 1, so onCreateViewHolder inflates the selectable layout and
        // binding takes the selectable path.
        MarkdownEntry.Type type = items.get(position).type;
        switch (type) {
            case TABLE:
                return 2;
            case LIST_ITEM:
            case TASK_ITEM:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MarkdownNode entry = items.get(position);
        // Type 0 rows get text only, with no checkbox, indent or highlight.
        if (holder instanceof TextViewHolder) {
            TextView t = ((TextViewHolder) holder).contentText;
            CharSequence rendered = spans.get(entry.id);
            if (rendered == null) rendered = renderer.render(entry.text);
            renderer.setSpannedText(t, rendered);
            return;
        }

        SelectableViewHolder h = (SelectableViewHolder) holder;
        TextView contentText = h.contentText;
        CharSequence rendered = spans.get(entry.id);
        if (rendered == null) rendered = renderer.render(entry.text);
        renderer.setSpannedText(contentText, rendered);
        MarkdownSelectableView view = (MarkdownSelectableView) this.view;
        boolean selectable = view.selectionMode;
        boolean selected = view.selectedKeys.contains(entry.id);
        h.selectView.setVisibility(selectable ? View.VISIBLE : View.GONE);
        h.selectView.setImageResource(
                selected ? R.drawable.md_ic_check_on : R.drawable.md_ic_check_off);
        // Indent is added to the holder's stored base, not the current padding, so rebinding a
        // recycled view does not stack it; a base of 16, indent 2 and step 24 give 64.
        h.itemView.setPaddingRelative(
                h.paddingStart + entry.indent * indentStep, h.itemView.getPaddingTop(),
                h.itemView.getPaddingEnd(), h.itemView.getPaddingBottom());
        int tint = getItemViewType(position) == 2
                ? tableColor
                : normalColor;
        // A null foreground clears a highlight left by an entry this view showed before.
        h.itemView.setForeground(selected ? new ColorDrawable(tint) : null);

        // Fresh listeners capture this entry, so a recycled view never acts on the node it showed
        // before.
        h.itemView.setOnClickListener(new ItemClickListener(this, entry));
        h.itemView.setOnLongClickListener(new ItemLongClickListener(this, entry));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.md_item_block, parent, false);
            return new TextViewHolder(view);
        }
        int layout = viewType == 2 ? R.layout.md_item_table : R.layout.md_item_selectable;
        View view = inflater.inflate(layout, parent, false);
        return new SelectableViewHolder(view);
    }
}
