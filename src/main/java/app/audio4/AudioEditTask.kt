/*
 * Runs one audio edit on each input path on a background thread. The owning EditSession's mode
 * picks the edit: 5 changes the volume through an FFmpeg volume filter, 6 extracts the audio
 * stream, and 11 converts to a 48 kHz stereo WAV, runs it through NoiseSuppressor2, then copies or
 * converts the result to the target. Each input gets a fresh AudioEditor that reports progress to
 * a shared TaggedAction, and each output path that succeeds is appended to the session's results.
 * When the work ends, onPostExecute closes the session's dialog, reports the outcome and hands the
 * results to EditSession.finishWithResult. Mode 11 runs are logged both on finish and on cancel.
 */
package app.audio4

import android.os.AsyncTask
import android.os.SystemClock
import android.util.Pair
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException
import app.ads.InterstitialAdController
import app.audio.TaggedAction
import app.util2.AppUtils
import audio.effect.NoiseSuppressor2
import audio.encoder.WavEncoder
import androidx.media3.common.audio.AudioProcessor.AudioFormat as AudioFormat2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.helper.editor.`EditError$Stage`
import kotlin.jvm.internal.i_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer

class AudioEditTask(@JvmField val owner: EditSession, val extension: String?) : AsyncTask<String?, Int?, String?>() {

    /**
     * Replaced for every input in doInBackground; it is lateinit, so reading it before the first
     * input throws.
     */
    lateinit var editor: AudioEditor
    /**
     * Only params[0] is kept, and it is the path the noise-reduction log entries report.
     */
    var firstInput: String? = null
    var currentOutput: String? = null
    /**
     * Number of paths passed to doInBackground; onProgressUpdate shows a counter only when this is
     * above 1.
     */
    var inputCount = 0
    /**
     * Gain for mode 5, written into the filter as volume=<value>.
     */
    var volume = 0.0f
    /**
     * Base for the elapsed seconds in the mode 11 logs; a value of 0 or less makes them report
     * 0.0, and otherwise, e.g., 2500 ms since start gives 2.5.
     */
    var startTime = 0L

    override fun doInBackground(vararg params: String?): String? {
        if (params.isNotEmpty()) {
            // One callback is shared by every per-input editor, so all inputs report progress
            // through it.
            val tagCallback = TaggedAction(this, 9)
            this.firstInput = params[0]
            inputCount = params.size
            var index = 0
            while (index < params.size) {
                val sourcePath = params[index]
                // index is incremented before publishing, so progress is 1-based: the second of
                // three inputs publishes 2 and shows (2/3).
                index++
                publishProgress(index)
                // A null task extension means each output keeps its own input's extension.
                var ext = this.extension
                if (ext == null) {
                    ext = AppUtils.getExtensionWithDot(sourcePath)
                }
                val created = AudioEditor.create(sourcePath, ext)
                this.editor = created
                created.cancelRequested = false
                created.progressCallback = tagCallback
                // The output goes to a cache path built from the input's base name and ext; every
                // failure branch sets it to null, which keeps that item out of session.results.
                var targetPath: String? = AppUtils.getCachePath(AppUtils.getFileNameWithoutExtension(sourcePath), ext)
                this.currentOutput = targetPath
                val session = owner
                val mode = session.mode
                if (5 == mode) {
                    // Zero is replaced by 1e-05 before the filter string is built, so the filter
                    // never receives volume=0.
                    if (this.volume == 0.0f) {
                        this.volume = 1e-05f
                    }
                    val internal = this.editor.ffmpegRunner
                    val args = ArrayList<String?>(7)
                    args.add("-i")
                    args.add(sourcePath)
                    args.add("-filter")
                    args.add("volume=" + this.volume)
                    args.add("-vn")
                    args.add("-y")
                    args.add(targetPath)
                    if (!internal.runCommand(args, targetPath, `EditError$Stage`.UNKNOWN)) {
                        targetPath = null
                    }
                } else if (6 == mode) {
                    // A duration of 0 leaves out -ss and -t, so the whole input is converted; the
                    // result is null if FFmpeg failed or the editor was cancelled or stopped.
                    targetPath = this.editor.extractAudio(sourcePath, targetPath, 0.0f, 0.0f)
                } else if (11 == mode) {
                    val noiseEditor = this.editor
                    noiseEditor.cancelRequested = false
                    // The progress callback is detached during the WAV conversion and restored
                    // right after it, so this pre-step reports no progress.
                    noiseEditor.progressCallback = null
                    val audioPaths = AppPaths.instance
                    var wavPath: String? = audioPaths.createTempWavPath()
                    val internal = noiseEditor.ffmpegRunner
                    val args = ArrayList<String?>(9)
                    args.add("-i")
                    args.add(sourcePath)
                    args.add("-ar")
                    args.add("48000")
                    args.add("-ac")
                    args.add("2")
                    args.add("-vn")
                    args.add("-y")
                    args.add(wavPath)
                    // If FFmpeg fails, the WAV path becomes null and the item is dropped without
                    // running the suppressor.
                    if (!internal.runCommand(args, wavPath, `EditError$Stage`.UNKNOWN)) {
                        wavPath = null
                    }
                    val restored = this.editor
                    restored.cancelRequested = false
                    restored.progressCallback = tagCallback
                    if (wavPath != null) {
                        // At 48000 Hz, 2 channels and 16-bit samples a frame takes 4 bytes, so
                        // each 96000-byte read holds 24000 frames, half a second of audio.
                        val buffer = ByteBuffer.allocate(96000)
                        val suppressor = NoiseSuppressor2()
                        try {
                            val audioFormat2 = AudioFormat2(48000, 2, 2)
                            suppressor.configure(audioFormat2)
                            // The WAV was produced with -ac 2, so more than two channels counts as
                            // an unsupported format and ends in the catch below.
                            if (suppressor.inputFormat.channelCount > 2) {
                                throw UnhandledAudioFormatException(suppressor.inputFormat)
                            }
                            suppressor.enabled = true
                            suppressor.flush()
                            val denoisedPath = audioPaths.createTempWavPath()
                            val input = FileInputStream(wavPath)
                            val output = FileOutputStream(denoisedPath)
                            // the 44-byte WAV header is copied unchanged and rewritten afterwards
                            val header = ByteArray(44)
                            input.read(header)
                            output.write(header)
                            while (true) {
                                // Each read fills at most 96000 bytes; position and limit are
                                // reset so the processor sees exactly the bytes read, e.g. a last
                                // read of 10000 bytes gives limit 10000.
                                val read = input.read(buffer.array())
                                if (read == -1) {
                                    break
                                }
                                buffer.position(0)
                                buffer.limit(read)
                                suppressor.queueInput(buffer)
                                // Output is taken right after each queueInput and written up to
                                // its limit, so processed audio is drained chunk by chunk.
                                val processed = suppressor.output
                                output.write(processed.array(), 0, processed.limit())
                            }
                            suppressor.reset()
                            input.close()
                            output.close()
                            val sampleRate = 48000L
                            // 48000 × 4 bytes per frame gives 192000 bytes per second for the
                            // header.
                            val totalBytePerSecond = sampleRate * audioFormat2.bytesPerFrame
                            val file = File(denoisedPath)
                            // The data size is the file length minus the 44 header bytes copied
                            // earlier.
                            WavEncoder.writeHeader(file, file.length() - 44L, sampleRate, audioFormat2.channelCount, totalBytePerSecond)
                            // A .wav target gets the denoised file copied as is; any other
                            // extension goes through convertToWav with the target path.
                            val failed = if (ext == ".wav") {
                                !AppUtils.copyRecursively(denoisedPath, targetPath, true, true, false)
                            } else {
                                !this.editor.ffmpegRunner.convertToWav(denoisedPath, targetPath)
                            }
                            if (failed) {
                                targetPath = null
                            }
                        } catch (e: Exception) {
                            // Any exception, including the unsupported-format one, drops only this
                            // item, and the loop goes on with the next path.
                            e.printStackTrace()
                            targetPath = null
                        }
                    } else {
                        targetPath = null
                    }
                } else {
                    targetPath = null
                }
                // Cancellation is checked once per item, after its edit; the item just finished is
                // then not added to results.
                if (isCancelled) {
                    return null
                }
                if (targetPath != null) {
                    // Each result pairs the output path with the value i_2.L returns for it.
                    session.results.add(Pair(targetPath, i_2.L(targetPath)))
                }
            }
            // The task result is always null; outcomes travel through session.results.
            return null
        }
        return null
    }

    override fun onCancelled(result: String?) {
        // A cancelled run passes both counts as 0 and true as the last argument, where a finished
        // run passes the source and result counts and false.
        if (owner.mode == 11) {
            val elapsed = if (startTime > 0L) (SystemClock.uptimeMillis() - startTime) / 1000.0 else 0.0
            EventLogger.getInstance()
            EventLogger.logNoiseReduction(this.firstInput, 0, 0, elapsed, true)
        }
    }

    override fun onPostExecute(result: String?) {
        // Runs only for tasks that were not cancelled; it clears session.task and closes the
        // dialog, through BaseActivity.dismissDialogSafely when the activity is one.
        if (!isCancelled) {
            val session = owner
            session.task = null
            val activity = session.activity
            if (activity is BaseActivity) {
                activity.dismissDialogSafely(session.progressDialog!!.buildDialog())
            } else {
                session.progressDialog!!.buildDialog().dismiss()
            }
            if (!session.results.isEmpty()) {
                // Failures are counted as sources minus results; e.g. 3 sources and 2 results give
                // 1, which is shown through R.string.edit_failed_nums.
                val failCount = session.sourceItems!!.size - session.results.size
                if (failCount > 0) {
                    i_2.H0(i_2.z(R.string.edit_failed_nums, failCount))
                }
                session.finishWithResult()
            } else {
                // With no results at all, finishWithResult is skipped and only R.string.op_failed
                // is passed to i_2.G0.
                i_2.G0(R.string.op_failed)
            }
            if (session.mode == 11) {
                val elapsed = if (startTime > 0L) (SystemClock.uptimeMillis() - startTime) / 1000.0 else 0.0
                EventLogger.getInstance()
                val sourceCount = session.sourceItems!!.size
                val resultCount = session.results.size
                EventLogger.logNoiseReduction(this.firstInput, sourceCount, resultCount, elapsed, false)
            }
        }
    }

    override fun onPreExecute() {
        // An interstitial ad under the "interstitial_edit" key is shown on the session's activity
        // before the background work starts.
        InterstitialAdController("interstitial_edit").show(owner.activity)
    }

    override fun onProgressUpdate(vararg values: Int?) {
        if (inputCount > 1) {
            // The message is the loading string followed by (current/total), e.g. loading(2/3),
            // and the value text is cleared.
            val message = App.appContext.getString(R.string.loading) + "(" + values[0] + "/" + inputCount + ")"
            val session = owner
            session.progressDialog!!.setMessage(message)
            session.progressDialog!!.setValueText("")
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
