/*
 * Binds MediaItem entries to grid cells showing a thumbnail, duration and formatted file size.
 * When the inherited loading flag is set, each cell also shows a checkbox. The box is checked when
 * the item is found in the queue view model of the fragment that owns the loader. Otherwise the
 * checkbox is hidden when the holder is created. The flag is read both at creation and at bind, so
 * changing it does not update holders that already exist.
 */
package adapters;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.MediaItem;

import app.audio.AdLoader;
import app.list.RecordListFragment;
import app.media.DurationLoader;
import androidx.recyclerview.widget.DiffUtil;
import app.transcript.PlayerQueueViewModel;
import app.util.AbstractJsonWriter;

public final class MediaGridAdapter extends BaseSelectAdapter {
    @Override
    public final void bindItemView(FeedViewHolder feedViewHolder, int i) {
        MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) feedViewHolder;
        MediaItem mediaItem = (MediaItem) getItem(i);
        // The view held as nameText receives the duration, not the name.
        DurationLoader.INSTANCE.setDuration(mediaItemViewHolder.nameText, mediaItem);
        mediaItemViewHolder.sizeText.setText(
                Formatter.formatFileSize(App.appContext, mediaItem.size));
        AbstractJsonWriter.loadImage(mediaItem.path, mediaItemViewHolder.thumbnail);
        if (this.loading) {
            AdLoader subscriptionHelper = this.loader;
            boolean checked = false;
            PlayerQueueViewModel playerQueueViewModel;
            // The box is checked only if the loader, its fragment's viewModel2 and a matching item
            // all exist, and any missing link leaves it unchecked. The owner cast requires the
            // loader to belong to a RecordListFragment.
            if (subscriptionHelper != null
                    && (playerQueueViewModel =
                                    ((RecordListFragment) subscriptionHelper.owner).viewModel2)
                            != null
                    && playerQueueViewModel.findItem(mediaItem) != null) {
                checked = true;
            }
            MaterialCheckBox materialCheckBox = mediaItemViewHolder.checkBox;
            materialCheckBox.setChecked(checked);
            // One clickListener instance is shared by every row, so the holder is stored on the
            // checkbox under tag_data to tie the box to its row.
            materialCheckBox.setTag(R.id.tag_data, mediaItemViewHolder);
            materialCheckBox.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final FeedViewHolder createFeedViewHolder(ViewGroup viewGroup) {
        View view =
                com.google.android.gms.internal.measurement.a_2.d(viewGroup, R.layout.item_grid, viewGroup, false);
        boolean loading = this.loading;
        MediaItemViewHolder mediaItemViewHolder = new MediaItemViewHolder(view);
        mediaItemViewHolder.thumbnail = (ImageView) view.findViewById(com.mbridge.msdk.R.id.icon);
        mediaItemViewHolder.nameText = (TextView) view.findViewById(R.id.date);
        mediaItemViewHolder.sizeText = (TextView) view.findViewById(R.id.duration);
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) view.findViewById(R.id.checkbox);
        mediaItemViewHolder.checkBox = materialCheckBox;
        if (!loading) {
            // 4 is View.INVISIBLE, so the checkbox keeps its layout space but is neither shown nor
            // clickable.
            materialCheckBox.setVisibility(4);
            materialCheckBox.setClickable(false);
        }
        return mediaItemViewHolder;
    }

    public MediaGridAdapter(FragmentActivity fragmentActivity,
            DiffUtil.ItemCallback diffCallback) {
        super(fragmentActivity, diffCallback);
    }
}
