/*
 * Created by MarkdownAdapter for list, task and table rows; the adapter reads its checkbox, text
 * view and base padding on every bind.
 */
package app.markdown.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.markdown.R;

/**
 * 可选条目的持有者。
 *
 * <p>承载可选条目的内容文本，并暴露宿主在选择模式下显隐勾选框、
 * 按缩进刷新内边距所需的控件与布局信息。
 */
public final class SelectableViewHolder extends RecyclerView.ViewHolder {

    /**
     * 选择勾选框（选择模式下显示）。
     */
    public final ImageView selectView;

    /**
     * 行内文本控件，正文渲染结果绑定到此。
     */
    public final TextView contentText;

    /**
     * 视图的基础起始内边距（已计入布局方向）。绑定时在此基础上叠加缩进。
     */
    public final int paddingStart;

    /**
     * 由布局文件构造持有者，从根视图取出所需子控件并记录基础起始内边距。
     *
     * @param itemView 已填充的条目视图
     */
    public SelectableViewHolder(@NonNull View itemView) {
        super(itemView);
        selectView = itemView.findViewById(R.id.md_select_view);
        contentText = itemView.findViewById(R.id.md_content_text);
        // Captured once at creation, before any bind changes padding, so indent added later never
        // becomes part of the base.
        paddingStart = itemView.getPaddingStart();
    }
}
