/*
 * Trash screen that lists recordings and lets the user select them to restore or delete. The
 * selection lives in AudioDeleteViewModel.pendingAudios, and its deleteQueue LiveData, fed from
 * AudioManager2's item list, drives FeedAdapter2 and is reposted after every selection change. The
 * restore and delete buttons pass a copy of the selection to a task run through CallbackConstants
 * and remember it in pendingItems. requestMediaWrite asks MediaStore for write access to the
 * selected .aac recordings through writeRequestLauncher. onActivityResult acts on pendingItems for
 * two request codes and then leaves selection mode.
 */
package com.solvavan.superrecorder.activity;

import app.adapters.MediaUtils;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ButtonClickListener;

import com.ironsource.adqualitysdk.sdk.R;

import app.audio.RecorderUiListener;
import app.audio.ResultCallback;

import app.audio2.AudioRecordItem;

import app.billing3.ResultHandler;
import app.billing3.TrashDeleteErrorHandler;

import app.net.CallbackConstants;

import adapters.FeedAdapter2;

import app.audio4.AudioManager2;

import app.transcript.AudioDeleteViewModel;
import app.transcript.ObserverDelegate;

import app.media.MediaStoreUtil;

import app.model.download.SwitchCallback;

import app.ui2.ListUpdateObserver;
import app.ui2.TrashBoxCallable;
import app.ui2.TrashSelection;

import app.data.TaskSaveAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TrashBoxActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0;

    public Toolbar toolbar;
    public View selectionBar;
    public FeedAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    public boolean allSelected;
    /**
     * Holds the items of the last restore, delete or write action so that later result callbacks
     * know what to act on.
     */
    public ArrayList pendingItems;
    public AudioDeleteViewModel viewModel;

    /**
     * Registered at construction, before the activity starts, as AndroidX requires; the write
     * request's result goes to ResultCallback, not to onActivityResult.
     */
    public final ActivityResultLauncher writeRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallback(this, 6));

    @Override
    public final String getScreenName() {
        return "trash";
    }

    @Override
    public final String getScreenCategory() {
        return "recording";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash_box);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.setTitle(R.string.delete_bin);
        toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 5));

        // ViewModelProvider returns the same AudioDeleteViewModel across configuration changes, so
        // the selection and queue survive rotation.
        viewModel = (AudioDeleteViewModel) new ViewModelProvider(this).get(AudioDeleteViewModel.class);
        // Replace the audio list source of the queue with a fresh one
        MutableLiveData items = AudioManager2.getInstance().itemsLiveData;
        MediatorLiveData queue = viewModel.deleteQueue;
        // The source is removed first because the view model can outlive a recreated activity, and
        // MediatorLiveData.addSource throws if the same source is added again with a different
        // observer.
        queue.removeSource(items);
        queue.addSource(AudioManager2.getInstance().itemsLiveData, new ObserverDelegate(new SwitchCallback(viewModel, 4)));

        selectionBar = findViewById(R.id.selection_bar_bottom);

        RecyclerView recyclerView;
        recyclerView = findViewById(2131362830);

        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        adapter = new FeedAdapter2(this, viewModel);
        adapter.setFilter(new RecorderUiListener(this, 9));
        recyclerView.setAdapter(adapter);
        // Each post to deleteQueue, including reposting the unchanged audios list after a
        // selection change, pushes the list to the adapter through this observer.
        viewModel.deleteQueue.observe(this, new ListUpdateObserver(adapter));

        findViewById(R.id.delete_top_view).setOnClickListener(this);
        findViewById(R.id.delete_bottom_view).setOnClickListener(this);

        findViewById(R.id.restore_top_view).setOnClickListener(this);
        findViewById(R.id.restore_bottom_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.restore_top_view || id == R.id.restore_bottom_view) {
            ArrayList allItems = viewModel.pendingAudios;
            pendingItems = allItems;
            // pendingItems holds a reference to the live selection list while the task gets a
            // copy, so anything that later clears pendingAudios also empties pendingItems.
            CallbackConstants.INSTANCE.execute(new TrashBoxCallable(this, new ArrayList<>(allItems)), new ResultHandler(this, 2));
        } else if (id == R.id.delete_top_view || id == R.id.delete_bottom_view) {
            ArrayList allItems = viewModel.pendingAudios;
            pendingItems = allItems;
            CallbackConstants.INSTANCE.execute(new TaskSaveAction(1, this, new ArrayList<>(allItems)), new TrashDeleteErrorHandler(this, 2));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled or failed result leaves selection mode and
        // pendingItems untouched.
        if (resultCode == -1) {
            if (requestCode == 1100) {
                // The deletion runs before exitSelectionMode because that method clears
                // pendingAudios, which pendingItems may still reference.
                AudioDeleteViewModel.deleteAudios(pendingItems);
                exitSelectionMode();
            } else if (requestCode == 1101) {
                requestMediaWrite(pendingItems);
                exitSelectionMode();
            }
        }
    }

    /**
     * Sorts items by whether the MediaUtils call succeeded: z true calls setMediaTrashed with
     * false, z false deletes. Successes go to selectedItems and failures to removedItems. For
     * example, if the second of three items fails, selectedItems gets two and removedItems one.
     */
    public final TrashSelection partitionItems(List<AudioRecordItem> list, boolean z) {
        TrashSelection r = new TrashSelection();
        for (AudioRecordItem audioRecordItem : list) {
            // The recording's create time is the value passed to MediaUtils as the media
            // identifier.
            long l = audioRecordItem.audio.getCreateTime();
            boolean success;
            if (z) {
                success = MediaUtils.setMediaTrashed(this, l, false);
            } else {
                success = MediaUtils.deleteMediaById(this, l);
            }
            if (success) {
                r.selectedItems.add(audioRecordItem);
            } else {
                r.removedItems.add(audioRecordItem);
            }
        }
        return r;
    }

    /**
     * Maps each item to its boxed create time, keeping order; every element must be an
     * AudioRecordItem or the cast throws ClassCastException.
     */
    public static ArrayList toCreateTimes(ArrayList list) {
        ArrayList r = new ArrayList(list.size());
        for (Object obj : list) {
            r.add(Long.valueOf(((AudioRecordItem) obj).audio.getCreateTime()));
        }
        return r;
    }

    public final void requestMediaWrite(List<AudioRecordItem> list) {
        // The whole list is handed to deleteAudiosAsync before filtering, so items that fail the
        // suffix check below are still passed on.
        AudioDeleteViewModel.deleteAudiosAsync(list);
        List validItems = new ArrayList<>();
        for (AudioRecordItem item : list) {
            String str = item.audio.getPath();
            // Both suffixes are checked because a name like "a.aac.m4a" does not end in ".aac";
            // "b.m4a" matches neither and is skipped.
            if (str.endsWith(".aac.m4a") || str.endsWith(".aac")) {
                validItems.add(item);
            }
        }
        // With no matching files, the method returns here and pendingItems keeps its previous
        // value.
        if (validItems.isEmpty()) {
            return;
        }
        // The cast holds because validItems was created as an ArrayList.
        pendingItems = (ArrayList) validItems;
        AudioDeleteViewModel model = viewModel;
        boolean empty = validItems.isEmpty();
        PendingIntent pendingIntent = null;
        if (!empty) {
            ArrayList<Uri> uris = new ArrayList<>(validItems.size());
            for (AudioRecordItem item : (ArrayList<AudioRecordItem>) validItems) {
                // Each file path is turned into a MediaStore audio id and then into its content
                // Uri, giving one Uri per matching item.
                uris.add(MediaStoreUtil.getAudioContentUri(MediaUtils.getAudioIdByPath(item.audio.getPath())));
            }
            ContentResolver contentResolver = model.application3.getContentResolver();
            if (contentResolver != null) {
                try {
                    // Any exception is only printed and leaves pendingIntent null, so no request
                    // is launched.
                    pendingIntent = MediaStore.createWriteRequest(contentResolver, uris);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (pendingIntent != null) {
            IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent).build();
            writeRequestLauncher.launch(request);
        }
    }

    public final void enterSelectionMode(int position) {
        // -1 is the select-all request; any position of 0 or more selects only the item at that
        // position.
        allSelected = position == -1;
        FeedAdapter2 feedAdapter = adapter;
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Passes the currently visible range to the adapter, with maxAnimated one below the first
        // visible row, before switching on selectionMode.
        feedAdapter.animStart = firstVisiblePosition;
        feedAdapter.maxAnimated = firstVisiblePosition - 1;
        feedAdapter.animEnd = lastVisiblePosition;
        feedAdapter.selectionMode = true;
        AudioDeleteViewModel model = feedAdapter.selectionStore;
        // Every call starts from an empty selection, so entering selection mode never keeps
        // earlier picks.
        model.pendingAudios.clear();
        MutableLiveData queue = model.deleteQueue;
        ArrayList selectedItems = model.pendingAudios;
        if (position >= 0) {
            AudioRecordItem item = (AudioRecordItem) model.audios.get(position);
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            // postValue re-emits the same list so observers rebind rows with their new selection
            // state; it is delivered later on the main thread.
            queue.postValue(model.audios);
        } else {
            selectedItems.clear();
            selectedItems.addAll((Collection) model.audios);
            queue.postValue(model.audios);
        }
        // The close icon marks selection mode, and exitSelectionMode switches back to the back
        // arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_primary);
        selectionBar.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the normal toolbar and hides the bar, then clears the selection and reposts the
     * list so rows redraw unselected.
     */
    public final void exitSelectionMode() {
        toolbar.setNavigationIcon(R.drawable.ic_back_primary);
        selectionBar.setVisibility(View.GONE);
        FeedAdapter2 feedAdapter = adapter;
        feedAdapter.selectionMode = false;
        AudioDeleteViewModel model = feedAdapter.selectionStore;
        model.pendingAudios.clear();
        model.deleteQueue.postValue(model.audios);
        allSelected = false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_all, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menu) {
        if (menu.getItemId() == R.id.action_select_all) {
            // A visible selection bar means selection mode is on, so the menu item toggles between
            // selecting everything and selecting nothing and swaps its icon to match.
            if (selectionBar.getVisibility() == View.VISIBLE) {
                if (allSelected) {
                    allSelected = false;
                    menu.setIcon(R.drawable.ic_select_primary);
                    AudioDeleteViewModel model = viewModel;
                    model.pendingAudios.clear();
                    model.deleteQueue.postValue(model.audios);
                } else {
                    allSelected = true;
                    menu.setIcon(R.drawable.ic_selected_primary);
                    AudioDeleteViewModel model = viewModel;
                    ArrayList selectedItems1 = model.pendingAudios;
                    selectedItems1.clear();
                    selectedItems1.addAll((Collection) model.audios);
                    model.deleteQueue.postValue(model.audios);
                }
            } else {
                // Outside selection mode, the menu item enters the mode with every item selected.
                enterSelectionMode(-1);
            }
            return true;
        }
        return super.onOptionsItemSelected(menu);
    }

}
