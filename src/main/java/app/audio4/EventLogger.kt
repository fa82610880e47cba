/*
 * Turns the app's user actions and flow outcomes into analytics events with fields in a fixed
 * form. Each log method fixes the module, screen and action names, builds its extra parameters
 * with BqGateway.bundleOf and calls BqGateway.logUiClick for single actions or
 * BqGateway.logFlowAction for actions with an outcome. The value helpers normalizeExtension,
 * sanitizeKey, mapModelChannel and result keep formats, keys and outcomes in the same shape across
 * events. initFirebase adds the Firebase tracker to both AnalyticsHub's list and the sinks, so
 * Firebase hears only events logged after that call.
 */
package app.audio4

import android.content.Context
import android.util.Log
import app.ads.MultiPurposeAdapter
import app.analytics.AnalyticsHub
import app.analytics.BqGateway
import app.analytics.BqSourceContext
import app.firebase.FirebaseTracker
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's analytics events. Each one is sent through BqGateway (ui_click for single actions,
 * the flow events for actions with a result), which hands them to the registered sinks.
 */
object EventLogger {
    private const val TAG = "EventLogger"

    /** Uptime (ms) of the last logged event per flow key, used to drop repeats. */
    @JvmField
    val holder: MutableMap<String, Long> = ConcurrentHashMap()

    /** The analytics adapter the start-up code reads. */
    @JvmField
    val adapter: Any = MultiPurposeAdapter()

    /**
     * Returns the object itself, so callers that ask for an instance, such as RatingPrompt.open,
     * reach the same methods.
     */
    @JvmStatic
    fun getInstance(): EventLogger = this

    /** Registers the Firebase tracker in AnalyticsHub once. */
    @JvmStatic
    fun initFirebase(context: Context) {
        val trackers = AnalyticsHub.registry.trackers
        // The type check keeps a second call from adding another tracker; only AnalyticsHub's list
        // is checked, and the sink is added in the same branch.
        if (trackers.none { it is FirebaseTracker }) {
            // If the tracker cannot be built, nothing is added to either list and events go on
            // without Firebase.
            try {
                val tracker = FirebaseTracker(context.applicationContext)
                trackers.add(tracker)
                // BqGateway sends every event to the sinks.
                sinks.EventSinks.sinks.add(tracker)
            } catch (e: Exception) {
                Log.w(TAG, "Firebase analytics unavailable", e)
            }
        }
    }

    // ---- value helpers

    /** The lower-case extension of a path or a bare format name: "/a/b.M4A" and ".m4a" give "m4a". */
    @JvmStatic
    fun normalizeExtension(pathOrFormat: String?): String {
        // Null, empty or whitespace-only input gives "unknown".
        if (pathOrFormat.isNullOrBlank()) {
            return "unknown"
        }
        // Only the last path segment counts, so a dot in a folder name is ignored: "/a.b/c" gives
        // "c".
        val name = pathOrFormat.substringAfterLast('/')
        // A name without a dot is taken as the format itself, so "MP3" gives "mp3"; a name ending
        // in a dot, like "a.", leaves an empty extension.
        val ext = if (name.contains('.')) name.substringAfterLast('.') else name
        // Trimming and Locale.ROOT make " M4A " give "m4a" whatever the device language is.
        return if (ext.isBlank()) "unknown" else ext.trim().lowercase(Locale.ROOT)
    }

    /**
     * A path without an extension reports its file name, e.g. "/rec/take1" gives "take1".
     */
    @JvmStatic
    fun getMediaFormat(path: String?): String = normalizeExtension(path)

    /** Name of an AudioRecord/recorder error code for reports. */
    @JvmStatic
    fun phaseName(code: Int): String = when (code) {
        -1 -> "error"
        -2 -> "bad_value"
        -3 -> "invalid_operation"
        -6 -> "dead_object"
        else -> "code_$code"
    }

    /** Download channel as reported: lower case, "unknown" when empty. */
    @JvmStatic
    fun mapModelChannel(channel: String?): String =
        if (channel.isNullOrBlank()) "unknown" else channel.trim().lowercase(Locale.ROOT)

    /** A value usable as an analytics key: letters, digits and '_', at most 100 characters. */
    @JvmStatic
    fun sanitizeKey(value: String?): String {
        // Only null or empty gives "unknown"; a blank value such as two spaces passes and becomes
        // "__".
        if (value.isNullOrEmpty()) {
            return "unknown"
        }
        // Each character outside the set becomes one underscore: "pro.sub-1" gives "pro_sub_1".
        val cleaned = value.replace(Regex("[^A-Za-z0-9_]"), "_")
        // The 100-character cut is applied after the replacement, so it counts the cleaned text.
        return if (cleaned.length > 100) cleaned.substring(0, 100) else cleaned
    }

    /**
     * Used by flows with only two outcomes; the flows that can also be cancelled or partial pick
     * "cancel" or "partial" themselves.
     */
    private fun result(success: Boolean) = if (success) "success" else "fail"

    // ---- events

    @JvmStatic
    fun logEvent(actionName: String, entrySource: String?) {
        BqGateway.logUiClick("app", null, actionName, null, entrySource, null)
    }

    /** A step of a tool screen, e.g. tool 2 (mix) step 1 open, 2 pick, 3 save. */
    @JvmStatic
    fun logEvent(tool: Int, step: Int) {
        // Tool 2, step 3 gives the action "tool_2_step_3".
        BqGateway.logUiClick("tools", null, "tool_${tool}_step_$step", null, null, null)
    }

    @JvmStatic
    fun logRecorderControl(action: String, entrySource: String?) {
        BqGateway.logUiClick("record", "recorder", "recorder_$action", null, entrySource, null)
    }

    @JvmStatic
    fun logQuickRecorderEntry(entrySource: String) {
        BqGateway.logUiClick("record", "recorder", "quick_recorder", null, entrySource, null)
    }

    @JvmStatic
    fun logWidgetAction(action: String, wasRecording: Boolean) {
        BqGateway.logUiClick("widget", "widget", action, null, null, BqGateway.bundleOf("recording", wasRecording))
    }

    @JvmStatic
    fun logRateDialog(from: String, isPro: Boolean) {
        // The pro flag goes out as the text "true" or "false", while logWidgetAction sends its
        // flag as a Boolean.
        BqGateway.logUiClick("rate", from, "rate_dialog", null, null, BqGateway.bundleOf("donated", isPro.toString()))
    }

    @JvmStatic
    fun logSttStart(sttType: Int, triggerSource: String) {
        BqGateway.logUiClick("stt", null, "stt_start", null, triggerSource, BqGateway.bundleOf("stt_type", sttType))
    }

    @JvmStatic
    fun logFileStt(sttType: Int, durationMs: Long, language: String?) {
        // duration_m is in minutes as a fraction: 90000 ms gives 1.5.
        BqGateway.logUiClick(
            "stt", "player", "file_stt", null, null,
            BqGateway.bundleOf("stt_type", sttType, "language", language, "duration_m", durationMs / 60000.0)
        )
    }

    /** Export of a transcript or document in format from screen; online tells the STT type. */
    @JvmStatic
    fun logExport(format: String?, screenName: String?, online: Boolean, success: Boolean) {
        // The format goes through normalizeExtension, so "PDF" and "a.pdf" both report "pdf".
        BqGateway.logFlowAction(
            "export", "export_flow", "export", screenName, null, null, null, result(success), null, null, null, null,
            BqGateway.bundleOf("media_format", normalizeExtension(format), "stt_type", if (online) "online" else "offline"),
            null
        )
    }

    @JvmStatic
    fun logFlowAction(
        module: String,
        flowName: String,
        actionName: String,
        screenName: String?,
        entrySource: String?,
        triggerSource: String?,
        sourceContext: BqSourceContext?,
        result: String,
        media_duration: Double? = null,
        media_format: String? = null,
        processing_duration: Double? = null,
    ) {
        // media_format is passed as given, not through normalizeExtension, so "M4A" stays upper
        // case here.
        BqGateway.logFlowAction(
            module, flowName, actionName, screenName, entrySource, triggerSource, sourceContext, result, null, null,
            processing_duration, media_duration, BqGateway.bundleOf("media_format", media_format), null
        )
    }

    private fun logModelDownload(result: String, durationSec: Number?, errorCode: Int?, title: String?, channel: String?, detail: String?) {
        // With an error code, the failure stage is "download" and the code goes as text; a success
        // passes neither, so it carries no error fields.
        BqGateway.logFlowAction(
            "offline_model_download", "offline_model_download_flow", "download_offline_model", "sttLanguage",
            null, null, null, result, if (errorCode == null) null else "download", errorCode?.toString(),
            durationSec?.toDouble(), null,
            BqGateway.bundleOf("language", title, "model_channel", mapModelChannel(channel), "error_detail", detail),
            null
        )
    }

    @JvmStatic
    fun logModelDownloadAttempt(attempt: Int, title: String?, channel: String?) {
        BqGateway.logUiClick(
            "offline_model_download", "sttLanguage", "download_attempt", null, null,
            BqGateway.bundleOf("language", title, "model_channel", mapModelChannel(channel), "attempt", attempt)
        )
    }

    @JvmStatic
    fun logModelDownloadSuccess(durationSec: Number?, title: String?, channel: String?) {
        logModelDownload("success", durationSec, null, title, channel, null)
    }

    @JvmStatic
    fun logModelDownloadFailure(durationSec: Number?, errorCode: Int, title: String?, channel: String?, detail: String?) {
        logModelDownload("fail", durationSec, errorCode, title, channel, detail)
    }

    @JvmStatic
    fun logAudioCutExport(
        srcPath: String?, result: String, errorStage: String?, errorDetail: String?,
        srcSize: Long?, durationSec: Number?, fallbackUsed: Boolean,
    ) {
        // file_size_kb uses whole-number division: 1536 bytes gives 1, anything under 1024 bytes
        // gives 0.
        BqGateway.logFlowAction(
            "audio_cut", "audio_cut_flow", "audio_cut_export", "trim", null, null, null, result, errorStage, null,
            durationSec?.toDouble(), null,
            BqGateway.bundleOf(
                "media_format", normalizeExtension(srcPath), "error_detail", errorDetail,
                "file_size_kb", if (srcSize == null) null else srcSize / 1024, "fallback", fallbackUsed
            ),
            null
        )
    }

    @JvmStatic
    fun logVoiceChangeRecognition(sourcePath: String?, cancelled: Boolean, success: Boolean, elapsedSeconds: Double, flag: Int) {
        // Cancelling overrides success: a cancelled run reports "cancel" even when success is
        // true.
        BqGateway.logFlowAction(
            "voice_change", "voice_change_flow", "voice_recognition", "voiceChange", null, null, null,
            if (cancelled) "cancel" else result(success), null, null, elapsedSeconds, null,
            BqGateway.bundleOf("media_format", normalizeExtension(sourcePath), "flag", flag),
            null
        )
    }

    /** Batch noise reduction of sourceCount files, resultCount done; cancelled when stopped early. */
    @JvmStatic
    fun logNoiseReduction(firstInput: String?, sourceCount: Int, resultCount: Int, elapsedSeconds: Double, cancelled: Boolean) {
        // The order matters: a cancel overrides every count; 5 sources with 3 done gives
        // "partial", and 0 sources with 0 done gives "success" because 0 >= 0.
        val result = when {
            cancelled -> "cancel"
            resultCount >= sourceCount -> "success"
            resultCount > 0 -> "partial"
            else -> "fail"
        }
        BqGateway.logFlowAction(
            "noise_reduction", "noise_reduction_flow", "noise_reduction", "tools", null, null, null, result,
            null, null, elapsedSeconds, null,
            BqGateway.bundleOf("media_format", normalizeExtension(firstInput), "source_count", sourceCount, "result_count", resultCount),
            null
        )
    }

    /** A recording that was recovered after an interruption, with the recorder settings at that time. */
    @JvmStatic
    fun logRecordingRecovery(
        source: String?, mode: String?, error: String?, format: String?, sampleRate: Int,
        channels: Int, totalWeight: Int, sourceKey: String?, reason: Int,
    ) {
        // Source and mode take the entry-source and trigger-source places, as the parameter names
        // of logFlowAction show; the result is always "recovered".
        BqGateway.logFlowAction(
            "recorder", "recording_recovery_flow", "recording_recovery", null, source, mode, null, "recovered",
            error, null, null, null,
            BqGateway.bundleOf(
                "media_format", normalizeExtension(format), "sample_rate", sampleRate, "channels", channels,
                "weight", totalWeight, "record_source", sourceKey, "reason", reason
            ),
            null
        )
    }

    @JvmStatic
    fun logPacketPurchase(success: Boolean) {
        BqGateway.logFlowAction(
            "stt_packet", "stt_packet_purchase_flow", "packet_purchase", "packet", null, null, null, result(success),
            null, null, null, null, null, null
        )
    }

    @JvmStatic
    fun logSubscriptionPurchase(versionIndex: Int, sku: String?, source: String?, scriptInfo: String?) {
        // The sku goes through sanitizeKey, so dots and dashes become underscores, and the page
        // version gets a "v" prefix: 21 gives "v21".
        BqGateway.logUiClick(
            "subscription", "pro", "subscription_purchase", null, source,
            BqGateway.bundleOf("sku_id", sanitizeKey(sku), "page_version", "v$versionIndex", "script", scriptInfo)
        )
    }

    @JvmStatic
    fun logSubscriptionCancel(product: String?, screenName: String?) {
        // The product is reported unchanged, unlike the cleaned sku of logSubscriptionPurchase.
        BqGateway.logUiClick("subscription", screenName, "subscription_cancel", null, null, BqGateway.bundleOf("product", product))
    }
}
