/*
 * Binds TextResult groups into recovery list rows. Each row shows the segment count followed by a
 * success or failure label, the result text, and, for a successful group with segments, a
 * thumbnail loaded from its first segment's path. Each view holder keeps a reference back to this
 * adapter, and bindRecord reads items through that reference, so holders must come from
 * onCreateViewHolder here.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.MediaItem;
import com.solvavan.superrecorder.helper.data.SourceItem;

import app.audio2.TextResult;
import app.util.AbstractJsonWriter;

public final class GroupAdapter extends BaseTemplateAdapter {
    public final LayoutInflater inflater;

    public GroupAdapter(FragmentActivity activity) {
        super(new GroupDiffCallback());
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void bindRecord(RecyclerView.ViewHolder holder, int i) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        TextResult textResult = (TextResult) groupViewHolder.adapter.getItem(i);
        int size = textResult.segments.size();
        // The count and label are joined with nothing in between, so 3 segments give "3" followed
        // directly by the label string.
        StringBuilder builder = new StringBuilder().append(size);
        int labelRes = textResult.success ? R.string.successful : R.string.failed;
        groupViewHolder.countText.setText(builder.append(App.appContext.getString(labelRes)).toString());
        groupViewHolder.nameText.setText(textResult.text);
        // Use the first item of a successful group as its thumbnail
        if (textResult.success && textResult.segments.size() > 0) {
            SourceItem mediaItem = (MediaItem) textResult.segments.get(0);
            if (mediaItem != null) {
                AbstractJsonWriter.loadImage(mediaItem.path, groupViewHolder.thumbnail);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GroupViewHolder(this, this.inflater.inflate(R.layout.recovery_list_item, viewGroup, false));
    }
}
