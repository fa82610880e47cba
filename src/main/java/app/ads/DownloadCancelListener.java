/*
 * Dialog click listener that serves four unrelated targets, chosen by the kind given with the
 * target at construction. Kind 0 hands the click to a static method on yc0. Kind 1 cancels every
 * pack the model downloader is fetching and logs each cancellation. Kind 2 asks the model
 * downloader to fetch an offline model. Any other kind applies a seek-bar volume value to an audio
 * edit. The which argument is used only on the kind 0 path.
 */
package app.ads;

import dramerex.yc0;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.audio4.AudioEditTask;
import app.audio4.EditSession;
import app.audio4.EventLogger;
import app.analytics.BqAttemptContext;
import app.analytics.BqFlowContext;
import app.analytics.BqGateway;
import app.core2.SttModelEntry;
import app.dialog.SeekBarDialog;
import app.download.impl.DownloadHolder;
import app.download.impl.ModelDownloader;
import app.media.PrefsStore;
import app.model.download.ModelDownloader2;

import com.solvavan.superrecorder.dao.data.RecognizerMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Call;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                final yc0 handler = (yc0) target;
                yc0.a(handler, dialogInterface, which);
                return;
            case 1:
                final ModelDownloader2 modelDownloader2 = (ModelDownloader2) target;
                // The pending retry callback is removed first, so a queued retry cannot run after
                // this cancel.
                modelDownloader2.mainHandler.removeCallbacks(modelDownloader2.retryRunnable);
                ArrayList<String> downloadingPacks = modelDownloader2.getDownloadingPacks();
                // With nothing downloading, no state is touched and no notification is sent.
                if (!downloadingPacks.isEmpty()) {
                    for (String pack : downloadingPacks) {
                        // The pack's request tag is taken out of requestTags. When it is null or
                        // empty, the HTTP cancel step is skipped.
                        String downloadKey = (String) modelDownloader2.qiniuDownloader.requestTags.remove(pack);
                        if (!TextUtils.isEmpty(downloadKey)) {
                            Log.i("QnModelDownloader", "[" + pack + "] cancel downloadKey=" + downloadKey);
                            ModelDownloader modelDownloader = DownloadHolder.downloader;
                            HashMap calls = modelDownloader.startedKeys;
                            // If a call was started for that key, it is removed and cancelled. The
                            // task entry for the key is removed whether or not a call existed.
                            if (calls.containsKey(downloadKey)) {
                                Call removed = (Call) calls.remove(downloadKey);
                                if (removed != null) {
                                    removed.cancel();
                                }
                            }
                            modelDownloader.tasks.remove(downloadKey);
                        }
                        // Asset pack cancellation runs for every pack, whatever the HTTP step
                        // found.
                        modelDownloader2.assetPackManager.cancel(Collections.singletonList(pack));
                        RecognizerMode recognizerMode = (RecognizerMode) modelDownloader2.modes.get(pack);
                        HashMap attempts = modelDownloader2.padAttempts;
                        if (recognizerMode != null) {
                            int elapsedSeconds = 0;
                            // Elapsed seconds come from the removed start time, truncated by
                            // integer division. For example, a start 12,500 ms ago gives 12. With
                            // no stored start time, the value stays 0.
                            Long startTime = (Long) modelDownloader2.startTimes.remove(pack);
                            if (startTime != null) {
                                elapsedSeconds = (int) ((System.currentTimeMillis() - startTime.longValue()) / 1000);
                            }
                            // Three or more recorded attempts report the "qiniu" channel;
                            // otherwise "assetpack" is reported. For example, 2 attempts gives
                            // "assetpack" and 3 gives "qiniu".
                            String channel = (attempts.containsKey(pack) && ((Integer) attempts.get(pack)).intValue() >= 3) ? "qiniu" : "assetpack";
                            EventLogger eventLogger = EventLogger.getInstance();
                            String title = recognizerMode.getTitle();
                            eventLogger.getClass();
                            // A null title is replaced by "_", so the flow key is never built from
                            // null.
                            String flowKey = "model_download:".concat(title == null ? "_" : title);
                            BqFlowContext bqFlowPeek = BqGateway.getFlow(flowKey);
                            BqAttemptContext bqAttemptTake = BqGateway.takeAttempt(flowKey);
                            // With no open flow, a standalone cancel event is logged. With a flow,
                            // the result and a cancel step are logged against it and the flow
                            // entry is removed. The attempt is taken before either branch.
                            if (bqFlowPeek == null) {
                                BqGateway.logFlowAction("offline_model_download", "offline_model_download_flow", "download_offline_model", "sttLanguage", null, null, null, "cancel", "user_cancel", "-100", Double.valueOf(elapsedSeconds), null, BqGateway.bundleOf("language", title, "model_channel", EventLogger.mapModelChannel(channel)), "cancel");
                            } else {
                                BqGateway.logActionResult(bqFlowPeek, bqAttemptTake, "sttLanguage", "cancel", "user_cancel", "-100", Double.valueOf(elapsedSeconds), null, BqGateway.bundleOf("language", title, "model_channel", EventLogger.mapModelChannel(channel)));
                                BqGateway.logFlowStep(bqFlowPeek, "cancel", "sttLanguage");
                                BqGateway.flowEntries.remove(flowKey);
                            }
                            // The mode's state is reset only when a mode is known for the pack,
                            // and only after the cancel has been logged.
                            recognizerMode.setState(0);
                        }
                        // The stored preference and the attempt, retry-count and active entries
                        // are cleared for every pack, so a later download of the pack starts with
                        // empty counters.
                        PrefsStore.getInstance().setIntPref("stt_dm_st_" + pack, 0);
                        attempts.remove(pack);
                        modelDownloader2.qiniuAttempts.remove(pack);
                        modelDownloader2.activeDownloads.remove(pack);
                    }
                    // One notification after the loop covers all cancelled packs.
                    modelDownloader2.notifyStateChanged();
                }
                return;
            case 2:
                final SttModelEntry sttModelEntry = (SttModelEntry) target;
                // Requests a download of the offline model held by the target entry.
                ModelDownloader2.getInstance().requestDownload(sttModelEntry.offlineInfo);
                return;
            default:
                final SeekBarDialog seekBarDialog = (SeekBarDialog) target;
                com.applovin.impl.mediation.p_2 callback = seekBarDialog.listener;
                // Without a listener, the click does nothing.
                if (callback != null) {
                    float volumeValue = seekBarDialog.seekValue;
                    EditSession editSession = (EditSession) callback.a;
                    // A value of exactly 1.0 starts no task, and neither does an empty list of
                    // source paths.
                    if (volumeValue != 1.0f) {
                        String[] sourcePaths = editSession.getSourcePaths();
                        if (sourcePaths.length > 0) {
                            // Progress, mode 5 and the task are set on the session before the task
                            // starts. The task runs on the shared AsyncTask thread pool with the
                            // source paths as its arguments.
                            editSession.showProgress();
                            editSession.setMode(5);
                            AudioEditTask audioEditTask = new AudioEditTask(editSession, null);
                            editSession.setTask(audioEditTask);
                            audioEditTask.setVolume(volumeValue);
                            audioEditTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sourcePaths);
                        }
                    }
                }
                return;
        }
    }
    public DownloadCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
