/*
 * Created by MarkdownAdapter for view type 0 rows from the block layout; binding sets only the
 * rendered text.
 */
package app.markdown.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.markdown.R;

/**
 * 文本块的 {@link RecyclerView.ViewHolder}。
 *
 * <p>承载非列表、非表格的文本块，将其 {@link TextView} 设为可文本选择。
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {

    /**
     * 块文本控件，正文渲染结果绑定到此。
     */
    public final TextView contentText;

    public TextViewHolder(@NonNull View itemView) {
        super(itemView);
        contentText = itemView.findViewById(R.id.md_content_text);
        // Set once at creation, so every rebinding of a recycled holder keeps text selection
        // enabled.
        contentText.setTextIsSelectable(true);
    }
}
