/*
 * Shows the marks of the current recording alongside a live amplitude waveform. In
 * onActivityCreated it registers with RecordManager as both a recorder listener and a mark-point
 * listener. It hands the adapter the session's markPoints list, the same list that onMarkAction
 * removes from. Resume and pause start and stop the waveform's draw loop, while a stop or an error
 * also clears its samples and rebinds every row. Both registrations are undone in onDestroy.
 */
package com.solvavan.superrecorder.fragment.recorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.adapter.MarkPointAdapter;
import com.solvavan.superrecorder.fragment.BaseFragment;
import com.solvavan.superrecorder.helper.data.PointItem;
import com.solvavan.superrecorder.view.AmplitudeView;
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper;

import record.RecordSession;
import record.RecordManager;
import record.MarkPointListener;

import points.PointHelper;

import java.util.ArrayList;

import recording.ToolSpanSizeLookup;

import callback.DeleteCallback;

import utils.TimeFormatter;

import mark.MarkActionListener;

import dialog.ConfirmDialog;
import dialog.PopupDialog;

import buffer.SampleBuffer;

import analytics.AnalyticsHelper;

public class RecorderMarkFragment extends BaseFragment implements
        MarkActionListener, ToolSpanSizeLookup, MarkPointListener {
    public RecordManager recordManager;
    public MarkPointAdapter adapter;

    public AmplitudeView amplitudeView;
    public RecyclerView recyclerView;



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558522, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are added before the view check, so callbacks can arrive while amplitudeView
        // is still null. That is why several callbacks below check amplitudeView or adapter for
        // null.
        recordManager = RecordManager.getInstance();
        recordManager.addListener(this);
        recordManager.markPointListeners.add(this);

        FragmentActivity activity = getActivity();
        View view = getView();
        if (view == null || activity == null) return;

        amplitudeView = view.findViewById(2131361916);
        recyclerView = view.findViewById(2131362528);


        amplitudeView.setMaxLevel((short) 160);
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(activity);
        // Rows stack from the bottom, and onMarkAdded scrolls to each inserted row.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MarkPointAdapter(activity, recordManager.recordSession.markPoints);
        recyclerView.setAdapter(adapter);
        adapter.actionListener = this;

        // If the view is created mid-recording, the waveform starts at once; otherwise it waits
        // for onRecordResumed.
        if (recordManager.isRecording()) {
            amplitudeView.startDrawing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recordManager.markPointListeners.remove(this);
        recordManager.removeListener(this);
    }

    @Override
    public void onSamples(short[] samples, int count) {
    }

    @Override
    public void onRawSamples(short[] samples, int count) {
    }

    @Override
    public void onTimeUpdate(long duration, long refreshPeriod, short amplitude) {
       // This only ever raises the peak. With peakLevel 90, an amplitude of 120 sets it to 120,
       // while 60 leaves it at 90.
       if (amplitudeView != null && amplitude > amplitudeView.peakLevel) {
           amplitudeView.peakLevel = amplitude;
       }
    }


    @Override
    public void onRecordResumed() {
        if (amplitudeView != null) {
            amplitudeView.startDrawing();
        }
    }

    @Override
    public void onRecordPaused() {
        // Cancels the pending draw callback, so the waveform stops redrawing until startDrawing
        // runs again on resume.
        if (amplitudeView != null) amplitudeView.handler.removeCallbacks(amplitudeView.drawRunnable);
    }

    @Override
    public void onRecordStopped(ArrayList points, long pos) {
        refreshMarks();
    }

    /**
     * Does nothing before the adapter exists. amplitudeView is bound before the adapter in
     * onActivityCreated, so it is set whenever this body runs. The method rebinds every row, stops
     * the draw loop and marks drawing off.
     */
    public void refreshMarks() {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            AmplitudeView view = amplitudeView;
            view.handler.removeCallbacks(view.drawRunnable);
            view.drawing = false;
            // Clear the buffered samples so the view redraws empty
            SampleBuffer buffer = view.sampleBuffer;
            if (buffer != null) {
                // Only the first size entries are zeroed; the buffer object itself is kept.
                for (int i = 0; i < buffer.size; i++) {
                    ((short[]) buffer.data)[i] = 0;
                }
            }
            view.invalidate();
        }
    }

    @Override
    public void onError(int error, String data) {
        refreshMarks();
    }

    @Override
    public void onStopped() {
        // Unlike onRecordStopped, this only halts drawing and keeps the samples and rows as they
        // are.
        onRecordPaused();
    }

    @Override
    public boolean onMarkAction(int position, int action) {
        // Action 1 deletes at once. The mark is removed only when position lies inside the list,
        // and its time, cast to int, is passed to PointHelper.updatePoint; the adapter is notified
        // either way. Action 2 opens a confirm dialog showing the mark's description (an empty
        // string if it has none), with a DeleteCallback for that position. Any other action does
        // nothing, and true is returned in all cases.
        if (action == 1) {
            if (position >= 0) {
                RecordSession session = recordManager.recordSession;
                if (position < session.markPoints.size()) {
                    PointHelper.updatePoint(recordManager, 1,
                            (int) ((PointItem) session.markPoints.remove(position)).time, 0, null);
                }
            }
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        } else if (action == 2) {
            PointItem item = (PointItem) recordManager.recordSession.markPoints.get(position);
            PopupDialog dialog = new ConfirmDialog(getActivity(), TimeFormatter.getString(2131952141),
                    item.desc == null ? "" : item.desc);
            dialog.callback = new DeleteCallback(this, position, 1);
            dialog.show();
        }
        return true;
    }

    @Override
    public void onMarkAdded(int position) {
        // A negative position is ignored, so there is no insert notice, scroll or analytics event.
        if (position >= 0) {
            adapter.notifyItemInserted(position);
            recyclerView.scrollToPosition(position);
            AnalyticsHelper.getInstance().onEventClick("mark");
        }
    }
}
