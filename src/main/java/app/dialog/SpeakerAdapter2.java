/*
 * Lists speakers as radio rows and checks the row holding the selected instance. Both the whole
 * row and its container view carry the Speaker as their tag and share the ActionClickListener,
 * which tells them apart by view id to either select or rename. The items list is assigned from
 * outside, and until then the list shows as empty.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.helper.data.Speaker;

import java.util.List;

public final class SpeakerAdapter2 extends RecyclerView.Adapter
{

    public List items;
    public Speaker selected;
    public final View.OnClickListener listener;

    public SpeakerAdapter2(Speaker speaker, ActionClickListener clicklistener)
    {
        selected = speaker;
        listener = clicklistener;
    }

    @Override
    public final int getItemCount()
    {
        // A null list counts as empty, so the adapter can be attached before any speakers arrive.
        if (items == null)
        {
            return 0;
        } else
        {
            return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        SpeakerViewHolder2 viewholder = (SpeakerViewHolder2)holder;
        Speaker speaker = (Speaker)items.get(i);
        viewholder.label.setText(speaker.getName());
        viewholder.itemView.setTag(speaker);
        View view = viewholder.container;
        view.setTag(speaker);
        View itemView = viewholder.itemView;
        View.OnClickListener onclicklistener = listener;
        itemView.setOnClickListener(onclicklistener);
        view.setOnClickListener(onclicklistener);
        boolean flag;
        // Compared by reference, so an equal but different Speaker object is not shown as checked.
        if (speaker == selected)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        viewholder.radio.setChecked(flag);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = com.google.android.gms.internal.measurement.a_2.d(viewgroup, 2131558588, viewgroup, false);
        SpeakerViewHolder2 speakerviewholder2 = new SpeakerViewHolder2(view);
        speakerviewholder2.radio = (RadioButton)view.findViewById(2131362804);
        speakerviewholder2.label = (TextView)view.findViewById(2131363203);
        speakerviewholder2.container = view.findViewById(2131362344);
        // The radio button ignores taps so that they reach the row's click listener instead.
        speakerviewholder2.radio.setClickable(false);
        return speakerviewholder2;
    }
}
