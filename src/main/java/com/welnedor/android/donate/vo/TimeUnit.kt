package com.welnedor.android.donate.vo

/**
 * The unit of a product's period: subscriptions run by week, month or year, time packets are
 * counted in minutes of online transcription.
 */
enum class TimeUnit {
    MINUTE,
    WEEK,
    MONTH,
    YEAR,
}
