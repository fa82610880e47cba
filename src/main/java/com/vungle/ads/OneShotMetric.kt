package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

/**
 * Metric that remembers whether it has already been logged.
 */
class OneShotMetric(metricType: Sdk.SDKMetric.SDKMetricType) : BaseMetric(metricType) {

    private var alreadyLogged = false

    val isLogged : Boolean
        get() = alreadyLogged

    /**
     * Only ever set to true, so once marked, isLogged stays true for this instance.
     */
    fun markLogged() {
        alreadyLogged = true
    }
}
