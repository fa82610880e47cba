/*
 * Carries every value of one parsed ad response as read-only constructor properties, so a built
 * instance never swaps any of its references. The constructor is positional and has no default
 * values, so callers must pass every argument in declared order, and adding or moving a parameter
 * changes each call site. Nullable types mark the parts a response may lack, such as adMarkup,
 * rewards, offlineAdConfig, playPrewarmOptions and networkPingOptions; every other value must be
 * given non-null. Time spans use kotlin.time.Duration, so each value carries its unit.
 */
package dramerex

import android.net.Uri
import android.os.Bundle
import com.google.gson.JsonObject
import kotlin.time.Duration

/**
 * One parsed ad response (ads.response.AdResponseUtils.parseAdResponse builds it; the app/ads
 * loaders pass it on). Each value is the response key of the same name.
 */
class h1_2(
    val activeView: String,
    val adapters: List<String>,
    val data: JsonObject,
    val adapterResponseInfoKey: String,
    val adLoadUrls: List<Uri>,
    val adSourceNetworkClassName: String,
    val adSizes: List<n1_2>,
    val adSourceName: String,
    val adSourceId: String,
    val adSourceInstanceName: String,
    val adSourceInstanceId: String,
    val adType: w6_2,
    val adEventValue: AdValue2?,
    val allocationId: String,
    val allowPublisherOwnedAdView: Boolean,
    val allowPublisherRenderedAttribution: Boolean,
    val analyticsEventParameters: Bundle,
    val bidResponse: String,
    val bufferClickUrlAsReadyToPing: Boolean,
    val cacheHitUrls: List<Uri>,
    val requiredNativeAssetViewabilityChecks: Boolean,
    val clickUrls: List<Uri>,
    val slotIndex: Int,
    val contentUrl: String?,
    val containerSizes: List<n1_2>,
    val debugDialogString: String,
    val debugSignals: JsonObject,
    val extras: JsonObject,
    val fillUrls: List<Uri>,
    val disableHardwareAcceleration: Boolean,
    val id: String,
    val impressionType: d1_2,
    val impressionUrls: List<Uri>,
    val adMarkup: t01?,
    val requestId: String,
    val orientation: Int,
    val adCloseAreaBlocked: Boolean,
    val adTypeCollapsible: Boolean,
    val adCloseBlocked: Boolean,
    val enableOmid: Boolean,
    val scrollAware: Boolean,
    val manualTrackingUrls: List<Uri>,
    val noFillUrls: List<Uri>,
    val adVerificationViewability: v02,
    val parallelKey: String?,
    val presentationUrls: List<Uri>,
    val presentationErrorTimeout: Duration,
    val presentationErrorUrls: List<Uri>,
    val qdata: String,
    val recursiveRequestParameters: JsonObject,
    val renderers: List<String>,
    val renderAdsSerially: Boolean,
    val renderTestLabelEnabled: Boolean,
    val timeoutToRender: Duration,
    val backendQueryId: String,
    val videoRewardUrls: List<Uri>,
    val transactionId: String,
    val validFromTimestamp: String,
    val videoCompleteUrls: List<Uri>,
    val videoStartUrls: List<Uri>,
    val rewards: jk2?,
    val rtbNativeAssets: JsonObject,
    val ruleLineExternalId: String,
    val safeBrowsingConfig: mn2,
    val analyticsLoggingEnabled: Boolean,
    val showableImpressionType: g1_2,
    val testModeEnabled: Boolean,
    val dynamicContainerHeight: Boolean,
    val watermark: String,
    val offlineAdConfig: ow1?,
    val swipeableRequiredHoldDurationSec: Int,
    val playPrewarmOptions: e52?,
    val networkPingOptions: kv1?,
    val preloadSortValue: Double,
    val preloadSortKey: j92,
    val hasSlots: Boolean,
    val flowControl: Boolean,
    val postClickLifecycleMonitoringDuration: Duration,
    val responseInfoExtrasOverride: JsonObject,
    val flags: Int,
) {
    // JvmField makes B0 a static field of h1_2, so Java code reads h1_2.B0 directly instead of
    // going through a Companion getter. Because it holds emptySet(), a contains check on it
    // returns false for every adapter name, so no name is treated as standing for the data's
    // class_name adapter.
    companion object {
        /**
         * Adapter names that stand for the adapter named by the response's data["class_name"]
         * (see AdResponseUtils.resolveAdapterClassName); the build holds none.
         */
        @JvmField
        val B0: Set<String> = emptySet()
    }
}
