/*
 * Builds a speaker-choice dialog: a RecyclerView fed by SpeakerAdapter over the given data source,
 * an unselect-all button, and confirm and cancel buttons laid out through AppAlertDialog$Builder.
 * Everything is wired in the constructor. The show, dismiss, confirm and adapter callbacks each
 * receive this object, and most also get the SpeakerVM. The object also serves as a LifecycleOwner
 * backed by its own registry.
 */
package com.solvavan.superrecorder.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.a_2;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.vm.SpeakerVM;

import speakers.SpeakerDataSource;

import callbacks.ConfirmClickListener;

import dialogs.ShowSpeakerListener;
import dialogs.SpeakerAdapter;
import dialogs.SpeakerCallback;
import dialogs.SpeakerSelection;
import dialogs.SttObserver;

public class ChangeSpeakerDialog implements LifecycleOwner {
    public final SpeakerAdapter speakerAdapter;
    /**
     * Public mutable state kept on the dialog object, alongside the adapter and the built dialog.
     */
    public SpeakerSelection selectedSpeaker;
    public SpeakerDataSource speakerSource;
    public final AlertDialog dialog;

    /**
     * Registry owned by this object and returned from getLifecycle.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public ChangeSpeakerDialog(FragmentActivity activity, SpeakerDataSource dataSource, SpeakerVM vm) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_change_speaker_dialog, null);
        ShowSpeakerListener showListener = new ShowSpeakerListener(this, vm);

        SpeakerCallback callback = new SpeakerCallback(this, activity, vm, 0);
        speakerAdapter = new SpeakerAdapter(dataSource, callback);
        a_2 clickListener = new a_2(6, activity, vm);
        view.findViewById(R.id.btnUnselectAll).setOnClickListener(clickListener);

        RecyclerView speakerList = view.findViewById(R.id.speakerList);
        speakerList.setLayoutManager(new LinearLayoutManager(activity));
        speakerList.setAdapter(speakerAdapter);

        AppAlertDialog$Builder builder = new AppAlertDialog$Builder(activity);
        builder.setView(view);
        // Confirm listener built around this dialog object, so it can read its fields such as
        // selectedSpeaker.
        ConfirmClickListener changeListener = new ConfirmClickListener(this, 3);

        // create rather than show, so the constructor only builds the dialog; the cancel button
        // gets a null listener.
        dialog = builder.setOnDismissListener(new SttObserver(0, this, vm))
                .setPositiveButton(R.string.btn_sure, changeListener)
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
        // Set on the built dialog because AlertDialog.Builder offers no show-listener setter.
        dialog.setOnShowListener(showListener);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
