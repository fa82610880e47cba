/*
 * Runs one of four actions on value, chosen by param. It loads and parses the online models,
 * restarts polling for a summary task, loads an activity's speaker config, or asks the first
 * listener in a list for its current value.
 */
package app.task4

import ai.summary.api.AiSummary
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseAudioEditActivity
import core.UnitValue
import functions.ResultSupplier
import app.summary.SummaryTaskEntity
import sync.SyncListener
import app.util2.AppUtils

/**
 * Runs the task selected by [param] on [value].
 */
public class TaskSupplier(
        public val value: Any?,
        public val param: Int
) : ResultSupplier {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? = when (param) {
0 -> {value as OnlineModelLoader
    val settingsFile = value.modelsFile
    // The models file is used only if it exists and is over 32 bytes; otherwise the bundled asset
    // is read. A 20-byte file, for example, falls back to the asset.
    val content = if (settingsFile.exists() && settingsFile.length() > 32L) {
        AppUtils.readFileText(settingsFile)
    } else {
        AppUtils.readAssetText(App.appContext, "online_models.json")
    }
    value.parseModels(content)}
1 -> {value as SummaryTaskEntity
    AiSummary.notifyTaskChanged(value)
    val taskId = value.taskId
    val taskKey = value.taskKey
    // The old poll is cancelled and the attempt count reset to 0 before a new poll is scheduled. A
    // null taskKey throws at the !! operator.
    AiSummary.cancelPoll(taskId)
    AiSummary.attemptCounts[taskId] = 0
    AiSummary.schedulePoll(taskId, taskKey!!)
    UnitValue.INSTANCE}
2 -> {value as BaseAudioEditActivity
    val audioId = value.audioId
    value.speakerConfig = AppUtils.readFileText(
                AppUtils.getRecorderFile(audioId, "speakers.srccon")
        )
    null}
        else -> {value as List<*>
    (value[0] as SyncListener).current()}
    }

}
