/*
 * Sets a result's speaker by writing the id into its label, the field addResults reads ids from.
 */
package app.transcript

import android.app.Application
import com.solvavan.superrecorder.helper.stt.bean.ResultData

class SpeakerIdUpdater(application: Application) : SpeakerViewModelBase(application) {
    override fun setResultSpeakerId(resultData: ResultData, speakerId: String) {
        resultData.label = speakerId
    }
}
