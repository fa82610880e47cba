package app.transcript

import app.audio2.AudioRecordItem
import app.audio2.CloudSttFetcher
import kotlinx.coroutines.Dispatchers
import util.AppUtils

/**
 * Records each fetched speaker id as seen, then notifies completion on the main thread.
 */
internal suspend fun SpeakersLoad(clip: AudioRecordItem, session: OnDocumentReady) {
    val result = CloudSttFetcher.fetchSpeakers(clip)
    session.speakerTotal = result.editCount
    session.speakers.addAll(result.datas)
    result.datas.forEach { d -> session.seenResultIds.add(d.id) }
    AppUtils.withContextSuspend(Dispatchers.Main) { CallbackNotify(session) }
}
