/*
 * Holds the transcript screen state for one recording: speaker-labelled result rows, speaker
 * segments parsed from files, and the live data the screen observes. Label edits and renames post
 * (start, count) pairs to pairsLiveData so rows can be redrawn, and speaker changes are saved and
 * uploaded in the background. saveSpeakers rebuilds segments from the transcriber's output file
 * and loadedSegments from the clip's speaker path, then sets loaded. item must be set first,
 * because most actions return quietly while it is null.
 */
package app.transcript

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio2.AudioRecordItem
import app.audio2.CloudSttFetcher
import app.core2.ResultView
import app.core2.SpeakerDiarizer
import app.core2.SttHolder
import app.net.CallbackConstants
import app.util2.AppUtils
import com.google.gson.Gson
import com.solvavan.superrecorder.helper.data.SpeakerResult
import com.solvavan.superrecorder.helper.data.SpeakersResult
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import app.dialog.SwitchObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class TranscriptViewModel(application: Application) : SpeakerViewModelBase(application), ResultView {
    val statusLiveData = MutableLiveData<Int>()
    val segments: MutableList<SpeakerResult> = ArrayList()
    val loadedSegments: MutableList<SpeakerResult> = ArrayList()
    var item: AudioRecordItem? = null
    @JvmField
    var speakerList: List<ResultData> = ArrayList()
    @JvmField
    val labelsLiveData = MutableLiveData<List<ResultData>>()
    val selectedSpeakers: MutableList<com.solvavan.superrecorder.helper.data.Speaker> = ArrayList()
    val selectionLiveData = MutableLiveData<List<com.solvavan.superrecorder.helper.data.Speaker>>()
    val pairsLiveData = MutableLiveData<Pair<Int, Int>>()
    var mode: Int = 0
    /** Transcript type (1 offline, 2 online) of the results bound last. */
    var sttType: Int = 1
    var loaded = false
    var running = false
    var speakerTotal: Int = 0
    var transcriber: SpeakerDiarizer? = null
    val listener = SwitchObserver(this, 2)
    var job: ((Any?) -> Any?)? = null
    var completion: ((Boolean) -> Unit)? = null

    override fun setResultSpeakerId(resultData: ResultData, newId: String) {
        val clip = item ?: return
        resultData.label = newId
        // indexOf gives -1 if resultData is not in speakerList, and that -1 is then posted as the
        // start.
        pairsLiveData.postValue(speakerList.indexOf(resultData) to 1)
        // Further work on the clip runs in ActionBuilder, posted to the executor.
        CallbackConstants.executor.post(ActionBuilder(clip, this))
    }

    override fun renameSpeaker(id: String, name: String) {
        super.renameSpeaker(id, name)
        pairsLiveData.postValue(0 to speakerList.size)
    }

    override fun notifySpeakersChanged() {
        super.notifySpeakersChanged()
        val clip = item ?: return
        // The list is copied so the background save sees the speakers as they are now, not later
        // edits.
        val snapshot = speakers.toList()
        // GlobalScope lets the save keep running after this view model is cleared.
        GlobalScope.launch(Dispatchers.IO) { saveSpeakerTags(clip, this@TranscriptViewModel, snapshot) }
    }

    fun restartTranscription() {
        // running blocks repeat calls, and this method clears it again only when nothing is
        // launched.
        if (this.running) {
            return
        }
        this.running = true
        when (this.mode) {
            // Only modes 2 and 3 rerun speaker assignment, and only when a clip is set.
            2, 3 -> {
                val clip = this.item
                if (clip != null) {
                    val scope = this.viewModelScope
                    scope.launch(Dispatchers.Main) { SpeakerAssignment(clip, this@TranscriptViewModel) }
                } else {
                    this.running = false
                }
            }
            else -> this.running = false
        }
    }

    fun exportWithLifecycle(format: Int, lifecycle: androidx.lifecycle.Lifecycle) {
        val clip = this.item ?: return
        sttType = format
        SttHolder.instance.recognize(this, clip, format, lifecycle, 0L, false, null)
    }

    suspend fun saveSpeakers(item: AudioRecordItem, viewModel: TranscriptViewModel) {
        val speakers = viewModel.speakers
        // An empty speaker list means the speakers are rebuilt from the output file and then
        // written out. Otherwise the file only refills segments.
        val isEmpty = speakers.isEmpty()
        viewModel.segments.clear()
        val file = viewModel.transcriber?.getOutputFile()
        // Any exception while reading is swallowed, which leaves segments holding the lines parsed
        // before it.
        runCatching { viewModel.readTranscriptFile(file ?: return@runCatching, isEmpty) }
        viewModel.speakersLiveData.postValue(speakers)
        if (isEmpty) {
            val speakerCount = viewModel.speakerTotal
            val file = CloudSttFetcher.getSpeakersFile(item)
            if (file != null) {
                AppUtils.writeStringToFile(file, Gson().toJson(SpeakersResult(speakerCount, speakers)), false)
            }
        }
        viewModel.loadedSegments.clear()
        runCatching { viewModel.readSpeakerTags(item) }
        // loaded is set even when either read failed.
        viewModel.loaded = true
    }

    // Lines look like "[start -> end] speakerId" with times in seconds; an empty line ends the list.
    fun readTranscriptFile(file: File, appendSpeakers: Boolean) {
        val fis = FileInputStream(file)
        val isr = InputStreamReader(fis)
        val br = BufferedReader(isr)
        while (true) {
            val line = br.readLine()
            if (line.isEmpty()) {
                break
            }
            // Example: "[1.5 -> 3.25] S1" splits into "1.5 -> 3.25" and "S1", which is stored as
            // speaker S1 from 1500 to 3250 ms.
            val segmentParts = line.substring(1).split("] ")
            val timeParts = segmentParts[0].split(" -> ")
            val speakerId: String = segmentParts[1]
            segments.add(SpeakerResult(speakerId, (timeParts[0].toFloat() * 1000f).toLong(), (timeParts[1].toFloat() * 1000f).toLong()))
            // Unknown speaker ids are added once each, in the order they first appear.
            if (appendSpeakers) {
                val match = speakers.firstOrNull { it.id == speakerId }
                if (match == null) {
                    addSpeaker(speakerId)
                }
            }
        }
        fis.close()
        isr.close()
        br.close()
    }

    // Lines look like "startMs,endMs,speakerId".
    fun readSpeakerTags(clip: AudioRecordItem) {
        val speakerPath = clip.audio.speakerPath
        // A null or empty speakerPath, or a missing file, leaves loadedSegments untouched.
        if (speakerPath != null && speakerPath.length != 0) {
            val file = File(clip.audio.speakerPath)
            if (!file.exists()) {
                return
            }
            val fis = FileInputStream(file)
            val isr = InputStreamReader(fis)
            val br = BufferedReader(isr)
            while (true) {
                val line = br.readLine() ?: break
                val parts = line.split(",")
                // Lines without exactly three parts are skipped, while a non-numeric time throws.
                // Example: "1500,3250,S1" adds S1 from 1500 to 3250 ms.
                if (parts.size == 3) {
                    loadedSegments.add(SpeakerResult(parts[2], parts[0].toLong(), parts[1].toLong()))
                }
            }
            fis.close()
            isr.close()
            br.close()
        }
    }

    /** Redraws every row after speakerList was replaced. */
    fun updateDisplay() {
        pairsLiveData.postValue(0 to speakerList.size)
    }

    override fun release() {
        val transcriber = this.transcriber
        // Nothing is released when no transcriber was created.
        if (transcriber != null) {
            transcriber.resultLive.removeObserver(this.listener)
            transcriber.cancel()
        }
    }
}
