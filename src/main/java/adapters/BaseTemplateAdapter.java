/*
 * Base for list adapters. Each bind tags the row with its holder, sets the shared clickListener,
 * and then lets the subclass bind the record. While expandListener is set, the first bind that
 * finds an attached activity and a clear loading flag posts a MainThreadTask to the fragment's
 * handler.
 */
package adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemListFragment;
import androidx.recyclerview.widget.DiffUtil;
import app.renderer.MainThreadTask;

public abstract class BaseTemplateAdapter extends androidx.recyclerview.widget.ListAdapter<Object, RecyclerView.ViewHolder> {

    public ItemClickListener listener;
    public Searchable expandListener;
    public final androidx.media3.ui.l_2 clickListener = new androidx.media3.ui.l_2(this, 8);

    public BaseTemplateAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    public abstract void bindRecord(RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View container = viewHolder.itemView;
        container.setTag(2131362064, viewHolder);
        container.setOnClickListener(clickListener);
        bindRecord(viewHolder, position);
        Searchable expandListener = this.expandListener;
        if (expandListener != null) {
            getItemCount();
            // The cast assumes expandListener is an ItemListFragment; any other Searchable
            // implementation throws ClassCastException here.
            ItemListFragment fragment = (ItemListFragment) expandListener;
            FragmentActivity activity = fragment.getActivity();
            // Fires only once: the listener is detached afterwards
            if (activity != null && !fragment.loading.get()) {
                // The flag is set before posting, so a bind that runs before the task cannot post
                // it a second time.
                fragment.loading.set(true);
                fragment.handler.post(new MainThreadTask(11, fragment, activity));
                fragment.adapter.expandListener = null;
            }
        }
    }

}
