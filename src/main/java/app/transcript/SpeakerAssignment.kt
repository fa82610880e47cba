/*
 * Gives each entry of session.speakerList a speaker id by writing its label. First it tries
 * loadedSegments: if every eligible unlabelled item starts exactly where a saved segment starts,
 * those ids stand. Otherwise it walks session.segments beside the items, moving forward only,
 * which assumes both are in ascending time order. Each item gets the segment id with the largest
 * overlap fraction, with session.unknownSpeaker as fallback. When an overlap label is set, the
 * labelled list is written to the record's speaker file and an upload is queued. Every path ends
 * by setting mode and statusLiveData to 3 and clearing running.
 */
package app.transcript

import app.audio2.AudioRecordItem
import app.cloudsync.CloudSync
import app.audio4.AudioManager2
import app.summary2.DataTransformer
import app.util2.AppUtils
import java.io.File

internal suspend fun SpeakerAssignment(clip: AudioRecordItem, session: TranscriptViewModel) {
    if (!session.loaded) {
        session.saveSpeakers(clip, session)
    }
    val items = session.speakerList
    val existing = session.loadedSegments
    var resolved = false

    // Reuse the saved speaker ids when every unlabelled item starts exactly on a saved segment.
    // Items of kind 19 and 21 never get a speaker.
    if (existing.isNotEmpty()) {
        // Starting at -1 makes the first item with startMs of 0 or more pull in at least the first
        // saved segment.
        var boundaryMs = -1
        var allMatched = true
        var anchorName: String? = null
        var cursor = 0

        for (item in items) {
            if (item.label == null &&
                item.kind.toInt() != 19 &&
                item.kind.toInt() != 21
            ) {
                // Advances until a saved segment starts at or after the item. For example, with
                // segments at 0, 4000 and 9000, an item at 4000 stops on 4000 and matches, but an
                // item at 5000 stops on 9000 and misses.
                while (item.startMs > boundaryMs && cursor != existing.size) {
                    val existingItem = existing[cursor]
                    boundaryMs = existingItem.startMs.toInt()
                    anchorName = existingItem.id
                    cursor++
                }
                if (item.startMs == boundaryMs) {
                    item.label = anchorName
                } else {
                    // One miss sends all items to the overlap pass. Labels already set here stay,
                    // and that pass fills only items still unlabelled.
                    allMatched = false
                }
            }
        }

        if (allMatched) {
            resolved = true
        }
    }

    // Otherwise give each item the speaker whose segment covers the largest share of it.
    if (!resolved) {
        val speakerBins = items
        val unmatchedPool = session.segments
        if (unmatchedPool.isNotEmpty()) {
            var winnerName: String? = null
            var regionEnd = 0
            var regionStart = 0
            var unmatchedCursor = 0
            // Set once the segment pool runs out. From then on, every remaining item, whatever its
            // label or kind, gets the unknown speaker's id.
            var anchorOpen = false
            var needsVoicePersist = false

            for (item in speakerBins) {
                val livePeople = session.speakersLiveData
                val liveList = session.speakers
                val vault = session.unknownSpeaker

                if (anchorOpen) {
                    // The unknown speaker is added to the list once, and the LiveData is re-posted
                    // so observers see it.
                    if (!liveList.contains(vault)) {
                        liveList.add(vault)
                        livePeople.value = liveList
                    }
                    item.label = vault.id
                } else if (
                    item.label == null &&
                    item.kind.toInt() != 19 &&
                    item.kind.toInt() != 21
                ) {
                    var overlapScore = 0f
                    var overlapName: String? = null

                    // Skips segments that end before the item starts. Running out here still
                    // scores the item against the last segment read.
                    while (item.startMs > regionEnd) {
                        if (unmatchedCursor == unmatchedPool.size) {
                            anchorOpen = true
                            break
                        }
                        val unmatchedItem = unmatchedPool[unmatchedCursor]
                        regionStart = unmatchedItem.startMs.toInt()
                        regionEnd = unmatchedItem.endMs.toInt()
                        winnerName = unmatchedItem.id
                        unmatchedCursor++
                    }

                    // Scores each segment that starts before the item ends by clipped overlap
                    // divided by item length. For example, an item from 1000 to 3000 against a
                    // segment from 500 to 2000 scores 1000/2000 = 0.5. A later equal score does
                    // not replace it.
                    while (item.endMs > regionStart) {
                        val candidateStart =
                            if (item.startMs < regionStart) regionStart else item.startMs
                        val candidateEnd =
                            if (item.endMs > regionEnd) regionEnd else item.endMs
                        val score = (candidateEnd - candidateStart).toFloat() /
                                (item.endMs - item.startMs)
                        if (score > overlapScore) {
                            overlapScore = score
                            overlapName = winnerName
                        }
                        // A segment running past the item's end may also cover the next item, so
                        // the cursor stays on it.
                        if (regionEnd > item.endMs) {
                            break
                        }
                        // Pool exhausted mid-item: the current item keeps its best score so far,
                        // and all later items get the unknown speaker.
                        if (unmatchedCursor == unmatchedPool.size) {
                            anchorOpen = true
                            break
                        }
                        val unmatchedItem = unmatchedPool[unmatchedCursor]
                        regionStart = unmatchedItem.startMs.toInt()
                        regionEnd = unmatchedItem.endMs.toInt()
                        winnerName = unmatchedItem.id
                        unmatchedCursor++
                    }
                    // More than 10% of the item must be covered. For example, 150 ms of a 2000 ms
                    // item is 0.075, so the item falls back to unknown.
                    if (overlapScore > 0.1f) {
                        item.label = overlapName
                        // Only an overlap label triggers the file write; unknown fallbacks alone
                        // do not.
                        needsVoicePersist = true
                    } else {
                        if (!liveList.contains(vault)) {
                            liveList.add(vault)
                            livePeople.value = liveList
                        }
                        item.label = vault.id
                    }
                }
            }

            if (needsVoicePersist) {
                val audio = clip.audio
                val speakersPath = audio.speakerPath
                // A record without a speaker path gets "speakers.text" in its recorder
                // subdirectory, stored in the database before the write.
                val voiceFile = if (speakersPath.isNullOrEmpty()) {
                    val tmpl = AppUtils.getRecorderSubDir(audio.id.toString())
                        ?.let { dir -> File(dir, "speakers.text") }
                    audio.speakerPath = tmpl!!.absolutePath
                    AudioManager2.getInstance().updateInDatabase(clip)
                    tmpl
                } else {
                    File(audio.speakerPath)
                }

                existing.clear()
                val fmt = DataTransformer(session, 2)
                // Each item is formatted by DataTransformer(session, 2), one per line.
                val annotated = session.speakerList.joinToString("\n") { fmt(it) as CharSequence }
                AppUtils.writeStringToFile(voiceFile!!, annotated, false)
                // Queues an upload for the record tagged "speaker_completed".
                CloudSync.enqueueUpload(audio.id, "speaker_completed")
            }
        }
    }

    // Also reached when there are no segments at all, leaving items unlabelled.
    session.mode = 3
    session.statusLiveData.value = 3
    session.running = false
}
