/*
 * Maps a one-argument call onto one of five actions chosen by [a]: a data-store corruption
 * handler, marking a created summary task as running and queueing it, passing an auth client on to
 * the UI thread, building a Throwable by reflection, and filling a descriptor for a three-part
 * serializer. Each branch casts [b] and the input to the types it expects, so a mismatched pair
 * throws ClassCastException.
 */
package com.google.firebase.datastorage

import androidx.datastore.core.CorruptionException
import androidx.lifecycle.e1_2
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.evvivel.ai_summary.internal.dto.CreateDataDto
import com.evvivel.ai_summary.task.SummaryStatus
import com.solvavan.superrecorder.helper.cloudsync.activity.OneDriveAuthActivity
import app.audio.DispatchRunnable
import java.lang.reflect.Constructor
import app.summary.SummaryTaskEntity
import ai.summary.api.AiSummary
import ai.summary.api.TaskAction
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import zn.TripleSerializer

// Several one-argument callbacks share this class; [a] selects the one that runs on [b].
class a_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> JavaDataStorage.b(b as JavaDataStorage, input as CorruptionException)
            1 -> {
                val task = b as SummaryTaskEntity
                val dto = input as CreateDataDto
                AiSummary.requestIds.remove(task.taskId)
                val id = task.taskId
                val taskKey = dto.taskKey
                // flag is true for a null or empty key, and the log prints its negation, so an
                // empty key logs hasTaskKey=false.
                val flag = taskKey == null || taskKey.isEmpty()
                e1_2.i(
                    "AiSummary",
                    "created id=" + id + " hasTaskKey=" + !flag + " -> RUNNING"
                )
                // The key is copied even when it is null. Status and time are set before
                // enqueueing, so the queued task already reads as RUNNING.
                task.taskKey = dto.taskKey
                task.status = SummaryStatus.RUNNING.code
                task.updateTime = System.currentTimeMillis()
                AiSummary.enqueueTask(task, TaskAction(task, 1))
                Unit
            }
            2 -> {
                val activity = b as OneDriveAuthActivity
                val application = input as IMultipleAccountPublicClientApplication
                activity.runOnUiThread(
                    DispatchRunnable(
                        22,
                        activity,
                        application
                    )
                )
                Unit
            }
            3 -> {
                // The constructor must accept (String?, Throwable). The new error keeps the
                // original message and cause.
                val cause = input as Throwable
                (b as Constructor<*>).newInstance(cause.message, cause) as Throwable
            }
            else -> {
                // Any [a] other than 0 to 3 lands here. The elements are added in first, second,
                // third order, which gives them indices 0, 1 and 2.
                val triple = b as TripleSerializer<*, *, *>
                val builder = input as ClassSerialDescriptorBuilder
                builder.element("first", triple.a.descriptor)
                builder.element("second", triple.b.descriptor)
                builder.element("third", triple.c.descriptor)
                Unit
            }
        }
    }
}
