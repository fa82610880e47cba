package ads

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

/** The content of a loaded native ad (alts.endpoint.AdsUtils.convertNativeAd reads it). */
interface NativeAdContent {
    val images: List<Image>?
    val icon: Image?
    val headline: String?
    val body: String?
    val advertiser: String?
    val callToAction: String?
    val store: String?
    val price: String?
    val starRating: Double?
    val hasVideoContent: Boolean
    val extras: Bundle
    val metadata: Bundle?
    val responseInfo: ResponseInfo?

    /** One image asset of the ad. */
    interface Image {
        val drawable: Drawable?
        val uri: Uri?
        val scale: Double
        val width: Int
        val height: Int
    }
}
