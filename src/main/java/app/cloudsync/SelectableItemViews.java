/*
 * Looks up the icon, title and radio button of a selectable row once, from its inflated view, so
 * binding reuses them.
 */
package app.cloudsync;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvavan.superrecorder.R;

public final class SelectableItemViews {
    public final ImageView icon;
    public final RadioButton radioButton;
    public final TextView title;

    public SelectableItemViews(View view) {
        // findViewById returns null when the layout lacks that id, so these fields can be null.
        this.icon = (ImageView) view.findViewById(R.id.the_image_id);
        this.title = (TextView) view.findViewById(2131363178);
        this.radioButton = (RadioButton) view.findViewById(R.id.the_selectable_button_id);
    }
}
