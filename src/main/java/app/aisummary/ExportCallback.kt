/*
 * Handles an async result by kind: kind 0 shares or reports an exported summary file, and any
 * other kind cancels a pending Runnable.
 */
package app.aisummary

import app.mainthread.DelayedCallbackHolder
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.aisummary.SummaryExporter
import java.io.File
import kotlin.jvm.functions.Function1 as OneArgFunction

/**
 * AI 总结:导出回调。
 * kind 为 0 时:导出成功则分享文件,失败则提示;其余情况:移除待执行的 Runnable。
 */
class ExportCallback(private val kind: Int, private val target: Any?, private val extra: Any?) : OneArgFunction<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        when (kind) {
            KIND_DONE -> {
                val exported = target as File
                val fmt = extra as SummaryExporter.Format
                // Only a true result shares the file with the format's MIME type; false or null
                // shows the save-failed toast.
                if ((arg as Boolean?) == true) {
                    val exportedFiles = listOf(exported.absolutePath)
                    kotlin.jvm.internal.shareFiles(fmt.mime, exportedFiles)
                } else {
                    kotlin.jvm.internal.showToast(R.string.summary_save_failed)
                }
            }
            else -> {
                // Other kinds need target to be a DelayedCallbackHolder and extra a Runnable, or
                // the casts throw. The Runnable is removed whatever arg holds.
                val holder = target as DelayedCallbackHolder
                val dismissRunnable = extra as Runnable
                val err = arg as Throwable?
                holder.handler.removeCallbacks(dismissRunnable)
            }
        }
    }
}

private const val KIND_DONE = 0
