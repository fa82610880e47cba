/*
 * Fragment that takes the shared main-thread handler in onViewCreated. On each onStart where
 * rootView is set, it posts a task built with this fragment to that handler.
 */
package com.solvavan.superrecorder.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.helper.widget.a_2;

import common.MainThreadHandlerHolder;

import lists.ListObserver;

import threading.MainHandler;

public class HomePageFragment extends BaseFragment {

    public View rootView;
    public ListObserver presenter;
    public MainHandler mainHandler;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainHandler = MainThreadHandlerHolder.mainHandler;
    }

    @Override
    public final void onStart() {
        super.onStart();
        boolean init = rootView != null;
        if (init) {
            // Posting rather than running inline defers the task until after onStart has returned,
            // since onStart itself runs on the main thread.
            mainHandler.post(new a_2(this, 19));
        }
    }
}
