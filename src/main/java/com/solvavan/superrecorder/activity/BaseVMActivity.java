/*
 * Fixes the onCreate order for view-model screens. After BaseActivity setup, it inflates the
 * layout from getLayoutId unless that returns 0, then calls initViews, bindViewModel and initData
 * in that order. Subclasses can therefore rely on their views existing before the view model is
 * bound and data is loaded.
 */
package com.solvavan.superrecorder.activity;

import android.content.Intent;
import android.os.Bundle;

import app.transcript.AppViewModel;

/**
 * Provides MVVM boilerplate
 */
public abstract class BaseVMActivity<VM extends AppViewModel> extends BaseActivity {

    public VM viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initViews();
        bindViewModel();
        initData();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /** Inflate layout. If 0 is returned, the layout will not be inflated. */
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void bindViewModel();

    public abstract void initData();
}
