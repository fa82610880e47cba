package app.cloudsync

/**
 * 上传事件。
 *
 * 表示“有录音需要上传”，包含：
 * - 目标音频 ID。
 * - 触发原因。
 */
internal data class UploadRecord(
    @JvmField val audioId: Long,
    @JvmField val reason: String
) : SyncTrigger()
