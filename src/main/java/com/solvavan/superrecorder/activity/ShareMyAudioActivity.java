/*
 * Sets up sharing for one recording, chosen by its position in AudioManager2's visible list.
 * initData puts the recording's id and path into ShareViewModel, adds a first option labelled with
 * the file extension, registers the model with the shared dispatcher and submits two requests. The
 * option list is then shown through optionsLiveData. onResume redraws the selected row.
 */
package com.solvavan.superrecorder.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.ba_2;
import com.bytedance.sdk.openadsdk.common.b_2;
import com.ironsource.adqualitysdk.sdk.R;
import com.solvavan.superrecorder.dao.data.Audio;

import app.audio2.AudioRecordItem;

import java.util.List;
import java.util.Locale;

import app.transcript.ShareTarget;
import app.transcript.ShareViewModel;

import app.ui2.ShareListObserver;
import app.ui2.SourceOptionAdapter;

import app.core2.NoopHolder;
import app.core2.CloudSttPathResolver;

import storage.ResultCache;

import app.util2.AppUtils;

import app.audio4.AudioManager2;

public class ShareMyAudioActivity extends BaseVMActivity<ShareViewModel> {
    public static final int NO_VALUE = 0;

    public SourceOptionAdapter adapter;

    @Override
    public final String getScreenCategory() {
        return "share";
    }

    @Override
    public final String getScreenName() {
        return "shareAudio";
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // The default of -1 and any index outside the visible count both leave item null, and the
        // screen finishes.
        int itemIndex = intent.getIntExtra("k_index", -1);
        ShareViewModel model = viewModel;
        AudioManager2 audioManager = AudioManager2.getInstance();
        AudioRecordItem item;
        if (itemIndex >= 0 && itemIndex < audioManager.getVisibleCount()) {
            item = (AudioRecordItem) audioManager.getItemAt(itemIndex);
        } else {
            item = null;
        }
        if (item == null) {
            // finish() only schedules closing, so the RecyclerView setup below still runs.
            finish();
        } else {
            Audio audio = item.audio;
            model.sessionId = String.valueOf(audio.getId());
            // The assignment inside the call also stores the path in the view model. A null
            // extension gives an empty label.
            String extension = AppUtils.getExtension(model.audioFilePath = audio.getPath());
            String label = extension == null ? "" : extension;
            // The label is uppercased with the English locale so that the result does not depend
            // on the device language.
            model.options.add(new ShareTarget(new String[]{label.toUpperCase(Locale.ENGLISH)}, -1, 2131951684, 0, -1));
            ResultCache dispatcher = NoopHolder.instance;
            List listeners = (List) dispatcher.listeners;
            // The view model survives recreation, so the contains check keeps it from being
            // registered twice.
            if (!listeners.contains(model)) {
                listeners.add(model);
            }
            String audioId = model.sessionId;
            String audioPath = model.audioFilePath;
            // Submits type 2 and then type 1 for the same recording. Each is paired with a path
            // that CloudSttPathResolver resolves for that type.
            dispatcher.submit(2, audioId, audioPath, CloudSttPathResolver.resolvePath(2, item, audioId));
            String sameAudioId = model.sessionId;
            dispatcher.submit(1, sameAudioId, model.audioFilePath, CloudSttPathResolver.resolvePath(1, item, sameAudioId));
        }
        // The child index is handed to the list observer, which receives each new options list.
        int downloadedIndex = intent.getIntExtra("k_child_index", -1);
        RecyclerView cloudRecyclerView = findViewById(R.id.recyclerView);
        cloudRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SourceOptionAdapter(this);
        cloudRecyclerView.setAdapter(adapter);
        viewModel.optionsLiveData.observe(this, new ShareListObserver(this, downloadedIndex));
        findViewById(R.id.confirm).setOnClickListener(new b_2(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share_my_audio;
    }

    @Override
    public final void bindViewModel() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        toolbar.setNavigationOnClickListener(new ba_2(this, 4));
    }

    @Override
    public final void initViews() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).
                get(ShareViewModel.class);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SourceOptionAdapter adapter = this.adapter;
        if (adapter != null) {
            // The bounds check skips the -1 "no selection" value and any position beyond the
            // current items.
            int position = adapter.selectedPosition;
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
        }
    }
}
