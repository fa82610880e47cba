/*
 * Holds a choice row's label and check mark views, which ChoiceAdapter fills in right after
 * creating the holder.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder
{

    public View check;
    public TextView label;

    public ChoiceViewHolder(View view)
    {
        super(view);
    }
}
