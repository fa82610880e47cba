/*
 * Deletes audio records, either on the calling thread or through a background task. deleteAudios
 * works on a copy of the list. For each item it queues a cloud sync, records the item's id and
 * path, drops its cached waveform, deletes it and removes it from the manager's missing items.
 * Only after the loop does it post the missing list and dispatch code 5 with the recorded ids and
 * paths. deleteAudiosAsync passes a copy of the list to a MultiTaskFactory, which
 * CallbackConstants.runAsync runs with an ActionFunction of code 3.
 */
package app.transcript

import android.app.Application
import ai.summary.api.ActionFunction
import androidx.lifecycle.MediatorLiveData
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.audio4.LongStringPair
import app.audio4.MultiTaskFactory
import app.cloudsync.CloudSync
import app.media.WaveformCache
import app.net.CallbackConstants
import app.net.MainThread
import com.solvavan.superrecorder.dao.data.Audio
import java.io.File

class AudioDeleteViewModel(application: Application) : AppViewModel(application) {

    @JvmField
    val application3: Application = application

    @JvmField
    val deleteQueue: MediatorLiveData<List<AudioRecordItem?>> = MediatorLiveData<List<AudioRecordItem?>>()

    @JvmField
    val pendingAudios: ArrayList<AudioRecordItem> = ArrayList<AudioRecordItem>()

    @JvmField
    var audios: List<AudioRecordItem> = ArrayList<AudioRecordItem>()

    companion object {
        @JvmStatic
        fun deleteAudios(audioList: List<AudioRecordItem?>) {
            val audioManager: AudioManager2 = AudioManager2.getInstance()

            // An empty list returns here, before anything is posted or dispatched.
            if (audioList.isEmpty()) return
            val deleteItems: List<AudioRecordItem?> = ArrayList<AudioRecordItem?>(audioList)
            val deletedPair: LongStringPair = LongStringPair()
            // Both arrays are sized to the list, so slot i holds the id and path of item i.
            deletedPair.times = LongArray(deleteItems.size)
            deletedPair.labels = arrayOfNulls<String>(deleteItems.size)

            val toDelete: MutableList<AudioRecordItem?> = ArrayList<AudioRecordItem?>(deleteItems.size)
            toDelete.addAll(deleteItems)

            for (i in toDelete.indices) {
                // Items must be non-null; a null item throws here, after the earlier items have
                // already been deleted.
                val item: AudioRecordItem = toDelete.get(i)!!
                val audio: Audio = item.audio

                CloudSync.enqueueAudioSync(audio.id, File(audio.path).name)
                deletedPair.times[i] = audio.id
                deletedPair.labels[i] = audio.path
                WaveformCache.getInstance().evict(audio.path)
                item.deleteAudio()

                audioManager.missingItems.remove(item)
            }

            audioManager.postMissing()
            MainThread.dispatch(audioManager, 5, deletedPair)
        }

        @JvmStatic
        fun deleteAudiosAsync(audioList: List<AudioRecordItem?>) {
            val audioManager: AudioManager2 = AudioManager2.getInstance()
            // Copied so that later changes to the caller's list don't reach the background task.
            val toDelete: MutableList<AudioRecordItem?> = ArrayList<AudioRecordItem?>(audioList)
            CallbackConstants.runAsync(MultiTaskFactory(0, audioManager, toDelete), ActionFunction(audioManager, 3))
        }
    }
}
