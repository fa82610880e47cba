/*
 * Wraps an ad request's view in an mj2 container and returns it as a banner success result. On the
 * main thread the container is built inline; on any other thread t51 builds it through
 * runInContext, using the coroutine context taken from aq0's holder.
 */
package app.ads

import dramerex.aq0
import dramerex.b71
import dramerex.gj_2
import dramerex.mj2
import dramerex.t51
import dramerex.x80
import app.util2.AppUtils
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult
import kotlin.coroutines.CoroutineContext

class BannerAdLoader  {
    suspend fun loadBannerAd(
        adRequest: b71
    ): NativeAdLoadResult {
        val holder = aq0.c.value as UploadPackage
        val context = (holder as x80).t.get() as CoroutineContext
        val container = if (Looper.getMainLooper() == Looper.myLooper()) {
            val size = adRequest.j()
            val bannerView = mj2(adRequest.k.context, size)
            bannerView.addView(adRequest.k)
            bannerView
        } else {
            AppUtils.runInContext(context, t51(adRequest, null)) as mj2
        }
        return NativeAdLoadResult.BannerAdSuccess(gj_2(adRequest, container))
    }
}
