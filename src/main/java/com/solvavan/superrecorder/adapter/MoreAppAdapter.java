/*
 * Lists other apps, each with an icon, name, description and an action button whose text depends
 * on the app's state. State -1 means unknown: binding creates a background task keyed by package
 * name and disables the button before starting it. State 1 gets the open text and any other state
 * gets the try text. A null app list counts as zero rows.
 */
package com.solvavan.superrecorder.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import listkit.AppInfo;
import listkit.AppViewHolder;

import task.AppStateTask;

public class MoreAppAdapter extends BaseAdapter {

    public final Activity activity;
    public final LayoutInflater inflater;
    public final ArrayList apps;

    public MoreAppAdapter(@NonNull Activity activity, @Nullable ArrayList apps) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.apps = apps;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(inflater.inflate(R.layout.item_app, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        AppInfo app = (AppInfo) apps.get(position);

        vh.icon.setImageResource(app.icon);

        vh.name.setText(app.name);

        vh.description.setText(app.description);

        TextView tv = vh.action;
        // Re-enabled on every bind, since a reused row may have been disabled for an earlier app.
        tv.setClickable(true);

        if (app.state == -1) {
            // state unknown: query it in the background, keeping the button disabled meanwhile
            AppStateTask task = new AppStateTask(tv, app);
            // The task holds the view in a soft reference; if it is already cleared, no query
            // starts.
            TextView view = (TextView) ((SoftReference) task.viewRef).get();
            if (view != null) {
                AppInfo taskApp = (AppInfo) task.app;
                if (taskApp != null) {
                    view.setClickable(false);
                    // The button is tagged with the package name and disabled before the query
                    // runs.
                    view.setTag(taskApp.packageName);
                    task.execute(taskApp.packageName);
                }
            }
        } else if (app.state == 1) {
            tv.setText(R.string.lg_open);
        } else {
            tv.setText(R.string.lg_try);

        }
        // A new listener is set for every state, including while the query is pending.
        tv.setOnClickListener(new com.google.android.material.snackbar.a_2(4, this, app));
    }

    @Override
    public final int getItemCount() {
        return (apps == null) ? 0 : apps.size();
    }
}
