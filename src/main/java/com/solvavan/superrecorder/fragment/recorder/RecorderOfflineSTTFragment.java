/*
 * Fills the offline speech-to-text page with one of several states, rebuilt from scratch by
 * refreshContent. With no current model it shows a message and a button. If recognizer 1 already
 * exists on the STT task, it either resumes it or, when i_2.t() is false, shows purchase views and
 * defers the resume. Otherwise it auto-starts STT, offers a start button, shows download progress,
 * offers a download, or reports the model as unusable, depending on the model and its download
 * state. updateRunningState keeps the LrcView's running flag and stop message in step. Listeners
 * added to RecordManager and ModelDownloader2 are removed in onDestroy.
 */
package com.solvavan.superrecorder.fragment.recorder;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welnedor.android.app.vm.OnlineBillingVM;
import com.solvavan.superrecorder.dao.data.RecognizerMode;
import com.solvavan.superrecorder.helper.stt.RecognizerEngine;
import app.core2.RecognizerManager;
import app.core2.SttModelEntry;
import com.solvavan.superrecorder.view.LrcView;

import app.model.download.ReadyCallback;
import app.ads.ButtonClickListener;
import listeners.LoadListener;

import kotlin.jvm.internal.i_2;

import record.SttRecorder;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.b_2;

import app.media.PrefsStore;
import android.text.format.Formatter;

import app.model.download.ModelDownloader2;

import app.recorder.stt2.ProgressHolder;
import progress.PurchaseClickListener;

public class RecorderOfflineSTTFragment extends RecorderSTTFragment {

    public static final int DEFAULT_TAB = 0;

    public boolean autoLoad = true;
    /**
     * Set when recognizer 1 exists but i_2.t() is false. A later refresh with i_2.t() true clears
     * it and resumes the task once.
     */
    public boolean pendingResume;
    /**
     * A method reference to refreshContent, created once and handed to the downloader while a
     * download is shown. Each call from the downloader rebuilds the page.
     */
    public ReadyCallback progressListener;
    /**
     * Wraps the progress views of the latest download layout and is replaced on each refresh that
     * shows progress.
     */
    public ProgressHolder textListener;
    /**
     * The recorder listener made in loadContent; it is null until then and again after onDestroy.
     */
    public LoadListener loadListener;

    @Override
    public void loadContent() {
        // Registered once per fragment, though content loads again with each new view; onDestroy
        // removes it.
        if (loadListener == null) {
            loadListener = new LoadListener(this);
            recordManager.addListener(loadListener);
        }
        refreshContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both download listeners and the recorder listener so the downloader and the
        // recorder no longer call into this fragment's views once it is destroyed.
        if (loadListener != null) {
            recordManager.removeListener(loadListener);
            loadListener = null;
        }
        if (textListener != null) {
            ModelDownloader2.getInstance().progressViews.remove(textListener);
            textListener = null;
        }
        if (progressListener != null) {
            ModelDownloader2.getInstance().progressListeners.remove(progressListener);
            progressListener = null;
        }
    }

    @Override
    public void refreshContent() {
        // Until recording has started, nothing is cleared or rebuilt, so the containers keep
        // whatever they already held.
        if (!recordManager.isStarted()) return;
        // Each refresh clears all three containers first, so the new views replace the previous
        // state instead of piling onto it.
        statusContainer.removeAllViews();
        controlContainer.removeAllViews();
        bottomContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        SttModelEntry model = RecognizerManager.getInstance().getCurrentModel();
        // With no model selected, the message depends on i_2.t(), and the button gets
        // ButtonClickListener with code 2.
        if (model == null) {
            View view = layoutInflater.inflate(
                    2131558602, statusContainer, false);
            TextView mainText = view.findViewById(2131362765);
            if (i_2.t()) {
                mainText.setText(2131952103);
            } else {
                mainText.setText(2131951840);
            }
            TextView switchTextView = view.findViewById(2131362672);
            switchTextView.setText(2131952169);
            switchTextView.setOnClickListener(new ButtonClickListener(this, 2));

            statusContainer.addView(view);
        } else {
            SttRecorder task = recordManager.sttTask;
            // A missing STT task is treated the same as an engine not yet created for recognizer
            // 1.
            RecognizerEngine engine = task == null ? null : task.recognizerSet.getRecognizer(1);
            boolean initedEngine = engine != null;
            if (initedEngine) {
                if (i_2.t()) {
                    if (pendingResume) {
                        pendingResume = false;
                        task = recordManager.sttTask;
                        if (task != null) { // 需要手动resume下
                            if (task.active) {
                                // If the task was active and its timer has moved more than 3000
                                // past lastPosition, that gap is recognized first. For example,
                                // position 10500 with lastPosition 7000 gives 3500, so
                                // recognizeRange(7000, 10500) runs; a gap of 2000 is skipped. In
                                // every case the task is then marked active, recognizer 1 is
                                // resumed and suspension is cleared.
                                int position = (int) task.timer.getPosition();
                                int lastPosition = task.lastPosition;
                                if (position - lastPosition > 3000) {
                                    task.recognizeRange(lastPosition, position);
                                }
                            }
                            task.active = true;
                            task.recognizerSet.resumeRecognizer(1);
                            task.suspended = false;
                        }
                    }
                } else {
                    // Defers the resume to a later refresh. The control view appears only while
                    // STT runs, and the inner layout of the bottom view depends on whether b_2
                    // returns 1 for stt_bottom_pv.
                    pendingResume = true;
                    if (recordManager.isSttRunning()) {
                        View view = layoutInflater.inflate(2131558599, controlContainer, false);
                        controlContainer.addView(view);
                    }
                    View vipView = layoutInflater.inflate(2131558598,
                            bottomContainer, false);
                    FrameLayout vipContainer = vipView.findViewById(2131362470);
                    if (b_2.b().d("stt_bottom_pv") == 1) {
                        layoutInflater.inflate(2131558584, vipContainer);
                    } else {
                        layoutInflater.inflate(2131558583, vipContainer);
                    }

                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // The view model and its callback are created once per fragment, so
                        // repeated refreshes do not stack callbacks.
                        if (billingVM == null) {
                            billingVM = new ViewModelProvider(activity).get(OnlineBillingVM.class);
                            billingVM.callbacks.add(new a_2(this, 24));
                        }

                        Button buyBtn = vipView.findViewById(2131361967);
                        // This is looked up in controlContainer, which holds a view only while STT
                        // is running, hence the null check. Both buttons share one listener.
                        TextView restoreBtn = controlContainer.findViewById(2131362725);
                        TextView priceView = vipView.findViewById(2131362814);
                        PurchaseClickListener listener = new PurchaseClickListener(activity, 1);
                        buyBtn.setOnClickListener(listener);
                        if (restoreBtn != null) {
                            restoreBtn.setOnClickListener(listener);
                        }
                    }
                    bottomContainer.addView(vipView);
                }
                // Both branches end by syncing the LrcView with whether STT is running.
                updateRunningState();
            } else {
                if (model.isUsable(1)) {
                    int state = ModelDownloader2.getInstance().getModeState(model.offlineInfo);
                    // State 5 with the auto_stt preference on (the default) starts STT and returns
                    // without adding a status view. With the preference off, a start button is
                    // shown instead.
                    if (state == 5) {
                        boolean autoStt = ((SharedPreferences) PrefsStore.getInstance().prefs).getBoolean("auto_stt", true);
                        if (autoStt) {
                            recordManager.startStt();
                            updateRunningState();
                            return;
                        }
                        View view = LayoutInflater.from(getContext()).inflate(
                                2131558590, statusContainer, false);
                        ((MaterialButton) view.findViewById(2131361971)).setText(2131952219);
                        view.findViewById(2131361971).setOnClickListener(new ButtonClickListener(this, 0));
                        statusContainer.addView(view);

                    } else if (state == 2 ||
                            state == 4) {
                        // States 2 and 4 show progress. The old ProgressHolder is taken off the
                        // downloader before the new one is added, so only the views inflated now
                        // receive updates.
                        View view = layoutInflater.inflate(
                                2131558597, statusContainer, false);
                        CircularProgressIndicator progressIndicator = view.findViewById(2131362474);
                        TextView progressTextView = view.findViewById(2131362475);
                        if (textListener != null) {
                            ModelDownloader2.getInstance().progressViews.remove(textListener);
                        }
                        textListener = new ProgressHolder(progressTextView, progressIndicator);
                        ArrayList listeners = ModelDownloader2.getInstance().progressViews;
                        if (!listeners.contains(textListener)) {
                            listeners.add(textListener);
                        }

                        if (progressListener == null) {
                            progressListener = this::refreshContent;
                        }
                        ModelDownloader2.getInstance().addProgressListener(progressListener);

                        statusContainer.addView(view);
                    } else {
                        // Any other state offers a download. The size shown is the resolved mode's
                        // total, or offlineInfo.size when no mode resolves, formatted as a
                        // readable file size. The message differs when model files are already
                        // present.
                        View view = layoutInflater.inflate(
                                2131558602, statusContainer, false);
                        TextView mainText = view.findViewById(2131362765);
                        RecognizerMode recognizerMode = ModelDownloader2.getInstance().resolveMode(model.offlineInfo);
                        long length = recognizerMode == null ? model.offlineInfo.size : recognizerMode.getTotalSize();
                        if (ModelDownloader2.hasModelFiles(model.offlineInfo)) {
                            mainText.setText(String.format(getString(2131952351), Formatter.formatFileSize(getContext(), length)));
                        } else {
                            mainText.setText(String.format(getString(2131951839), Formatter.formatFileSize(getContext(), length)));
                        }
                        TextView switchTextView = view.findViewById(2131362672);
                        switchTextView.setText(2131951744);
                        switchTextView.setClickable(true);
                        switchTextView.setOnClickListener(new com.google.android.material.snackbar.a_2(8, this, model));


                        statusContainer.addView(view);
                    }
                } else {
                    // A model that is not usable for recognizer 1 gets a message naming its title
                    // and a button with ButtonClickListener code 1.
                    String name = model.model.getTitle();
                    View view = layoutInflater.inflate(
                            2131558602, statusContainer, false);
                    TextView mainText = view.findViewById(2131362765);
                    mainText.setText(String.format(getString(2131952237), name));
                    view.findViewById(2131362672).
                            setOnClickListener(new ButtonClickListener(this, 1));

                    statusContainer.addView(view);
                }
            }
        }
    }

    @Override
    public void onResultsUpdated(ArrayList results, boolean reset) {
        // The base class updates the LrcView first, and the running state is resynced afterwards.
        super.onResultsUpdated(results, reset);
        updateRunningState();
    }

    @Override
    public void onSttStateChanged() {
        updateRunningState();
    }

    @Override
    public void onRecognizerReset() {
        updateRunningState();
    }

    /**
     * While STT runs, the LrcView is only set running. Otherwise, with a current model, it gets a
     * stop message and is set not running. If the model is usable for recognizer 1, the message is
     * fixed and the control views are cleared; if not, the message names the model. With no model,
     * the view is left unchanged.
     */
    public void updateRunningState() {
        if (recordManager.isSttRunning()) {
            lrcView.setRunning(true);
        } else {
            SttModelEntry model = RecognizerManager.getInstance().getCurrentModel();
            if (model != null) {
                if (model.isUsable(1)) {
                    lrcView.setStopMsg(lrcView.getContext()
                            .getString(2131952224));
                    controlContainer.removeAllViews();
                } else {
                    lrcView.setStopMsg(i_2.z(2131952237, model.model.getTitle()));
                }
                lrcView.setRunning(false);
            }
        }
    }

}
