package session

/** One spotlight guide being built: its SpotlightBuilder and its list of steps. */
class GuideSession {
    var builder: Any? = null
    var steps: Any? = null
}
