/*
 * Builds analytics events as Bundles, trims each to at most 25 params and passes it to the sinks
 * in EventSinks.sinks. startFlow and submitAction mint ids and log start and submit events.
 * Callers hand the returned contexts to logActionResult and logFlowStep so later events carry the
 * same flow and attempt ids. Two concurrent maps keep flows and attempts under caller keys, each
 * expiring after 30 or 120 minutes of uptime depending on the key prefix.
 */
package app.analytics

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import sinks.EventSinks

/**
 * Analytics event gateway.
 *
 * Provides:
 * - Flow/Attempt context management + source linking
 * - Parameter whitelist + auto-trim to <= 25 params
 * - Key-prefix TTL for long-lived flows (120min vs 30min)
 * - Canonical event: action_result
 * - Step event: flow_step
 * - Pageview: screen_view
 * - UI interaction: ui_click, ui_impression
 */
object BqGateway {
    private const val TAG = "BqGateway"

    /**
     * A key starting with any of these prefixes, matched case-sensitively, gets the 120-minute
     * TTL; any other key gets 30 minutes.
     */
    private val LONG_LIVED_PREFIXES = listOf(
        "model_download:",
        "stt:",
        "cloud_sync:",
        "noise_reduction:",
        "voice_change:",
    )

    /**
     * Ages come from SystemClock.uptimeMillis, so time spent in deep sleep does not count toward
     * expiry.
     */
    private const val TTL_DEFAULT_MS = 30 * 60_000L
    private const val TTL_LONG_MS = 120 * 60_000L

    /**
     * Public static field for Java callers; entries put here directly still expire through
     * evictExpired and the checks in getFlow and getOrCreateFlow.
     */
    @JvmField
    val flowEntries = ConcurrentHashMap<String, FlowEntry>()
    /**
     * Filled by putAttempt and emptied by takeAttempt, which removes on read, so each stored
     * attempt comes back at most once.
     */
    private val attemptEntries = ConcurrentHashMap<String, AttemptEntry>()

    // Whitelist: params kept when trimming unknown ones.
    private val ALLOWED_PARAMS: LinkedHashSet<String> = LinkedHashSet<String>().apply {
        // trimBundle only tests membership, so order here is irrelevant; unlisted keys such as
        // element_type or source_module fall in the second trim pass.
        addAll(
            listOf(
                // core
                "flow_id",
                "flow_name",
                "step_name",
                "attempt_id",
                "action_name",
                "module",
                "screen_name",
                "result",
                "error_stage",
                "error_code",
                "error_detail",
                // aggregation
                "duration_s",
                "duration_bucket_s",
                "duration_m",
                "duration_bucket_m",
                // dimensions
                "entry_source",
                "trigger_source",
                "media_format",
                "language",
                "stt_type",
                "cloud_provider",
                "ad_type",
                "ad_placement",
                "sku_id",
                "days_since_install",
                "surface_id",
            ),
        )
    }

    // Dropped first when trimming.
    private val DROPPABLE_PARAMS = listOf(
        "ad_unit_id",
        "source_flow_id",
        "biz_event_id",
        "user_id",
        "file_size_kb",
    )

    /**
     * Mints an id, stamps the start with uptime and logs flow_start; the flow is returned but not
     * cached, so build it in getOrCreateFlow's factory to keep it.
     */
    @JvmStatic
    fun startFlow(
        module: String,
        flowName: String,
        screenName: String? = null,
        entrySource: String? = null,
        sourceContext: BqSourceContext? = null,
        extras: Bundle? = null,
    ): BqFlowContext {
        val now = SystemClock.uptimeMillis()
        // Example: millis 1700000000000 and random 42 give F_1700000000000_000042.
        val flowId = "F_${System.currentTimeMillis()}_${Random.nextInt(0, 1000000).toString().padStart(6, '0')}"
        val flow = BqFlowContext(
            flowId = flowId,
            flowName = flowName,
            module = module,
            entrySource = entrySource,
            sourceContext = sourceContext,
            startUptimeMs = now,
        )

        val params = Bundle()
        putFlowParams(params, flow)
        if (screenName != null) params.putString("screen_name", screenName)
        // Extras merge last, so an extras key such as screen_name replaces the value set above.
        mergeBundle(params, extras)
        send(params, "flow_start")
        return flow
    }

    /**
     * Logs action_submit under a new A_ id built like flow ids; a null flow gives an event without
     * flow fields.
     */
    @JvmStatic
    fun submitAction(
        flow: BqFlowContext?,
        actionName: String,
        screenName: String? = null,
        triggerSource: String? = null,
        extras: Bundle? = null,
    ): BqAttemptContext {
        val now = SystemClock.uptimeMillis()
        val attemptId =
            "A_${System.currentTimeMillis()}_${Random.nextInt(0, 1000000).toString().padStart(6, '0')}"
        val attempt = BqAttemptContext(attemptId = attemptId, actionName = actionName, submitUptimeMs = now)

        val params = Bundle()
        if (flow != null) putFlowParams(params, flow)
        params.putString("attempt_id", attemptId)
        params.putString("action_name", actionName)
        if (screenName != null) params.putString("screen_name", screenName)
        if (triggerSource != null) params.putString("trigger_source", triggerSource)
        mergeBundle(params, extras)
        send(params, "action_submit")
        return attempt
    }

    @JvmStatic
    fun logActionResult(
        flow: BqFlowContext?,
        attempt: BqAttemptContext?,
        screenName: String? = null,
        result: String,
        errorStage: String? = null,
        errorCode: String? = null,
        durationSSeconds: Double? = null,
        durationMMinutes: Double? = null,
        extras: Bundle? = null,
    ) {
        // Matching is case-sensitive, so "ok" or "SUCCESS" is recorded as fail.
        val res = when (result) {
            "success", "fail", "cancel" -> result
            else -> "fail"
        }
        val params = Bundle()
        if (flow != null) putFlowParams(params, flow)
        if (attempt != null) {
            params.putString("attempt_id", attempt.attemptId)
            params.putString("action_name", attempt.actionName)
        }
        if (screenName != null) params.putString("screen_name", screenName)
        params.putString("result", res)
        if (errorStage != null) params.putString("error_stage", errorStage)
        if (errorCode != null) params.putString("error_code", errorCode)

        // An explicit value wins; otherwise elapsed uptime since submit is used, e.g. submit at
        // 10000 ms and log at 12500 ms gives 2.5. With neither, no seconds params are sent.
        val computedSec = durationSSeconds ?: attempt?.let {
            (SystemClock.uptimeMillis() - it.submitUptimeMs) / 1000.0
        }
        if (computedSec != null) {
            params.putDouble("duration_s", computedSec)
            // Rounds up and clamps to 1..15: 0.2 gives 1, 2.5 gives 3, 40 gives 15.
            val bucket = max(1, min(15, ceil(computedSec).toInt()))
            params.putInt("duration_bucket_s", bucket)
        }
        if (durationMMinutes != null) {
            params.putDouble("duration_m", durationMMinutes)
            // Only a floor of 1: 0.5 gives 1, 2.1 gives 3, 300 stays 300.
            val bucket = max(1, ceil(durationMMinutes).toInt())
            params.putInt("duration_bucket_m", bucket)
        }

        // Merged after result and durations, so extras can overwrite them.
        mergeBundle(params, extras)
        send(params, "action_result")
    }

    /**
     * Skips a null flow silently and, unlike the other loggers, takes no extras.
     */
    @JvmStatic
    fun logFlowStep(flow: BqFlowContext?, stepName: String, screenName: String? = null) {
        if (flow == null) return
        val params = Bundle()
        putFlowParams(params, flow)
        params.putString("step_name", stepName)
        if (screenName != null) params.putString("screen_name", screenName)
        send(params, "flow_step")
    }

    @JvmStatic
    fun logScreenView(module: String, screenName: String, extras: Bundle? = null, entrySource: String? = null) {
        val params = Bundle()
        params.putString("module", module)
        params.putString("screen_name", screenName)
        if (entrySource != null) params.putString("entry_source", entrySource)
        mergeBundle(params, extras)
        send(params, "screen_view")
    }

    @JvmStatic
    fun logUiClick(
        module: String,
        screenName: String? = null,
        actionName: String? = null,
        surfaceId: String? = null,
        triggerSource: String? = null,
        extras: Bundle? = null,
    ) {
        val params = Bundle()
        params.putString("module", module)
        if (screenName != null) params.putString("screen_name", screenName)
        if (actionName != null) params.putString("action_name", actionName)
        if (surfaceId != null) params.putString("surface_id", surfaceId)
        if (triggerSource != null) params.putString("trigger_source", triggerSource)
        mergeBundle(params, extras)
        send(params, "ui_click")
    }

    @JvmStatic
    fun logUiImpression(
        module: String,
        screenName: String? = null,
        surfaceId: String,
        elementType: String? = null,
        actionName: String? = null,
        extras: Bundle? = null,
    ) {
        val params = Bundle()
        params.putString("module", module)
        if (screenName != null) params.putString("screen_name", screenName)
        params.putString("surface_id", surfaceId)
        if (elementType != null) params.putString("element_type", elementType)
        if (actionName != null) params.putString("action_name", actionName)
        mergeBundle(params, extras)
        send(params, "ui_impression")
    }

    /**
     * Stamps with current uptime, replacing any attempt under the same key; stored attempts are
     * swept only by evictExpired or takeAttempt.
     */
    @JvmStatic
    fun putAttempt(key: String, attempt: BqAttemptContext) {
        attemptEntries[key] = AttemptEntry(attempt, SystemClock.uptimeMillis())
    }

    @JvmStatic
    fun takeAttempt(key: String): BqAttemptContext? {
        // Removed before the expiry check, so an expired entry is dropped and null returned.
        val entry = attemptEntries.remove(key) ?: return null
        return if (!isExpired(entry.createdMs, key)) entry.attempt else null
    }

    /**
     * Sweeps every expired flow and attempt first, then returns the cached flow, or null when
     * absent or expired.
     */
    @JvmStatic
    fun getFlow(key: String): BqFlowContext? {
        evictExpired()
        val entry = flowEntries[key] ?: return null
        if (isExpired(entry.createdMs, key)) {
            flowEntries.remove(key)
            return null
        }
        return entry.flow
    }

    /**
     * Returns the live flow under key, or calls factory and caches its result; factory must return
     * a BqFlowContext, since the cast throws otherwise, null included. An expired entry is
     * replaced, giving a new flow id.
     */
    @JvmStatic
    fun getOrCreateFlow(key: String, factory: () -> Any?): BqFlowContext {
        evictExpired()
        val existing = flowEntries[key]
        if (existing != null && !isExpired(existing.createdMs, key)) {
            return existing.flow
        }
        val created = factory() as BqFlowContext
        // TTL counts from caching time here, not from startUptimeMs.
        flowEntries[key] = FlowEntry(created, SystemClock.uptimeMillis())
        return created
    }

    /**
     * Logs flow_start, action_submit, action_result and, when stepName is set, flow_step on a
     * brand-new flow; extras go to submit and result but not to flow_start.
     */
    @JvmStatic
    fun logFlowAction(
        module: String,
        flowName: String,
        actionName: String,
        screenName: String? = null,
        entrySource: String? = null,
        triggerSource: String? = null,
        sourceContext: BqSourceContext? = null,
        result: String,
        errorStage: String? = null,
        errorCode: String? = null,
        durationSSeconds: Double? = null,
        durationMMinutes: Double? = null,
        extras: Bundle? = null,
        stepName: String? = null,
    ) {
        val flow = startFlow(
            module = module,
            flowName = flowName,
            screenName = screenName,
            entrySource = entrySource,
            sourceContext = sourceContext,
        )
        val attempt = submitAction(
            flow = flow,
            actionName = actionName,
            screenName = screenName,
            triggerSource = triggerSource,
            extras = extras,
        )
        logActionResult(
            flow = flow,
            attempt = attempt,
            screenName = screenName,
            result = result,
            errorStage = errorStage,
            errorCode = errorCode,
            durationSSeconds = durationSSeconds,
            durationMMinutes = durationMMinutes,
            extras = extras,
        )
        if (stepName != null) {
            logFlowStep(flow = flow, stepName = stepName, screenName = screenName)
        }
    }

    /**
     * Reads alternating key and value items; a non-String key or null value skips the pair, an odd
     * last item is ignored, other types are stored via toString. Example: bundleOf("a", 1, 2, "b",
     * "c") stores only a=1.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Any?): Bundle {
        val bundle = Bundle()
        var i = 0
        while (i + 1 < pairs.size) {
            val key = pairs[i] as? String
            val value = pairs[i + 1]
            if (key != null && value != null) {
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
            i += 2
        }
        return bundle
    }

    /**
     * Removes every flow and attempt older than its key's TTL; ConcurrentHashMap iterators permit
     * removal during concurrent updates.
     */
    private fun evictExpired() {
        val now = SystemClock.uptimeMillis()
        val it = flowEntries.iterator()
        while (it.hasNext()) {
            val e = it.next()
            if (now - e.value.createdMs > ttlFor(e.key)) it.remove()
        }
        val it2 = attemptEntries.iterator()
        while (it2.hasNext()) {
            val e = it2.next()
            if (now - e.value.createdMs > ttlFor(e.key)) it2.remove()
        }
    }

    private fun ttlFor(key: String): Long {
        // Example: "stt:file1" lasts 120 minutes; "STT:file1" and "upload:1" last 30.
        return if (LONG_LIVED_PREFIXES.any { key.startsWith(it, false) }) TTL_LONG_MS else TTL_DEFAULT_MS
    }

    private fun isExpired(createdMs: Long, key: String): Boolean {
        // An age exactly equal to the TTL still counts as live.
        return SystemClock.uptimeMillis() - createdMs > ttlFor(key)
    }

    /**
     * Copies only three source fields; sourceFlowId is not written, and nothing is added when
     * sourceContext is null.
     */
    private fun putFlowParams(params: Bundle, flow: BqFlowContext) {
        params.putString("module", flow.module)
        params.putString("flow_id", flow.flowId)
        params.putString("flow_name", flow.flowName)
        if (flow.entrySource != null) params.putString("entry_source", flow.entrySource)
        val source = flow.sourceContext ?: return
        if (source.sourceModule != null) params.putString("source_module", source.sourceModule)
        if (source.sourceFlowName != null) {
            params.putString("source_flow_name", source.sourceFlowName)
        }
        if (source.sourceActionName != null) {
            params.putString("source_action_name", source.sourceActionName)
        }
    }

    private fun mergeBundle(target: Bundle, extras: Bundle?) {
        if (extras == null || extras.isEmpty()) return
        target.putAll(extras)
    }

    /**
     * Shrinks to 25 params in three passes, each stopping once 25 is reached: DROPPABLE_PARAMS in
     * list order, then keys outside ALLOWED_PARAMS, then any key. Example: 28 params including
     * user_id, file_size_kb and one unlisted key lose exactly those three.
     */
    private fun trimBundle(params: Bundle) {
        if (params.size() <= 25) return

        for (key in DROPPABLE_PARAMS) {
            if (params.size() <= 25) break
            if (params.containsKey(key)) params.remove(key)
        }
        if (params.size() <= 25) return

        // The key set is copied so removal inside the loop is allowed.
        for (key in params.keySet().toList()) {
            if (params.size() <= 25) break
            if (key !in ALLOWED_PARAMS) params.remove(key)
        }
        if (params.size() <= 25) return

        for (key in params.keySet().toList()) {
            if (params.size() <= 25) break
            params.remove(key)
        }
    }

    /**
     * Trims, then hands the same Bundle to each sink in turn; an exception from trimming or a sink
     * is logged as a warning and skips the remaining sinks.
     */
    private fun send(params: Bundle, eventName: String) {
        runCatching {
            trimBundle(params)
            EventSinks.sinks.forEach { it.logEvent(eventName, params) }
        }.onFailure { Log.w(TAG, "send failed: $eventName", it) }
    }
}
