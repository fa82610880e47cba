/*
 * Handles the result of promoting a locked transcript tail for one recording id and key.
 * Promotions and failures are logged as a flow step. A successful promotion, while the fragment is
 * attached, also drops the cached result for that id and key, exports the transcript, queues a
 * cloud upload and refreshes the fragment. A null result, or one that is neither promoted nor
 * failed, does nothing.
 */
package app.recorder.ui;

import android.util.LruCache;

import app.analytics.BqGateway;
import app.audio4.EventLogger;
import storage.ResultCache;
import app.cloudsync.CloudSync;
import app.core2.NoopHolder;
import functions.OneArgFunction;
import app.transcript.TranscriptViewModel;
import com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult;

public final class PromoteResultHandler implements OneArgFunction {
    
    public final AbstractSttFragment owner;
    public final String key;
    public final int id;
    
    public PromoteResultHandler(AbstractSttFragment abstractSttFragment, String str, int i) {
        this.owner = abstractSttFragment;
        this.key = str;
        this.id = i;
    }
    
    @Override
    public final Object invoke(Object obj) {
        SttLockedTailStore$PromoteResult sttTailRemover = (SttLockedTailStore$PromoteResult) obj;
        int i = AbstractSttFragment.DEFAULT_STATE;
        AbstractSttFragment abstractSttFragment = owner;
        if (sttTailRemover != null) {
            if (sttTailRemover.promoted() || sttTailRemover.isFailure()) {
                EventLogger.getInstance().getClass();
                boolean promoted = sttTailRemover.promoted();
                String str = null;
                if (!sttTailRemover.promoted()) {
                    // Example: a failure with no code is logged as fail with reason merge and
                    // detail unknown, while a success carries no reason or detail.
                    str = sttTailRemover.code();
                }
                BqGateway.logFlowAction(
                        "stt_online",
                        "file_stt_flow",
                        "stt_unlock_locked_tail",
                        "player",
                        null,
                        null,
                        null,
                        promoted ? "success" : "fail",
                        promoted ? null : "merge",
                        promoted ? null : str == null ? "unknown" : str,
                        null,
                        null,
                        BqGateway.bundleOf("stt_type", "service"),
                        "complete"
                );
            }
            // The logging above runs even when the fragment is detached; the cache, export, upload
            // and refresh steps need it attached.
            if (sttTailRemover.promoted() && !abstractSttFragment.isDetached()) {
                // The memory entry, under the key buildKey derives from id and key, is removed
                // before refreshData runs.
                ResultCache sttCache = NoopHolder.instance;
                ((LruCache) sttCache.memoryCache).remove(sttCache.buildKey(id, key));
                TranscriptViewModel transcriptViewModel = abstractSttFragment.speakerViewModel;
                if (transcriptViewModel != null) {
                    transcriptViewModel.exportWithLifecycle(id, abstractSttFragment.getLifecycle());
                }
                CloudSync.enqueueUploadFromId(key, "stt_locked_tail_unlocked");
                abstractSttFragment.refreshData();
            }
        }
        return null;
    }
}
