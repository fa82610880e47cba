package payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of item_function: icon, its background and the title. */
public final class PayOptionHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final View background;
    public final TextView title;

    public PayOptionHolder(View view) {
        super(view);
        icon = view.findViewById(com.solvavan.superrecorder.R.id.icon);
        // The tinted background is the frame the icon sits in.
        background = (View) icon.getParent();
        title = view.findViewById(com.solvavan.superrecorder.R.id.title);
    }
}
