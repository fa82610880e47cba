/*
 * Turns a map entry into a "key=value" string with both sides URL-encoded as UTF-8; variant 0
 * returns null.
 */
package app.data

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class UrlEncodedPairEncoder(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return null
            else -> {
                // Key and value must both be Strings, or the cast fails. For example, ("a b",
                // "x&y") gives "a+b=x%26y".
                val pair = value as Map.Entry<*, *>
                val charset = StandardCharsets.UTF_8
                return java.lang.StringBuilder()
                    .append(URLEncoder.encode(pair.key as String, charset.name()))
                    .append('=')
                    .append(URLEncoder.encode(pair.value as String, charset.name()))
                    .toString()
            }
        }
    }
}
