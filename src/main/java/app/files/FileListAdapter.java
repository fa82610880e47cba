/*
 * RecyclerView adapter for a tool grid: a header row at position 0, then one row per ToolItem. The
 * header view is built by viewFactory, called with the parent. Item rows are inflated from a
 * layout and filled with an icon, a title, an optional badge and a mark shown for pro entries.
 * Every item row's click goes to one shared listener, with the row's entry set as the view's tag.
 */
package app.files;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import functions.OneArgFunction;
import app.task4.ValueConsumer;
import app.ui.ClickHandler;
import tools.ToolItem;

import java.util.ArrayList;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter {
    public final List items;
    public final OneArgFunction viewFactory;
    public final View.OnClickListener clickListener;

    public FileListAdapter(ArrayList items, ValueConsumer viewFactory, ClickHandler clickListener) {
        this.items = items;
        this.viewFactory = viewFactory;
        this.clickListener = clickListener;
    }

    // one extra row for the header
    @Override
    public final int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks the header and type 0 marks every item row; onCreateViewHolder and
        // onBindViewHolder both rely on this pairing.
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        FileViewHolder fileHolder = (FileViewHolder) holder;
        // The header holder is never bound, so its content is whatever viewFactory built.
        if (getItemViewType(index) == 0) {
            // Positions are offset by the header, so position 3 binds items.get(2).
            ToolItem entry = (ToolItem) items.get(index - 1);
            View selectedMark = fileHolder.selectedMark;
            if (entry.isPro) {
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the mark's layout space, so rows with and without the mark have
                // the same layout.
                selectedMark.setVisibility(View.INVISIBLE);
            }

            fileHolder.icon.setImageResource(entry.iconRes);
            fileHolder.title.setText(entry.title);
            int tagRes = entry.badgeRes;
            ImageView tagImage = fileHolder.badge;
            // A badgeRes of 0 means the entry has no badge.
            if (tagRes == 0) {
                tagImage.setVisibility(View.INVISIBLE);
            } else {
                tagImage.setImageResource(tagRes);
                tagImage.setVisibility(View.VISIBLE);
            }

            // The tag lets the single shared listener tell which entry was clicked.
            fileHolder.itemView.setTag(entry);
            fileHolder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The factory's result is cast to View without a check, so it must return one.
            View view = (View) viewFactory.invoke(parent);
            return new FileViewHolder(view);
        } else {
            View view = com.google.android.gms.internal.measurement.a_2.d(parent, 2131558592, parent, false);
            return new FileViewHolder(view);
        }

    }
}
