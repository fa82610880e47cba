/*
 * Reads two SDK settings through the inherited a method: the JS engine full-load timeout, which
 * defaults to 60 seconds, and the SDK core experiment id.
 */
package app.ads

import dramerex.hm_2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class JsEngineFlags(flagValueProvider: FlagValueProvider) :
    hm_2(flagValueProvider) {
    fun getJsEngFullLoadTimeout(): Duration =
        a(
            "gads:js_eng_full_load:timeout_millis",
            60.toDuration(DurationUnit.SECONDS),
            hm_2.j
        )

    fun getSdkCoreExperimentId(): String =
        a(
            "gads:sdk_core_constants:experiment_id",
            "",
            hm_2.o
        )
}
