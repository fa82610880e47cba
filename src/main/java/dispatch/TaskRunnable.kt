/*
 * Runs one of twelve deferred actions chosen by type. target and param are cast to the pair that
 * action needs, so a mismatched pair throws ClassCastException when the runnable runs, not when it
 * is built. The actions deliver a loaded font, pass a source's current value to a consumer,
 * publish a new video size to player listeners, update the current purchase, or issue a storage
 * result request. The rest forward both fields to static helpers in ad and messaging libraries.
 */
package dispatch

import android.graphics.Typeface
import android.webkit.WebView

import androidx.core.view.s1_2

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.Be
import com.ironsource.J9
import com.ironsource.Xa
import com.ironsource.we_2
import com.ironsource.x9_2
import com.welnedor.billing.BaseProfessionalActivity
import com.unity3d.mediation.LevelPlayAdError

import common.CommonUtils
import infra.KsClient
import maps.MapHelpers
import androidx.media3.common.VideoSize as VideoDimensions
import mediasink.ValueConsumer
import mediautil.ValueSource
import obs.ObsRequester
import obscallback.ObsResponseCallback
import obscallback.RequesterCallback
import obsconfig.ObsConfig
import obswrite.ObsWriteManager
import obswrite.TaskIdCallback
import obswrite.TaskResultCallback
import playercore.PlayerComponentListener
import app.billing2.PurchaseOrder as PurchaseRecord
import videorender.VideoEventDispatcher
import videorender.VideoEventListener

import java.util.TreeMap

class TaskRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val param: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target as TypefaceLoader
                param as Typeface?
                target.onFontRetrieved(param)
            }
            1 -> {
                target as ValueSource
                param as ValueConsumer
                // current() is read when the runnable runs, not when it was created.
                param.accept(target.current())
            }
            2 -> {
                target as VideoEventDispatcher
                param as VideoDimensions?
                val listener = target.listener as VideoEventListener
                val player = (listener as PlayerComponentListener).player
                // The size is stored before event 25 goes out, so listeners that read the player
                // see the new value.
                player.videoSize = param
                player.listeners.sendEvent(25, s1_2(param, 2))
            }
            3 -> {
                com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2?, param as WebView?)
            }
            4 -> {
                FirebaseMessaging.e(target as FirebaseMessaging?, param as TaskCompletionSource<*>?)
            }
            5 -> {
                Be.e(target as we_2?, param as Be?)
            }
            6 -> {
                Xa.q(target as Xa?, param as LevelPlayAdError?)
            }
            7 -> {
                x9_2.c(target as x9_2?, param as J9?)
            }
            8 -> {
                target as BaseProfessionalActivity
                param as List<*>
                // Only the first element is used; an empty list throws IndexOutOfBoundsException.
                target.updateCurrentPurchase(param[0] as PurchaseRecord?)
            }
            9 -> {
                target as String
                param as String
                // target is the task key and param the header value. The key is dropped from tasks
                // before the new request starts.
                ObsWriteManager.tasks.remove(target)
                val requester = ObsRequester(CommonUtils.defaultObsConfig())
                val idCallback = TaskIdCallback(target)
                val resultCallback = TaskResultCallback(target, param)
                val headers = TreeMap<String, String>()
                // param goes in the header named by the config's bucketHeader. The TreeMap keeps
                // headers sorted by name.
                MapHelpers.putEntry(headers, (requester.config as ObsConfig).bucketHeader, param)
                val config = requester.config as ObsConfig
                // a_2.B builds the request URL from endpoint plus resultPath and target.
                val url = android.support.v4.media.a_2.B(config.endpoint + config.resultPath, target)
                val client = KsClient.getInstance()
                val requesterCallback = RequesterCallback(requester, 0)
                // The response callback receives both the result callback and the id callback
                // built for this target.
                val requestId = client.createRequest(
                    url,
                    headers,
                    ObsResponseCallback(requester, requesterCallback, resultCallback, idCallback)
                )
                // The request id is stored under target, replacing any earlier one for the same
                // key.
                ObsWriteManager.requestIds[target] = requestId
            }
            10 -> {
                com.vungle.ads.internal.load.g_2.a(target as com.vungle.ads.internal.load.h_2?, param as Throwable?)
            }
            else -> {
                com.vungle.ads.internal.ui.w_2.e(target as com.vungle.ads.internal.ui.w_2?, param as WebView?)
            }
        }
    }
}
