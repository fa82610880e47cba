/*
 * Error callback for a template fetch that clears the language's pending mark, then updates the
 * repository's LiveData.
 */
package app.summary3

import com.evvivel.ai_summary.SummaryException

class LoadErrorHandler(val lang: String) : (Any?, Any?) -> Any? {
    override fun invoke(code: Any?, message: Any?): Any? {
        // Both casts throw ClassCastException if the caller passes anything but an Int code and a
        // String message.
        val errorCode = code as Int
        val errorMessage = message as String
        synchronized(SummaryRepository.lock) {
            SummaryRepository.pendingLanguages.remove(lang)
        }
        // Loading stops only when the failed language is still selected, and the error event is
        // published either way.
        if (SummaryRepository.currentLanguage == lang) SummaryRepository.loading.value = false
        SummaryRepository.errorEvents.value = SummaryException(errorCode, errorMessage)
        return Unit
    }
}
