/*
 * Reads a JSON file that holds a tag id and title and assigns the resolved tag to the owner's
 * audio. The checks run in order: blank file, invalid JSON, then missing id or title, and each one
 * logs and returns early. After that the tag store picks the id to use, and the database is
 * updated only when the audio's tag actually changes.
 */
package app.cloudsync

import app.audio.cloud.AudioCloudRouter
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.audio4.TagStore
import app.util2.AppUtils
import androidx.lifecycle.e1_2
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit

class TagUpdater(
    private val owner: AudioRecordItem,
    private val file: File
) {
    suspend fun execute() {
        AudioCloudRouter.apply {
            val fileAbsolutePath = file.absolutePath
            // Exceptions are swallowed, and because runCatching is inline, each return below exits
            // execute itself.
            runCatching {
                val content = AppUtils.readFileText(file)
                if (content.isNullOrBlank()) {
                    e1_2.o(
                        "AudioCloudRouter",
                        "updateTags skipped: empty file path=$fileAbsolutePath"
                    )
                    return
                }

                // A parse failure, or a root that is not a JSON object, turns into null and ends
                // the update.
                val root = runCatching {
                    JsonParser.parseString(content).asJsonObject
                }.getOrNull() ?: run {
                    e1_2.o(
                        "AudioCloudRouter",
                        "updateTags skipped: invalid json path=$fileAbsolutePath"
                    )
                    return
                }

                val rawTagId = firstPrimitiveString(root, "id")
                val tagTitle = firstPrimitiveString(root, "title")
                val audio = owner.audio
                if (rawTagId.isNullOrEmpty() || tagTitle.isNullOrEmpty()) {
                    e1_2.o(
                        "AudioCloudRouter",
                        "updateTags skipped: missing id/title path=$fileAbsolutePath"
                    )
                    return
                }

                val tagStore = TagStore.getInstance().apply {
                    // Give the tag store a short time to finish loading
                    if (loadedLatch.count != 0L) {
                        try {
                            loadedLatch.await(5L, TimeUnit.SECONDS)
                        } catch (e: InterruptedException) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                // A raw id that the store already knows is kept as it is.
                val hasOriginalTag = tagStore.getTagOrDefault(rawTagId, null) != null
                val resolvedTagId = if (hasOriginalTag) {
                    rawTagId
                } else {
                    // Otherwise an existing tag with the same title wins: if raw id 7 is unknown
                    // and 3 maps to Work, a title of Work gives 3. With no match, the raw id and
                    // title are registered.
                    tagStore.tagList.firstOrNull { it.value == tagTitle }?.key ?: run {
                        tagStore.putTagIfAbsent(rawTagId, tagTitle)
                        rawTagId
                    }
                }
                // Skipping an unchanged tag avoids a needless database write and log entry.
                if (audio.tags != resolvedTagId) {
                    audio.tags = resolvedTagId
                    AudioManager2.getInstance().updateInDatabase(owner)
                    e1_2.n(
                        "AudioCloudRouter",
                        "updateTags applied audioId=${audio.id} tagId=$resolvedTagId title=$tagTitle"
                    )
                }
            }
        }
    }
}
