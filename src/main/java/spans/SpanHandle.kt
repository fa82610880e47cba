package spans

/** A trace span (MediaUtils.getCurrentLanguage), which nothing calls. */
interface SpanHandle
