/*
 * Lets the user pick media from one or more tabbed pages, built from the media types in the launch
 * intent. initViews creates the view model and bindViewModel finds the views. initData uses both,
 * so it relies on those two having run first. The chosen types fill the view model's history list,
 * which the pager adapter, tab titles and page-change listener all share. A result with request
 * code 2 and RESULT_OK is passed back to the caller unchanged.
 */
package com.solvavan.superrecorder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.impl.ia;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ironsource.adqualitysdk.sdk.R;

import audio.TabTitleStrategy;

import java.util.ArrayList;

import app.transcript.PlayerQueueViewModel;

import app.ui2.MediaPageChangeListener;
import app.ui2.LiveDataObserver;

import adapters.SelectionState;
import adapters.SimpleListAdapter;

import app.list.ItemListFragment;
import app.list.GridListFragment;

import app.ui.ClickRouter;

public class SelectMediaActivity extends BaseVMActivity<PlayerQueueViewModel> {

    public static final int NO_RESULT = 0;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public Button confirmButton;
    public FrameLayout bottomContainer;

    @Override
    public final String getScreenCategory() {
        return "recording";
    }

    @Override
    public final String getScreenName() {
        return "selectMedia";
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        PlayerQueueViewModel model = viewModel;
        // k_data must be present. Without it getIntArrayExtra returns null and the loop below
        // throws.
        boolean checkable = intent.getBooleanExtra("k_checkable", false);
        int[] mediaTypes = intent.getIntArrayExtra("k_data");
        int taskType = intent.getIntExtra("k_task_type", 0);
        // The checkable flag is kept in skipSilence, which later decides whether the bottom
        // container stays visible.
        model.skipSilence = checkable;
        ArrayList<SelectionState> pages = model.history;
        // The view model outlives recreation, so the page list is cleared first to avoid pages
        // being added twice.
        pages.clear();
        model.taskType = taskType;
        model.playbackParams.a = taskType;
        // For mediaTypes {1, 2} the pages are a grid page followed by a list page. Any other value
        // leaves page.value null, and that page is dropped.
        for (int mediaType : mediaTypes) {
            SelectionState page = new SelectionState();
            if (mediaType == 1) {
                page.value = new GridListFragment();
                page.index = 2131952751;
            } else if (mediaType == 2) {
                page.value = new ItemListFragment();
                page.index = 2131951684;
            }
            if (page.value != null) {
                pages.add(page);
            }
        }
        ArrayList<SelectionState> historyModels = viewModel.history;
        SimpleListAdapter adapter = new SimpleListAdapter(this, historyModels);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager,
                new TabTitleStrategy(historyModels)).attach();
        // Setting the limit to the page count keeps every page alive. If no valid types are given
        // the count is 0, which ViewPager2 rejects.
        viewPager.setOffscreenPageLimit(historyModels.size());
        // Adds the callback straight to the pager's list of page change callbacks
        viewPager.registerOnPageChangeCallback(new MediaPageChangeListener(this, historyModels));
        viewModel.queueLiveData.observe(this, new LiveDataObserver(this, 1));

        if (!viewModel.skipSilence) {
            bottomContainer.setVisibility(View.GONE);
        }

        confirmButton.setOnClickListener(new ia(this, 3));

        // With a single page the tab strip is hidden.
        if (historyModels.size() < 2) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_media;
    }

    @Override
    public final void bindViewModel() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        confirmButton = findViewById(R.id.confirm);
        bottomContainer = findViewById(R.id.bottomContainer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.local_properties);
        toolbar.setNavigationOnClickListener(new ClickRouter(this, 5));
    }

    @Override
    public final void initViews() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).
                get(PlayerQueueViewModel.class);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK (-1) forwards the data to the caller and closes this
        // screen.
        if (requestCode == 2 && resultCode == -1) {
            setResult(-1, data);
            finish();
        }
    }
}
