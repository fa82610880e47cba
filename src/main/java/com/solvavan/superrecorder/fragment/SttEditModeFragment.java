/*
 * Edit screen for speech-to-text results. It takes the activity-scoped AudioSttManagerVM and feeds
 * its itemsLiveData into an LrcView set to show mode 2. Save starts disabled, and the LrcView's
 * editor listener is given the save button and this fragment. Save collects the items at the
 * indices in vm.segments, returns them as "k_data" with RESULT_OK (-1) and finishes. Cancel
 * finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.solvavan.superrecorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.view.LrcView;
import com.solvavan.superrecorder.vm.AudioSttManagerVM;

import java.util.ArrayList;

import updaters.ViewUpdater;

import observers.ObserverWrapper;

public final class SttEditModeFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Fetched lazily from the activity's ViewModelProvider, so it is the same instance
     * SttSelectModeFragment uses in that activity; the field survives view recreation.
     */
    public AudioSttManagerVM viewModel;

    @Override
    public final void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.save_btn) {
            AudioSttManagerVM vm = viewModel;
            if (vm != null) {
                FragmentActivity activity = requireActivity();
                Intent intent = new Intent();
                ArrayList newData = new ArrayList();
                // collect the items at the stored indices
                for (Object item : (Iterable) vm.segments) {
                    int index = ((Number) item).intValue();
                    newData.add(vm.items.get(index));
                }
                // Elements of items must be Parcelable for this extra to be written.
                intent.putParcelableArrayListExtra("k_data", newData);
                activity.setResult(-1, intent);
                activity.finish();
            }
        } else if (id == R.id.cancel_btn) {
            requireActivity().finish();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558524, container, false);
        View cancelBtn = view.findViewById(R.id.cancel_btn);
        ((Button)cancelBtn).setOnClickListener(this);
        View saveBtn = view.findViewById(R.id.save_btn);
        ((Button)saveBtn).setOnClickListener(this);
        ((Button)saveBtn).setEnabled(false);
        LrcView lrcView = view.findViewById(R.id.lrcView);
        lrcView.setShowMode(2);
        lrcView.setOnEditorListener(new androidx.transition.a_2(lrcView, (Button)saveBtn, this));
        AudioSttManagerVM vm = this.viewModel;
        // Null only on the first view creation; later views reuse the same view model.
        if (vm == null) {
            FragmentActivity activity = this.requireActivity();
            vm = new ViewModelProvider(activity).get(AudioSttManagerVM.class);
            this.viewModel = vm;
        }

        LiveData itemsLiveData = vm.itemsLiveData;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ViewUpdater updater = new ViewUpdater(lrcView, 1);
        // Observed with the view lifecycle owner, so each recreated view gets its own observer and
        // the old one is dropped when its view is destroyed.
        itemsLiveData.observe(owner, new ObserverWrapper(updater, 0));
        return view;
    }

}
