/*
 * Drives the main recording screen. It starts the shared RecordManager session if it has not
 * started, subscribes to the manager's callbacks, and shows the elapsed time from each
 * onTimeUpdate. It also fills a tab pager of child fragments, shows the current speech-to-text
 * model name, and opens STTModelActivity from the model label or one other view. On an OK result
 * for request code 34 it refreshes that name and reconfigures recognizer types 1 and 2 on the
 * running STT task. Every result is then forwarded to the child fragments, and the listener added
 * in onViewCreated is removed in onDestroyView.
 */
package com.solvavan.superrecorder.fragment.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welnedor.android.app.vm.TranslateManagerVM;
import com.solvavan.superrecorder.activity.STTModelActivity;
import com.solvavan.superrecorder.fragment.BaseFragment;
import com.solvavan.superrecorder.helper.stt.STTModelHelper;
import com.solvavan.superrecorder.helper.stt.RecognizerInfo;
import com.solvavan.superrecorder.helper.stt.RecognizerEngine;
import com.solvavan.superrecorder.helper.stt.RecognizerManager;
import com.solvavan.superrecorder.helper.stt.SttEntry;
import com.solvavan.superrecorder.view.TranslateStateView;

import device.DeviceUtils;

import listeners.ToggleClickListener;

import record.RecordManager;
import record.SttRecorder;

import java.util.ArrayList;
import java.util.List;

import recording.RecognizerSet;
import recording.ToolSpanSizeLookup;

import pager.ResultObserver;
import pager.TabPagerAdapter;

import utils.TimeFormatter;

import tabs.ToastUtils;

public class RecorderFragment extends BaseFragment implements ToolSpanSizeLookup, View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Both are bound in onViewCreated after the activity check. onTimeUpdate and onActivityResult
     * write to them, so they assume the view was set up.
     */
    public TextView timeView, modelNameView;
    public ArrayList tabList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558521, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is attached before the activity check, so the root view gets this listener even
        // when the rest of setup is skipped.
        view.setOnClickListener(new ToggleClickListener(0));
        Activity activity = getActivity();
        if (activity == null) return;

        timeView = view.findViewById(2131362777);
        // Shows zero until the first onTimeUpdate arrives.
        timeView.setText(TimeFormatter.formatTime(0L));
        RecordManager rm = RecordManager.getInstance();
        // Starts the session only when the manager reports it has not started, so recreating this
        // view during a recording leaves the running session alone.
        if (!rm.isStarted()) {
            rm.recordSession.start();
        }
        // Paired with removeListener in onDestroyView; from here on, onTimeUpdate can be called.
        rm.addListener(this);


        TranslateStateView stateView = view.findViewById(2131362747);
        stateView.setVisibility(View.GONE);


        modelNameView = view.findViewById(2131362789);
        // All three views send clicks to onClick, which acts only on the model label id and
        // 2131362240. A tap on 2131362722 matches no case there.
        view.findViewById(2131362722).setOnClickListener(this);
        view.findViewById(2131362240).setOnClickListener(this);
        modelNameView.setOnClickListener(this);

        tabList = ToastUtils.loadTabs(getContext(), 1, null);
        ViewPager pager = view.findViewById(2131362876);
        pager.setAdapter(new TabPagerAdapter(this,
                getChildFragmentManager(), 2));
        // Keeps up to three pages on each side of the current one alive, so their fragments are
        // not torn down while off screen.
        pager.setOffscreenPageLimit(3);
        ((TabLayout) view.findViewById(2131362673)).setupWithViewPager(pager);


        SttEntry model = STTModelHelper.getInstance().getCurrentModel();
        // With no current model, the label keeps the text from the layout.
        if (model != null) {
            modelNameView.setText(model.getName());
        }

        // The view model is scoped to the activity, so every fragment of that activity that asks
        // for TranslateManagerVM shares this instance.
        TranslateManagerVM translateManagerVM =
                new ViewModelProvider((AppCompatActivity) activity,
                        new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()))
                        .get(TranslateManagerVM.class);
        // Bound to the view lifecycle, so the observer stops with this view.
        translateManagerVM.translateResult.observe(getViewLifecycleOwner(),
                new ResultObserver(this, 5));
    }

    @Override
    public void onDestroyView() {
        RecordManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onTimeUpdate(long duration, long voiceDuration, short maxAmplitude) {
        // Only the total duration is shown; voiceDuration and maxAmplitude are ignored here.
        timeView.setText(TimeFormatter.formatTime(duration));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 34 reconfigures the model and recognizers. Results of
        // any kind still reach the children below.
        if (resultCode == Activity.RESULT_OK && requestCode == 34) {
            SttEntry entry = STTModelHelper.getInstance().getCurrentModel();
            if (entry != null) {
                modelNameView.setText(entry.getName());
            }
            SttRecorder task = RecordManager.getInstance().sttTask;
            if (task != null) {
                // Recognizer types 1 and 2 are checked in turn. A type the RecognizerManager no
                // longer returns info for is removed from the set. A known type is resumed only if
                // it is already in the set and the user is VIP or the task is not suspended. Its
                // engine, if one exists, always gets the new model info and language. For example,
                // type 2 in the set with a non-VIP user and a suspended task is not resumed, but
                // its engine is still updated.
                int[] recognizers = {1, 2};
                RecognizerSet recognizerSet = task.recognizerSet;
                for (int type : recognizers) {
                    RecognizerInfo info = RecognizerManager.getInstance().getRecognizer(type);
                    if (info == null) {
                        recognizerSet.removeRecognizer(type);
                    } else {
                        if (recognizerSet.types.contains(type)
                                && (DeviceUtils.isVip() || !task.suspended)) {
                            recognizerSet.resumeRecognizer(type);
                        }
                        String infoText = info.getInfo();
                        String language = info.getLanguage();
                        RecognizerEngine engine = recognizerSet.getRecognizer(type);
                        if (engine != null) {
                            engine.updateModel(infoText, language);
                        }
                    }
                }
            }
        }

        // Forwards every result, whatever its code, to each child fragment, so the pages can act
        // on it too.
        List<Fragment> list = getChildFragmentManager().getFragments();
        for (Fragment fragment : list) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // The model label and 2131362240 both open the model screen; any other id does nothing.
        switch (v.getId()) {
            case 2131362789:
            case 2131362240:
                STTModelActivity.start(getActivity(), false);
                break;
        }
    }

    /**
     * This screen reacts only to time updates, so the remaining recorder callbacks are left empty.
     */
    @Override
    public void onSamples(short[] samples, int count) {
    }

    @Override
    public void onRawSamples(short[] samples, int count) {

    }

    @Override
    public void onRecordStopped(ArrayList points, long duration) {

    }

    @Override
    public void onRecordResumed() {
    }

    @Override
    public void onRecordPaused() {
    }


    @Override
    public void onStopped() {
    }

    @Override
    public void onError(int error, String data) {
    }
}
