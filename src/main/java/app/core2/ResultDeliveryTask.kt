/*
 * Delivers a finished list of speaker results to whoever is waiting for it. It looks up the
 * request stored under requestId, puts the payload on its TranscriptViewModel and restarts
 * transcription. It then refreshes each registered AbstractSttFragment whose STT type and audio id
 * match. The listener list is copied first, so changes made to the registry while fragments
 * refresh do not disturb the loop.
 */
package app.core2

import androidx.fragment.app.FragmentActivity
import app.recorder.ui.AbstractSttFragment
import app.transcript.TranscriptViewModel
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import com.solvavan.superrecorder.activity.AudioPlayActivity
import java.util.ArrayList

class ResultDeliveryTask(
    val registry: CloudSttPathResolver,
    val requestId: String,
    val viewId: String,
    val sttType: Int,
    val payload: List<Any?>
) : Runnable {
    override fun run() {
        val entry = registry.requests[requestId]
        entry?.let { it ->
            it.request?.let { req ->
                val vm = req as TranscriptViewModel
                @Suppress("UNCHECKED_CAST")
                vm.speakerList = payload as List<ResultData>
                vm.restartTranscription()
                @Suppress("UNCHECKED_CAST")
                vm.labelsLiveData.postValue(payload as List<ResultData>)
            }
        }
        // The copy is taken from registry.listeners at the moment this runs, so listeners added
        // later are not refreshed.
        val listeners = ArrayList(registry.listeners)
        for (listener in listeners) {
            val fragment = listener as AbstractSttFragment
            val target = fragment.getSttType()
            // viewId is matched against the fragment's audio id in string form, so fragments for
            // other recordings or other STT types are skipped.
            if (sttType == target && fragment.audio.audio.id.toString() == viewId) {
                fragment.refreshData()
                val activity: FragmentActivity? = fragment.activity
                if (activity is AudioPlayActivity) {
                    activity.updateShareButton(fragment)
                }
            }
        }
    }
}
