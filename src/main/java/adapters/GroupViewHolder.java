/*
 * Holds the views of one recovery list row for GroupAdapter. The count goes in the view with id
 * date, the name in title, and the thumbnail is cropped to fill its view. The adapter reference
 * lets bindRecord look up items by position.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final TextView countText;
    public final TextView nameText;
    public final GroupAdapter adapter;
    public final ImageView thumbnail;

    public GroupViewHolder(GroupAdapter adapter, View parent) {
        super(parent);
        this.adapter = adapter;
        countText = parent.findViewById(R.id.date);
        nameText = parent.findViewById(R.id.title);
        thumbnail = parent.findViewById(com.mbridge.msdk.R.id.icon_group);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
