package media.scan

import android.net.Uri
import android.provider.MediaStore
import app.transcript.ActivityHost
import app.util2.AppUtils
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import java.io.File
import kotlin.jvm.internal.isAudioFile

/**
 * The media of one kind on the device, as the picker's pages list them: the rows MediaStore holds
 * under [uri], then the files under [dirs] that it does not index (BackgroundTask's scan). Both
 * scanners are registered with ScanCoordinator, so a change of the library rescans them.
 */
class LocalMediaScanner(
    private val titleRes: Int,
    private val uri: Uri,
    private val accepts: (String) -> Boolean,
    private val dirs: () -> List<File>,
) : MediaScanner(), ActivityHost.Source {

    override fun getFolderName(): String = App.appContext.getString(titleRes)

    override fun isHidden(): Boolean = false

    override fun getContentUri(): Uri = uri

    /** The folders scanned beside MediaStore's rows. */
    override fun getSupportedExtensions(): List<File> = dirs()

    override fun isSupportedExtension(name: String): Boolean = accepts(name)

    @Suppress("UNCHECKED_CAST")
    override val items: ArrayList<Any?>
        get() = mediaItems as ArrayList<Any?>

    companion object {
        private val videoExtensions = listOf(".mp4", ".3gp", ".mkv", ".webm", ".mov", ".m4v")

        /** Audio, with the app's own folder, which holds the demo recording and MediaStore skips. */
        @JvmField
        val audio = LocalMediaScanner(R.string.all_audio, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            { isAudioFile(it) }, { listOf(AppUtils.getRecorderDir()) })

        @JvmField
        val video = LocalMediaScanner(R.string.all_video, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            { name -> videoExtensions.any { name.endsWith(it) } }, { emptyList() })

        init {
            ScanCoordinator.instance.scanners.add(audio)
            ScanCoordinator.instance.scanners.add(video)
        }
    }
}
