/*
 * Record list adapter whose rows, count and selection all come from AudioListAdapter's preferences
 * object, using list positions unchanged. Rows of dirty items show the icon and take no long
 * press. Other rows get TagLongClickListener, and in selection mode they swap the icon for a
 * checkbox that reflects preferences.selectedItems and is toggled through ItemCheckListener.
 * Checkboxes in the animStart to animEnd window pop in once, staggered by position.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.audio2.AudioRecordItem;

public final class SelectableRecordAdapter extends AudioListAdapter {

    public int animStart;
    public int animEnd;
    public int maxAnimated;
    public boolean selectionMode;

    public final ItemCheckListener checkListener = new ItemCheckListener(this);
    public final TagLongClickListener longClickListener = new TagLongClickListener(this, 0);

    public SelectableRecordAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int mapPosition(int position) {
        return position;
    }

    @Override
    public final AudioRecordItem getAudio(int position) {
        return preferences.getItemAt(position);
    }

    @Override
    public final void bindItem(RecordViewHolder2 holder, int position, AudioRecordItem item) {
        // A null item leaves the recycled row exactly as its previous bind set it.
        if (item == null) {
            return;
        }
        boolean dirty = item.dirty;
        if (dirty) {
            // The listener is cleared explicitly because holders are reused, and a row bound
            // earlier as a normal item would otherwise keep its long press.
            holder.itemView.setOnLongClickListener(null);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setOnLongClickListener(longClickListener);
        boolean selectMode = selectionMode;
        ImageView iconView = holder.iconView;
        AppCompatCheckBox checkBox = holder.checkBox;
        if (selectMode) {
            iconView.setVisibility(View.GONE);
            // Pop in each checkbox once, staggered by position
            if (position > maxAnimated) {
                // Example: with animStart 2 and animEnd 8, rows 2, 3 and 5 bound in turn start
                // after 0, 50 and 150 ms. Rebinding row 3 later does not animate, since 3 is not
                // above maxAnimated 5.
                maxAnimated = position;
                if (position >= animStart && position <= animEnd) {
                    Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f);
                    animation.setInterpolator(new OvershootInterpolator());
                    animation.setDuration(200L);
                    animation.setStartOffset((position - animStart) * 50);
                    checkBox.startAnimation(animation);
                }
            }
            checkBox.setVisibility(View.VISIBLE);
            // The listener is detached before setChecked, so restoring a recycled row's state does
            // not fire ItemCheckListener and toggle the selection.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(preferences.selectedItems.contains(item));
            // ItemCheckListener reads this tag as the index to toggle.
            checkBox.setTag(position);
            checkBox.setOnCheckedChangeListener(checkListener);
        } else {
            iconView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecordViewHolder2 createHolder(int viewType, ViewGroup parent) {
        return super.createHolder(viewType, parent);
    }

    @Override
    public final int getItemCount() {
        return preferences.getVisibleCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // All rows share one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.createHolder(viewType, parent);
    }

}
