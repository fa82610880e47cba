/*
 * Handles a one-argument callback for one of four jobs chosen by kind. Kind 0 shows a finished
 * summary if the activity is alive and the result belongs to the task it is waiting for. Kind 1
 * either clears a FileSttFragment's flags and shows a translate tip when the list is empty, or
 * starts a spotlight guide over the items' ids. Kind 2 parses one timed line into a SpeakerResult.
 * Any other kind passes field b of a c_2 to f of a d_2.
 */
package app.ui2

import ai.summary.api.SummaryTask
import android.view.View
import app.adapter.GuideParams
import app.aisummary.SummaryResult
import app.audio.SwitchCallback
import app.audio4.SpeechConsumptionManager
import app.audio4.ItemMeta
import app.recorder.ui.FileSttFragment
import com.solvavan.superrecorder.activity.AudioPlayActivity
import com.solvavan.superrecorder.activity.SummaryResultActivity
import com.solvavan.superrecorder.helper.data.SpeakerResult
import spotlight.guide.GlobalLayoutListener
import spotlight.guide.SpotlightGuide

class SummaryCallback(private val kind: Int, private val target: Any?, private val extra: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?) : Any? {
        when (kind) {
            0 -> {
                val activity = target as SummaryResultActivity
                val item = extra as SummaryTask
                val res = arg as SummaryResult?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // A result whose task id differs from loadingTaskId is dropped without
                    // touching the screen, and so is a null result.
                    if (item.taskId == activity.loadingTaskId && res != null) {
                        activity.showSummary(res)
                    }
                }
            }

            1 -> {
                val guideController = target as SpeechConsumptionManager
                val raect = extra as View?
                val favorites = arg as List<*>
                if (favorites.size == 0) {
                    // executor must hold a SwitchCallback whose target is a FileSttFragment. Both
                    // flags are cleared before the tip is shown, and the tip is shown only when
                    // the hosting activity is an AudioPlayActivity.
                    val guide = guideController.executor as SwitchCallback?
                    if (guide != null) {
                        val targetGuide = guide.target as FileSttFragment
                        targetGuide.active = false
                        targetGuide.delayedShowPending = false
                        val parent = targetGuide.activity
                        if (parent is AudioPlayActivity) {
                            parent.showTranslateTip()
                        }
                    }
                } else {
                    val countable = favorites.size
                    val targets = IntArray(countable)
                    for (i in 0 until favorites.size) {
                        // Each element must be an ItemMeta, and its id becomes one spotlight
                        // target, in list order.
                        targets[i] = (favorites[i] as ItemMeta).id
                    }
                    val spotlight = SpotlightGuide()
                    val params = GuideParams(4, guideController, favorites)
                    // The guide is started only with a non-null anchor view.
                    if (!spotlight.busy && raect != null && countable != 0) {
                        spotlight.busy = true
                        spotlight.viewCache.clear()
                        // Views not laid out yet: retry once the layout pass is done
                        if (!spotlight.showGuide(raect, params, *targets)) {
                            val observer = raect.getViewTreeObserver()
                            // The listener receives the same guide, anchor, params and ids, so the
                            // retry uses the same input as the first attempt.
                            val listener = GlobalLayoutListener(spotlight, raect, params, targets)
                            observer.addOnGlobalLayoutListener(listener)
                        }
                    }
                }
                return null
            }

            2 -> {
                // Parses lines of the form "[start -> end] text", times in seconds
                val list = extra as MutableList<SpeakerResult?>?
                val txt = arg as String?
                val result = txt!!.trim().toString()
                // An empty line, or one that does not start with '[', adds nothing.
                if (result.length != 0 && result.get(0) == '[') {
                    val index = result.indexOf("] ")
                    // A line like "[] text" has an index of 1 and an empty time part. Splitting it
                    // gives one element, so it fails the size check below.
                    if (index >= 1) {
                        val timeTxt = result.substring(1, index)
                        val range = timeTxt.split(" -> ")
                        if (range.size == 2) {
                            // The text after "] " is trimmed, and a line with no text after the
                            // bracket adds nothing.
                            val name = result.substring(index + 2)
                            val nameResult = name.trim().toString()
                            if (nameResult.length != 0) {
                                val range2 = range[0]
                                val ms = range[1]
                                // For example, "[1.5 -> 3.25] Hello" yields Hello with 1500 and
                                // 3250. Values are truncated, so 1.2345 becomes 1234. A number
                                // that fails to parse is caught by runCatching, and the line is
                                // skipped.
                                runCatching {
                                    var start = java.lang.Float.parseFloat(
                                        range2.trim().toString()
                                    )
                                    var end = java.lang.Float.parseFloat(
                                        ms.trim().toString()
                                    )
                                    // Nothing is added when the list is null.
                                    list?.add(
                                        SpeakerResult(
                                            nameResult,
                                            (start * 1000.0f).toLong(),
                                            (end * 1000.0f).toLong()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val handler = target as un.d_2
                val errorCtx = extra as un.c_2
                handler.f(errorCtx.b)
            }
        }
        // Every kind except 1 returns Unit here; kind 1 returns null above.
        return Unit
    }
}
