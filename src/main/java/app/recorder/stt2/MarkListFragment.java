/*
 * Shows the marks of the current recording in a list above a live amplitude view. The fragment
 * registers with the shared AudioRecordingManager both as a recording listener and as a marker
 * listener. Recording callbacks drive the amplitude view: samples add energy, start and pause
 * control its refresh, and finish or error clear it. New marks arrive through onIndexChanged. Rows
 * call back into accept to delete a mark, or to open a rename dialog whose MarkTitleUpdater writes
 * the new label back.
 */
package app.recorder.stt2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ButtonClickListener;
import app.audio4.EventLogger;
import app.core2.RecognizerManager;
import app.dialog.BaseDialog;
import app.dialog.TextInputDialog;
import app.files.BaseFragment;
import app.media.WaveBuffer;
import app.recorder.source.AudioRecordingManager;
import app.recorder.source.RecordingStateHolder;
import app.recorder.source.SourceIndexListener;
import app.recorder.stt.RecordingListener;
import app.net.MainThread;
import filters.PairFilter;
import adapters.PointAdapter;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.PointItem;
import com.solvavan.superrecorder.view.AmplitudeView;
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper;

import java.util.ArrayList;

public class MarkListFragment extends BaseFragment implements PairFilter, RecordingListener, SourceIndexListener {

    public static final int defaultMode = 0;

    public AmplitudeView amplitudeView;
    public PointAdapter adapter;
    public RecyclerView recyclerView;
    public Button addButton;
    /**
     * The shared manager instance, assigned in onViewCreated and used again in onDestroy to
     * unregister.
     */
    public AudioRecordingManager markManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mark_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before the activity check, so listeners are added even when view
        // setup is skipped. onDestroy removes both registrations.
        markManager = AudioRecordingManager.getInstance();
        markManager.addListener(this);
        markManager.markerListeners.add(this);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        amplitudeView = view.findViewById(R.id.amplitudeView);
        recyclerView = view.findViewById(R.id.rv);
        addButton = view.findViewById(R.id.btn_add);
        amplitudeView.setMaxLevel((short) 160);
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper();
        // Stacking from the end keeps the list anchored at the bottom, where newly inserted marks
        // appear.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built from the manager's levels list, the same list that accept and
        // MarkTitleUpdater read and change.
        adapter = new PointAdapter(activity, markManager.recordingData.levels);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;
        // If recording is already running when the view is created, the refresh starts
        // immediately, because onRecordingStarted has already fired.
        if (markManager.isActivelyRecording()) {
            amplitudeView.start();
        }
        addButton.setOnClickListener(new ButtonClickListener(this, 9));
    }

    @Override
    public void onResume() {
        super.onResume();
        RecognizerManager manager = RecognizerManager.getInstance();
        // With no model loaded, the button offers to download one instead of adding a mark. The
        // text is rechecked on every resume.
        if (manager.getCurrentModel() == null) {
            addButton.setText(R.string.setting_stt_download_model);
        } else {
            addButton.setText(R.string.mark_add_mark);
        }
    }

    @Override
    public void onSample(short mixedEnergy, long pcmNumberSamples, long bufferSize) {
        AmplitudeView view = amplitudeView;
        if (view != null) {
            // Adds each sample's energy to a running sum and counts the sample. Both are zeroed in
            // resetWaveform.
            view.energySum += (int) mixedEnergy;
            view.energyCount++;
        }
    }

    @Override
    public void onStopped() {
        // Stopping is handled the same way as pausing: the refresh stops, but the drawn waveform
        // is kept.
        onPaused();
    }

    @Override
    public void onFinished(ArrayList buffers, boolean success, long path) {
        resetWaveform();
    }

    @Override
    public void onError(int errorCode, String message) {
        resetWaveform();
    }

    @Override
    public void onRecordingStarted() {
        AmplitudeView view = amplitudeView;
        if (view != null) {
            view.start();
        }
    }

    @Override
    public void onPaused() {
        AmplitudeView view = amplitudeView;
        if (view != null) {
            // Removing the pending refresh task freezes the view at its current state.
            view.refreshHandler.removeCallbacks(view.refreshTask);
        }
    }

    /**
     * Clears the waveform after a recording ends or fails, and rebinds every mark row. Nothing
     * happens until the adapter exists.
     */
    public final void resetWaveform() {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.items.size());
            AmplitudeView ampView = amplitudeView;

            ampView.refreshHandler.removeCallbacks(ampView.refreshTask);
            ampView.drawing = false;

            WaveBuffer buffer = ampView.waveBuffer;
            if (buffer != null) {
                int i = 0;
                // Zeroes the first sampleRate entries of the sample buffer so the next recording
                // starts from a flat line.
                while (i < buffer.sampleRate) {
                    buffer.samples[i] = 0;
                    ++i;
                }
            }
            ampView.energySum = 0;
            ampView.energyCount = 0;
            ampView.level = 0;
            ampView.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onViewCreated, so the singleton manager stops calling
        // into this fragment.
        markManager.markerListeners.remove(this);
        markManager.removeListener(this);
    }

    @Override
    public void onIndexChanged(int index) {
        // A negative index is ignored. Otherwise the new row is inserted, scrolled into view and
        // logged as a "mark"/"normal" recorder control event.
        if(index >= 0) {
            adapter.notifyItemInserted(index);
            recyclerView.scrollToPosition(index);
            EventLogger.getInstance().getClass();
            EventLogger.logRecorderControl("mark", "normal");
        }
    }

    // action 1 deletes the mark at position, action 2 opens the rename dialog
    @Override
    public boolean accept(int position, int action) {
        if (action == 1) {
            AudioRecordingManager manager = markManager;
            // The mark is removed only for an index inside the levels list. The removed mark's
            // timeMs is then sent to the manager as message 1.
            if (position >= 0) {
                RecordingStateHolder holder = manager.recordingData;
                if (position < holder.levels.size()) {
                    MainThread.sendMessage(manager, 1, (int) ((PointItem) holder.levels.remove(position)).timeMs, 0, null);
                }
            } else {
                manager.getClass();
            }
            adapter.notifyItemRemoved(position);
            // Rows after the removed one are rebound so they reflect their shifted positions.
            adapter.notifyItemRangeChanged(position, adapter.items.size());
        } else if (action == 2) {
            // The rename dialog is prefilled with the mark's current label. MarkTitleUpdater
            // applies the result at the same position.
            BaseDialog dialog = new TextInputDialog(getActivity(),
                    App.appContext.getString(R.string.rename),
                    ((PointItem) markManager.recordingData.levels.get(position)).getLabel());
            dialog.callback = new MarkTitleUpdater(this, position);
            dialog.show();
        }
        // Returns true for every action, including values other than 1 and 2.
        return true;
    }
}
