/*
 * Binds a list of ListItem entries in one of two layouts, chosen by iconMode. onCreateViewHolder
 * inflates the icon or full layout and caches its title, subtitle and icon views in an
 * ItemViewHolder. onBindViewHolder always sets the title text. In icon mode it then sets the icon
 * image; otherwise it fills the subtitle and tints the title and icon with one color.
 */
package app.billing3;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BaseItemAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.util.HtmlUtils;

import java.util.List;

/**
 * ItemAdapter 适配器；iconMode 时只显示图标，否则显示副标题并按颜色着色。
 */
public final class ItemAdapter extends BaseItemAdapter {
    public final boolean iconMode;
    public final List items;

    public ItemAdapter(List items, boolean iconMode) {
        this.items = items;
        this.iconMode = iconMode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ListItem item = (ListItem) this.items.get(position);
        // The title's string resource is taken from iconRes, and in icon mode the image resource
        // comes from style.
        viewHolder.titleText.setText(item.iconRes);
        boolean iconMode = this.iconMode;
        ImageView iconView = viewHolder.iconView;
        if (iconMode) {
            iconView.setImageResource(item.style);
        } else {
            String label = item.label;
            boolean isEmpty = TextUtils.isEmpty(label);
            TextView subtitleText = viewHolder.subtitleText;
            // A null or empty label falls back to the titleRes string; a non-empty label is
            // rendered as HTML.
            if (isEmpty) {
                subtitleText.setText(item.titleRes);
            } else {
                HtmlUtils.setHtmlText(subtitleText, label);
            }
            // colorRes is resolved once and applied both to the title text and as the icon tint.
            int color = viewHolder.itemView.getContext().getResources().getColor(item.colorRes);
            viewHolder.titleText.setTextColor(color);
            iconView.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(iconMode ? R.layout.m3_item_export_merge_icon : R.layout.m3_item_export_merge, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        viewHolder.titleText = itemView.findViewById(R.id.title);
        viewHolder.subtitleText = itemView.findViewById(R.id.sub_title);
        viewHolder.iconView = itemView.findViewById(R.id.icon);
        return viewHolder;
    }
}
