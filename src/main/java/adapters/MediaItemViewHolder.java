/*
 * Holds the views of one grid cell. MediaGridAdapter.createFeedViewHolder fills every field right
 * after construction, so the fields are null until then.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class MediaItemViewHolder extends FeedViewHolder {
    public ImageView thumbnail;
    public TextView nameText;
    public TextView sizeText;
    public MaterialCheckBox checkBox;

    public MediaItemViewHolder(View view) {
        super(view);
    }
}
