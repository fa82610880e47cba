/*
 * Single-choice list of SummaryAction items. The constructor copies the given list and selects the
 * first item if there is one. Each bind shows the task text and up to five labelled detail lines,
 * each hidden when empty. The divider appears only when at least one line is visible. The selected
 * row gets a checked toggle and a highlighted background. Each row carries a type-0
 * SelectClickListener bound to this adapter and its holder.
 */
package adapters;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.aisummary.SummaryAction;

import java.util.ArrayList;
import java.util.List;

public final class ItemSectionAdapter extends RecyclerView.Adapter {

    public final ArrayList<SummaryAction> items = new ArrayList<SummaryAction>();
    public int selectedPosition;

    public ItemSectionAdapter(List<SummaryAction> data) {
        // A null list yields an empty adapter instead of failing.
        if (data != null) {
            items.addAll(data);
        }
        // -1 marks no selection in an empty list, and getSelectedItem turns it into null.
        selectedPosition = items.isEmpty() ? -1 : 0;
    }

    /**
     * Null, empty and the literal "[]" all hide the view. Otherwise the value is formatted into
     * formatRes, so a value "x" fills the resource's placeholder with x. The return value tells
     * whether the line is shown.
     */
    public static boolean bindText(TextView view, int formatRes, String value) {
        if (value == null || value.isEmpty() || "[]".equals(value)) {
            view.setVisibility(View.GONE);
            return false;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(view.getContext().getString(formatRes, value));
        return true;
    }

    public final SummaryAction getSelectedItem() {
        // The bounds check covers -1 and any index left beyond the list's size.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingViewHolder holder = (SettingViewHolder) viewHolder;
        SummaryAction item = items.get(position);
        holder.subtitle.setText(item.task);
        boolean hasMeta = bindText(holder.label, 2131952526, item.owner);
        // The non-short-circuit |= makes every bindText call run, so each view is shown or hidden
        // even after an earlier line returned true.
        hasMeta |= bindText(holder.value, 2131952523, item.deadline);
        hasMeta |= bindText(holder.hint, 2131952524, item.deliverable);
        hasMeta |= bindText(holder.badge, 2131952522, item.blocker);
        hasMeta |= bindText(holder.caption, 2131952525, item.notes);
        int divider = hasMeta ? View.VISIBLE : View.GONE;
        holder.divider.setVisibility(divider);
        boolean selected = position == selectedPosition;
        holder.toggle.setChecked(selected);
        View row = holder.root;
        Resources res = row.getResources();
        row.setBackgroundResource(selected
                ? 2131230915
                : 2131231605);
        // Padding is reapplied after the background because setting a background drawable that has
        // its own padding replaces the view's padding.
        row.setPaddingRelative(
                res.getDimensionPixelSize(2131165193),
                res.getDimensionPixelSize(2131165260),
                res.getDimensionPixelSize(2131165193),
                res.getDimensionPixelSize(2131165260));
        row.setOnClickListener(new SelectClickListener(0, this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.measurement.a_2.d(parent, 2131558559, parent, false);
        return new SettingViewHolder(view);
    }

}
