/*
 * Reads the session's speakers.srccon file into the model's speakersSource, storing an empty
 * string when the read returns null.
 */
package app.transcript

import app.util2.AppUtils

suspend fun loadSpeakers(viewModel: TranscriptViewModel2, sessionId: String) {
    val speakerFile = AppUtils.getRecorderFile(sessionId, "speakers.srccon")
    viewModel.speakersSource = AppUtils.readFileText(speakerFile) ?: ""
}
