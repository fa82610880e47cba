/*
 * Collects stateless static helpers for several unrelated jobs: turning an ad response JSON object
 * into an h1_2 value, locating the end record of a ZIP archive, adding chain layout equations to a
 * constraint solver, building a translation animator for a transition, reaching the WebView
 * provider through reflection, resolving cursor column names, detecting image type and orientation
 * with a list of parsers, and reading font-family XML resources. Within the ad path,
 * parseAdResponse calls parseOrientation, parseAdMarkup and resolveAdapterClassName, and builds
 * its result only after every key is read, because two results depend on more than one key.
 * getImageType hands off to getImageTypeFromParsers, loadWebViewProviderFactory relies on
 * getWebViewClassLoader, and parseFontFamily uses skipSubtree and loadBase64Arrays while advancing
 * a single XML parser. The only values held by the object are zero-length arrays, so the helpers
 * need no call order among themselves.
 */
package ads.response

import dramerex.a1_2
import dramerex.ae1
import dramerex.d1_2
import dramerex.e52
import dramerex.g1_2
import dramerex.gq0
import dramerex.h1_2
import dramerex.j92
import dramerex.jk2
import dramerex.k22
import dramerex.kv1
import dramerex.lv1
import dramerex.mn2
import dramerex.n1_2
import dramerex.ow1
import dramerex.AdValue2
import dramerex.t01
import dramerex.u02
import dramerex.v02
import dramerex.w6_2

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.Xml
import android.view.View
import android.view.animation.BaseInterpolator
import android.webkit.WebView

import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.core.R
import androidx.datastore.preferences.protobuf.e3_2
import androidx.transition.R as TransitionR
import androidx.transition.Transition
import androidx.transition.TransitionValues
import androidx.transition.w1_2
import androidx.work.z_2

import app.ads.AdSizeParser
import app.ads.AdTypeParser
import app.ads.ImpressionTypeParser
import app.ads.MiscUtils
import app.ads.PreloadSortTypeParser
import app.ads.ShowableImpressionTypeParser
import app.bridge.TaggedWrapper

import com.bumptech.glide.load.ImageHeaderParser
import com.google.gson.JsonObject

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry as FontFamilyEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFileFamily
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry as PendingEntry
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry as ProviderFontFamily
import com.bumptech.glide.load.ImageHeaderParser as ImageTypeReader
import z5.c_2 as ResourceEncoder
import layout.ChainInfo
import layout.Widget
import layout.WidgetContainer
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import androidx.core.provider.FontRequest as FontQuery
import solver.EquationSystem
import solver.Variable
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as MarkableInputStream
import ads.util.buildAdError
import ads.util.parseAdValueNumeric
import values.LongValue
import values.StringValue

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Locale

import org.xmlpull.v1.XmlPullParserException

object AdResponseUtils {

    /**
     * Shared zero-length arrays: an empty array has no slots that could change, so one instance
     * can be handed to every caller instead of allocating a new empty array each time.
     */
    @JvmField val EMPTY_BYTES  = ByteArray(0)
    @JvmField val EMPTY_CHARS  = CharArray(0)
    @JvmField val EMPTY_OBJECTS = arrayOf<Any?>()
    @JvmField val EMPTY_CLASSES = arrayOf<Class<*>?>()
    @JvmField val EMPTY_STRINGS = arrayOf<String>()
    @JvmField val EMPTY_CERTIFICATES = arrayOf<Certificate>()
    @JvmField val EMPTY_X509_CERTIFICATES = arrayOf<X509Certificate>()
    /**
     * The suppression only silences the deprecation warning raised by the javax.security.cert type
     * that this array is declared with.
     */
    @Suppress("DEPRECATION")
    @JvmField val EMPTY_JAVAX_X509_CERTIFICATES = arrayOf<javax.security.cert.X509Certificate>()

    /**
     * Returns p1 plus p2 minus p3 plus p4, evaluated left to right in Int arithmetic, so a result
     * beyond the Int range wraps around instead of throwing; for example (10, 5, 3, 2) gives 15 -
     * 3 + 2 = 14.
     */
    @JvmStatic
    fun computeOffset(
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int
    ): Int = (p1 + p2) - p3 + p4

    /**
     * Matches the exact lower-case strings only: "landscape" gives 6, "portrait" gives 7, and
     * anything else, including "Landscape", gives -1, which is also the orientation
     * parseAdResponse keeps when the key is absent.
     */
    @JvmStatic
    fun parseOrientation(value: String): Int = when (value) {
        "landscape" -> 6
        "portrait"  -> 7
        else        -> -1
    }

    /**
     * Reads every top-level key into a local, then passes all the locals positionally to the h1_2
     * constructor together with slotIndex. Absent keys leave the defaults declared below, so an
     * empty object still yields an h1_2 built entirely from defaults. Any exception thrown while
     * reading, such as asString or asJsonObject on a value of the wrong JSON kind, abandons the
     * whole response and returns null instead of a partly filled result.
     */
    @JvmStatic
    fun parseAdResponse(slotIndex: Int, json: JsonObject): h1_2? {
        // The try covers both the key loop and the constructor call, so a failure in either one
        // ends in the catch at the bottom.
        return try {
            // Each list starts empty and is only appended to, so a key missing from the JSON hands
            // the constructor an empty list, never null.
            val renderers          = ArrayList<String>()
            // Stays w6_2.UNKNOWN unless an "ad_type" key is present; after the loop this value is
            // compared with w6_2.NATIVE to decide the showable impression type.
            var adTypeValue        = w6_2.UNKNOWN
            val clickUrls          = ArrayList<Uri>()
            val impressionUrls     = ArrayList<Uri>()
            val adLoadUrls         = ArrayList<Uri>()
            // Read again after the loop: THIRD_PARTY_SDK_CALLBACK here forces
            // showableImpressionType to the same value.
            var impressionType     = d1_2.FORMAT_DEFAULT
            val videoStartUrls     = ArrayList<Uri>()
            val videoRewardUrls    = ArrayList<Uri>()
            val videoCompleteUrls  = ArrayList<Uri>()
            val fillUrls           = ArrayList<Uri>()
            val noFillUrls         = ArrayList<Uri>()
            val presentationUrls   = ArrayList<Uri>()
            val presentationErrorUrls = ArrayList<Uri>()
            val manualTrackingUrls = ArrayList<Uri>()
            val containerSizes     = ArrayList<n1_2>()
            val adapterList        = ArrayList<String>()
            val adSizes            = ArrayList<n1_2>()
            // JSON-object fields start as newly created empty objects, so each result receives its
            // own instance when the key is missing.
            var data                 = JsonObject()
            var debugSignals         = JsonObject()
            var extras               = JsonObject()
            // Duration fields default to zero; the matching *_ms keys replace them with the given
            // number of milliseconds.
            var presentationErrorTimeoutMs = Duration.ZERO
            // Default used when no "omid_settings" key appears; its first two values are the same
            // pair the omid_settings branch chooses for an unrecognised media_type.
            var adVerificationViewability = v02(u02.UNKNOWN, k22.NONE, false, "", "")
            // Starts at FORMAT_DEFAULT; may be set by "showable_impression_type" and can then be
            // overridden after the loop.
            var showableImpressionType     = g1_2.FORMAT_DEFAULT
            var timeoutToRenderMs          = Duration.ZERO
            var rtbNativeAssets      = JsonObject()
            val cacheHitUrls       = ArrayList<Uri>()
            var analyticsEventParameters   = Bundle.EMPTY
            var safeBrowsingConfig = mn2()
            // FIFO is the sort key handed to the constructor when "preload_sort_type" is absent.
            var preloadSortKeyProto = j92.FIFO
            var recursiveRequestParameters = JsonObject()
            var postClickLifecycleMonitoringDurationMs = Duration.ZERO
            var responseInfoExtrasOverride = JsonObject()
            // String fields default to empty and each is replaced by its key's string value; a
            // JSON number there is turned into its text by asString, while a JSON object makes
            // asString throw and the response is dropped.
            var activeView                 = ""
            var adapterResponseInfoKey     = ""
            var adSourceNetworkClassName   = ""
            var adSourceName               = ""
            var adSourceInstanceName       = ""
            var adSourceInstanceId         = ""
            var allocationId               = ""
            var bidResponse                = ""
            var debugDialogString          = ""
            var id                         = ""
            var requestId                  = ""
            var qdata                      = ""
            var backendQueryId             = ""
            var transactionId              = ""
            var validFromTimestamp         = ""
            var ruleLineExternalId         = ""
            var watermark                  = ""
            // Read with asDouble, so an integer such as 3 becomes 3.0, and a non-numeric string
            // throws NumberFormatException, which drops the response.
            var preloadSortValue           = 0.0
            var allowPublisherOwnedAdView       = false
            var allowPublisherRenderedAttribution = false
            var bufferClickUrlAsReadyToPing     = false
            var requiredNativeAssetViewabilityChecks = false
            // Nullable fields stay null when their key is missing, and the constructor receives
            // that null as it is.
            var contentUrl:                String? = null
            var disableHardwareAcceleration     = false
            var adMarkup:            t01? = null
            // -1 equals what parseOrientation returns for an unrecognised value, so a missing key
            // and an unknown string reach the constructor as the same value.
            var orientation                     = -1
            var adCloseAreaBlocked              = false
            var adTypeCollapsible               = false
            var adCloseBlocked                  = false
            var enableOmid                      = false
            var scrollAware                     = false
            var parallelKey:               String? = null
            var renderAdsSerially               = false
            var renderTestLabelEnabled          = false
            var rewards:             jk2? = null
            var analyticsLoggingEnabled         = false
            var testModeEnabled                 = false
            var dynamicContainerHeight          = false
            var offlineAdConfig:     ow1? = null
            // Only written inside the swipeable branch, and only when ae1.a(value) returns
            // non-null there.
            var swipeableRequiredHoldDurationSec = 0
            var playPrewarmOptions:  e52? = null
            var networkPingOptions:  kv1? = null
            // Derived rather than read: set in the "ad" branch from the parsed markup.
            var hasSlots                        = false
            var flowControl                     = false
            // Only consulted after the loop, together with adTypeValue, to decide the showable
            // impression override; it is not among the constructor arguments.
            var adapterOnlyProvidesThirdPartyImpressions = false
            var adSourceId                 = ""
            // Set from parseAdValueNumeric when "ad_event_value" holds an object, otherwise left
            // null.
            var adEventValue:        AdValue2? = null

            // Walks the keys in the object's own order; Gson's JsonObject holds one value per key,
            // so each branch runs at most once per response, and since the only cross-key
            // decisions are made after the loop, key order does not change the result.
            for ((key, value) in json.entrySet()) {
                // Each branch converts its value with the accessor for the JSON kind it expects.
                // URL-list keys append one Uri per array element through Uri.parse; "ad_type" is
                // upper-cased with Locale.ROOT so the lookup does not depend on the device locale;
                // "active_view" keeps the raw JSON text through toString and so accepts any JSON
                // kind; the *_ms keys turn an Int count of milliseconds into a Duration, so 1500
                // becomes 1.5 seconds.
                when (key) {
                    "ad_source_instance_name" -> adSourceInstanceName = value.asString
                    "debug_signals" -> debugSignals = value.asJsonObject
                    "omid_settings" -> {
                        // Requires an object; a primitive or an array here throws and discards the
                        // whole response.
                        val settings = value.asJsonObject
                        val mediaType = ae1.a(settings, "media_type", -1)
                        // media_type 0 selects DISPLAY, 1 selects VIDEO, and every other number,
                        // including the -1 passed to ae1.a above, selects UNKNOWN.
                        val measurementType = if (mediaType == 0) u02.DISPLAY
                            else if (mediaType == 1) u02.VIDEO else u02.UNKNOWN
                        // Only UNKNOWN measurement maps to k22.NONE; DISPLAY and VIDEO both map to
                        // k22.JAVASCRIPT.
                        val sessionType = when (measurementType) {
                            u02.UNKNOWN -> k22.NONE
                            else -> k22.JAVASCRIPT
                        }
                        val sessionServiceEnabled = ae1.a(settings, "javascript_session_service_enabled", true)
                        val partnerName = ae1.a(settings, "omid_partner_name", "")
                        val omidHtml = ae1.a(settings, "omid_html", "")
                        // Replaces the default built before the loop with the five values read
                        // from this object.
                        adVerificationViewability = v02(measurementType, sessionType, sessionServiceEnabled, partnerName, omidHtml)
                    }
                    "offline_ad_config" -> offlineAdConfig = MiscUtils.parseFlowConfig(value.asJsonObject)
                    "swipeable_interstitial_ad_config" -> {
                        // The nested config is only used when ae1.a returns non-null; otherwise
                        // the hold duration keeps its default of 0.
                        val config = ae1.a(value)
                        if (config != null) {
                            swipeableRequiredHoldDurationSec = ae1.a(config, "required_screen_hold_sec", 0)
                        }
                    }
                    "presentation_urls" -> value.asJsonArray.mapNotNullTo(presentationUrls) { Uri.parse(it.asString) }
                    "network_ping_config" ->
                        networkPingOptions =
                            if (value.isJsonObject && value.asJsonObject.has("ping_strategy")) {
                                // Reached only when the value is an object holding
                                // "ping_strategy"; any other shape leaves networkPingOptions null
                                // without throwing.
                                val strategy = value.asJsonObject.get("ping_strategy")
                                // A ping_strategy that is not itself an object also yields null
                                // rather than an exception.
                                if (strategy.isJsonObject) {
                                    val strategyObject = strategy.asJsonObject
                                    val maxAttempts = ae1.a(strategyObject, "max_attempts", 1)
                                    val initialBackoffMs = ae1.a(strategyObject, "initial_backoff_ms", 0)
                                    val bufferAfterMaxAttempts = ae1.a(strategyObject, "buffer_after_max_attempts", false)
                                    // The multiplier goes through ae1.c instead of the ae1.a
                                    // overloads used for the other three fields, and the four
                                    // values are wrapped as lv1 inside kv1.
                                    val backoffMultiplier = ae1.c(strategyObject, "backoff_multiplier")
                                    kv1(lv1(maxAttempts, initialBackoffMs, bufferAfterMaxAttempts, backoffMultiplier))
                                } else null
                            } else null
                    "play_prewarm_options" -> {
                        // asJsonObject throws for a non-object value, which drops the response; an
                        // object always produces an e52 built from its three fields.
                        val options = value.asJsonObject
                        val enablePrewarming = ae1.a(options, "enable_prewarming", false)
                        val prefetchUrl = ae1.a(options, "prefetch_url", "")
                        val skipOfflineNotificationFlow = ae1.a(options, "skip_offline_notification_flow", false)
                        playPrewarmOptions = e52(enablePrewarming, prefetchUrl, skipOfflineNotificationFlow)
                    }
                    "parallel_key" -> parallelKey = value.asString
                    "ad_source_name" -> adSourceName = value.asString
                    "preload_sort_type" -> preloadSortKeyProto = PreloadSortTypeParser.fromValue(value.asInt)
                    "backend_query_id" -> backendQueryId = value.asString
                    "nofill_urls" -> value.asJsonArray.mapNotNullTo(noFillUrls) { Uri.parse(it.asString) }
                    "is_custom_close_blocked" -> { adCloseBlocked = value.asBoolean }
                    "orientation" -> orientation = parseOrientation(value.asString)
                    "enable_omid" -> { enableOmid = value.asBoolean }
                    "buffer_click_url_as_ready_to_ping" -> { bufferClickUrlAsReadyToPing = value.asBoolean }
                    "showable_impression_type" ->
                        showableImpressionType = ShowableImpressionTypeParser.fromValue(value.asInt)
                    "ad_sizes" -> value.asJsonArray.mapNotNullTo(adSizes) { AdSizeParser.parse(it.asJsonObject) }
                    "adapters" -> value.asJsonArray.mapNotNullTo(adapterList) { it.asString }
                    "test_mode_enabled" -> { testModeEnabled = value.asBoolean }
                    "extras" -> extras = value.asJsonObject
                    "ad_event_value" -> adEventValue = parseAdValueNumeric(value.asJsonObject)
                    "allow_pub_rendered_attribution" -> { allowPublisherRenderedAttribution = value.asBoolean }
                    "presentation_error_urls" ->
                        value.asJsonArray.mapNotNullTo(presentationErrorUrls) { Uri.parse(it.asString) }
                    "ad_type" -> adTypeValue = AdTypeParser.fromName(value.asString.uppercase(Locale.ROOT))
                    "is_scroll_aware" -> { scrollAware = value.asBoolean }
                    "fill_urls" -> value.asJsonArray.mapNotNullTo(fillUrls) { Uri.parse(it.asString) }
                    "allocation_id" -> allocationId = value.asString
                    "video_complete_urls" -> value.asJsonArray.mapNotNullTo(videoCompleteUrls) { Uri.parse(it.asString) }
                    "active_view" -> activeView = value.toString()
                    "valid_from_timestamp" -> validFromTimestamp = value.asString
                    "ad_source_instance_id" -> adSourceInstanceId = value.asString
                    "click_urls" -> value.asJsonArray.mapNotNullTo(clickUrls) { Uri.parse(it.asString) }
                    "safe_browsing" -> safeBrowsingConfig = z_2.parseReportingConfig(value.asJsonObject)
                    "imp_urls" -> value.asJsonArray.mapNotNullTo(impressionUrls) { Uri.parse(it.asString) }
                    "rtb_native_required_assets" -> rtbNativeAssets = value.asJsonObject
                    "render_timeout_ms" ->
                        timeoutToRenderMs = value.asInt.toDuration(DurationUnit.MILLISECONDS)
                    "content_url" -> contentUrl = value.asString
                    "force_disable_hardware_acceleration" -> disableHardwareAcceleration = value.asBoolean
                    "watermark" -> watermark = value.asString
                    "native_required_asset_viewability" -> requiredNativeAssetViewabilityChecks = value.asBoolean
                    "ad" -> {
                        // Builds the markup with parseAdMarkup, then, when markup.c is non-null,
                        // passes it to ae1.e with "slots" to decide hasSlots.
                        val markup = parseAdMarkup(value.asJsonObject)
                        adMarkup = markup
                        val adJson = markup.c
                        val slots = if (adJson != null) ae1.e(adJson, "slots") else null
                        // hasSlots is true only for a non-null result with at least one element; a
                        // null c, a null lookup result and an empty array all give false.
                        hasSlots = slots != null && slots.size() > 0
                    }
                    "id" -> id = value.asString
                    "data" -> data = value.asJsonObject
                    "request_id" -> requestId = value.asString
                    "render_test_label" -> { renderTestLabelEnabled = value.asBoolean }
                    "qdata" -> qdata = value.asString
                    "ad_load_urls" -> value.asJsonArray.mapNotNullTo(adLoadUrls) { Uri.parse(it.asString) }
                    "is_closable_area_disabled" -> { adCloseAreaBlocked = value.asBoolean }
                    "presentation_error_timeout_ms" ->
                        presentationErrorTimeoutMs = value.asInt.toDuration(DurationUnit.MILLISECONDS)
                    "debug_dialog_string" -> debugDialogString = value.asString
                    "response_info_extras_override" ->
                        responseInfoExtrasOverride = ae1.a(value) ?: JsonObject()
                    "container_sizes" ->
                        value.asJsonArray.mapNotNullTo(containerSizes) { AdSizeParser.parse(it.asJsonObject) }
                    "impression_type" -> impressionType = ImpressionTypeParser.fromValue(value.asInt)
                    "analytics_event_name_to_parameters_map" ->
                        analyticsEventParameters = ae1.b(value.asJsonObject)
                    "transaction_id" -> transactionId = value.asString
                    "rewards" -> rewards = e3_2.b(value)
                    "adapter_response_info_key" -> adapterResponseInfoKey = value.asString
                    "cache_hit_urls" -> value.asJsonArray.mapNotNullTo(cacheHitUrls) { Uri.parse(it.asString) }
                    "preload_sort_value" -> { preloadSortValue = value.asDouble }
                    "allow_pub_owned_ad_view" -> { allowPublisherOwnedAdView = value.asBoolean }
                    "recursive_request_parameters" -> recursiveRequestParameters = value.asJsonObject
                    "is_collapsible" -> { adTypeCollapsible = value.asBoolean }
                    "ad_source_id" -> adSourceId = value.asString
                    "post_click_lifecycle_monitoring_duration_ms" ->
                        postClickLifecycleMonitoringDurationMs = value.asInt.toDuration(DurationUnit.MILLISECONDS)
                    "adapter_only_third_party_impression" -> { adapterOnlyProvidesThirdPartyImpressions = value.asBoolean }
                    "bid_response" -> bidResponse = value.asString
                    "video_start_urls" -> value.asJsonArray.mapNotNullTo(videoStartUrls) { Uri.parse(it.asString) }
                    "ad_network_class_name" -> adSourceNetworkClassName = value.asString
                    "video_reward_urls" -> value.asJsonArray.mapNotNullTo(videoRewardUrls) { Uri.parse(it.asString) }
                    "use_third_party_container_height" -> { dynamicContainerHeight = value.asBoolean }
                    "renderers" -> value.asJsonArray.mapNotNullTo(renderers) { it.asString }
                    "is_analytics_logging_enabled" -> { analyticsLoggingEnabled = value.asBoolean }
                    "rule_line_external_id" -> ruleLineExternalId = value.asString
                    "manual_tracking_urls" -> value.asJsonArray.mapNotNullTo(manualTrackingUrls) { Uri.parse(it.asString) }
                    "render_serially" -> { renderAdsSerially = value.asBoolean }
                    "flow_control" -> flowControl = value.asBoolean
                    // keys this parser does not know are reported
                    else -> gq0.a(a1_2(key))
                }
            }

            // Runs after the loop, so it overrides any "showable_impression_type" value wherever
            // that key appeared: a THIRD_PARTY_SDK_CALLBACK impression type, or a NATIVE ad whose
            // adapter only provides third-party impressions, forces the showable type to
            // THIRD_PARTY_SDK_CALLBACK. A NATIVE ad without that flag keeps whatever was parsed.
            if (impressionType == d1_2.THIRD_PARTY_SDK_CALLBACK ||
                (adTypeValue == w6_2.NATIVE && adapterOnlyProvidesThirdPartyImpressions)) {
                showableImpressionType = g1_2.THIRD_PARTY_SDK_CALLBACK
            }

            // Done after the loop because "data" may come after "adapters" in the JSON; each
            // adapter name is replaced in place using the final data object, so data's
            // "class_name" applies to every listed name found in h1_2.B0.
            adapterList.replaceAll { resolveAdapterClassName(data, it) }

            // Arguments are positional and must keep the constructor's parameter order; slotIndex
            // is the only caller value besides the JSON, and the last argument is a literal 0.
            h1_2(
                activeView,
                adapterList,
                data,
                adapterResponseInfoKey,
                adLoadUrls,
                adSourceNetworkClassName,
                adSizes,
                adSourceName,
                adSourceId,
                adSourceInstanceName,
                adSourceInstanceId,
                adTypeValue,
                adEventValue,
                allocationId,
                allowPublisherOwnedAdView,
                allowPublisherRenderedAttribution,
                analyticsEventParameters,
                bidResponse,
                bufferClickUrlAsReadyToPing,
                cacheHitUrls,
                requiredNativeAssetViewabilityChecks,
                clickUrls,
                slotIndex,
                contentUrl,
                containerSizes,
                debugDialogString,
                debugSignals,
                extras,
                fillUrls,
                disableHardwareAcceleration,
                id,
                impressionType,
                impressionUrls,
                adMarkup,
                requestId,
                orientation,
                adCloseAreaBlocked,
                adTypeCollapsible,
                adCloseBlocked,
                enableOmid,
                scrollAware,
                manualTrackingUrls,
                noFillUrls,
                adVerificationViewability,
                parallelKey,
                presentationUrls,
                presentationErrorTimeoutMs,
                presentationErrorUrls,
                qdata,
                recursiveRequestParameters,
                renderers,
                renderAdsSerially,
                renderTestLabelEnabled,
                timeoutToRenderMs,
                backendQueryId,
                videoRewardUrls,
                transactionId,
                validFromTimestamp,
                videoCompleteUrls,
                videoStartUrls,
                rewards,
                rtbNativeAssets,
                ruleLineExternalId,
                safeBrowsingConfig,
                analyticsLoggingEnabled,
                showableImpressionType,
                testModeEnabled,
                dynamicContainerHeight,
                watermark,
                offlineAdConfig,
                swipeableRequiredHoldDurationSec,
                playPrewarmOptions,
                networkPingOptions,
                preloadSortValue,
                preloadSortKeyProto,
                hasSlots,
                flowControl,
                postClickLifecycleMonitoringDurationMs,
                responseInfoExtrasOverride,
                0
            )
        } catch (e: Exception) {
            // Records the failure on the object buildAdError returns, using the exception's
            // message or, when that message is null, the exception's class name.
            buildAdError(e, e).messages.add(e.message ?: e.javaClass.name)
            // Null tells the caller this response could not be parsed; no partially built h1_2 is
            // returned.
            null
        }
    }

    /**
     * Builds a t01 from five values: the ad_html string, the ad_base_url string, the ad_json
     * object, a value reached from ad_json through ads, element 0 and ad_mid, and a Boolean. A
     * missing key anywhere short-circuits the ?. chain to null. The Boolean is true only when the
     * longer path ad_json, slots, element 0, ads, element 0, ad_mid ends in a non-blank string; a
     * null at any step or a blank ad_mid gives false. ad_json is fetched separately for each
     * argument that needs it.
     */
    @JvmStatic
    fun parseAdMarkup(json: JsonObject): t01 =
        t01(
            json.get("ad_html")?.asString,
            json.get("ad_base_url")?.asString,
            json.get("ad_json")?.asJsonObject,
            ae1.e(json.get("ad_json")?.asJsonObject, "ads")
                ?.let { ae1.a(it, 0) }
                ?.let { ae1.a(it, "ad_mid", "") },
            (json.get("ad_json")?.asJsonObject
                ?.let { ae1.e(it, "slots") })
                ?.let { ae1.a(it, 0) }
                ?.let { ae1.e(it, "ads") }
                ?.let { ae1.a(it, 0) }
                ?.let { ae1.a(it, "ad_mid", "") }
                ?.let { !it.isBlank() }
                ?: false
        )

    /**
     * Finds the ZIP end-of-central-directory record, which the ZIP format puts at the very end of
     * the file, followed only by an archive comment of up to 65535 bytes. Reads at most the last
     * maxCommentLength + 22 bytes, 22 being the record's fixed size, and returns a little-endian
     * slice starting at the record plus the record's absolute file offset, or null when the file
     * is too short or no record is found. I/O errors propagate as IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun findZipCentralDirectory(
        raf: RandomAccessFile,
        maxCommentLength: Int
    ): Pair<ByteBuffer, Long>? {
        // 65535 is the largest value the record's 16-bit comment-length field can hold, so wider
        // bounds are rejected with IllegalArgumentException.
        if (maxCommentLength < 0 || maxCommentLength > 65535) {
            throw IllegalArgumentException("maxCommentSize: $maxCommentLength")
        }
        val fileSize: Long = raf.length()
        // A file shorter than 22 bytes cannot hold the record's fixed part, so null is returned
        // without reading anything.
        if (fileSize < 22) return null

        // Never reads before the file start: for a 100-byte file and maxCommentLength 65535,
        // readLen is min(65535, 78) = 78, so the buffer holds 100 bytes and reading starts at
        // offset 0.
        val readLen = minOf(maxCommentLength.toLong(), fileSize - 22).toInt()
        val bb = ByteBuffer.allocate(readLen + 22)
        val order = ByteOrder.LITTLE_ENDIAN
        bb.order(order)
        // readPosition is the file offset of the buffer's first byte; adding the in-buffer offset
        // later gives an absolute position.
        val readPosition = fileSize - bb.capacity()
        raf.seek(readPosition)
        // readFully either fills the whole buffer or throws EOFException, so the search never
        // looks at unread bytes.
        raf.readFully(bb.array(), bb.arrayOffset(), bb.capacity())
        if (bb.order() != order) {
            throw IllegalArgumentException("ByteBuffer byte order must be little endian")
        }

        // search backwards for the end-of-central-directory signature (0x06054b50)
        // whose comment length matches its distance from the buffer end
        val capacity = bb.capacity()
        // -1 means no candidate passed both checks.
        var dirOffset = -1
        if (capacity >= 22) {
            val maxOffset = capacity - 22
            val limit = minOf(maxOffset, 65535)
            for (commentLength in 0..limit) {
                val offset = maxOffset - commentLength
                // Comment lengths are tried from 0 upward, which tests offsets from the end
                // backwards, so the record nearest the file end wins; a candidate counts only if
                // its comment-length field, read as unsigned by and 0xffff, equals its distance to
                // the buffer end, which rejects signature bytes that merely occur inside a
                // comment. For a 30-byte buffer, commentLength 3 tests offset 5 and expects that
                // field to read 3.
                if (bb.getInt(offset) == 101010256 &&
                    (bb.getShort(offset + 20).toInt() and 0xffff) == commentLength) {
                    dirOffset = offset
                    break
                }
            }
        }
        if (dirOffset == -1) return null
        (bb as Buffer).position(dirOffset)
        // The slice shares the buffer's bytes from the record onward, so its capacity is 22 plus
        // the comment length; its byte order is set again because a new slice starts big-endian.
        val slice = bb.slice()
        slice.order(ByteOrder.LITTLE_ENDIAN)
        // The second value is the absolute file offset of the record's signature.
        return Pair.create(slice, readPosition + dirOffset)
    }

    /**
     * Only names listed in h1_2.B0 are replaced, by the string under "class_name" in adapterData;
     * when that key is missing or its value cannot be read as a string, the lookup or asString
     * throws and the name passed in is returned. Names not in h1_2.B0 come back unchanged without
     * touching adapterData.
     */
    @JvmStatic
    fun resolveAdapterClassName(adapterData: JsonObject, className: String): String {
        return if (h1_2.B0.contains(className)) {
            try {
                adapterData["class_name"].asString
            } catch (_: Exception) {
                className
            }
        } else className
    }

    /**
     * Adds solver equations for each horizontal (orientation 0) or vertical chain of the
     * container. Each chain's ChainInfo is filled in once by walking its widgets, caching links,
     * counts and weights, and marking it defined; later calls reuse that cached state. Equations
     * are then emitted only for chains whose first widget is in list, or for every chain when list
     * is null. Anchor indices offset and offset + 1 pick the start and end anchors: 0 and 1
     * horizontally, 2 and 3 vertically.
     */
    @JvmStatic
    fun applyChainConstraints(
        chain: WidgetContainer,
        system: EquationSystem,
        list: java.util.ArrayList<Any?>?,
        orientation: Int
    ) {
        val offset: Int
        val count: Int
        val states: Array<ChainInfo>
        if (orientation == 0) {
            count = chain.horizontalChainCount; states = chain.horizontalChains; offset = 0
        } else {
            count = chain.verticalChainCount; states = chain.verticalChains; offset = 2
        }
        val matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        for (stateIndex in 0 until count) {
            val state = states[stateIndex]
            val first: Widget = state.first
            // The walk runs once per ChainInfo and indexes the per-widget arrays with the state's
            // own orientation, not the orientation argument.
            if (!state.defined) {
                val chainIndex = state.orientation
                val pos = chainIndex * 2
                // walk the chain, collecting visible and match-constraint widgets
                var widget: Widget = first
                var prev: Widget = widget
                var done = false
                while (!done) {
                    // Every widget is counted here, hidden or not, while matchCount only counts
                    // eligible visible match-constraint widgets, so widgetCount == matchCount
                    // later means every widget is one of those.
                    state.widgetCount++
                    widget.nextChainWidgets[chainIndex] = null
                    // Both next pointers were cleared before being rebuilt below, so a widget no
                    // longer in the chain keeps no link from an earlier pass.
                    widget.nextMatchWidgets[chainIndex] = null
                    val anchors = widget.anchors
                    // Widgets with visibility 8 are still walked and linked but are never treated
                    // as visible, match-constraint or weighted.
                    if (widget.visibility != 8) {
                        widget.getLength(chainIndex)
                        anchors[pos].margin()
                        anchors[pos + 1].margin()
                        anchors[pos].margin()
                        anchors[pos + 1].margin()
                        // firstVisible is set once and lastVisible on every visible widget, so
                        // after the walk the two bracket the visible run.
                        if (state.firstVisible == null) state.firstVisible = widget
                        state.lastVisible = widget
                        val behaviour = widget.behaviours[chainIndex]
                        if (behaviour == matchConstraint) {
                            val topLeftAnchor = widget.matchDefaults[chainIndex]
                            // Only matchDefaults values 0, 2 and 3 count toward matchCount and the
                            // match list; values 0 and 3 also enter weightedWidgets.
                            if (topLeftAnchor == 0 || topLeftAnchor == 3 || topLeftAnchor == 2) {
                                state.matchCount++
                                val w = widget.weights[chainIndex]
                                // Only positive weights add to totalWeight; zero adds nothing, and
                                // a negative weight marks the chain as having undefined weights.
                                if (w > 0.0f) state.totalWeight += w
                                if (widget.visibility != 8 && behaviour == matchConstraint &&
                                    (topLeftAnchor == 0 || topLeftAnchor == 3)) {
                                    // A chain holding both negative and non-negative weights is
                                    // flagged hasComplexWeights once the walk ends.
                                    if (w < 0.0f) state.hasUndefinedWeights = true else state.hasDefinedWeights = true
                                    if (state.weightedWidgets == null) state.weightedWidgets = java.util.ArrayList()
                                    state.weightedWidgets.add(widget)
                                }
                                if (state.firstMatch == null) state.firstMatch = widget
                                val last = state.lastMatch
                                // Links the match-constraint widgets into a singly linked list
                                // through nextMatchWidgets, in chain order.
                                if (last != null) last.nextMatchWidgets[chainIndex] = widget
                                state.lastMatch = widget
                            }
                        }
                    }
                    // prev equals widget only on the first iteration, so the first widget gets no
                    // incoming link.
                    if (prev !== widget) prev.nextChainWidgets[chainIndex] = widget
                    // The chain continues only when the widget at the end anchor's target points
                    // its start anchor back at this widget; a one-way connection stops the walk,
                    // and the current widget becomes last.
                    val f = anchors[pos + 1].target
                    var next: Widget? = null
                    if (f != null) {
                        val owner: Widget = f.owner
                        val back = owner.anchors[pos].target
                        next = if (back == null || back.owner !== widget) null else owner
                    }
                    prev = widget
                    if (next != null) widget = next else done = true
                }
                val firstVisible = state.firstVisible
                if (firstVisible != null) firstVisible.anchors[pos].margin()
                val lastVisible = state.lastVisible
                if (lastVisible != null) lastVisible.anchors[pos + 1].margin()
                // widget is the final element reached; head is that final widget only for a
                // reversed chain with state orientation 0, otherwise the first widget.
                state.last = widget
                state.head = if (chainIndex == 0 && state.reversed) widget else first
                state.hasComplexWeights = state.hasDefinedWeights && state.hasUndefinedWeights
            }
            // Marked defined even when list excludes this chain, so the walk above is not repeated
            // on later calls.
            state.defined = true

            if (list == null || list.contains(first)) {
                val last: Widget = state.last
                val firstVisible: Widget? = state.firstVisible
                val lastVisible: Widget? = state.lastVisible
                val head: Widget = state.head
                var totalWeight = state.totalWeight
                // 1 when the container wraps its content in this orientation; extra inequalities
                // below then keep every widget and the chain's end inside the container.
                val occupiedDuringWrapStage =
                    if (chain.behaviours[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) 1 else 0
                val firstVisibleAtStartOfChain: Int
                val lastVisibleAtEndOfChain: Int
                val firstVisibleAtEndOfChain: Int
                if (orientation == 0) {
                    // The head widget's style picks the distribution: style 0 sets
                    // firstVisibleAtStartOfChain, 1 sets lastVisibleAtEndOfChain, 2 sets
                    // firstVisibleAtEndOfChain, and any other value sets none, in which case only
                    // the single-visible-widget centering below can still apply.
                    val style = head.horizontalChainStyle
                    firstVisibleAtStartOfChain = if (style == 0) 1 else 0
                    lastVisibleAtEndOfChain    = if (style == 1) 1 else 0
                    firstVisibleAtEndOfChain   = if (style == 2) 1 else 0
                } else {
                    val style = head.verticalChainStyle
                    firstVisibleAtStartOfChain = if (style == 0) 1 else 0
                    lastVisibleAtEndOfChain    = if (style == 1) 1 else 0
                    firstVisibleAtEndOfChain   = if (style == 2) 1 else 0
                }

                // connect every widget of the chain to its predecessor
                var currentNode: Widget = first
                var done = false
                val targetNode = chain.anchors
                while (!done) {
                    val sourceAnchor = currentNode.anchors[offset]
                    // Strength defaults to 4, or 1 for style 2, where widgets other than the first
                    // and first visible use 8 instead.
                    var strength = if (firstVisibleAtEndOfChain != 0) 1 else 4
                    var distance = sourceAnchor.margin()
                    val hasFixedSize = currentNode.behaviours[orientation] == matchConstraint &&
                            currentNode.matchDefaults[orientation] == 0
                    val sourceTarget = sourceAnchor.target
                    // For every widget but the first, the margin of the anchor it targets is
                    // added, so the gap to the predecessor includes both facing margins: margins 8
                    // and 4 give 12.
                    if (sourceTarget != null && currentNode !== first) distance = sourceTarget.margin() + distance
                    if (firstVisibleAtEndOfChain != 0 && currentNode !== first && currentNode !== firstVisible) strength = 8
                    val targetAnchorEnd = sourceAnchor.target
                    if (targetAnchorEnd != null) {
                        // Each linked start anchor is kept at least distance past its target, at
                        // strength 6 for the first visible widget and 8 for the rest, and is also
                        // pulled to exactly that distance at the weaker strength chosen here.
                        if (currentNode === firstVisible)
                            system.addGreaterThan(sourceAnchor.variable, targetAnchorEnd.variable, distance, 6)
                        else
                            system.addGreaterThan(sourceAnchor.variable, targetAnchorEnd.variable, distance, 8)
                        // A match-constraint widget with matchDefaults 0 is pulled at strength 5
                        // unless the chain has style 2.
                        if (hasFixedSize && firstVisibleAtEndOfChain == 0) strength = 5
                        // In a style-2 chain the first visible widget drops to strength 5 when its
                        // pinned flag is set for this orientation.
                        val constrainToGuideline =
                            if (currentNode === firstVisible && firstVisibleAtEndOfChain != 0 &&
                                currentNode.pinned[orientation]
                            ) 5 else strength
                        system.addEquality(sourceAnchor.variable, sourceAnchor.target.variable, distance, constrainToGuideline)
                    }
                    val nodeAnchors = currentNode.anchors
                    // Under wrap content, a visible match-constraint widget cannot get a negative
                    // size, and every widget's start stays at or after the container's start.
                    if (occupiedDuringWrapStage != 0) {
                        if (currentNode.visibility != 8 && currentNode.behaviours[orientation] == matchConstraint) {
                            system.addGreaterThan(nodeAnchors[offset + 1].variable, nodeAnchors[offset].variable, 0, 5)
                        }
                        system.addGreaterThan(nodeAnchors[offset].variable, targetNode[offset].variable, 0, 8)
                    }
                    // The same back-pointer test as in the first walk decides which widget comes
                    // next.
                    val endTarget = nodeAnchors[offset + 1].target
                    var next: Widget? = null
                    if (endTarget != null) {
                        val owner: Widget = endTarget.owner
                        val back = owner.anchors[offset].target
                        next = if (back == null || back.owner !== currentNode) null else owner
                    }
                    if (next != null) currentNode = next else done = true
                }

                // Ties the last visible widget's end to the chain's end target: an exact fit at
                // strength 5 when it is a matchDefaults-0 match-constraint widget whose end
                // targets the container and the style is not 2, an exact fit at 4 for style 2 with
                // a container target, and in every case an upper bound at strength 6.
                if (lastVisible != null) {
                    val endIndex = offset + 1
                    if (last.anchors[endIndex].target != null) {
                        val endAnchor = lastVisible.anchors[endIndex]
                        if (lastVisible.behaviours[orientation] == matchConstraint &&
                            lastVisible.matchDefaults[orientation] == 0 &&
                            firstVisibleAtEndOfChain == 0 && endAnchor.target.owner === chain) {
                            system.addEquality(endAnchor.variable, endAnchor.target.variable, -endAnchor.margin(), 5)
                        } else if (firstVisibleAtEndOfChain != 0) {
                            val endAnchorTarget = endAnchor.target
                            if (endAnchorTarget.owner === chain) {
                                system.addEquality(endAnchor.variable, endAnchorTarget.variable, -endAnchor.margin(), 4)
                            }
                        }
                        system.addLowerThan(endAnchor.variable, last.anchors[endIndex].target.variable, -endAnchor.margin(), 6)
                    }
                }
                // Under wrap content the container's end must lie at least the last widget's end
                // margin beyond that widget's end.
                if (occupiedDuringWrapStage != 0) {
                    val endIndex = offset + 1
                    val lastEnd = last.anchors[endIndex]
                    system.addGreaterThan(targetNode[endIndex].variable, lastEnd.variable, lastEnd.margin(), 8)
                }

                // distribute the space between weighted match-constraint widgets
                val weighted = state.weightedWidgets
                // Weights only matter with two or more weighted widgets; a single one gets no
                // ratio rows.
                if (weighted != null) {
                    val size = weighted.size
                    if (size > 1) {
                        // When weights are negative but not mixed with others, each negative
                        // weight counts as 1, so totalWeight becomes the match count.
                        if (state.hasUndefinedWeights && !state.hasComplexWeights) {
                            totalWeight = state.matchCount.toFloat()
                        }
                        var prevItem: Widget? = null
                        var prevWeight = 0.0f
                        for (i11 in 0 until size) {
                            val item = weighted[i11] as Widget
                            var weight = item.weights[orientation]
                            val itemAnchors = item.anchors
                            // In a mixed chain a negatively weighted widget is collapsed to zero
                            // size at strength 4 and left out of the ratio rows; otherwise it is
                            // treated as weight 1.
                            if (weight < 0.0f) {
                                if (state.hasComplexWeights) {
                                    system.addEquality(itemAnchors[offset + 1].variable, itemAnchors[offset].variable, 0, 4)
                                    continue
                                }
                                weight = 1.0f
                            }
                            // A zero weight collapses the widget to zero size at strength 8, and
                            // the widget does not become the reference for the next ratio.
                            if (weight == 0.0f) {
                                system.addEquality(itemAnchors[offset + 1].variable, itemAnchors[offset].variable, 0, 8)
                            } else {
                                if (prevItem != null) {
                                    val prevAnchors = prevItem.anchors
                                    val prevStart = prevAnchors[offset].variable
                                    val prevEnd = prevAnchors[offset + 1].variable
                                    val itemStart = itemAnchors[offset].variable
                                    val itemEnd = itemAnchors[offset + 1].variable
                                    // Each row pairs a weighted widget with the previous one, so
                                    // sizes are fixed relative to their neighbour and, along the
                                    // sequence, to every weighted widget.
                                    val row = system.createRow()
                                    row.constant = 0.0f
                                    if (totalWeight != 0.0f && prevWeight != weight) {
                                        if (prevWeight == 0.0f) {
                                            row.variables.put(prevStart, 1.0f)
                                            row.variables.put(prevEnd, -1.0f)
                                        } else if (weight == 0.0f) {
                                            row.variables.put(itemStart, 1.0f)
                                            row.variables.put(itemEnd, -1.0f)
                                        } else {
                                            // The row states prevStart - prevEnd + ratio *
                                            // (itemEnd - itemStart) = 0, so the previous widget's
                                            // size is ratio times this one's; with totalWeight 3,
                                            // prevWeight 2 and weight 1, ratio = (2/3)/(1/3) = 2
                                            // and the previous widget is twice as large.
                                            val ratio = prevWeight / totalWeight / (weight / totalWeight)
                                            row.variables.put(prevStart, 1.0f)
                                            row.variables.put(prevEnd, -1.0f)
                                            row.variables.put(itemEnd, ratio)
                                            row.variables.put(itemStart, -ratio)
                                        }
                                    } else {
                                        // Equal weights, or a zero totalWeight, make the two sizes
                                        // equal.
                                        row.variables.put(prevStart, 1.0f)
                                        row.variables.put(prevEnd, -1.0f)
                                        row.variables.put(itemEnd, 1.0f)
                                        row.variables.put(itemStart, -1.0f)
                                    }
                                    system.addRow(row)
                                }
                                prevWeight = weight
                                prevItem = item
                            }
                        }
                    }
                }

                // Applies when only one widget is visible or the chain has style 2: the first
                // visible widget's start and the last visible widget's end are centred between the
                // chain's outer targets with the head's bias for this orientation, at strength 7;
                // nothing is added if either outer target is missing.
                if (firstVisible != null && (firstVisible === lastVisible || firstVisibleAtEndOfChain != 0)) {
                    // packed chain or single visible widget: center between the chain's ends
                    val startAnchor = first.anchors[offset]
                    val endIndex = offset + 1
                    var endAnchor = last.anchors[endIndex]
                    val startTarget: Variable? = startAnchor.target?.variable
                    val endTarget: Variable? = endAnchor.target?.variable
                    val firstAnchor = firstVisible.anchors[offset]
                    if (lastVisible != null) endAnchor = lastVisible.anchors[endIndex]
                    if (startTarget != null && endTarget != null) {
                        val bias = if (orientation == 0) head.horizontalBias else head.verticalBias
                        val startMargin = firstAnchor.margin()
                        val endMargin = endAnchor.margin()
                        system.addCentering(firstAnchor.variable, startTarget, startMargin, bias,
                            endTarget, endAnchor.variable, endMargin, 7)
                    }
                } else if (firstVisibleAtStartOfChain != 0 && firstVisible != null) {
                    // spread chain
                    val matchCount = state.matchCount
                    // allMatch holds only when every walked widget, hidden ones included, counted
                    // as match-constraint; it raises each centering below from strength 5 to 8.
                    val allMatch = matchCount > 0 && state.widgetCount == matchCount
                    var headPtr: Widget = firstVisible
                    var tailW: Widget? = headPtr
                    // Visits widgets from the first visible one, finding each time the next widget
                    // that is not hidden; headPtr trails as the most recent visible widget, so
                    // each visible widget is centred between its visible predecessor's end and its
                    // visible successor's start.
                    while (tailW != null) {
                        var nextInChain: Widget? = tailW.nextChainWidgets[orientation]
                        while (nextInChain != null && nextInChain.visibility == 8) {
                            nextInChain = nextInChain.nextChainWidgets[orientation]
                        }
                        if (nextInChain != null || tailW === lastVisible) {
                            val tailAnchors = tailW.anchors
                            val startAnchor = tailAnchors[offset]
                            val beginVariable: Variable? = startAnchor.variable
                            var beginTarget: Variable? = startAnchor.target?.variable
                            // The begin target is the previous visible widget's end; for the first
                            // visible widget it is the target of the chain's first start anchor
                            // instead.
                            if (headPtr !== tailW) {
                                beginTarget = headPtr.anchors[offset + 1].variable
                            } else if (tailW === firstVisible) {
                                beginTarget = first.anchors[offset].target?.variable
                            }
                            val startMargin = startAnchor.margin()
                            val endIndex = offset + 1
                            var endMargin = tailAnchors[endIndex].margin()
                            // The end target is the next visible widget's start, or, for the last
                            // visible widget, the target of the chain's last end anchor.
                            val nextAnchor = if (nextInChain != null) {
                                nextInChain.anchors[offset]
                            } else {
                                last.anchors[endIndex].target
                            }
                            val endTarget: Variable? = nextAnchor?.variable
                            val endVariable: Variable? = tailAnchors[endIndex].variable
                            if (nextAnchor != null) endMargin = nextAnchor.margin() + endMargin
                            var totalStartMargin = headPtr.anchors[endIndex].margin() + startMargin
                            if (beginVariable != null && beginTarget != null && endTarget != null && endVariable != null) {
                                // The outermost widgets use only their own margin on the outer
                                // side rather than the summed margins.
                                if (tailW === firstVisible) totalStartMargin = firstVisible.anchors[offset].margin()
                                if (tailW === lastVisible) endMargin = lastVisible!!.anchors[endIndex].margin()
                                system.addCentering(beginVariable, beginTarget, totalStartMargin, 0.5f,
                                    endTarget, endVariable, endMargin, if (allMatch) 8 else 5)
                            }
                        }
                        // Hidden widgets never become headPtr, so each gap reaches back over them
                        // to the last visible widget.
                        if (tailW.visibility != 8) headPtr = tailW
                        tailW = nextInChain
                    }
                } else if (lastVisibleAtEndOfChain != 0 && firstVisible != null) {
                    // spread-inside chain
                    val matchCount = state.matchCount
                    val allMatch = matchCount > 0 && state.widgetCount == matchCount
                    var headPtr: Widget = firstVisible
                    var tailW: Widget? = headPtr
                    while (tailW != null) {
                        var nextInChain: Widget? = tailW.nextChainWidgets[orientation]
                        while (nextInChain != null && nextInChain.visibility == 8) {
                            nextInChain = nextInChain.nextChainWidgets[orientation]
                        }
                        // Only interior visible widgets are centred here, with bias 0.5; the first
                        // and last visible widgets are pinned to the chain ends after the loop.
                        if (tailW !== firstVisible && tailW !== lastVisible && nextInChain != null) {
                            // When the next visible widget is the last one, nextInChain is
                            // cleared, so the loop ends after this widget and the end target comes
                            // from the last visible widget.
                            if (nextInChain === lastVisible) nextInChain = null
                            val tailAnchors = tailW.anchors
                            val startAnchor = tailAnchors[offset]
                            val beginVariable: Variable? = startAnchor.variable
                            val endIndex = offset + 1
                            val beginTarget: Variable? = headPtr.anchors[endIndex].variable
                            val startMargin = startAnchor.margin()
                            val endMargin = tailAnchors[endIndex].margin()
                            val nextAnchor: layout.Anchor?
                            val endTarget: Variable?
                            val endVariable: Variable?
                            if (nextInChain != null) {
                                nextAnchor = nextInChain.anchors[offset]
                                endTarget = nextAnchor.variable
                                endVariable = nextAnchor.target?.variable
                            } else {
                                nextAnchor = lastVisible!!.anchors[offset]
                                endTarget = nextAnchor?.variable
                                endVariable = tailAnchors[endIndex].variable
                            }
                            val totalEndMargin = if (nextAnchor != null) nextAnchor.margin() + endMargin else endMargin
                            val totalStartMargin = headPtr.anchors[endIndex].margin() + startMargin
                            // Strength 8 when every widget is match-constraint, else 4.
                            val strength = if (allMatch) 8 else 4
                            if (beginVariable != null && beginTarget != null && endTarget != null && endVariable != null) {
                                system.addCentering(beginVariable, beginTarget, totalStartMargin, 0.5f,
                                    endTarget, endVariable, totalEndMargin, strength)
                            }
                        }
                        if (tailW.visibility != 8) headPtr = tailW
                        tailW = nextInChain
                    }
                    val firstStart = firstVisible.anchors[offset]
                    val startTarget = first.anchors[offset].target
                    val endIndex = offset + 1
                    val lastEnd = lastVisible!!.anchors[endIndex]
                    val endTarget = last.anchors[endIndex].target
                    // With several visible widgets the first is pinned to the chain's start and
                    // the last to its end at strength 5; a single visible widget is centred
                    // between both ends instead.
                    if (startTarget != null) {
                        if (firstVisible !== lastVisible) {
                            system.addEquality(firstStart.variable, startTarget.variable, firstStart.margin(), 5)
                        } else if (endTarget != null) {
                            system.addCentering(firstStart.variable, startTarget.variable, firstStart.margin(), 0.5f,
                                lastEnd.variable, endTarget.variable, lastEnd.margin(), 5)
                        }
                    }
                    if (endTarget != null && firstVisible !== lastVisible) {
                        system.addEquality(lastEnd.variable, endTarget.variable, -lastEnd.margin(), 5)
                    }
                }

                // For styles 0 and 1 with more than one visible widget, the first visible widget's
                // start and the last visible widget's end are also centred between the chain's
                // outer targets at bias 0.5 and strength 5, keeping the group attached to both
                // ends.
                if ((firstVisibleAtStartOfChain != 0 || lastVisibleAtEndOfChain != 0) &&
                    firstVisible != null && firstVisible !== lastVisible) {
                    // keep the outer widgets of a spread chain attached to the chain's ends
                    val firstAnchors = firstVisible.anchors
                    val startAnchor = firstAnchors[offset]
                    val endWidget: Widget = lastVisible ?: firstVisible
                    val endIndex = offset + 1
                    val endWidgetAnchors = endWidget.anchors
                    var endAnchor = endWidgetAnchors[endIndex]
                    val startTarget: Variable? = startAnchor.target?.variable
                    var endTarget: Variable? = endAnchor.target?.variable
                    // When the chain's last widget is not the last visible one, the end target is
                    // taken from the chain's last widget instead.
                    if (last !== endWidget) {
                        endTarget = last.anchors[endIndex].target?.variable
                    }
                    if (firstVisible === endWidget) endAnchor = firstAnchors[endIndex]
                    if (startTarget != null && endTarget != null) {
                        val startMargin = startAnchor.margin()
                        val endMargin = endWidgetAnchors[endIndex].margin()
                        system.addCentering(startAnchor.variable, startTarget, startMargin, 0.5f,
                            endTarget, endAnchor.variable, endMargin, 5)
                    }
                }
            }
        }
    }

    /**
     * Builds an animator that moves targetView's translation from a start point to (endX, endY),
     * or returns null when there is nothing to animate. The view's translation at call time is
     * saved first and later handed to the w1_2 listener together with both views.
     */
    @JvmStatic
    fun createTranslationAnimator(
        targetView: View,
        snapshot: TransitionValues,
        initialLeft: Int, initialTop: Int,
        startX: Float, startY: Float, endX: Float, endY: Float,
        easingSpec: BaseInterpolator, transition: Transition
    ): ObjectAnimator? {
        val ctrl1xf = targetView.translationX; val ctrl1yf = targetView.translationY
        // An int pair tagged on the snapshot view under transition_position overrides startX and
        // startY: start = tag - initial + current translation. With tag [120, 40], initialLeft
        // 100, initialTop 30 and current translation (5, 0), the start is (25, 10).
        val tag = snapshot.view.getTag(TransitionR.id.transition_position) as IntArray?
        var ctrl2xf = startX; var ctrl2yf = startY
        if (tag != null) { ctrl2xf = (tag[0] - initialLeft + ctrl1xf); ctrl2yf = (tag[1] - initialTop + ctrl1yf) }
        // The view is moved to the start point before any animation runs, so it already sits there
        // on the first frame; this happens even when null is returned below.
        targetView.translationX = ctrl2xf
        targetView.translationY = ctrl2yf
        // Exact float comparison: only a start equal to the end on both axes skips the animation.
        if (ctrl2xf == endX && ctrl2yf == endY) {
            return null
        }
        val anim = ObjectAnimator.ofPropertyValuesHolder(targetView,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, ctrl2xf, endX),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, ctrl2yf, endY))
        // The same listener is registered on both the transition and the animator, and receives
        // the saved translation.
        val adapter = w1_2(targetView, snapshot.view, ctrl1xf, ctrl1yf)
        transition.addListener(adapter); anim.addListener(adapter)
        // The caller's interpolator applies to both axes because they share one animator.
        anim.interpolator = easingSpec
        return anim
    }

    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the glue class from the WebView class loader without initialising it, then invokes its
     * static no-argument factory method, which initialises the class, and casts the result.
     * Reflective failures surface as the declared exceptions, and a result of another type throws
     * ClassCastException. A null loader makes Class.forName search the bootstrap loader.
     */
    fun loadWebViewProviderFactory(): InvocationHandler {
        val loader = getWebViewClassLoader()
        return Class.forName(
            "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader
        ).getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
    }

    /**
     * Resolves a column by trying the plain name, then the name wrapped in backticks, and on API
     * 25 and lower a suffix match for names that carry a table qualifier; if every attempt fails
     * it throws IllegalArgumentException listing the available columns.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(c: Cursor, s: String): Int {
        var idx = c.getColumnIndex(s)
        if (idx < 0) {
            idx = c.getColumnIndex("`$s`")
            if (idx < 0) {
                idx = -1
                // The suffix scan takes the first column ending in ".name" or, when it starts with
                // a backtick, ending in ".name`"; the length check demands at least one character
                // before the dot. For s = "id", "user.id" and "`user.id`" match, while ".id" is
                // too short.
                if (Build.VERSION.SDK_INT <= 25 && s.isNotEmpty()) {
                    var i = 0
                    val prefix = ".$s"; val quoted = ".$s`"
                    for (col in c.columnNames) {
                        if (col.length >= s.length + 2 &&
                            (col.endsWith(prefix, false) ||
                                    col[0] == '`' && col.endsWith(quoted, false))) { idx = i; break }
                        i++
                    }
                }
            }
        }
        // Any non-negative index from the three attempts is returned; -1 falls through to the
        // error.
        if (idx >= 0) return idx
        // Collecting the names for the message is guarded, so a failure there still ends in the
        // column error, with "unknown" as the list and the cause logged.
        val available = try {
            c.columnNames.joinToString()
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
        throw IllegalArgumentException("column '$s' does not exist. Available columns: $available")
    }

    /**
     * Returns -1 for a null stream or when no parser gives a result other than -1; otherwise the
     * first parser in list order that does decides the result.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageOrientation(bitmapPool: BufferPool, inputStream: InputStream?, parsers: List<ImageTypeReader>): Int {
        if (inputStream == null) return -1
        // A stream without mark support is wrapped in a buffering stream that draws its buffers
        // from bitmapPool, so that mark can be set on it.
        val mIs = if (inputStream.markSupported()) inputStream else {
            MarkableInputStream(inputStream, bitmapPool)
        }
        // The mark limit is 5_242_880 bytes, 5 MiB, the amount that can be read while still being
        // able to return to the mark.
        mIs.mark(5_242_880)
        val parser = androidx.viewpager.widget.g_2(mIs, bitmapPool)
        // Parsers are tried one at a time; those after the first non-(-1) result are never called.
        return parsers.firstNotNullOfOrNull { reader -> parser.b(reader).takeIf { it != -1 } } ?: -1
    }

    /**
     * Prepares the stream as getImageOrientation does, then delegates to getImageTypeFromParsers;
     * a null stream gives UNKNOWN without consulting any parser.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageType(
        bitmapPool: BufferPool,
        inputStream: InputStream?,
        parsers: List<ImageTypeReader>
    ): ImageHeaderParser.ImageType {
        if (inputStream == null) return ImageHeaderParser.ImageType.UNKNOWN
        val mIs = if (inputStream.markSupported()) inputStream else {
            MarkableInputStream(inputStream, bitmapPool)
        }
        mIs.mark(5_242_880)
        return getImageTypeFromParsers(parsers, TaggedWrapper(mIs, 6))
    }

    /**
     * Asks reader about each parser in list order and returns the first result that isn't UNKNOWN;
     * an empty list, or UNKNOWN from every parser, gives UNKNOWN, and later parsers are not
     * consulted once one succeeds.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageTypeFromParsers(parsers: List<ImageTypeReader>, reader: ResourceEncoder): ImageHeaderParser.ImageType =
        parsers.firstNotNullOfOrNull {
            reader.l(it).takeIf { t -> t != ImageHeaderParser.ImageType.UNKNOWN }
        } ?: ImageHeaderParser.ImageType.UNKNOWN

    /**
     * API 28 and up uses the public WebView.getWebViewClassLoader; older versions call the hidden
     * static getFactory through reflection and return the class loader of the factory object's
     * class.
     */
    @JvmStatic
    fun getWebViewClassLoader(): ClassLoader? {
        return if (Build.VERSION.SDK_INT >= 28) {
            WebView.getWebViewClassLoader()
        } else {
            val factory = try {
                (WebView::class.java.getDeclaredMethod("getFactory")
                    .also { it.isAccessible = true }).invoke(null)
            } catch (e: ReflectiveOperationException) { throw RuntimeException(e) }
            // Reflective failures were rethrown unchecked as RuntimeException; a null factory
            // throws NullPointerException at the !! here.
            factory!!.javaClass.classLoader
        }
    }

    /**
     * Wraps value in a LongValue unchanged; no unit conversion happens here.
     */
    @JvmStatic
    fun wrapLongDuration(value: Long): LongValue {
        return LongValue(value)
    }

    /**
     * Parses a font-family resource into either a provider-backed family, when the authority,
     * package and query attributes are all set, or a family of local font files listed in font
     * children; returns null when no font child is found. Expects the parser before the root start
     * tag and consumes the root's children. Event codes follow XmlPullParser: 1 ends the document,
     * 2 starts a tag, 3 ends one.
     */
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseFontFamily(parser: XmlResourceParser, resources: Resources): FontFamilyEntry? {
        var type: Int
        // Skips events until the first start tag; reaching the end of the document first makes the
        // next check throw.
        while (parser.next().also { type = it } != 2 && type != 1) {}
        if (type != 2) throw XmlPullParserException("No start tag found")
        // require throws XmlPullParserException unless the current event is a start tag named
        // font-family.
        parser.require(2, null, "font-family")
        return if (parser.name != "font-family") {
            skipSubtree(parser)
            null
        } else {
            // Attributes come from the current start tag through the FontFamily styleable; the
            // typed array is recycled as soon as the values are copied out.
            val ta = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily)
            val authority = ta.getString(R.styleable.FontFamily_fontProviderAuthority)
            val pkg = ta.getString(R.styleable.FontFamily_fontProviderPackage)
            val query = ta.getString(R.styleable.FontFamily_fontProviderQuery)
            val certsResId = ta.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0)
            // When these attributes are absent, the fetch strategy defaults to 1, the timeout to
            // 500 and the certificate resource to 0, which loadBase64Arrays turns into an empty
            // list.
            val fetchStrategy = ta.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1)
            val fetchTimeout = ta.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500)
            val systemFontFamily = ta.getString(R.styleable.FontFamily_fontProviderSystemFontFamily)
            ta.recycle()
            // All three provider attributes must be present for the provider form; a family with
            // only some of them falls through to the file list.
            if (authority != null && pkg != null && query != null) {
                // Every child element of a provider family is skipped.
                while (parser.next() != 3) skipSubtree(parser)
                val certs = loadBase64Arrays(resources, certsResId)
                ProviderFontFamily(
                    FontQuery(authority, pkg, query, certs),
                    fetchStrategy,
                    fetchTimeout,
                    systemFontFamily
                )
            } else {
                val fonts = mutableListOf<PendingEntry>()
                // Reads children until the family's end tag; events other than start tags, such as
                // text, are passed over.
                while (parser.next() != 3) {
                    if (parser.eventType != 2) continue
                    if (parser.name == "font") {
                        val fontAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont)
                        // For each attribute the app-namespace version wins when present,
                        // otherwise the android: one is read; weight defaults to 400, a style of 1
                        // marks the font italic, and the ttc index defaults to 0.
                        val weightAttr = if (fontAttrs.hasValue(R.styleable.FontFamilyFont_fontWeight))
                            R.styleable.FontFamilyFont_fontWeight else R.styleable.FontFamilyFont_android_fontWeight
                        val weight = fontAttrs.getInt(weightAttr, 400)
                        val styleAttr = if (fontAttrs.hasValue(R.styleable.FontFamilyFont_fontStyle))
                            R.styleable.FontFamilyFont_fontStyle else R.styleable.FontFamilyFont_android_fontStyle
                        val italic = 1 == fontAttrs.getInt(styleAttr, 0)
                        val ttcAttr = if (fontAttrs.hasValue(R.styleable.FontFamilyFont_ttcIndex))
                            R.styleable.FontFamilyFont_ttcIndex else R.styleable.FontFamilyFont_android_ttcIndex
                        val variationSettings = if (fontAttrs.hasValue(R.styleable.FontFamilyFont_fontVariationSettings))
                            R.styleable.FontFamilyFont_fontVariationSettings else R.styleable.FontFamilyFont_android_fontVariationSettings
                        val variations = fontAttrs.getString(variationSettings)
                        val ttcIndex = fontAttrs.getInt(ttcAttr, 0)
                        val resIdAttr = if (fontAttrs.hasValue(R.styleable.FontFamilyFont_font))
                            R.styleable.FontFamilyFont_font else R.styleable.FontFamilyFont_android_font
                        // resId and filePath both come from the same font attribute; resId is 0
                        // when that attribute is not a resource reference.
                        val resId = fontAttrs.getResourceId(resIdAttr, 0)
                        val filePath = fontAttrs.getString(resIdAttr)
                        fontAttrs.recycle()
                        // Anything nested inside a font element is skipped, so the outer loop
                        // resumes at the next sibling.
                        while (parser.next() != 3) skipSubtree(parser)
                        fonts.add(PendingEntry(filePath, weight, italic, variations, ttcIndex, resId))
                    } else { skipSubtree(parser) }
                }
                // A family with no font children yields null rather than an empty family.
                if (fonts.isEmpty()) null else FontFileFamily(fonts.toTypedArray())
            }
        }
    }

    /**
     * Returns Base64-decoded byte arrays from an array resource: id 0 gives an empty list; when
     * the first item is a reference (TypedValue type 1), each item is read as its own string
     * array; otherwise the resource itself is one string array. Every string is decoded with
     * default flags, so a malformed string throws IllegalArgumentException.
     */
    @JvmStatic
    fun loadBase64Arrays(resources: Resources, id: Int): List<List<ByteArray>> {
        if (id == 0) return emptyList()
        val ta = resources.obtainTypedArray(id)
        // finally recycles the typed array on every path, including a decoding failure.
        return try {
            if (ta.length() == 0) emptyList<List<ByteArray>>()
            else if (ta.getType(0) == 1) {
                mutableListOf<List<ByteArray>>().apply {
                    for (i in 0 until ta.length()) {
                        val itemId = ta.getResourceId(i, 0)
                        // Items whose resource id is 0 are skipped, so the outer list can be
                        // shorter than the typed array.
                        if (itemId != 0) {
                            add(resources.getStringArray(itemId).map { Base64.decode(it, 0) })
                        }
                    }
                }
            } else {
                // The single-array form yields a list with exactly one inner list.
                listOf(resources.getStringArray(id).map { Base64.decode(it, 0) })
            }
        } finally { ta.recycle() }
    }

    /**
     * Consumes events up to and including the end tag that matches the start tag the parser is on,
     * counting nesting from a depth of 1. For <a><b/></a> with the parser on <a>: <b> raises depth
     * to 2, </b> lowers it to 1, </a> to 0, and the method returns with </a> consumed.
     */
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipSubtree(parser: XmlResourceParser) {
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                3 -> depth--
                2 -> depth++
            }
        }
    }

    /**
     * Rejects null with a NullPointerException whose message is the parameter name; otherwise
     * wraps the string unchanged.
     */
    @JvmStatic
    fun wrapStringValue(s: String?): StringValue {
        if (s == null) {
            throw NullPointerException("stringValue")
        }
        return StringValue(s)
    }
}
