package app.summary2

import com.evvivel.ai_summary.internal.dto.TemplatesDataDto

/**
 * Passes the received [TemplatesDataDto] on to [action]; the second argument is ignored.
 */
class TemplatesDataConsumer(private val action: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(dto: Any?, message: Any?): Any {
        // Throws ClassCastException when dto is null or not a TemplatesDataDto.
        action.invoke(dto as TemplatesDataDto)
        return Unit
    }
}
