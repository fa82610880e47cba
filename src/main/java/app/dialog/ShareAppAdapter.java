/*
 * Lists share-target apps in a RecyclerView plus one trailing extra entry, so the item count is
 * apps.size() + 1. Real apps are bound with their own icon and label, plus an AppItemClickListener
 * that maps the tapped position back into apps. The trailing entry gets a padded icon on a
 * background and its own click handler. Both kinds share the AppViewHolder type, so each bind must
 * reset the padding and background left by the other kind.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.n4_2;
import androidx.core.view.i2_2;
import androidx.media3.ui.l_2;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.RecorderUiListener;
import com.solvavan.superrecorder.helper.aisummary.TaskAppShareHelper$TaskApp;

import java.util.List;

public final class ShareAppAdapter extends RecyclerView.Adapter {
    public final List apps;
    public final RecorderUiListener listener;
    public final Runnable addAction;

    public ShareAppAdapter(List list, RecorderUiListener recorderUiListener, n4_2 n4_2Var) {
        this.apps = list;
        this.listener = recorderUiListener;
        this.addAction = n4_2Var;
    }

    @Override
    public final int getItemCount() {
        // With an empty apps list, one item is still shown: the extra entry at position 0.
        return this.apps.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        List list = this.apps;
        // the extra last item opens the "more" entry
        if (i2 == list.size()) {
            int dimensionPixelSize = appViewHolder.itemView.getContext().getResources().getDimensionPixelSize(2131165193);
            ImageView imageView = appViewHolder.icon;
            imageView.setBackgroundResource(2131231592);
            imageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
            imageView.setImageResource(2131231156);
            appViewHolder.label.setText(2131952387);
            appViewHolder.itemView.setOnClickListener(new l_2(this, 10));
            return;
        }
        TaskAppShareHelper$TaskApp taskAppShareHelper$TaskApp = (TaskAppShareHelper$TaskApp) list.get(i2);
        // Clears the background and padding that a recycled holder may still carry from showing
        // the extra entry.
        appViewHolder.icon.setBackground(null);
        ImageView imageView2 = appViewHolder.icon;
        imageView2.setPadding(0, 0, 0, 0);
        imageView2.setImageDrawable(i2_2.C(appViewHolder.itemView.getContext(), taskAppShareHelper$TaskApp));
        appViewHolder.label.setText(taskAppShareHelper$TaskApp.getLabel());
        appViewHolder.itemView.setOnClickListener(new AppItemClickListener(this, appViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        View view = com.google.android.gms.internal.measurement.a_2.d(viewGroup, 2131558562, viewGroup, false);
        return new AppViewHolder(view);
    }
}
