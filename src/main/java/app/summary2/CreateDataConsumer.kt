package app.summary2

import com.evvivel.ai_summary.internal.dto.CreateDataDto

/**
 * Passes the received [CreateDataDto] on to [action]; the second argument is ignored.
 */
class CreateDataConsumer(private val action: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(dto: Any?, message: Any?): Any {
        // Throws ClassCastException when dto is null or not a CreateDataDto.
        action.invoke(dto as CreateDataDto)
        return Unit
    }
}
