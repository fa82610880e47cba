/*
 * Holds a speaker row's radio button, name label and container view, which SpeakerAdapter2 fills
 * in right after creating the holder.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SpeakerViewHolder2 extends RecyclerView.ViewHolder
{

    public View container;
    public TextView label;
    public RadioButton radio;

    public SpeakerViewHolder2(View view)
    {
        super(view);
    }
}
