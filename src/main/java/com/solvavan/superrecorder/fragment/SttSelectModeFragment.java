/*
 * Selection screen for speech-to-text results, sharing the activity-scoped AudioSttManagerVM with
 * the edit screen. It lists the view model's items through Adapter, and a ButtonStateUpdater fed
 * by resultLiveData drives both buttons. The edit button opens a ListPopupDialog over vm.text with
 * a ModeChangeCallback. The confirm button builds a save-options dialog from view_save_group:
 * three option views inside options_group share one click listener, and the first starts selected.
 * The dialog also has auto-start and auto-STT checkboxes and a hint. On the positive button, a
 * SelectModeConfirmListener receives the checkboxes, hint, view model and activity. Both handlers
 * do nothing while viewModel is still null.
 */
package com.solvavan.superrecorder.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.ModeChangeCallback;

import com.google.android.material.datepicker.e_2;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.dialog.AppAlertDialog$Builder;
import com.solvavan.superrecorder.vm.AudioSttManagerVM;

import updaters.ViewUpdater;

import dialogs.ListPopupDialog;
import dialogs.PopupDialog;

import observers.ButtonStateUpdater;
import observers.ObserverWrapper;

import listeners.SelectModeConfirmListener;

public final class SttSelectModeFragment extends  BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created lazily in onCreateView from the activity's ViewModelProvider and kept across view
     * recreation.
     */
    public AudioSttManagerVM viewModel;

    @Override
    public final void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.edit_btn) {
            AudioSttManagerVM vm = viewModel;
            if (vm != null) {
                FragmentActivity activity = requireActivity();
                PopupDialog dialog = new ListPopupDialog(activity, null, vm.text, true);
                // Callback assigned before showPopup so it is in place once the popup is on
                // screen.
                dialog.callback = new ModeChangeCallback(vm, activity);
                dialog.showPopup();
            }
        } else if (id == R.id.confirm_btn) {
            AudioSttManagerVM vm = this.viewModel;
            if (vm != null) {
                FragmentActivity activity = this.requireActivity();

                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with no parent, so the root's XML layout params are dropped;
                // AppAlertDialog$Builder later places it in its content frame.
                View contentView = inflater.inflate(R.layout.view_save_group, (ViewGroup)null);
                ViewGroup optionsGroup = contentView.findViewById(R.id.options_group);
                CheckBox autoStartBox = contentView.findViewById(R.id.auto_start_checkbox);
                CheckBox autoSttBox = contentView.findViewById(R.id.auto_stt_checkbox);
                TextView hint = contentView.findViewById(R.id.hint);
                // The auto-STT checkbox's change listener gets optionsGroup, tying the options to
                // that box.
                autoSttBox.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(optionsGroup, 3));
                // options_group needs at least three children: getChildAt returns null past the
                // end and the calls below would then throw.
                View.OnClickListener listener = new com.google.android.material.snackbar.a_2(11, hint, new View[]{optionsGroup.getChildAt(0), optionsGroup.getChildAt(1), optionsGroup.getChildAt(2)});
                optionsGroup.getChildAt(0).setOnClickListener(listener);
                optionsGroup.getChildAt(1).setOnClickListener(listener);
                optionsGroup.getChildAt(2).setOnClickListener(listener);
                // The first option starts selected. The chain below goes through
                // AppAlertDialog$Builder, so contentView lands in its frame and show both builds
                // and displays the dialog. The cancel button has no listener.
                optionsGroup.getChildAt(0).setSelected(true);
                (new AppAlertDialog$Builder(activity)).setTitle(2131952185).setView(contentView).setPositiveButton(2131951732, new SelectModeConfirmListener(autoStartBox, vm, activity, autoSttBox, hint)).setNegativeButton(2131951731, null).show();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558526, container, false);

        AudioSttManagerVM vm = this.viewModel;
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        Context context = view.getContext();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Null only on the first view creation; the same activity-scoped instance is reused
        // afterwards.
        if (vm == null) {
            FragmentActivity hostActivity = this.requireActivity();
            vm = new ViewModelProvider(hostActivity).get(AudioSttManagerVM.class);
            this.viewModel = vm;
        }

        // A new Adapter per view; every row shares the one click listener built from the view
        // model.
        Adapter adapter = new Adapter(vm, new e_2(vm, 26));
        rv.setAdapter(adapter);
        LiveData items = vm.itemsLiveData;
        LifecycleOwner owner = this.getViewLifecycleOwner();

        ViewUpdater adapterUpdater = new ViewUpdater(adapter, 2);
        // items are pushed into the adapter by the ViewUpdater, scoped to the view lifecycle so a
        // recreated view replaces the old observer.
        items.observe(owner, new ObserverWrapper(adapterUpdater, 1));
        Button editBtn = view.findViewById(R.id.edit_btn);
        editBtn.setOnClickListener(this);
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);
        LiveData resultLiveData = vm.resultLiveData;
        LifecycleOwner resultOwner = this.getViewLifecycleOwner();
        // One updater receives both buttons, so resultLiveData changes reach edit and confirm
        // together.
        ButtonStateUpdater listener = new ButtonStateUpdater(0, editBtn, confirmBtn);
        resultLiveData.observe(resultOwner, new ObserverWrapper(listener, 1));
        return view;
    }
}
