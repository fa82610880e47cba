/*
 * Turns an online transcription result stored on a task into a timed result file for the task's
 * audio. getHint parses the JSON and converts each segment to milliseconds. It then splits off
 * segments past a preview cutoff and appends waiting placeholders where audio is still
 * unprocessed. It writes the visible list to the path from resolveAudioPath, then stores the
 * deferred list, caches the written list and queues a cloud upload. Any exception yields an empty
 * string.
 */
package app.stt

import android.util.LruCache
import androidx.datastore.preferences.protobuf.h_2
import app.cloudsync.CloudSync
import app.data.TaskFormatter
import app.task3.RecordTask
import app.util2.AppUtils
import com.google.gson.Gson
import com.solvavan.superrecorder.helper.onlinetask.Content
import com.solvavan.superrecorder.helper.onlinetask.OnlineSttResult
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import discovery.DbCursorUtil
import request.config.NamedValue
import app.core2.NoopHolder
import java.io.File

class SttResultHandler(val manager: SttTaskManager) : TaskFormatter<NamedValue> {

    override fun format2(task: RecordTask, item: NamedValue): String {
        return resolveAudioPath(task, item)
    }

    /**
     * The path comes from the audio id in the task's parsed extra data. ensureTaskExtra runs first
     * so that listener holds a TaskTiming before the cast.
     */
    fun resolveAudioPath(task: RecordTask, item: NamedValue): String {
        SttTaskManager.ensureTaskExtra(manager, task)
        val timing = task.listener as TaskTiming
        return AppUtils.getIdFile(1, timing.taskExtra.audioId).absolutePath
    }

    override fun getHint(task: RecordTask, item: NamedValue): String {
        // Only items named transcribe carry a result; every other item gets an empty hint.
        if ("transcribe" != item.name) {
            return ""
        }
        try {
            val content: List<Content> =
                Gson().fromJson(item.value, OnlineSttResult::class.java).content
            val newList: List<ResultData> = content.map { entry ->
                val resultData = ResultData()
                val text = entry.text
                // Strip emoji from the recognized text
                resultData.text = Regex("[\\x{1F600}-\\x{1F64F}]|[\\x{1F300}-\\x{1F5FF}]|[\\x{1F680}-\\x{1F6FF}]|[\\x{1F1E0}-\\x{1F1FF}]|[\\x{2600}-\\x{26FF}]|[\\x{2700}-\\x{27BF}]").replace(
                    text, ""
                )
                // Timestamps arrive in seconds and are truncated to whole milliseconds: 1.25
                // becomes 1250. Element 0 is the start and element 1 is the end.
                resultData.startMs =
                    (entry.timestamp[0].toDouble() * 1000).toInt()
                resultData.endMs =
                    (entry.timestamp[1].toDouble() * 1000).toInt()
                resultData.kind = 18
                resultData
            }

            SttTaskManager.ensureTaskExtra(manager, task)
            val timing = task.listener as TaskTiming
            val audioId = timing.taskExtra.audioId
            val audioDurationMs = timing.taskExtra.duration
            val totalDurationMs = timing.taskExtra.totalDuration
            // Results starting at or after this offset (ms) are kept hidden
            val maxSMs: Int = if (task.thumbPath == "1") 0 else 120000
            val resultDataList: List<ResultData>
            val newWaitList: List<ResultData>
            // The split applies only when a cutoff is active and the audio runs past it. With
            // 300000 ms of audio, segments starting at 120000 or later go to laterList, and the
            // visible list ends with a waiting marker at 120000.
            if (maxSMs > 0 && audioDurationMs > maxSMs) {
                val original = newList
                val laterList = ArrayList<ResultData>()
                for (resultData in original) {
                    if (resultData.startMs >= maxSMs) {
                        laterList.add(resultData)
                    }
                }
                val earlierList = ArrayList<ResultData>()
                for (resultData in original) {
                    if (resultData.startMs < maxSMs) {
                        earlierList.add(resultData)
                    }
                }

                resultDataList = earlierList + SttTaskManager.Companion.createWaitingData(
                    this.manager,
                    maxSMs
                )
                // The deferred segments get their own waiting marker at the current audio end, but
                // only while the audio duration is still below the total duration.
                newWaitList = if (laterList.isEmpty()) {
                    emptyList()
                } else if (audioDurationMs < totalDurationMs) {
                    laterList + SttTaskManager.Companion.createWaitingData(
                        this.manager,
                        audioDurationMs.toInt()
                    )
                } else {
                    laterList
                }
            } else {
                // Without a split, a waiting marker at the audio end shows that the audio so far
                // does not match the total duration.
                resultDataList = if (audioDurationMs != totalDurationMs) {
                    newList + SttTaskManager.Companion.createWaitingData(
                        this.manager,
                        audioDurationMs.toInt()
                    )
                } else {
                    newList
                }
                newWaitList = emptyList()
            }

            val newAudioPath: String = this.resolveAudioPath(task, item)
            // The follow-up steps run only when the write reports success. Otherwise the audio id
            // is passed to h_2.p and the method falls through to return an empty string.
            if (DbCursorUtil.writeResultFile(
                    resultDataList,
                    File(newAudioPath),
                    false
                )
            ) {
                h_2.F(audioId, newWaitList)
                // The cache key uses the same type 1 and audio id that locate the result file.
                val memoryCache = NoopHolder.instance
                (memoryCache.memoryCache as LruCache<Any, Any>).put(memoryCache.buildKey(1, audioId), resultDataList)
                CloudSync.enqueueUploadFromId(audioId, "online_file_stt_updated")

                return newAudioPath
            }

            h_2.p(1, audioId)
        } catch (e: Exception) {
            // Unreadable or incomplete results yield no path
        }
        return ""

    }
}
