package app.transcript

import android.os.SystemClock
import app.audio2.AudioRecordItem
import app.audio4.EventLogger

internal suspend fun SttConvertReport(
    callback: (String) -> Unit,
    viewModel: ConvertViewModel,
    text: String?,
    clip: AudioRecordItem,
    durationSec: Int,
    startMs: Long,
) {
    // If cancelled is set, the result is dropped and the callback gets an empty string. A null
    // result also reaches it as empty.
    val content = if (viewModel.cancelled) "" else text
    callback(content ?: "")
    EventLogger.getInstance().logFlowAction(
        "stt_online", "file_stt_flow", "stt_convert", null, null, null, null,
        "success",
        media_duration = ((if (durationSec == 0) clip.audio.duration else (durationSec * 1000L)).toDouble() / 60000.0),
        media_format = EventLogger.normalizeExtension(clip.audio.path),
        processing_duration = ((SystemClock.elapsedRealtime() - startMs).toDouble() / 1000.0),
    )
}
