package values

/** A wrapped long value (ads.response.AdResponseUtils.wrapLongDuration). */
class LongValue(val value: Long)
