/*
 * Recovers an interrupted segmented recording in the background and hands the result to the
 * recording manager. doInBackground first gives every earlier segment a "recovery_" prefix, then
 * repairs the last segment. A WAV gets its header rewritten. Other formats try an ffmpeg stream
 * copy for mp3, then rebuild AAC from a backup of ADTS headers plus the source's frame bytes, and
 * finally fall back to a 16 kHz mono PCM backup. The returned path reaches onPostExecute, which
 * updates or drops the last entry, saves the list with the waveform and channel count, and reports
 * status and errorStatus, the fields that record which step ran.
 */
package audio.convert

import android.os.AsyncTask
import android.text.TextUtils
import androidx.core.view.t_2
import app.util2.AppUtils
import app.recorder.source.AudioRecordingManager
import app.recorder.source.SourceModeRegistry
import app.net.CallbackConstants
import app.recorder.stt.RecordingEntry
import audio.editor.FfmpegRunner
import audio.encoder.WavEncoder
import app.audio4.AudioManager2
import audio.adts.AdtsScanner
import com.google.firebase.sessions.g_2
import kotlin.jvm.internal.i_2
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

class AudioRecoveryTask(val files: ArrayList<RecordingEntry>) : AsyncTask<Void, Void, String?>() {

    var waveform: ArrayList<com.solvavan.superrecorder.helper.data.PointItem>? = null
    var channels = 0
    var converter: FfmpegRunner? = null
    var status: String? = null
    var errorStatus: String? = null
    /**
     * Captured at construction, so reports keep the original count even after onPostExecute
     * removes the failed last entry.
     */
    val fileCount = files.size

    override fun doInBackground(vararg params: Void?): String? {
        // With an empty list onPostExecute computes index -1 and skips removal.
        if (files.isEmpty()) return null

        // 分段录音文件重命名
        val lastEntry = files[files.size - 1]
        val lastFile = lastEntry.file
        // Only the earlier segments are renamed here; a failed rename leaves the entry on its old
        // file.
        for(i in 0 until files.size - 1) {
            val entry = files[i]
            val fileA = entry.file
            val fileB = File(fileA.parentFile, "recovery_" + fileA.name)
            if (fileA.renameTo(fileB)) entry.file = fileB
        }
        val lastFileName = lastFile.name
        // For example, /dir/rec.m4a gives /dir/recovery_rec.m4a.
        val recoveryPath = File(lastFile.parentFile, "recovery_$lastFileName").absolutePath
        var resultPath: String? = null

        // 编码恢复
        val writer = AudioRecordingManager.getInstance().bufferWriter
        val levels = writer.getSampleRateConfig()
        if (lastFileName.lowercase().endsWith(".wav")) {
            // 修复 wav 编码的文件头
            val sr = levels[0]
            val ch = (writer.payload as SourceModeRegistry).getCurrentMode().getTotalWeight()
            // Assumes 16-bit samples: 44100 Hz stereo gives 44100*2*2 = 176400 bytes per second.
            val byteRate = sr * ch * 2.toLong()

            try {
                // The data size excludes a 44-byte header region assumed at the start of the file.
                WavEncoder.writeHeader(lastFile, lastFile.length() - 44, sr.toLong(), ch, byteRate)
                // If the rename fails, the repaired file is still returned at its original path.
                resultPath = if (lastFile.renameTo(File(recoveryPath))) {
                    recoveryPath
                } else {
                    lastFile.absolutePath
                }

                status = "wav_header"
            } catch (e: IOException) {
                errorStatus = "wav_header_failed"
            }
        } else {
            converter = FfmpegRunner()
            if (lastFileName.lowercase().endsWith(".mp3")) {
                val path = lastFile.absolutePath
                if (FfmpegRunner.isPathValid(path)) {
                    val argv = arrayListOf("-i", path, "-acodec", "copy", "-vn", recoveryPath)
                    resultPath = converter!!.execute(recoveryPath, argv)
                }
            }

            // Every non-AMR file reaches this step, including an mp3 already copied above, and
            // found frames replace that earlier result.
            if (!lastFileName.lowercase().endsWith(".amr")) {
                val backupFile = File(RecorderStats.recorderBackupAdtsPath)
                // Seven bytes is one ADTS header without CRC, the unit read below.
                if (backupFile.exists() && backupFile.length() >= 7) {
                    val sr = levels[0]
                    var baseName = recoveryPath
                    val baseDot = baseName.lastIndexOf('.')
                    // The extension is stripped only when the dot follows the last slash, so
                    // /dir/recovery_rec.m4a becomes /dir/recovery_rec.
                    if (baseDot > baseName.lastIndexOf('/')) baseName = baseName.substring(0, baseDot)
                    val aacAudio = "$baseName.aac"
                    val aacFile = File(aacAudio)
                    var headerHealthy = 0

                    var frames = 0
                    try {
                        RandomAccessFile(backupFile, "r").use { backupRaf ->
                            RandomAccessFile(lastFile, "r").use { srcRaf ->
                                BufferedOutputStream(FileOutputStream(aacFile)).use { out ->

                                    var offset = AdtsScanner.findFirstFrame(srcRaf)
                                    // A negative offset means no frame start was found, so nothing
                                    // is written and the empty .aac is deleted below.
                                    if (offset >= 0) {

                                        val fileLen = srcRaf.length()
                                        srcRaf.seek(offset)

                                        // 备份文件提供 ADTS 头, 源文件提供帧数据
                                        val header = ByteArray(7)
                                        while (backupRaf.read(header, 0, 7) == 7) {

                                            // The 13-bit ADTS frame length spans bytes 3 to 5 and
                                            // includes the 7-byte header. Bytes 0x01, 0x00, 0x20
                                            // give (1<<11)|0|1 = 2049, so the payload is 2042.
                                            val frameSize = ((header[3].toInt() and 0x3).shl(11) or (header[4].toInt() and 0xFF).shl(3) or
                                                    (header[5].toInt() and 0xFF).ushr(5)) - 7

                                            if (frameSize <= 0) break
                                            offset += frameSize
                                            // offset marks the end of the next payload, so the
                                            // loop stops before reading past the source's length.
                                            if (offset > fileLen) break

                                            val payload = ByteArray(frameSize)
                                            srcRaf.readFully(payload)

                                            // Each backup header is paired with the next payload
                                            // from the source.
                                            out.write(header)
                                            out.write(payload)
                                            frames++
                                        }
                                        out.flush()
                                        headerHealthy = if (frames > 0) 1 else 0
                                    }
                                }
                            }
                        }

                        // A file holding no frames is never kept.
                        if (headerHealthy != 1) aacFile.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (headerHealthy != 1) aacFile.delete()
                        frames = 0
                    } catch (e: Throwable) {
                        if (headerHealthy != 1) aacFile.delete()
                        throw e
                    }

                    if (frames > 0) {
                        status = "adts"
                        // Each AAC frame holds 1024 samples, scaled by 1000 over the sample rate:
                        // 430 frames at 44100 gives 440320000/44100 = 9984.
                        lastEntry.duration = 1024000L * frames / sr
                        val m4aPath = "$baseName.m4a"
                        resultPath = if (FfmpegRunner.isPathValid(aacAudio)) {
                            val argv = arrayListOf("-i", aacAudio, "-c:a", "copy", "-vn", "-y", m4aPath)
                            converter!!.execute(m4aPath, argv)
                        } else {
                            null
                        }
                        // When remuxing gives no path, the raw .aac itself becomes the result.
                        if (resultPath != null) File(aacAudio).delete()
                        else resultPath = aacAudio
                    }
                    // The backup is removed once tried, whether or not frames were recovered.
                    AppUtils.deleteRecursively(backupFile)
                }
            }

            // The PCM backup is used only when no earlier step produced a path; its header assumes
            // 16000 Hz mono, so 32000 bytes per second.
            if (resultPath == null) {
                val path = RecorderStats.recorderBackupWavPath
                val backupFile = File(path)
                if (backupFile.exists()) {
                    val sr = 16000
                    val ch = 1
                    val byteRate = sr * ch * 2.toLong()
                    try {
                        WavEncoder.writeHeader(backupFile, backupFile.length() - 44, sr.toLong(), ch, byteRate)

                        resultPath = converter!!.transcode(sr, path, recoveryPath)
                        if (resultPath != null) {
                            status = "pcm_backup"
                            // The damaged source is deleted only after the transcode returns a
                            // path.
                            AppUtils.deleteRecursively(lastFile)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    AppUtils.deleteRecursively(backupFile)
                }
            } else {
                AppUtils.deleteRecursively(lastFile)
            }

            // An error already set by an earlier step is not overwritten.
            if (resultPath == null && errorStatus == null) {
                errorStatus = "all_failed"
            }
        }

        // 波形
        val count = files.size
        // The points file follows the first entry, which was renamed above; both timestamp files
        // follow the last entry's timestamp.
        val pointsFile = AppUtils.getPointsFile(files[0].file)
        val started_at_pointsFile = AppUtils.getTimestampFile(1, files[count - 1].timestamp)
        val ended_at_pointsFile = AppUtils.getTimestampFile(2, files[count - 1].timestamp)
        // Waveform files are discarded only when a lone segment failed; with more segments the
        // earlier ones still need them.
        if (resultPath == null && count == 1) {
            AppUtils.deleteRecursively(pointsFile)
            AppUtils.deleteRecursively(started_at_pointsFile)
            AppUtils.deleteRecursively(ended_at_pointsFile)
        } else {
            try {
                val settings = IntArray(2)
                waveform = t_2.J(pointsFile, settings)
                // channels is read from the second slot of the array after the call fills it.
                channels = settings[1]
            } catch (e: IOException) {
                AppUtils.deleteRecursively(pointsFile)
            }
            // Runs only when no duration was set, for example when the ADTS step did not run.
            if (lastEntry.durationMs == 0L) {
                lastEntry.duration = i_2.L(resultPath)
            }
        }

        // The recorder info file is removed only once recovery produced a non-empty path.
        if (!TextUtils.isEmpty(resultPath)) {
            AppUtils.deleteRecursively(File(RecorderStats.recorderInfoPath))
        }
        return resultPath
    }

    override fun onCancelled() {
        AudioManager2.getInstance().cancelPending()
        if (files != null) {
            // The executor receives a copy, so later changes to files do not reach it.
            val safeFiles = ArrayList(files)
            CallbackConstants.executor.execute(g_2(safeFiles, 4))
        }
        RecorderStats.reportRecording(fileCount, "cancel", status, null as String?)
    }

    override fun onPostExecute(resultPath: String?) {
        // A cancelled task has already reported through onCancelled.
        if (isCancelled) return

        val success = !TextUtils.isEmpty(resultPath)
        // count is the last index: success points that entry at the recovered file, failure
        // removes it, so only usable segments are saved.
        val count = files.size - 1
        if (success) {
            files[count].file = File(resultPath!!)
        } else if (count >= 0) {
            files.removeAt(count)
        }
        AudioManager2.getInstance().cancelPending()
        AudioRecordingManager.saveRecordedFiles(files, waveform, channels, null)
        RecorderStats.reportRecording(fileCount, if (success) "success" else "fail", status, errorStatus)

        // files and waveform are emptied only after the save and the report have used them.
        files.clear()
        waveform?.let {
            it.clear()
            waveform = null
        }
    }
}
