/*
 * Adapter for SummaryTemplate cards, each coloured from a six-entry palette by position and
 * highlighted when it is the selected position. The whole row gets a type-0 ActionClickListener
 * and the extra view a type-1 ClickHandler, both bound to this adapter and the holder.
 * selectedPosition starts at NO_POSITION, so no row is highlighted until it is set.
 */
package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ActivityRef;
import app.startup.ClickHandler;
import compat.ColorResolver;
import androidx.core.content.ContextCompat;

import com.evvivel.ai_summary.model.SummaryTemplate;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class SummaryTemplateAdapter extends RecyclerView.Adapter {

    /**
     * Colour resources cycled through by position.
     */
    public static final int[] COLORS = {
            2131100628,
            2131100629,
            2131100630,
            2131100631,
            2131100632,
            2131100633,
    };

    public final ArrayList<SummaryTemplate> items = new ArrayList<SummaryTemplate>();
    public int selectedPosition = RecyclerView.NO_POSITION;
    public ActivityRef callback;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailViewHolder holder = (DetailViewHolder) viewHolder;
        SummaryTemplate item = items.get(position);
        Context context = holder.itemView.getContext();
        Object lock = ColorResolver.lock;
        // Example: position 7 uses COLORS[7 % 6] = COLORS[1], the same colour as position 1.
        int baseColor = ContextCompat.getColor(context, COLORS[position % COLORS.length]);
        holder.title.setText(item.getTitle());
        holder.title.setTextColor(baseColor);
        String intro = item.getIntro();
        holder.subtitle.setText(intro);
        // The divider is tinted with the same colour as the title.
        ViewCompat.setBackgroundTintList(holder.divider, ColorStateList.valueOf(baseColor));
        boolean selected = position == selectedPosition;
        View row = holder.container;
        int padding = row.getResources().getDimensionPixelSize(2131165204);
        row.setBackgroundResource(selected
                ? 2131230915
                : 2131231605);
        // Padding is set after the background because a background drawable with its own padding
        // would replace it.
        row.setPadding(padding, padding, padding, padding);
        holder.itemView.setOnClickListener(new ActionClickListener(0, this, holder));
        ClickHandler listener = new ClickHandler(1, this, holder);
        holder.extra.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.measurement.a_2.d(parent, 2131558560, parent, false);
        return new DetailViewHolder(view);
    }

}
