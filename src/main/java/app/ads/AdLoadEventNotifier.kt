/*
 * Sends each ad-load callback to every entry of the inherited map b. For each entry it builds an
 * event holding the callback name, the entry's key and value, and the callback arguments, then
 * passes it, wrapped in l53, to qh.c_2.X with the inherited a. The two callbacks differ only in
 * their event type, v51 or w51.
 */
package app.ads

import dramerex.h1_2
import dramerex.jq0
import dramerex.l53
import dramerex.tp2
import dramerex.uh0
import dramerex.v51
import dramerex.w51
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import kotlin.coroutines.EmptyCoroutineContext

class AdLoadEventNotifier(backgroundScope: ln.l0_2, listeners: Map<*, *>) : uh0(backgroundScope, listeners), AdLoadListener {
    override suspend fun onAdFailedToLoad(jq: jq0?, info: ResponseInfo?) {
        for (entry in this.b.entries) {
            // Keys must be Strings; any other key throws ClassCastException and stops the loop for
            // the remaining entries.
            val name = entry.key as String
            val value = entry.value
            val scope = this.a
            val v = v51("onAdFailedToLoad", name, value, null, jq, info)
            val context = EmptyCoroutineContext
            qh.c_2.X(scope, context, null, l53(v, null), 2)
        }
    }

    override suspend fun onAdLoaded(tp: tp2?, h1: h1_2?, info: ResponseInfo?) {
        for (entry in this.b.entries) {
            val name = entry.key as String
            val value = entry.value
            val scope = this.a
            val w1 = w51("onAdLoaded", name, value, null, tp, h1, info)
            val context = EmptyCoroutineContext
            qh.c_2.X(scope, context, null, l53(w1, null), 2)
        }
    }
}
