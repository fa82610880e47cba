package androidx.activity;

import android.app.Activity;

import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.activity.MicSourceActivity;
import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;

import java.util.HashMap;
import java.util.List;

import app.core2.AudioRepository;
import app.core2.OnlineSttManager;
import app.core2.RecognizerManager;
import app.recorder.ui.FileSttFragment;
import speech.ConfigBuilder;
import player.PlaybackController;
import player.PlaybackListener;

/**
 * Merged runnable of the shrunk build (not an activity class): kind picks what runs on target.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                // The quality check let the recording go on: start it.
                ((HomeActivity) target).initRecorder();
                return;
            }
            case 16: {
                // First visit: open the source list under the source label, once it is laid out.
                MicSourceActivity activity = (MicSourceActivity) target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.showSourcePopup();
                }
                return;
            }
            case 18:
                ((Runnable) target).run();
                return;
            case 19: {
                // The delayed show: allowed again, and done only while still active and shown.
                FileSttFragment fragment = (FileSttFragment) target;
                fragment.delayedShowPending = false;
                if (fragment.active && !fragment.isHidden) {
                    Activity activity = fragment.getActivity();
                    if (activity instanceof AudioPlayActivity) {
                        ((AudioPlayActivity) activity).showTranslateTip();
                    }
                }
                return;
            }
            case 20: {
                // Loads the consumptions not yet reported, keyed by pack id (the key HistoryBalanceCallback removes), for retryPending.
                OnlineSttManager manager = (OnlineSttManager) target;
                List<SpeechOnlineHistory> histories = manager.historyDao.getAll();
                HashMap pending = new HashMap();
                if (histories != null) {
                    for (SpeechOnlineHistory history : histories) {
                        pending.put(history.getPack_id(), history);
                    }
                }
                manager.pendingHistories = pending;
                return;
            }
            case 21: {
                // observeForever must run on the main thread, where this is posted.
                RecognizerManager manager = (RecognizerManager) target;
                ((ConfigBuilder) manager.languageSource).languages.observeForever(new AudioRepository(manager));
                return;
            }
            case 22: {
                // Playback reached the end: every listener hears it.
                for (PlaybackListener listener : ((PlaybackController) target).playbackListeners) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                return;
            }
            default:
                // Kind 14 (the bill screen's restore result): the built code shows no action.
        }
    }
}
