/*
 * Binds MediaItem entries to single-line rows showing the name without its extension, duration,
 * formatted size and file extension, plus an optional selection checkbox. It follows the same
 * pattern as MediaGridAdapter. The inherited loading flag decides at creation whether the checkbox
 * is hidden, and at bind whether its checked state and click listener are set. A box is checked
 * when the item is found in the owning fragment's queue view model. A null item leaves the row's
 * previous contents in place.
 */
package adapters;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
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
import app.util2.AppUtils;

public final class MediaListAdapter extends BaseSelectAdapter {
    @Override
    public final void bindItemView(FeedViewHolder feedViewHolder, int i) {
        RecordDetailHolder recordDetailHolder = (RecordDetailHolder) feedViewHolder;
        MediaItem mediaItem = (MediaItem) getItem(i);
        if (mediaItem != null) {
            int lastIndexOf;
            TextView textView = recordDetailHolder.nameView;
            String name = mediaItem.name;
            // Show the name without its extension
            if (name != null && (lastIndexOf = name.lastIndexOf(".")) > 0) {
                name = mediaItem.name.substring(0, lastIndexOf);
            }
            textView.setText(name);
            // The field names do not match their content here: dateView gets the duration,
            // durationView the size, and both sizeView and formatView get the extension.
            DurationLoader.INSTANCE.setDuration(recordDetailHolder.dateView, mediaItem);
            recordDetailHolder.durationView.setText(
                    Formatter.formatFileSize(App.appContext, mediaItem.size));
            String extensionWithoutDot = AppUtils.getExtensionWithoutDot(mediaItem.path);
            recordDetailHolder.sizeView.setText(extensionWithoutDot);
            recordDetailHolder.formatView.setText(extensionWithoutDot);
            if (this.loading) {
                AdLoader subscriptionHelper = this.loader;
                boolean checked = false;
                PlayerQueueViewModel playerQueueViewModel;
                // The box is checked only when the loader, its fragment's viewModel2 and a
                // matching entry all exist.
                if (subscriptionHelper != null
                        && (playerQueueViewModel =
                                        ((RecordListFragment) subscriptionHelper.owner).viewModel2)
                                != null
                        && playerQueueViewModel.findItem(mediaItem) != null) {
                    checked = true;
                }
                MaterialCheckBox materialCheckBox = recordDetailHolder.checkBox;
                materialCheckBox.setChecked(checked);
                // The one shared clickListener serves every row, so the holder is stored under
                // tag_data to tie this checkbox to its row.
                materialCheckBox.setTag(R.id.tag_data, recordDetailHolder);
                materialCheckBox.setOnClickListener(this.clickListener);
            }
        }
    }

    @Override
    public final FeedViewHolder createFeedViewHolder(ViewGroup viewGroup) {
        View view =
                com.google.android.gms.internal.measurement.a_2.d(viewGroup, R.layout.item_single_line, viewGroup, false);
        boolean loading = this.loading;
        RecordDetailHolder recordDetailHolder = new RecordDetailHolder(view);
        recordDetailHolder.nameView = (TextView) view.findViewById(R.id.name);
        recordDetailHolder.dateView = (TextView) view.findViewById(R.id.date);
        recordDetailHolder.durationView = (TextView) view.findViewById(R.id.duration);
        recordDetailHolder.sizeView = (TextView) view.findViewById(R.id.size);
        recordDetailHolder.formatView = (TextView) view.findViewById(R.id.format);
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) view.findViewById(R.id.checkbox);
        recordDetailHolder.checkBox = materialCheckBox;
        if (!loading) {
            // 4 is View.INVISIBLE: the box keeps its space in the row but cannot be seen or
            // clicked.
            materialCheckBox.setVisibility(4);
            materialCheckBox.setClickable(false);
        }
        return recordDetailHolder;
    }

    public MediaListAdapter(FragmentActivity fragmentActivity,
            DiffUtil.ItemCallback diffCallback) {
        super(fragmentActivity, diffCallback);
    }
}
