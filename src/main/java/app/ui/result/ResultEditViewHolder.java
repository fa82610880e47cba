/*
 * Holder for a result row in its edit form. Its title, time, status, action, button and bar fields
 * start null and are assigned by the binding code.
 */
package app.ui.result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultEditViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public View deleteButton;
    public TextView actionView;
    public TextView timeView;
    public View doneButton;
    public View editBar;
    public TextView statusView;

    public ResultEditViewHolder(View view) {
        super(view);
    }
}
