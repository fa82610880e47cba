/*
 * Applies a flags file to one recording. run reads the text and passes it to
 * AudioCloudRouter.parseFlags. Only on SUCCESS does it save the points file, replace item.points
 * and update the database record. An empty file, a FAILED or EMPTY status, or points equal to the
 * existing ones change nothing. Any throwable is caught inside run.
 */
package app.cloudsync

import androidx.core.view.t_2
import androidx.lifecycle.e1_2
import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.util2.AppUtils
import com.solvavan.superrecorder.helper.data.PointItem
import com.solvavan.superrecorder.helper.cloud.FlagsParseStatus
import java.io.File

/**
 * updateFlags 本地回写。
 *
 * 负责把远端 flags 文件内容写入本地：
 * 1. flags 内存态（AudioRecordItem.points）；
 * 2. flags 文件落盘；
 * 3. 数据库更新。
 */
internal class UpdateFlagsJob(
    private val item: AudioRecordItem,
    private val file: File
) {
    fun run() {
        try {
            val jsonText = AppUtils.readFileText(file)
            // A null or empty read stops before parsing, so nothing local changes.
            if (jsonText.isNullOrEmpty()) {
                e1_2.o(
                    "AudioCloudRouter",
                    "updateFlags skipped: empty file path=" + file.absolutePath
                )
                return
            }
            val parsed = AudioCloudRouter.parseFlags(jsonText)
            val status = parsed.status
            val reason = parsed.reason
            val sourceKey = parsed.sourceKey
            when (status) {
                FlagsParseStatus.FAILED -> {
                    e1_2.o(
                        "AudioCloudRouter",
                        "updateFlags skipped: parse failed path=" + file.absolutePath +
                            " reason=" + (reason ?: "")
                    )
                }

                // EMPTY keeps the local points instead of clearing them.
                FlagsParseStatus.EMPTY -> {
                    e1_2.n(
                        "AudioCloudRouter",
                        "updateFlags keep local: remote flags empty path=" +
                            file.absolutePath + " source=" + (sourceKey ?: "")
                    )
                }

                FlagsParseStatus.SUCCESS -> {
                val parsedPoints = parsed.points
                val audioRecord = item.audio
                val fileName = audioRecord.path
                // The target points file comes from the recording's audio path, not from the
                // incoming file.
                val localPoint = AppUtils.getPointsFile(File(fileName))
                    // Equality is checked only when the points file exists. If it is missing, the
                    // parsed points are always saved, even when they match memory.
                    if (localPoint.exists()) {
                        val localPoints = item.points
                        if (AudioCloudRouter.pointsEqual(localPoints as ArrayList<PointItem>, parsedPoints)) {
                            e1_2.i(
                                "AudioCloudRouter",
                                "flags_noop_skip_db_update path=" +
                                    file.absolutePath + " source=" + (sourceKey ?: "")
                            )
                            return
                        }
                    }
                    // Memory, info and the database change only after this call returns true. On
                    // false, item.points stays untouched.
                    val saved = t_2.L(parsedPoints.size, localPoint, parsedPoints)
                if (!saved) {
                    e1_2.o(
                        "AudioCloudRouter",
                        "updateFlags failed: save returned false path=" +
                            localPoint.absolutePath
                    )
                    return
                }
                item.points.clear()
                item.points.addAll(parsedPoints)
                // info is pointed at the saved points file and infoVersion is set to 3 before the
                // database write.
                audioRecord.info = localPoint.absolutePath
                audioRecord.infoVersion = 3
                AudioManager2.getInstance().updateInDatabase(item)
                // A non-empty reason on SUCCESS marks a partial parse. It is reported after the
                // update, not instead of it.
                if (!reason.isNullOrEmpty()) {
                    e1_2.o(
                        "AudioCloudRouter",
                        "updateFlags partial parse warning path=" +
                            file.absolutePath + " warning=" + reason
                    )
                }
                e1_2.n(
                    "AudioCloudRouter",
                        "updateFlags applied count=" + parsedPoints.size +
                            " source=" + (sourceKey ?: "") +
                            " localPoint=" + localPoint.absolutePath
                    )
                }
            }
        } catch (throwable: Throwable) {
            // 失败时放弃本次回写
        }
    }
}
