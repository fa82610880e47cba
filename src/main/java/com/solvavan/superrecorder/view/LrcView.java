/*
 * Shows speech-to-text results as a vertical list of cards in a RecyclerView and keeps the card
 * for the current playback time highlighted. setData stores finished results, gives each one a
 * contiguous time slice and passes them to submitResults. submitResults adds an in-progress card
 * and a kind 32 card, then hands a fresh list to the adapter; setIngData resubmits the stored
 * results with new in-progress text. setProgress reads the slices back from the adapter's current
 * list under the same dataLock that guards their assignment.
 */
package com.solvavan.superrecorder.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.k_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.result.LrcScrollListener;
import app.ui.result.ResultSink;
import app.ui.result.ResultActionCallback;
import app.ui.result.ResultAdapter;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import app.billing.TranslateState;

import app.audio2.AudioRecordItem;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ResultCallback;

public class LrcView extends FrameLayout {

    public static final int SCROLL_NONE = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Held while setData writes sliceStart/sliceEnd and while setProgress reads sliceEnd, so a
     * scan never sees half-assigned slices.
     */
    public final Object dataLock = new Object();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ResultAdapter adapter;
    /**
     * Finished results kept between calls; null until the first non-empty setData, which replaces
     * it with a new list each time.
     */
    public ArrayList<ResultData> resultDataList;
    /**
     * Compared with SystemClock.elapsedRealtime in setProgress, so it must hold a value from that
     * clock.
     */
    public long lastUserScrollTime;
    public ResultActionCallback sttRequestListener;

    public LrcView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        layoutManager = new LinearLayoutManager(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        // No item animator, so the frequent notifyItemChanged calls from highlighting and list
        // updates rebind without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new LrcScrollListener(this));
        adapter = new ResultAdapter(context);
        recyclerView.setAdapter(adapter);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(recyclerView, param);
        adapter.onActionClickListener = new k_2(this, 10);
        adapter.pendingRunnable = new androidx.media3.exoplayer.drm.a_2(this, 14);
    }

    public final void submitResults(ArrayList<ResultData> dataList, List<ResultData> inData, Runnable commitCallback) {
        // The result is always a new list, so the cards added below never change the caller's
        // list, resultDataList included.
        ArrayList<ResultData> list = null;
        if (dataList == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(dataList);
        }
        if (adapter.displayMode == 0) {
            // In display mode 0 the in-progress pieces are joined into one kind 0 card, added even
            // when empty. Example: pieces "Hel" and "lo" give "Hello", with startMs and label
            // taken from the first piece.
            ResultData d = new ResultData();
            d.kind = 0;
            if (inData != null && !inData.isEmpty()) {
                StringBuilder text = new StringBuilder();
                for (ResultData data : inData) {
                    text.append(data.text);
                }
                d.text = text.toString();
                d.startMs = inData.get(0).startMs;
                d.label = inData.get(0).label;
            } else {
                d.text = "";
            }

            list.add(d);
        }

        // Mode 0 puts the kind 32 card right after the last kind 17 or 18 card, or at index 0.
        // Example: kinds [18, 17, 0] are scanned from the end, 17 is found at index 1, giving [18,
        // 17, 32, 0]; the kind 0 card stays last.
        if (adapter.displayMode == 0) {
            ResultData back = new ResultData();
            back.kind = 32;
            back.text = "";
            int count = list.size();
            if (count == 0) {
                list.add(back);
            } else {
                // insert after the last card of kind 17 or 18, otherwise at the top
                for (int i = count - 1; i >= 0; i--) {
                    byte kind = list.get(i).kind;
                    if (kind == 17 || kind == 18) {
                        list.add(i + 1, back);
                        break;
                    }
                }
                // An unchanged size means the backward scan found no kind 17 or 18 card.
                if (count == list.size()) {
                    list.add(0, back);
                }
            }
        } else {
            // Other modes add no in-progress card, and the kind 32 card is simply the last item.
            ResultData back = new ResultData();
            back.kind = 32;
            back.text = "";
            list.add(back);
        }

        adapter.submitList(list, commitCallback);
    }

    public Runnable getAutoScrollTask() {
        return adapter.pendingRunnable;
    }

    /**
     * Returns the auto-scroll task only when the list is idle with its last item visible, so new
     * content follows the bottom while a user reading higher up keeps their place; otherwise null.
     */
    @Nullable
    public Runnable getAutoScrollTaskIfEnable() {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            return adapter.pendingRunnable;
        }
        return null;
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * item and item.audio must be non-null; sourceKey is the audio id as a decimal string.
     */
    public void setAudioAndType(AudioRecordItem item, int sttId) {
        adapter.sourceRepository = item;
        adapter.setCurrentRecordId(sttId);
        adapter.sourceKey = String.valueOf(item.audio.getId());
    }

    public List<ResultData> getCurrentResultData() {
        return resultDataList;
    }

    /**
     * holeMode true appends to a copy of the stored results, false replaces them; null or empty
     * input changes nothing.
     */
    public void setData(List<ResultData> dataList, boolean holeMode) {
        if (dataList == null || dataList.isEmpty()) return;
        ArrayList<ResultData> data;
        if (holeMode && resultDataList != null && !resultDataList.isEmpty()) {
            data = new ArrayList<>(resultDataList);
        } else {
            data = new ArrayList<>();
        }
        resultDataList = data;
        // When starting empty, the first result's kind is forced to 18 unless it is 18, 19 or 21;
        // this edits the caller's object.
        if (data.isEmpty()) {
            ResultData msg = dataList.get(0);
            if (msg.kind != 18 &&
                    msg.kind != 19 &&
                    msg.kind != 21) {
                msg.kind = 18;
            }
        }
        ResultData last = null;
        synchronized (dataLock) {
            // Kind 21 results are dropped. The first kept result of this call starts at 0, each
            // later one starts at its startMs and closes the previous one there, and the last ends
            // at its endMs. Example: starts 0, 1200, 3500 and a last end of 4800 give slices
            // [0,1200), [1200,3500), [3500,4800).
            for (ResultData temp : dataList) {
                if (temp.kind == 21) {
                    continue;
                }
                data.add(temp);
                if (last == null) {
                    temp.sliceStart = 0;
                } else {
                    temp.sliceStart = temp.startMs;
                    last.sliceEnd = temp.startMs;
                }
                last = temp;
            }
            if (last != null) {
                last.sliceEnd = last.endMs;
            }
        }
        // Only hole-mode appends may auto-scroll; a full replacement passes no callback.
        if (holeMode) {
            submitResults(data, null, getAutoScrollTaskIfEnable());
        } else {
            submitResults(data, null, null);
        }
    }

    /**
     * resultDataList is not changed; it is resubmitted with dataList as the in-progress text.
     */
    public void setIngData(List<ResultData> dataList) {
        submitResults(resultDataList, dataList,
                getAutoScrollTaskIfEnable());
    }

    public void setOnChangSpeakerClickListener(ResultCallback listener) {
        adapter.translatorPresenter = listener;
    }

    public void setOnEditorListener(ResultSink listener) {
        adapter.listenerRef = listener;
    }

    /**
     * Routes the listener to the adapter's items; the view itself gets no long-click listener.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        adapter.onItemLongClickListener = l;
    }

    public void setOnPauseSttClickListener(OnClickListener l) {
        adapter.onPlayClickListener = l;
    }

    public void setOnRequestSttListener(ResultActionCallback l) {
        this.sttRequestListener = l;
        adapter.selectionCallback = l;
    }

    public void setOnResumeSttClickListener(OnClickListener l) {
        adapter.onRetryClickListener = l;
    }

    /**
     * progress uses the units of startMs/endMs. The first item whose sliceEnd exceeds it is
     * highlighted; if none does, nothing changes. Example: slice ends 1200, 3500, 4800 and
     * progress 2000 select index 1.
     */
    public void setProgress(int progress) {
        synchronized (dataLock) {
            int index = 0;
            for (ResultData data : adapter.getCurrentList()) {
                if (progress < data.sliceEnd) {
                    int highlight = adapter.highlightedPosition;
                    // Scrolls only when the highlight moves, no item has focus, the list is idle
                    // and the last user scroll was over 5000 ms ago.
                    boolean needScroll = index != highlight &&
                            adapter.focusedPosition == -1 &&
                            recyclerView.getScrollState() == SCROLL_NONE &&
                            lastUserScrollTime + 5000 < SystemClock.elapsedRealtime();
                    if (needScroll) {
                        layoutManager.scrollToPosition(index);
                    }
                    // Both the old and new rows are rebound so the old one loses its highlight; -1
                    // means no row was highlighted.
                    if (adapter.highlightedPosition != index) {
                        if (adapter.highlightedPosition != -1) {
                            adapter.notifyItemChanged(adapter.highlightedPosition);
                        }
                        adapter.highlightedPosition = index;
                        adapter.notifyItemChanged(index);
                    }
                    break;
                }
                index++;
            }
        }
    }

    public void setRateShowAble(boolean show) {
        if (adapter != null && show != adapter.ratingPending) {
            adapter.ratingPending = show;
            adapter.refreshLastItems();
        }
    }

    /**
     * In mode 0 the last item is the in-progress card built by submitResults, so only that row is
     * rebound.
     */
    public void setRunning(boolean running) {
        adapter.hasHeader = running;
        if (adapter.displayMode == 0) {
            if (adapter.getItemCount() != 0) {
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Only stores the mode; the current list is not rebuilt, so it takes effect on the next
     * submitResults.
     */
    public void setShowMode(int mode) {
        if (adapter.displayMode != mode) {
            adapter.displayMode = mode;
        }
    }

    public void setStopMsg(String msg) {
        adapter.headerText = msg;
    }

    public void setSttManualPaused(boolean paused) {
        adapter.hasError = paused;
        if (adapter.displayMode == 0) {
            if (adapter.getItemCount() != 0) {
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Rebinds every item so all rows pick up the new state.
     */
    public void setTranslateState(TranslateState translateState) {
        adapter.translationService = translateState;
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public LrcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LrcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
