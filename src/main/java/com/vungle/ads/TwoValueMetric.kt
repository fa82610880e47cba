package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

/**
 * Metric base class for metrics that carry two values.
 */
abstract class TwoValueMetric(metricType: Sdk.SDKMetric.SDKMetricType) : BaseTimedMetric(metricType) {

    /**
     * Both values stay null until set, so readers must handle null.
     */
    var valueFirst: Long? = null
    var valueSecond: Long? = null
}
