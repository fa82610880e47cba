/*
 * Fragment base for view-model screens. Subclasses supply the layout id, view setup, view-model
 * creation and a post-inflate hook, and this class calls them in a fixed order. onCreate tries to
 * create the view model. onCreateView inflates, runs initViews, creates the view model if it is
 * still null, and adds it as a lifecycle observer before onViewInflated.
 */
package com.solvavan.superrecorder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvavan.superrecorder.vm.BaseViewModel;

/**
 * Mvvm模式
 */
public abstract class BaseVMFragment<VM extends BaseViewModel> extends BaseFragment {

    /**
     * Set by the subclass's createViewModel; if it stays null, no observer is registered.
     */
    public VM viewModel;

    public abstract int getLayoutResId();

    public abstract void initViews(View root, Bundle savedInstanceState);

    public abstract void createViewModel();

    public abstract void onViewInflated();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        View rootView = inflater.inflate(layoutResId, container, false);
        initViews(rootView, savedInstanceState);

        // If onCreate already registered it, the else branch adds it again, which
        // LifecycleRegistry ignores for an observer already present.
        if (viewModel == null) {
            createViewModel();
            if (viewModel != null) {
                getLifecycle().addObserver(viewModel);
            }
        } else {
            getLifecycle().addObserver(viewModel);
        }

        // Runs last, so subclasses can use both the bound views and the registered viewModel.
        onViewInflated();
        return rootView;
    }

    /**
     * Only the observer is removed and viewModel stays set. A recreated view therefore skips
     * createViewModel and re-adds the observer in onCreateView, since onCreate does not run again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
    }
}
