/*
 * Wraps Pattern.quote so any string matches literally inside a regex.
 */
package app.aisummary

import java.util.regex.Pattern
import kotlin.jvm.functions.Function1 as OneArgFunction

class RegexQuoter : OneArgFunction<String, String> {
    override fun invoke(s: String): String = Pattern.quote(s)
}
