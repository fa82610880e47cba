/*
 * Adapter that lists FileItem rows with an icon, a title, a subtitle and an action text. Each bind
 * branches on the item's state. A state of -1 starts a FileCheckTask on the item's path, 1 sets
 * one fixed string, and any other value sets a second string. Every bind attaches a type-1
 * ListItemClickListener to the action text.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing3.ListItemClickListener;

import java.util.ArrayList;

public final class FileItemAdapter extends BaseItemAdapter {

    public final LayoutInflater inflater;
    public final Activity activity;
    public final ArrayList items;

    public FileItemAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThumbViewHolder holder = (ThumbViewHolder) viewHolder;
        FileItem item = (FileItem) items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        TextView extra = holder.extra;
        // Clickability is reset on each bind, because holders are reused and a pending check below
        // leaves the view unclickable.
        extra.setClickable(true);
        int status = item.state;
        if (status == -1) {
            // State still unknown: resolve it in the background
            FileCheckTask task = new FileCheckTask(extra, item);
            // The check runs only when the task's view and item are both present. The view becomes
            // unclickable and carries the path as its tag before the task executes.
            TextView view = (TextView) task.viewRef.get();
            if (view != null) {
                FileItem file = task.callback;
                if (file != null) {
                    view.setClickable(false);
                    String path = file.path;
                    view.setTag(path);
                    task.execute(path);
                }
            }
        } else if (status == 1) {
            extra.setText(2131952252);
        } else {
            extra.setText(2131952004);
        }
        extra.setOnClickListener(new ListItemClickListener(1, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each child view is looked up once per holder here, so binds reuse the stored references.
        View view = inflater.inflate(2131558563, parent, false);
        ThumbViewHolder holder = new ThumbViewHolder(view);
        holder.icon = (ImageView) view.findViewById(2131362307);
        holder.title = (TextView) view.findViewById(2131363203);
        holder.subtitle = (TextView) view.findViewById(2131363138);
        holder.extra = (TextView) view.findViewById(2131363154);
        return holder;
    }

}
