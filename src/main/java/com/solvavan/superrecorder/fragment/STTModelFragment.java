/*
 * Shows the speech-to-text model list held by the STTModelHelper singleton. onViewCreated reads
 * two flags from the arguments and sets up the RecyclerView. It then registers a SttModelObserver
 * with the helper against the view's lifecycle and asks the helper to refresh. Unless temp mode is
 * on, onDestroy moves the helper's current model to the front of its models list.
 */
package com.solvavan.superrecorder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.stt.STTModelHelper;
import com.solvavan.superrecorder.helper.stt.SttEntry;

import observers.SttModelObserver;

public class STTModelFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Read from "k_temp_mode" and false when there are no arguments; when true, onDestroy leaves
     * the model order alone.
     */
    public boolean tempMode;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stt_model, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view == null) {
            return;
        }
        // Stays false with no arguments; otherwise comes from "k_auto_close" and is handed to the
        // observer.
        boolean autoClose = false;
        Bundle args = getArguments();
        if (args == null) {
            tempMode = false;
        } else {
            autoClose = args.getBoolean("k_auto_close", false);
            tempMode = args.getBoolean("k_temp_mode", false);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        STTModelHelper helper = STTModelHelper.getInstance();
        SttModelObserver sttObserver = new SttModelObserver(this, recyclerView, autoClose, helper);

        // Registered before refreshModels so the refresh happens with the observer already in
        // place; the view lifecycle owner ties it to this view rather than to the fragment.
        helper.observe(getViewLifecycleOwner(), sttObserver);
        helper.refreshModels();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!tempMode) {
            STTModelHelper helper = STTModelHelper.getInstance();
            SttEntry current =helper.currentModel;
            // Needs a current model and a non-empty list. For example, models [A, B, C] with
            // current C become [C, A, B]. If current is not in the list, remove does nothing and
            // add still inserts it, so the list grows by one.
            if (current !=null && helper.models.size() != 0) {
                // move the current model to the front of the list
                helper.models.remove(current);
                helper.models.add(0, current);
                helper.currentModel = current;
            }
        }
    }
}
