/*
 * Lists the tags of the TagStore singleton in a RecyclerView, and lets the user add one through a
 * text-input dialog opened from the options menu. While alive, the activity sits in TagStore's
 * activeDialogs. Its onProgress takes a tag count and shows or hides an empty view. onCreate calls
 * onProgress once with the current list size so the empty state is right from the start, and
 * onDestroy removes the registration.
 */
package com.solvavan.superrecorder.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.RetryClickListener;
import app.audio4.ProgressListener2;
import app.audio4.TagStore;
import app.dialog.BaseDialog;
import app.dialog.TextInputDialog;
import app.ui2.DispatchCallback;

import com.ironsource.adqualitysdk.sdk.R;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper;

import adapters.SelectableListAdapter;

public class ManagerTagActivity extends BaseActivity implements ProgressListener2 {

    public SelectableListAdapter tagAdapter;
    public View emptyView;

    @Override
    public final String getScreenName() {
        return "tagManager";
    }

    @Override
    public final String getScreenCategory() {
        return "settings";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_tag);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new RetryClickListener(this, 3));
        setTitle(R.string.manage_tags);

        View disabledRecycleBin = findViewById(R.id.root);
        disabledRecycleBin.setVisibility(View.GONE);

        RecyclerView listView = findViewById(R.id.list_tag);
        listView.setLayoutManager(new LinearLayoutManagerWrapper());
        // The adapter gets this activity and the store instance itself as its items.
        tagAdapter = new SelectableListAdapter();
        tagAdapter.activity = this;
        tagAdapter.items = TagStore.getInstance();
        listView.setAdapter(tagAdapter);
        // This must be paired with the remove in onDestroy, or the singleton keeps a reference to
        // the finished activity.
        TagStore.getInstance().activeDialogs.add(this);
        onProgress(TagStore.getInstance().tagList.size());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.tag_manager, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        BaseDialog dialog = new TextInputDialog(this,
                App.appContext.getString(R.string.input_title), "");
        dialog.callback = new DispatchCallback(this, 0);
        dialog.show();
        return true;
    }

    @Override
    public final void onDestroy() {
        TagStore.getInstance().activeDialogs.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onProgress(int size) {
        if (size == 0) {
            if (emptyView == null) {
                emptyView = ((ViewStub) findViewById(R.id.sub_empty)).inflate();
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView == null) return;
            emptyView.setVisibility(View.GONE);
        }
    }
}
