/*
 * Runs an audio edit in the background and reports the outcome back to the screen that started it.
 * With mode 0 it mixes a second track into a recording for MixAudioActivity; with any other mode
 * it applies a decibel gain for SetVolumeActivity. doInBackground passes its inputs to
 * processAudio, which either copies the file or builds an ffmpeg argument list and runs it on a
 * new FfmpegRunner, returning a path or null. onPostExecute and onCancelled both call finishTask,
 * which closes the dialog, deletes the output on cancel, and otherwise registers the result and
 * logs an analytics flow. updateProgress writes percentages into that screen's dialog.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.AsyncTask
import android.text.TextUtils
import app.analytics.BqGateway
import app.audio.ForwardingListener
import app.audio4.AudioManager2
import app.audio4.EventLogger
import app.audio4.LazyMapFactory
import app.audio4.LazyProvider
import app.util2.AppUtils
import audio.editor.FfmpegRunner
import com.google.android.gms.internal.measurement.a_2
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.BaseAudioEditActivity
import com.solvavan.superrecorder.activity.MixAudioActivity
import com.solvavan.superrecorder.activity.SetVolumeActivity
import java.io.File
import kotlin.jvm.internal.i_2

/**
 * The task keeps a strong reference to the activity until it finishes, because finishTask reads
 * the activity's fields and dialogs.
 */
@SuppressLint("StaticFieldLeak")
class AudioEditTask(
    private val activity: BaseAudioEditActivity,
    @JvmField val mode: Int
): AsyncTask<String, Int, String>() {
    /**
     * Each branch of processAudio assigns this first, so reading it before doInBackground has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var processor: FfmpegRunner

    companion object {
        const val MODE_DEFAULT = 0
    }

    /**
     * mode decides which activity subclass the cast expects: 0 needs a MixAudioActivity and any
     * other value needs a SetVolumeActivity, and a mismatch throws ClassCastException. Only mp3[0]
     * is read.
     */
    fun processAudio(mp3: Array<out String>): String? {
        when (mode) {
            0 -> {
                return FfmpegRunner().let {
                    processor = it
                    it.listener = ForwardingListener(this, 10)
                    val act = activity as MixAudioActivity
                    if (TextUtils.isEmpty(act.currentPath)) { // 没有混音对象
                        // With no mix track, the source is copied unchanged to outputPath and that
                        // path becomes the result; a failed copy yields null.
                        val target = act.outputPath
                        if (AppUtils.copyRecursively(mp3[0], target, false, true, false)) {
                            act.outputPath
                        } else null
                    } else {
                        // The mix track is repeated only when endMs is positive and below startMs
                        // minus one. The copy count is startMs / endMs + 1, so startMs 10000 with
                        // endMs 3000 gives 3 + 1 = 4 copies of currentPath, joined into a temp
                        // file. In every other case currentPath is mixed as it is.
                        val path2 = if (act.endMs > 0 && act.endMs < act.startMs - 1) {
                            publishProgress(1)
                            val path = act.currentPath!!
                            val endMs = act.endMs
                            val startMs = act.startMs
                            val counts = (startMs / endMs).toInt() + 1
                            val audios: Array<String> = Array(counts) { path }
                            // The temp file keeps currentPath's extension, so ffmpeg writes the
                            // joined audio in the same format as the source.
                            val output = AppUtils.createTempPath(AppUtils.getExtensionWithDot(act.currentPath))
                            val offsets = FloatArray(counts)
                            val durations = FloatArray(counts)
                            val cmd = ArrayList<String>()
                            val fc = StringBuilder()
                            val cmds = StringBuilder(" ")
                            var duration = 0L
                            var allValid = true
                            for (index in audios.indices) {
                                // An input that fails the check or has no duration cancels the concatenation
                                val singleDuration = if (a_2.t(audios[index])) {
                                    FfmpegRunner.getDurationMs(audios[index])
                                } else 0L
                                if (singleDuration == 0L) {
                                    allValid = false
                                    break
                                }
                                duration += singleDuration
                                // startTime drives the fade-in ramp min(t/startTime,1) and
                                // fadeDuration drives the fade-out. fadeOutStart is the clip
                                // length in seconds minus fadeDuration, floored at 0; for example,
                                // 4500 ms with a 1.5 s fade gives 3.0.
                                val startTime: Float = offsets[index]
                                val fadeDuration: Float = durations[index]
                                val fadeOutStart: Float = (singleDuration / 1000f- fadeDuration).coerceAtLeast(0f)
                                cmd.add("-i")
                                cmd.add(audios[index])
                                // Each input gets its own labelled chain, [i:a]volume=...[ai].
                                // eval=frame makes ffmpeg re-evaluate the expression on every
                                // frame, which lets it follow t.
                                fc.append("[").append(index).append(":a]")
                                fc.append("volume='if(lt(t,")
                                    .append(startTime).append(")")
                                    .append(",min(t/").append(startTime).append(",1),")
                                fc.append("if(lt(t,").append(fadeOutStart).append(")")
                                    .append(",1,max(1-(t-").append(fadeOutStart).append(")/")
                                    .append(fadeDuration).append(",0)))")
                                fc.append("':eval=frame[a").append(index).append("];")
                                // cmds collects the labels [a0] [a1] ... in input order, and
                                // concat takes them as its n audio inputs.
                                cmds.append("[a").append(index).append("] ")
                            }
                            if (allValid) {
                                cmd.add("-filter_complex")
                                cmd.add(fc.append(cmds)
                                    .append("concat=n=").append(counts).append(":v=0:a=1")
                                    .toString())
                                cmd.add("-vn")
                                cmd.add(output)
                                // The runner gets the summed length because the output is the
                                // joined copies; for example, 4 copies of 4500 ms give 18000 ms.
                                processor.durationOverride = duration
                                processor.execute(output, cmd)
                            } else null
                        } else {
                            act.currentPath
                        }
                        // If the join fails, this returns null, and finishTask treats that as a
                        // failed save.
                        if (path2 == null) return null
                        val mp3Path = mp3[0]
                        val outputPath = act.outputPath
                        val mixVolume = act.mixVolume
                        val volume1 = 1.0f

                        // Input 0 (the recording) stays at unit gain and input 1 (the track) is
                        // scaled by mixVolume. duration=first cuts the mix to the recording's
                        // length, and the trailing volume=2 doubles the level after amix.
                        val si = "[0:a]volume=volume=${volume1}[a1]; " +
                                "[1:a]volume=volume=${mixVolume}[a2]; " +
                                "[a1][a2]amix=inputs=2:" +
                                "duration=first:" +
                                "dropout_transition=7200" +
                                ",volume=2"
                        val cmd = ArrayList<String?>()
                        cmd.add("-i")
                        cmd.add(mp3Path)
                        cmd.add("-i")
                        cmd.add(path2)
                        cmd.add("-filter_complex")
                        cmd.add(si)
                        cmd.add("-vn")
                        // -y lets ffmpeg overwrite an existing outputPath without prompting.
                        cmd.add("-y")
                        cmd.add(outputPath)
                        processor.execute(outputPath, cmd)
                    }
                }
            }
            else -> {
                return FfmpegRunner().let {
                    processor = it
                    it.listener = ForwardingListener(this, 11)
                    val act = activity as SetVolumeActivity
                    // A gain of 0 dB leaves the audio unchanged, so the file is copied instead of
                    // being re-encoded.
                    if (act.volumeLevel == 0f) {
                        if (AppUtils.copyRecursively(mp3[0], act.outputPath, false, true, false)) {
                            act.outputPath
                        } else null
                    } else {
                        val inPath = mp3[0]
                        val outPath = act.outputPath
                        // If the input path fails the check, the result is null and ffmpeg is not
                        // run.
                        if (FfmpegRunner.isPathValid(inPath)) {
                            val cmds = ArrayList<String>()
                            cmds.add("-i")
                            cmds.add(inPath)
                            cmds.add("-filter")
                            // The level is a decibel gain, so 3.5 becomes volume=3.5dB and a
                            // negative value lowers the volume.
                            cmds.add("volume=${act.volumeLevel}dB")
                            cmds.add("-vn")
                            // -y, as the mix's command: a later save of the same screen reuses outputPath.
                            cmds.add("-y")
                            cmds.add(outPath)
                            processor.execute(outPath, cmds)
                        } else null
                    }
                }
            }
        }
    }

    fun updateProgress(value: Int) {
        when (mode) {
            0 -> {
                // Values below 100 are shown as text such as 42%; 100 and above are not written to
                // the dialog.
                if (value < 100) {
                    val text = "$value%"
                    (activity as MixAudioActivity).saveDialog!!.setValueText(text)
                }
            }
            else -> {
                if (value < 100) {
                    val text = "$value%"
                    (activity as SetVolumeActivity).exportDialog.setValueText(text)
                }
            }
        }
    }

    fun finishTask(result: String?) {
        when (mode) {
            0 -> {
                val act = activity as MixAudioActivity
                // The dialog is dismissed first, so it closes in all three cases: success, failure
                // and cancel.
                act.dismissDialogSafely(act.saveDialog!!.buildDialog())
                if (isCancelled) {
                    // On cancel, the partly written output is deleted, and nothing is registered
                    // or logged.
                    act.outputPath?.let { AppUtils.deleteRecursively(File(it)) }
                } else {
                    // Any non-empty result path counts as success, and a null from processAudio
                    // counts as failure.
                    var success = !TextUtils.isEmpty(result)
                    if (success) {
                        i_2.G0(R.string.save_success)
                        AudioManager2.getInstance().addRecording(
                            act.outputPath!!,
                            null, act.points, act.pointIndex, act.textPath,
                            act.typeOneItems, act.typeTwoItems
                        )
                        act.setResult(Activity.RESULT_OK)
                        act.setAudioName("MixAudioActivity")
                    } else {
                        i_2.G0(R.string.save_failed)
                    }
                    // 上报数据
                    EventLogger.getInstance()
                    run {
                        val fromMediaPath = act.currentPath
                        val mixVolume = act.mixVolume
                        // The flow is keyed by edit:2 and removed after logging, so the next save
                        // starts a new flow. volume_value is mixVolume × 10 truncated, so 0.75
                        // gives 7.
                        val flow = BqGateway.getOrCreateFlow("edit:2", LazyMapFactory(0))
                        val params = arrayOf<Any?>(
                            "media_format", EventLogger.normalizeExtension(result),
                            "mix_type", EventLogger.normalizeExtension(fromMediaPath),
                            "volume_value", (mixVolume * 10f).toInt()
                        )
                        // The value returned by submitAction is passed into logActionResult, so
                        // the action is submitted before its result is recorded.
                        BqGateway.logActionResult(flow,
                            BqGateway.submitAction(flow, "mix_audio", "tools", null, BqGateway.bundleOf(*params)),
                            "tools", if (success) "success" else "fail", null, null, null, null, null)
                        BqGateway.logFlowStep(flow, if (success) "complete" else "blocked", "tools")
                        BqGateway.flowEntries.remove("edit:2")
                    }
                }
            }
            else -> {
                val act = activity as SetVolumeActivity
                // This follows the same steps as mode 0, using the volume screen's export dialog
                // and the edit:1 flow.
                act.dismissDialogSafely(act.exportDialog.buildDialog())
                if (isCancelled) {
                    act.outputPath?.let { AppUtils.deleteRecursively(File(it)) }
                } else {
                    val success = !TextUtils.isEmpty(result)
                    if (success) {
                        i_2.G0(R.string.save_success)
                        AudioManager2.getInstance().addRecording(
                            act.outputPath,
                            null, act.points, act.pointIndex, act.textPath,
                            act.typeOneItems, act.typeTwoItems
                        )
                        act.setResult(Activity.RESULT_OK)
                        act.setAudioName("SetVolumeActivity")
                    } else {
                        i_2.G0(R.string.save_failed)
                    }
                    // 上报数据
                    EventLogger.getInstance()
                    run {
                        // volume_value is volumeLevel × 10 truncated toward zero, so -2.5 dB gives
                        // -25.
                        val volume = act.volumeLevel
                        val flow = BqGateway.getOrCreateFlow("edit:1", LazyProvider(0))
                        val params = arrayOf<Any?>(
                            "media_format", EventLogger.normalizeExtension(result),
                            "volume_value", (volume * 10f).toInt()
                        )
                        BqGateway.logActionResult(flow,
                            BqGateway.submitAction(flow, "set_audio_volume", "tools", null, BqGateway.bundleOf(*params)),
                            "tools", if (success) "success" else "fail", null, null, null, null, null)
                        BqGateway.logFlowStep(flow, if (success) "complete" else "blocked", "tools")
                        BqGateway.flowEntries.remove("edit:1")
                    }
                }
            }
        }
    }

    override fun doInBackground(vararg params: String): String? {
        return processAudio(params)
    }

    override fun onPostExecute(result: String?) {
        finishTask(result)
    }

    /**
     * This also calls finishTask, which uses isCancelled to tell the two cases apart.
     */
    override fun onCancelled(result: String?) {
        finishTask(result)
    }

}
