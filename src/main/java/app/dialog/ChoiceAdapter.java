/*
 * Shows a list of ChoiceItem rows, each with a check mark that is visible only on the row whose
 * value equals selectedValue. Every row shares one click listener instance, and each row view
 * carries its item's value as its tag.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.ia;

import java.util.List;

public final class ChoiceAdapter extends RecyclerView.Adapter
{

    public final List items;
    public final ia clickListener;
    /**
     * Null means no row is checked, because equals against null is false for every item.
     */
    public String selectedValue;

    public ChoiceAdapter(List list)
    {
        items = list;
        clickListener = new ia(this, 5);
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        ChoiceViewHolder viewholder = (ChoiceViewHolder)holder;
        ChoiceItem item = (ChoiceItem)items.get(i);
        viewholder.label.setText(item.label);
        viewholder.itemView.setTag(item.value);
        // 4 is INVISIBLE rather than GONE, so unchecked rows keep the check mark's space and the
        // labels stay aligned.
        int visibility = item.value.equals(selectedValue) ? 0 : 4;
        viewholder.check.setVisibility(visibility);
        viewholder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = com.google.android.gms.internal.measurement.a_2.d(viewgroup, 2131558663, viewgroup, false);
        ChoiceViewHolder choiceviewholder = new ChoiceViewHolder(view);
        choiceviewholder.label = (TextView)view.findViewById(2131362391);
        choiceviewholder.check = view.findViewById(2131362393);
        return choiceviewholder;
    }
}
