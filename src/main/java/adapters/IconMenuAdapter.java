/*
 * Adapter for a menu of MenuItem2 rows, each showing an icon, a title and an optional badge. Every
 * row carries its item as the view tag and gets the one shared clickListener. Because of this, the
 * listener can read which item was clicked from the view it receives.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.R;

import java.util.ArrayList;

public final class IconMenuAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public View.OnClickListener clickListener;

    @Override
    public final int getItemCount() {
        // items must be assigned before the list is shown; a null list throws here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        MenuItem2 item = (MenuItem2) items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.colorRes);
        int progress = item.progress;
        ImageView badge = holder.badge;
        // A progress of 0 means no badge. INVISIBLE keeps the badge's space so rows stay aligned;
        // any other value is used as the badge's drawable resource.
        if (progress == 0) {
            badge.setVisibility(View.INVISIBLE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setImageResource(item.progress);
        }
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = com.google.android.gms.internal.measurement.a_2.d(parent, 2131558565, parent, false);
        MenuViewHolder holder = new MenuViewHolder(v);
        holder.title = (TextView) v.findViewById(2131363203);
        holder.icon = (ImageView) v.findViewById(R.id.icon);
        holder.badge = (ImageView) v.findViewById(2131362316);
        return holder;
    }

}
