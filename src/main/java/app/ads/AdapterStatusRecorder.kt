/*
 * Stores an o8_2 of status, response data and latency under the adapter name in the caller's map,
 * with the latency converted by sg.p_2.F from milliseconds; a repeated name replaces the earlier
 * entry.
 */
package app.ads

import dramerex.o8_2
import dramerex.y8_2
import com.google.android.libraries.ads.mobile.sdk.internal.signals.AdapterVersionData
import kotlin.time.DurationUnit
import java.util.LinkedHashMap

object AdapterStatusRecorder {
    @JvmStatic
    fun recordAdapterStatus(adapterStatusMap: LinkedHashMap<String, Any>, adapterName: String, responseData: AdapterVersionData?, status: y8_2?, latencyMs: Long) {
        val latency = sg.p_2.F(latencyMs, DurationUnit.MILLISECONDS)
        adapterStatusMap[adapterName] = o8_2(status, responseData, latency)
    }
}
