/*
 * Dispatches one result object by selector: SEL_AUTH finishes a sync-enable attempt on a
 * CloudSyncManager, and every other selector treats the argument as a saved recording path for a
 * TranscriptViewModel2. The constructor's target, value and extra are cast to different types in
 * each branch, so the creator must pass the matching trio or invoke throws ClassCastException.
 */
package app.cloudsync

import android.app.Activity
import app.audio4.AudioManager2
import functions.OneArgFunction
import app.transcript.TranscriptViewModel2
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult
import kotlin.jvm.internal.i_2
import java.io.Serializable

/**
 * 单参回调：[SEL_AUTH] 处理云同步开启结果，其余情况处理保存结果并关闭页面。
 */
class CloudSyncCallback(
    private val target: Any,
    private val value: Any?,
    private val extra: Serializable?,
    private val selector: Int
) : OneArgFunction {

    override fun invoke(obj: Any?): Any? {
        when (selector) {
            SEL_AUTH -> {
                val manager = target as CloudSyncManager
                val providerId = value as String
                val tag = extra as String
                val result = obj as SyncEnableResult
                // For every result, busy is cleared and onFinished is sent before any warning or
                // flag callback.
                manager.busy = false
                manager.listener?.onFinished()
                // Warnings still count as enabled: SUCCESS_WITH_WARNINGS gives onWarning, then
                // onFlagsChanged(tag, true, false).
                val enabled = result == SyncEnableResult.SUCCESS || result == SyncEnableResult.SUCCESS_WITH_WARNINGS
                if (result == SyncEnableResult.SUCCESS_WITH_WARNINGS) manager.listener?.onWarning(providerId)
                manager.listener?.onFlagsChanged(tag, enabled, !enabled)
            }
            else -> {
                val r = target as TranscriptViewModel2
                val ctx = value as Activity
                @Suppress("UNCHECKED_CAST")
                val params = extra as Array<String?>?
                val path = obj as String
                // An empty path marks a failed save, and the activity stays open.
                if (path.isEmpty()) {
                    i_2.G0(R.string.record_save_failed)
                } else {
                    // A non-null params array must hold at least two entries; index 1 is the media
                    // id, and a null array or null entry gives an empty string.
                    val mediaId = params?.get(1) ?: ""
                    // Adjusted results go into exactly one of the two slots, chosen by sttEnabled,
                    // and the other slot is passed as null.
                    val sttResults = if (r.sttEnabled) r.collectAdjustedResults() else null
                    val videoResults = if (r.sttEnabled) null else r.collectAdjustedResults()
                    AudioManager2.getInstance().addRecording(path, mediaId, null, 0, r.speakersSource, videoResults, sttResults)
                    // The activity is finished only after the recording has been added.
                    ctx.finish()
                }
            }
        }
        return Unit
    }

    companion object {
        private const val SEL_AUTH = 0
    }
}
