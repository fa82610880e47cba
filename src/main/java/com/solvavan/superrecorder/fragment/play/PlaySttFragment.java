/*
 * Base fragment for a recording's transcript screen, using a mode number that subclasses supply.
 * onViewCreated finds the containers and the LrcView. It then makes the speaker and recognition
 * view models, links the repository's result and speaker live data into them, and registers the
 * fragment as a repository progress listener. Subclasses build the status UI and decide when
 * results count as present. startStt cancels any running task, starts recognition again through
 * SttRepository and logs an analytics event with language and duration buckets. getCurrentModel
 * picks and caches the model whose language matches the recording.
 */
package com.solvavan.superrecorder.fragment.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.core.state.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.analytics.h_2;

import tasks.SourceAdapter;

import com.welnedor.android.app.vm.OnlineBillingVM;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.SttManagerActivity;
import com.solvavan.superrecorder.helper.stt.STTModelHelper;
import com.solvavan.superrecorder.helper.stt.SttEntry;
import com.solvavan.superrecorder.helper.stt.SttHolder;
import com.solvavan.superrecorder.helper.stt.SttProgressListener;
import com.solvavan.superrecorder.helper.stt.SttRepository;
import com.solvavan.superrecorder.view.LrcView;
import com.solvavan.superrecorder.vm.AudioSttVM;
import com.solvavan.superrecorder.vm.SpeakerVM;

import audio.AudioItem;

import utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapters.LongClickAdapter;
import adapters.ObserverAdapter;

import observers.ObserverWrapper;

import manager.AppVolumnManager;

import tracking.EventTracker;

import trackers.Trackers;

import events.EventBundle;

public abstract class PlaySttFragment extends PlayBaseFragment implements SttProgressListener {

    public static final int MODE_NONE = 0;

    public LrcView lrcView;
    public View emptyStateView;
    public ViewStub emptyStub;
    /**
     * The status, bottom and side containers are emptied by the subclass's refreshStatusView.
     * setEmptyVisible hides all three when the empty view is shown.
     */
    public FrameLayout statusContainer;
    public FrameLayout bottomContainer;
    public FrameLayout sideContainer;
    public OnlineBillingVM billingVM;
    public AudioSttVM audioSttVM;
    public SpeakerVM speakerVM;
    public boolean ratePending;
    /**
     * Filled lazily by getCurrentModel; nothing in these two classes resets it.
     */
    public SttEntry currentModel;
    /**
     * Created at field initialization because AndroidX requires result launchers to be registered
     * before the fragment is created.
     */
    public final ActivityResultLauncher sttManagerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new a_2(this, 27));

    public abstract int getSttMode();

    public abstract void refreshStatusView();

    public abstract void showEmptyState();

    public abstract void onPlaybackPaused();

    public void onRefresh() {
        refreshStatusView();
    }

    /**
     * The list is shown with false as the second argument. Subclasses call this first, then add
     * their own checks.
     */
    public void setResults(List list) {
        lrcView.setData(list, false);
    }

    public void initViewModels() {

    }

    /**
     * Does nothing while the list is empty. The manager screen receives the tapped index, the
     * current results, whether this is online mode (mode 2) and the audio path.
     */
    public final void openSttManager(int index) {
        if (lrcView == null || lrcView.getItemCount() == 0) {
            return;
        }

        Intent intent = new Intent(getActivity(), SttManagerActivity.class);
        intent.putExtra("k_index", index);
        intent.putParcelableArrayListExtra("k_data", (ArrayList) lrcView.getCurrentResultData());
        intent.putExtra("k_online_stt", getSttMode() == 2);
        intent.putExtra("k_path", audioItem.getPath());
        sttManagerLauncher.launch(intent);
    }

    @Override
    public final void onProgressChanged(long progress, long duration) {
        lrcView.setProgress((int) progress);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 34 with RESULT_OK redraws the status. Results from sttManagerLauncher
        // arrive through its own callback instead.
        if (requestCode == 34) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    refreshStatusView();
                    break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558520, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            FragmentActivity activity = getActivity();
            if (activity instanceof AudioPlayActivity) {
                ((AudioPlayActivity) activity).onFragmentShown();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // If the activity is gone, nothing is bound and the fragment stays without view models.
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        statusContainer = (FrameLayout) view.findViewById(2131362169);
        bottomContainer = (FrameLayout) view.findViewById(2131362176);
        sideContainer = (FrameLayout) view.findViewById(2131362165);
        emptyStub = (ViewStub) view.findViewById(2131362878);

        lrcView = (LrcView) view.findViewById(2131362701);
        lrcView.setShowMode(1);
        lrcView.setAudioAndType(audioItem, getSttMode());
        lrcView.setOnRequestSttListener(new h_2(20, this, activity));
        lrcView.setOnLongClickListener(new LongClickAdapter(this, 3));

        // View models are created once per fragment instance, while the views and view observers
        // are rebuilt for every view.
        if (audioSttVM == null) {
            speakerVM = new ViewModelProvider(this).get(SpeakerVM.class);
            AudioSttVM vm = new ViewModelProvider(this).get(AudioSttVM.class);
            audioSttVM = vm;
            AudioItem item = audioItem;
            int mode = getSttMode();
            Lifecycle lifecycle = getLifecycle();
            SpeakerVM speaker = speakerVM;
            // Bind the speaker data to the recognition view model only once
            if (vm.speakerVM == null) {
                vm.speakerVM = speaker;
                speaker.audio = item;
                // This first start passes interval 0, false and no recognizer. startStt later
                // passes a real recognizer and true.
                SttHolder.repository.start(speaker, item, mode, lifecycle, 0L, false, null);
                MutableLiveData sttResults = speaker.sttResults;
                vm.resultLive.addSource(sttResults, new ObserverWrapper(new SourceAdapter(vm, 0), 3));
                MutableLiveData speakers = speaker.speakers;
                MediatorLiveData speakerLive = vm.speakerLive;
                speakerLive.addSource(speakers, new ObserverWrapper(new SourceAdapter(vm, 1), 3));
                MutableLiveData speakerNames = speaker.speakerNames;
                speakerLive.addSource(speakerNames, new ObserverWrapper(new SourceAdapter(vm, 2), 3));
            }
        }
        // Each new view observes the results: the observer ends with the view it was added for.
        audioSttVM.resultLive.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 4));

        // With an empty list this calls showEmptyState, which subclasses may leave empty.
        setEmptyVisible(false);

        // This must run before refreshStatusView, because the offline subclass's refresh reads the
        // summary view model that is created here.
        initViewModels();

        refreshStatusView();

        SttRepository stt = SttHolder.repository;
        ArrayList listeners = stt.listeners;
        // The contains check keeps repeated view creation from adding this fragment twice. Removal
        // happens in onDestroy, so the fragment stays registered across view rebuilds.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppVolumnManager.INSTANCE.clearAssessBtn(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SttRepository stt = SttHolder.repository;
        ArrayList listeners = stt.listeners;
        listeners.remove(this);
    }

    public final SttEntry getCurrentModel() {
        if (currentModel == null) {
            STTModelHelper helper = STTModelHelper.getInstance();
            String language = audioItem.getLanguage(getSttMode());
            // The default model is the fallback when the language is empty or nothing matches, so
            // the result can be null only when there is no default.
            SttEntry entry = STTModelHelper.getInstance().getDefault();
            // Prefer the model whose language matches the recording
            if (!TextUtils.isEmpty(language)) {
                Iterator iterator = helper.entries.iterator();
                while (iterator.hasNext()) {
                    SttEntry candidate = (SttEntry) iterator.next();
                    // This compares the locale's language code, so a recording language of "en"
                    // matches an entry whose locale is en-US. The first match wins.
                    if (candidate.locale.getLanguage().equals(language)) {
                        entry = candidate;
                        break;
                    }
                }
            }
            currentModel = entry;
        }
        return currentModel;
    }

    public final void setEmptyVisible(boolean visible) {
        // Nothing changes while the list has items.
        if (lrcView.getItemCount() == 0) {
            if (!visible) {
                showEmptyState();
            } else {
                if (emptyStateView == null) {
                    // A ViewStub can only be inflated once, so the inflated view is kept and
                    // reused.
                    emptyStateView = emptyStub.inflate();
                }
                emptyStateView.setVisibility(View.VISIBLE);
                statusContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                sideContainer.setVisibility(View.GONE);
            }
        }
    }

    public boolean hasLocalData() {
        // Results count as present when the list has items or the repository holds a stored result
        // for this recording and mode.
        if (lrcView == null || lrcView.getItemCount() == 0) {
            if (!SttRepository.hasResult(audioItem, getSttMode())) {
                return false;
            }
        }
        return true;
    }

    public boolean startStt() {
        if (emptyStateView != null) {
            emptyStateView.setVisibility(View.GONE);
        }

        SttEntry current = getCurrentModel();
        if (current == null) {
            return false;
        }

        // Rating is switched off for the new run. setResults in a subclass may turn it on again.
        ratePending = false;
        lrcView.setRateShowAble(false);

        com.solvavan.superrecorder.helper.stt.Recognizer recognizer = STTModelHelper.getInstance().createRecognizer(getSttMode(), current);

        SttRepository instance = SttHolder.repository;
        SpeakerVM speakerVM = this.speakerVM;
        AudioItem audioItem = this.audioItem;
        int mode = getSttMode();
        // Non-VIP recognition is limited to one minute
        long interval = DeviceUtils.isVip() ? -1L : 60000L;
        Lifecycle lifecycle = getLifecycle();
        // The old task is cancelled, and its finished marker is removed, before the new start. The
        // marker key is the audio id and mode, for example "42,1", so the repository does not
        // treat the recording as already done.
        instance.cancel(audioItem, mode);
        String taskKey = audioItem.audio.getId() + "," + mode;
        instance.finished.remove(taskKey);
        instance.start(speakerVM, audioItem, mode, lifecycle, interval, true, recognizer);
        // The status is redrawn after starting so it reflects the new task.
        refreshStatusView();

        boolean online = getSttMode() == 2;
        String language = recognizer.getLanguage();
        long duration = this.audioItem.getDuration();
        int seconds = (int) (duration / 1000L);
        int minutes = seconds / 60;
        // Duration is bucketed by whole minutes. For example, 754000 gives 754 seconds, which is
        // 12 minutes and falls in bucket 20. Anything over 60 minutes falls in bucket 61.
        int durationGroup = minutes < 6 ? 5 : minutes < 11 ? 10 : minutes < 21 ? 20 : minutes < 31 ? 30 : minutes < 61 ? 60 : 61;
        // Only the primary language subtag is kept: "en-US" becomes "en". Any tag starting with
        // "cmn" is reported as "zh".
        int indexOf = language.indexOf("-");
        if (indexOf != -1) {
            language = language.substring(0, indexOf);
        }
        String languageCode = language.startsWith("cmn") ? "zh" : language;
        EventTracker tracker = Trackers.DEFAULT;
        EventBundle event = new EventBundle(1);
        event.putString("func_id", online ? "file_online_stt" : "file_offline_stt");
        event.setFlag(true);
        event.putGroup("grp_", "language", languageCode);
        // Both the raw seconds and the minute bucket are sent under the duration name, with
        // different prefixes.
        event.putInt(seconds, "calc_46_", "duration");
        event.putInt(durationGroup, "grp_", "duration");
        tracker.track(event.build());

        return true;
    }
}
