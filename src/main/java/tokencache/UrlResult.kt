package tokencache

/**
 * A resolved upload location; its text form is the URL itself.
 */
class UrlResult(@JvmField val url: String) {
    override fun toString(): String = url
}
