/*
 * Shows the offline speech-to-text panel for one recording. It picks what to put in the status
 * container from two things: whether offline results already exist, and the download state that
 * DownloadManager reports for the current model. refreshStatusView builds one of several views: a
 * choose-a-model prompt, a ready card, a download prompt, a progress view or an
 * unsupported-language notice. For non-VIP users who already have results, it runs the summary
 * check instead. startStt refuses to run until the model's state is 5, and it sets
 * downloadRequested so hasLocalData reports false and clears the list. Listeners placed in the
 * DownloadManager singleton are dropped again in onDestroy.
 */
package com.solvavan.superrecorder.fragment.play;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.core.state.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import tasks.FetchTask;
import tasks.ToolSpanSizeLookup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.dao.data.RecognizerMode;
import com.solvavan.superrecorder.dialog.AppAlertDialog;
import com.solvavan.superrecorder.helper.stt.SttEntry;
import com.solvavan.superrecorder.helper.stt.SttGroup;
import com.solvavan.superrecorder.helper.stt.SttHolder;
import com.solvavan.superrecorder.helper.stt.SttRepository;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import com.solvavan.superrecorder.vm.SummaryVM;

import executor.ToolClickListener;

import utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import observers.ButtonStateUpdater;
import observers.ObserverWrapper;

import download.DownloadManager;
import download.ResultCallback;

import bindings.ClickAdapter;
import bindings.ProgressBinding;
import bindings.StatusBinding;

import config.RemoteConfig;

import audio.AudioItem;

import summary.SummaryCheckCallback;

import toast.ToastUtil;

public class PlayOfflineSttFragment extends PlaySttFragment {

    public static final int DEFAULT_STATE = 0;
    /**
     * Set by startStt when the model is not yet downloaded. While it is true, hasLocalData returns
     * false and empties the list. hasLocalData clears it the first time it sees state 5.
     */
    public boolean downloadRequested;
    public SummaryVM summaryVM;
    /**
     * Created in the progress branch of refreshStatusView and bound to that view's text and
     * indicator. It is kept so the next refresh or onDestroy can take it back out of
     * DownloadManager's list.
     */
    public ProgressBinding progressListener;
    /**
     * Built once and reused across refreshes; it holds this fragment.
     */
    public StatusBinding statusListener;
    /**
     * True by default; onHiddenChanged only tells the activity the fragment is shown while this is
     * true.
     */
    public boolean autoStartEnabled = true;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The singleton's listener lists hold these bindings, which reference views and this
        // fragment. Removing them and nulling the fields stops further updates from reaching a
        // destroyed fragment.
        if (progressListener != null) {
            DownloadManager manager = DownloadManager.getInstance();
            ProgressBinding listener = progressListener;
            manager.progressListeners.remove(listener);
            progressListener = null;
        }
        if (statusListener != null) {
            DownloadManager manager = DownloadManager.getInstance();
            StatusBinding listener = statusListener;
            manager.statusListeners.remove(listener);
            statusListener = null;
        }
    }

    @Override
    public final void refreshStatusView() {
        // All three containers are emptied so each refresh rebuilds from scratch; only
        // statusContainer is refilled here.
        statusContainer.removeAllViews();
        bottomContainer.removeAllViews();
        sideContainer.removeAllViews();

        // Offline results already present for this recording
        SttRepository repository = SttHolder.repository;
        AudioItem item = audioItem;
        // Results are keyed by the audio id as text, so id 42 looks up "42".
        String key = "" + item.audio.getId();
        // Uses the group stored under 1, the same value getSttMode returns here.
        SttGroup group = (SttGroup) repository.groups.get(1);
        boolean hasOfflineDone;
        if (group != null) {
            List list = (List) group.results.get(key);
            hasOfflineDone = list != null && !list.isEmpty();
        } else {
            hasOfflineDone = false;
        }

        // hasLocalData has side effects: it can reset downloadRequested and empty the list before
        // this branch runs.
        if (!hasOfflineDone && !hasLocalData()) {
            SttEntry current = getCurrentModel();
            // With no model to use, the prompt's button runs ClickAdapter action 2.
            if (current == null) {
                View emptyView = LayoutInflater.from(getContext()).inflate(2131558602,
                        statusContainer,
                        false);
                ((TextView) emptyView.findViewById(2131362765)).setText(2131951840);
                TextView button = (TextView) emptyView.findViewById(2131362672);
                button.setText(2131952169);
                button.setOnClickListener(new ClickAdapter(this, 2));
                statusContainer.addView(emptyView);
            } else if (current.isSupported(1)) {
                int state = DownloadManager.getInstance().getState(current.model);

                // State 5 shows the ready card. Its title keeps the layout text and appends ":"
                // and the model name. Because the view is freshly inflated on each refresh, the
                // suffix never stacks.
                if (state == 5) {
                    View readyView = LayoutInflater.from(getContext()).inflate(2131558600,
                            statusContainer,
                            false);
                    ((MaterialButton) readyView.findViewById(2131361971)).setText(2131952219);
                    readyView.findViewById(2131362309).setVisibility(View.VISIBLE);
                    TextView tv_title = (TextView) readyView.findViewById(2131362789);
                    tv_title.append(":");
                    tv_title.append(current.getDisplayName());
                    readyView.findViewById(2131361973).setOnClickListener(new ClickAdapter(this, 4));
                    readyView.findViewById(2131361971).setOnClickListener(new ClickAdapter(this, 1));
                    statusContainer.addView(readyView);
                } else if (state != 2 && state != 4) {
                    View emptyView = LayoutInflater.from(getContext()).inflate(2131558602,
                            statusContainer,
                            false);
                    statusContainer.addView(emptyView);

                    TextView tv_title = (TextView) emptyView.findViewById(2131362765);

                    RecognizerMode mode = DownloadManager.getInstance().getRecognizerMode(current.model);

                    // Prefers the total size from the recognizer mode when DownloadManager knows
                    // one, falling back to the model's own size field.
                    long size = mode == null ? current.model.size : mode.getTotalSize();

                    // The two message strings differ only in wording; each receives the formatted
                    // size as its single argument.
                    if (DownloadManager.needsUpdate(current.model)) {
                        String tip = getString(2131952351);
                        tv_title.setText(String.format(tip, DeviceUtils.formatSize(size)));
                    } else {
                        String tip = getString(2131951839);
                        tv_title.setText(String.format(tip, DeviceUtils.formatSize(size)));
                    }
                    TextView button = (TextView) emptyView.findViewById(2131362672);

                    button.setText(2131951744);
                    button.setClickable(true);
                    // The click handler receives this fragment and the current model entry.
                    button.setOnClickListener(new com.google.android.material.snackbar.a_2(7, this, current));
                } else {
                    View progressView = LayoutInflater.from(getContext()).inflate(2131558597,
                            statusContainer,
                            false);

                    CircularProgressIndicator progressBar = (CircularProgressIndicator) progressView.findViewById(2131362474);
                    TextView progressText = (TextView) progressView.findViewById(2131362475);

                    // Each refresh inflates new progress views, so the old binding is removed
                    // before a new one is made for them. The contains check keeps the list free of
                    // duplicates.
                    if (progressListener != null) {
                        DownloadManager.getInstance().progressListeners.remove(progressListener);
                    }
                    progressListener = new ProgressBinding(progressText, progressBar, 0);
                    ArrayList listeners = DownloadManager.getInstance().progressListeners;
                    if (!listeners.contains(progressListener)) {
                        listeners.add(progressListener);
                    }
                    if (statusListener == null) {
                        statusListener = new StatusBinding(this, 0);
                    }
                    DownloadManager.getInstance().addStatusListener(statusListener);
                    statusContainer.addView(progressView);
                }
            } else {
                // The model does not support offline mode, so the notice names its language and
                // the button runs ClickAdapter action 3.
                String language = current.getDisplayName();
                View emptyView = LayoutInflater.from(getContext()).inflate(2131558602,
                        statusContainer,
                        false);

                TextView tv_title = (TextView) emptyView.findViewById(2131362765);
                String tip = getString(2131952237);
                tv_title.setText(String.format(tip, language));

                emptyView.findViewById(2131362672).setOnClickListener(new ClickAdapter(this, 3));
                statusContainer.addView(emptyView);
            }
        } else if (!DeviceUtils.isVip()) {
            SummaryVM vm = summaryVM;
            ResultCallback callback = new ResultCallback(this, 5);
            AudioItem summaryAudio = vm.audio;
            if (summaryAudio != null) {
                if (vm.summary.text.length() == 0) {
                    SummaryCheckCallback check = new SummaryCheckCallback(1, callback, vm);
                    ToolClickListener.INSTANCE.executeForResult(new ToolSpanSizeLookup(summaryAudio, 0),
                            new ButtonStateUpdater(1, vm, check));
                } else {
                    callback.invoke(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public final void showEmptyState() {
    }

    @Override
    public final boolean hasLocalData() {
        // The base check (items shown or a stored result) must pass first. The download state can
        // then still veto it.
        boolean base = super.hasLocalData();
        if (!base) {
            return false;
        }

        SttEntry current = getCurrentModel();
        if (current != null) {
            DownloadManager dm = DownloadManager.getInstance();
            int state = dm.getState(current.model);
            // State 5: the model is fully downloaded
            if (state == 5) {
                if (downloadRequested) {
                    downloadRequested = false;
                    lrcView.adapter.submitList(new ArrayList());
                    return false;
                }
            } else if (state != 0) {
                lrcView.adapter.submitList(new ArrayList());
                return false;
            }
        }

        // This is reached for state 0, for state 5 with no pending request, or with no model at
        // all. The same rule applies to all of them: a pending request hides the results.
        if (downloadRequested) {
            lrcView.adapter.submitList(new ArrayList());
            return false;
        }

        return true;
    }

    @Override
    public final void onRefresh() {
        refreshStatusView();
        if (DeviceUtils.isVip()) {
            // Boolean.parseBoolean does not throw. It yields true only for "true", in any case, so
            // other values leave the switch off.
            String sw = (String) ((HashMap) RemoteConfig.getInstance().store.values).get("stt_when_upgrade");
            boolean isStrategyOpen;
            if (sw != null) {
                try {
                    isStrategyOpen = Boolean.parseBoolean(sw);
                } catch (Exception e) {
                    e.printStackTrace();
                    isStrategyOpen = false;
                }
            } else {
                isStrategyOpen = false;
            }
            // Restart recognition when the remote switch is on and the last result has type 19
            if (isStrategyOpen) {
                // Only the last result is inspected, and an empty list never restarts recognition.
                List datas = audioSttVM.resultList;
                if (!datas.isEmpty() && ((ResultData) datas.get(datas.size() - 1)).type == 19) {
                    startStt();
                }
            }
        }
    }

    @Override
    public final void setResults(List list) {
        super.setResults(list);
        // Rating is offered only to VIP users, only when the recording's rate state is 0, and only
        // for a non-empty list.
        if (DeviceUtils.isVip() && audioItem.audio.getRateState() == 0 && list.size() != 0) {
            ResultData data = (ResultData) list.get(list.size() - 1);
            // A trailing type-21 entry is skipped in favour of the one before it, when there is
            // one.
            if (data.type == 21 && list.size() > 1) {
                data = (ResultData) list.get(list.size() - 2);
            }
            // Offer rating once the transcript is long enough
            if (data.type != 19 && data.time > 120000) {
                int textLength = 0;
                for (int i = 0; i < list.size(); i++) {
                    textLength += ((ResultData) list.get(i)).text.length();
                    if (textLength > 200) {
                        lrcView.setRateShowAble(true);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onPlaybackPaused() {
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Unlike the base class, this version also needs autoStartEnabled before it notifies the
        // activity.
        if (autoStartEnabled && !hidden) {
            FragmentActivity activity = getActivity();
            if (activity instanceof AudioPlayActivity) {
                ((AudioPlayActivity) activity).onFragmentShown();
            }
        }
    }

    @Override
    public final void initViewModels() {
        // The speaker click listener is set on every call. The summary view model below is set up
        // only once.
        lrcView.setOnChangSpeakerClickListener(new a_2(this, 4));
        if (summaryVM != null) {
            return;
        }
        summaryVM = new ViewModelProvider(this).get(SummaryVM.class);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        SummaryVM vm = summaryVM;
        AudioItem item = audioItem;
        LifecycleOwner owner = getViewLifecycleOwner();
        // The summary view model gets this recording before its live data is observed and the
        // fetch task runs. That audio field is what refreshStatusView later checks.
        vm.audio = item;
        LiveData summaryLive = vm.summaryLive;
        ButtonStateUpdater updater = new ButtonStateUpdater(2, vm, activity);
        // The observation is tied to the view's lifecycle, so it ends when this view is destroyed.
        summaryLive.observe(owner, new ObserverWrapper(updater, 4));
        ToolClickListener.INSTANCE.execute(new FetchTask(vm, 1));
    }

    @Override
    public final int getSttMode() {
        // Mode 1 is offline; the base class treats 2 as online.
        return 1;
    }

    @Override
    public final boolean startStt() {
        Activity activity = getActivity();
        // No toast or dialog is shown once the activity is gone or finishing.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }

        SttEntry current = getCurrentModel();
        if (current != null && current.isSupported(1)) {
            // Any state other than 5 means the model is not ready. A toast is shown, the request
            // is recorded and the status is redrawn with the download controls.
            if (!current.isSupported(1) || DownloadManager.getInstance().getState(current.model) != 5) {
                ToastUtil.show(2131952041);
                downloadRequested = true;
                refreshStatusView();
                return false;
            }
            return super.startStt();
        } else if (current != null) {
            // A model without offline support gets a dialog naming its language. Neither button
            // has a listener.
            showDialog(new AppAlertDialog.Builder(activity)
                    .setMessage(String.format(getString(2131952237), current.getDisplayName()))
                    .setPositiveButton(2131951732, null)
                    .setNegativeButton(2131951731, null)
                    .create());
        }
        return false;
    }
}
