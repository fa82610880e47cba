/*
 * Bundles a recording with its CloudLocalPackage, audio path, STT folder path and audio name. The
 * first three values are exposed as JVM fields.
 */
package app.cloudsync

import app.audio2.AudioRecordItem
import com.solvavan.superrecorder.helper.cloudsync.model.CloudLocalPackage

data class PreparedLocalUpload(
    @JvmField val myAudio: AudioRecordItem,
    @JvmField val cloudPackage: CloudLocalPackage,
    @JvmField val audioPath: String,
    val sttFolderPath: String,
    val audioName: String
)
