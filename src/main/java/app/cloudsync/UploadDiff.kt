package app.cloudsync

import java.io.File

/**
 * 上传差异计算结果。
 *
 * 描述“当前哪些内容需要上传”。
 */
internal data class UploadDiff(
    /** 待上传的 stt 明细（来源 + 路径） */
    val sttFilesToUpload: Map<String, File>,
    /** 是否可以跳过音频本身的上传 */
    val skipAudio: Boolean,
    /** 与云端相比是否没有任何变化 */
    val nothingChanged: Boolean,
)
