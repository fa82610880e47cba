/*
 * FeedViewHolder subclass with fields for a record's name, date, duration, checkbox, size and
 * format views. The constructor leaves them null.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class RecordDetailHolder extends FeedViewHolder {
    public TextView nameView;
    public TextView dateView;
    public TextView durationView;
    public MaterialCheckBox checkBox;
    public TextView sizeView;
    public TextView formatView;

    public RecordDetailHolder(View itemView) {
        super(itemView);
    }
}
