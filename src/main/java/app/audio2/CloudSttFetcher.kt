package app.audio2

import app.util2.AppUtils
import com.google.gson.Gson
import com.solvavan.superrecorder.helper.data.SpeakersResult
import java.io.File

/**
 * The speakers file of a recording (speakers.srccon in its data folder, the name the cloud sync
 * uploads): the speaker names and the count of speakers edited.
 */
object CloudSttFetcher {

    @JvmStatic
    fun getSpeakersFile(item: AudioRecordItem): File? =
        AppUtils.getRecorderFile(item.audio.id.toString(), "speakers.srccon")

    /** The stored speakers; none when the file is missing or unreadable. */
    @JvmStatic
    fun fetchSpeakers(item: AudioRecordItem): SpeakersResult {
        val text = AppUtils.readFileText(getSpeakersFile(item))
        val result = if (text.isNullOrEmpty()) null else runCatching { Gson().fromJson(text, SpeakersResult::class.java) }.getOrNull()
        // Gson leaves a missing list null.
        @Suppress("SENSELESS_COMPARISON")
        return if (result == null || result.datas == null) SpeakersResult(0, emptyList()) else result
    }
}
