/*
 * Base class for the speech-to-text pages. It inflates a layout holding three FrameLayout
 * containers and an LrcView, registers as an SttListener, and then lets the subclass build its
 * content through loadContent. Recognition results go into the LrcView, either replacing its data
 * or as in-progress text. An OK result for request code 34 calls refreshContent, which the
 * subclass uses to rebuild the containers.
 */
package com.solvavan.superrecorder.fragment.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welnedor.android.app.vm.OnlineBillingVM;
import com.solvavan.superrecorder.fragment.BaseFragment;
import com.solvavan.superrecorder.view.LrcView;

import record.SttListener;
import record.RecordManager;

import java.util.ArrayList;

public abstract class RecorderSTTFragment extends BaseFragment implements SttListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Left null here; subclasses create it when they need it.
     */
    public OnlineBillingVM billingVM;
    public RecordManager recordManager;
    public LrcView lrcView;

    public FrameLayout statusContainer;
    public FrameLayout controlContainer;
    public FrameLayout bottomContainer;

    /**
     * Called from onActivityCreated only after the containers and the LrcView are bound, so
     * implementations can use them.
     */
    public abstract void loadContent();

    @Override
    public void onSttStateChanged() {
    }

    @Override
    public void onResultsUpdated(ArrayList results, boolean reset) {
        // A reset replaces the shown data through setData; otherwise the results go to setIngData.
        if (reset) {
            lrcView.setData(results, true);
        } else {
            lrcView.setIngData(results);
        }
    }

    @Override
    public void onRecognizerReset() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558523, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recordManager = RecordManager.getInstance();
        // Registered before the view check. onDestroyView removes it only when recordManager was
        // set, which happens only once onActivityCreated has run.
        recordManager.sttListeners.add(this);

        FragmentActivity activity = getActivity();
        View view = getView();
        if (view == null || activity == null) return;


        statusContainer = view.findViewById(2131362169);
        controlContainer = view.findViewById(2131362176);
        bottomContainer = view.findViewById(2131362165);
        lrcView = view.findViewById(2131362529);

        loadContent();
    }

    @Override
    public void onDestroyView() {
        if (recordManager != null) {
            recordManager.sttListeners.remove(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 34) {
            if (resultCode == Activity.RESULT_OK) {
                refreshContent();
            }
        }
    }

    public abstract void refreshContent();
}
