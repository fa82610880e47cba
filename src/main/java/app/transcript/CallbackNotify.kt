/*
 * Calls the pending completion once with whether any speakers exist, then clears it.
 */
package app.transcript

internal suspend fun CallbackNotify(session: TranscriptViewModel) {
    session.completion?.invoke(session.speakers.isNotEmpty())
    session.completion = null
}
