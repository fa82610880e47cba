package androidx.media3.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseTemplateAdapter;
import com.solvavan.superrecorder.R;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class l_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            case 8: {
                // A row of a BaseTemplateAdapter (its holder under the row's tag) or a row's
                // checkbox (its holder under tag_data): the adapter's listener gets the row.
                BaseTemplateAdapter adapter = (BaseTemplateAdapter) target;
                Object holder = view.getTag(2131362064);
                if (holder == null) {
                    holder = view.getTag(R.id.tag_data);
                }
                int position = holder == null ? RecyclerView.NO_POSITION
                        : ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
                if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemClick(view, position, adapter.getCurrentList().get(position));
                }
                return;
            }
            default:
                // Kinds 6, 7 (purchase sheets), 8 (template item), 9 (share panel add tag),
                // 10 (share app item), 11, 12 (STT rewarded batch) and 13 (number panel digit)
                // are not written yet.
        }
    }
}
