package values

/** A wrapped string value (ads.response.AdResponseUtils.wrapStringValue). */
class StringValue(val value: String)
