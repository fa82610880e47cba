package app.summary2

import app.billing4.BillingRouteHelper
import com.google.gson.Gson
import com.evvivel.ai_summary.internal.dto.TemplatesDataDto
import kotlin.reflect.KTypeProjection
import kotlin.jvm.internal.n_2
import kotlin.reflect.KVariance

/**
 * Single-argument function whose behaviour is chosen by [kind]:
 *   0 → parses a [TemplatesDataDto] from JSON
 *   else → formats a type projection as "*", "in T", "out T" or "T"
 */
class TemplateParser(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> ((target as BillingRouteHelper).sink as Gson).fromJson(arg as String, TemplatesDataDto::class.java)
        else -> {
            val projection = arg as KTypeProjection
            // A projection without variance is a star projection
            val variance = projection.variance ?: return "*"
            val bType = projection.type
            // Uses the text from a(true) when b is an n_2, otherwise b's toString.
            val element = (bType as? n_2)?.a(true) ?: "$bType"
            // Covers every KVariance value, so OUT with element String gives "out String".
            when (variance) {
                KVariance.INVARIANT -> element
                KVariance.IN -> "in $element"
                KVariance.OUT -> "out $element"
            }
        }
    }
}
