package com.solvavan.superrecorder.helper.aisummary

/**
 * Kinds of words the deadline parser recognises in a summary's text.
 */
object DeadlineLocaleData {
    /** What a keyword names: a month or a weekday. */
    enum class Role {
        MONTH,
        WEEKDAY
    }

    /** A day given relative to today. */
    enum class Rel {
        TODAY,
        TOMORROW,
        DAY_AFTER,
        THIS_WEEK,
        NEXT_WEEK
    }
}
