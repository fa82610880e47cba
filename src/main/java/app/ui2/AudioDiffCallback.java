/*
 * Lets a list differ match items by object identity; contents always compare equal, so matched
 * items report no change.
 */
package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

public final class AudioDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem == newItem;
    }
}
