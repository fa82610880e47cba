package app.util2

import android.content.Context
import android.os.Environment
import app.poll.config.InitListener
import com.solvavan.superrecorder.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's folders and file helpers.
 *
 * Layout: recordings go to the public music folder (Music/SuperRecorder); the app's own data sits
 * under [storageRoot] (the external files dir, or the internal one without external storage):
 * recorder/ (one folder per audio id with its transcripts, summary, speakers, tags ...), audio/
 * (waveform points of recordings), db/ (databases), models/ (speech models).
 * Work files go to the temp folder in the cache dir, which each start empties; edit results go to the
 * recordings folder under a free name ([md5], [getCacheFile], [getCachePath]). The old version kept everything in
 * SuperRecorder/ at the top of external storage ([getMusicRecorderDir]).
 */
object AppUtils {

    /** Size of the copy buffer used for file transfers. */
    const val bufferSize = 8192

    /** The AI summary settings that AppBootstrap hands over at start. */
    @JvmField
    var initListener: InitListener? = null

    private const val APP_FOLDER = "SuperRecorder"
    private val tempCounter = AtomicLong()

    // ---- folders

    private fun context(): Context = App.appContext

    private fun ensureDir(dir: File): File {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** Root of the app's own files: the external files dir, or the internal one when missing. */
    @JvmStatic
    fun storageRoot(): File = context().getExternalFilesDir(null) ?: context().filesDir

    @JvmStatic
    fun getStorageDir(): File = ensureDir(storageRoot())

    @JvmStatic
    fun getFilesDir(): File = context().filesDir

    /** Folder of the app's processing caches (wave data, downloaded lists). */
    @JvmStatic
    fun getDealCacheDir(): File = ensureDir(File(getFilesDir(), "deal/"))

    /** Where new recordings are saved: Music/SuperRecorder on shared storage. */
    @JvmStatic
    fun getPublicMusicDir(): File = ensureDir(
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "$APP_FOLDER/")
    )

    /** The old version's folder, SuperRecorder/ at the top of external storage. */
    @JvmStatic
    fun getMusicRecorderDir(): File = File(Environment.getExternalStorageDirectory(), "$APP_FOLDER/")

    /** Folder of the recordings' data files, one sub folder per audio id. */
    @JvmStatic
    fun getRecorderDir(): File = ensureDir(File(storageRoot(), "recorder/"))

    @JvmStatic
    fun recordDir(): File = getRecorderDir()

    /** Folder of the waveform points of recordings. */
    @JvmStatic
    fun getAudioDir(): File = ensureDir(File(storageRoot(), "audio/"))

    @JvmStatic
    fun getDbDir(): File = ensureDir(File(storageRoot(), "db/"))

    /** Work folder for intermediate and export files; cleared at start. */
    @JvmStatic
    fun getTempDir(): File = ensureDir(File(context().cacheDir, "temp/"))

    @JvmStatic
    fun tempDir(): File? = getTempDir()

    /** Where files picked through a content uri are copied before editing. */
    @JvmStatic
    fun getImportDir(): File = ensureDir(File(getTempDir(), "import/"))

    /** The data folder of one audio. */
    @JvmStatic
    fun getAudioDataDir(audioId: String): File = File(getRecorderDir(), "$audioId/")

    /** The data folder of one audio, created when missing; null when it can't be made. */
    @JvmStatic
    fun getRecorderSubDir(audioId: String): File? {
        val dir = getAudioDataDir(audioId)
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** A file in the data folder of one audio; null when the folder can't be made. */
    @JvmStatic
    fun getRecorderFile(audioId: String, fileName: String): File? {
        val dir = getRecorderSubDir(audioId) ?: return null
        return File(dir, fileName)
    }

    /** Folder that holds translate.json of one audio. */
    @JvmStatic
    fun translateDir(audioId: String): File? = getAudioDataDir(audioId)

    /**
     * The transcript of one audio: mode 1 (offline recognition) is stt.srccon, any other mode
     * (online recognition) stt_gg.srccon, the names the cloud sync uploads.
     */
    @JvmStatic
    fun getIdFile(mode: Int, audioId: String): File {
        val dir = ensureDir(getAudioDataDir(audioId))
        return File(dir, if (mode == 1) "stt.srccon" else "stt_gg.srccon")
    }

    @JvmStatic
    fun getSummaryFile(audioId: String): File = File(ensureDir(getAudioDataDir(audioId)), "summary.srccon")

    /** Waveform points of a recording, named after the audio file. */
    @JvmStatic
    fun getPointsFile(audioFile: File): File = File(getAudioDir(), getFileNameWithoutExtension(audioFile.name) + ".points")

    /**
     * A recognition text file made at timestamp for a recording without one: kind 1 for offline,
     * 2 for online recognition.
     */
    @JvmStatic
    fun getTimestampFile(kind: Int, timestamp: Long): File = File(getRecorderDir(), "${timestamp}_$kind.srccon")

    /** The output of an edit of path: a free name after it in the recordings folder, kept like a recording. */
    @JvmStatic
    fun getCacheFile(path: String?): File =
        File(md5(getFileNameWithoutExtension(path), getDotSuffix(path)))

    @JvmStatic
    fun getCacheFileByPath(path: String?): File = getCacheFile(path)

    @JvmStatic
    fun resolveFile(path: String?): File = getCacheFile(path)

    /** A free output path for baseName plus suffix in the recordings folder, as [md5] gives. */
    @JvmStatic
    fun getCachePath(baseName: String?, suffix: String?): String = md5(baseName ?: "", suffix ?: "")

    /** A new, not yet existing path in the temp folder with the given extension (with dot). */
    @JvmStatic
    fun createTempPath(extensionWithDot: String?): String {
        val dir = getTempDir()
        var file: File
        do {
            file = File(dir, "tmp_${System.currentTimeMillis()}_${tempCounter.incrementAndGet()}${extensionWithDot ?: ""}")
        } while (file.exists())
        return file.absolutePath
    }

    /** A new empty file in the temp folder with the given extension; null when it can't be made. */
    @JvmStatic
    fun createTempFile(extensionWithDot: String?): File? {
        return try {
            File.createTempFile("tmp_", extensionWithDot ?: "", getTempDir())
        } catch (e: IOException) {
            null
        }
    }

    /** dir/name when free, else name_1, name_2 ... before the extension. */
    @JvmStatic
    fun getUniqueFile(dir: File, name: String): File {
        var file = File(dir, name)
        if (!file.exists()) {
            return file
        }
        val base = getFileNameWithoutExtension(name)
        val ext = getExtensionWithDot(name) ?: ""
        var i = 1
        while (file.exists()) {
            file = File(dir, "${base}_$i$ext")
            i++
        }
        return file
    }

    @JvmStatic
    fun uniqueFile(dir: File, name: String): File = getUniqueFile(dir, name)

    /** A free output path for name plus extension in the recordings folder. */
    @JvmStatic
    fun md5(name: String, extensionWithDot: String): String =
        getUniqueFile(getPublicMusicDir(), name + extensionWithDot).absolutePath

    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    @JvmStatic
    fun md5(text: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xFF) }

    /**
     * Shortens name (keeping its extension) so that it stays within 255 characters and the path
     * in a folder of dirPathLength characters within 1024.
     */
    @JvmStatic
    fun truncateName(dirPathLength: Int, name: String): String {
        val max = minOf(255, 1023 - dirPathLength)
        if (name.length <= max || max <= 0) {
            return name
        }
        val ext = getExtensionWithDot(name) ?: ""
        val base = name.substring(0, name.length - ext.length)
        val keep = maxOf(1, max - ext.length)
        return base.substring(0, minOf(keep, base.length)) + ext
    }

    // ---- names

    /** File name of path without its folder and extension: "/a/Talk.m4a" gives "Talk". */
    @JvmStatic
    fun getFileNameWithoutExtension(path: String?): String {
        val name = File(path ?: "").name
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(0, dot) else name
    }

    @JvmStatic
    fun getNoSuffixName(path: String?): String = getFileNameWithoutExtension(path)

    @JvmStatic
    fun stripExtension(path: String?): String = getFileNameWithoutExtension(path)

    /** Remote STT folder of an audio file: its name without extension. */
    @JvmStatic
    fun sttFolderName(fileName: String?): String = getFileNameWithoutExtension(fileName)

    /** Default name for "save as": the source file's name without extension. */
    @JvmStatic
    fun getFilePathFromUri(path: String?): String = getFileNameWithoutExtension(path)

    /** Extension with its dot, ".m4a"; "" when the name has none. */
    @JvmStatic
    fun getExtensionWithDot(path: String?): String? {
        val name = File(path ?: "").name
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(dot) else ""
    }

    @JvmStatic
    fun getDotSuffix(path: String?): String = getExtensionWithDot(path) ?: ""

    @JvmStatic
    fun getFileExtension(path: String?): String? = getExtensionWithDot(path)

    /** Extension without its dot, "m4a"; "" when the name has none. */
    @JvmStatic
    fun getExtensionWithoutDot(path: String?): String {
        val ext = getExtensionWithDot(path) ?: ""
        return if (ext.isEmpty()) "" else ext.substring(1)
    }

    @JvmStatic
    fun getExtension(path: String?): String? = getExtensionWithoutDot(path)

    // ---- file content

    /** Text of file as UTF-8; null when it can't be read. */
    @JvmStatic
    fun readFileText(file: File?): String? {
        if (file == null || !file.isFile) {
            return null
        }
        return try {
            file.readText(Charsets.UTF_8)
        } catch (e: IOException) {
            null
        }
    }

    /** Text of an asset as UTF-8; "" when it can't be read. */
    @JvmStatic
    fun readAssetText(context: Context, assetName: String): String {
        return try {
            context.assets.open(assetName).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: IOException) {
            ""
        }
    }

    /** Writes (or appends) text as UTF-8, creating the folder; false on failure. */
    @JvmStatic
    fun writeStringToFile(file: File?, text: String?, append: Boolean): Boolean {
        if (file == null) {
            return false
        }
        return try {
            file.parentFile?.let { ensureDir(it) }
            FileOutputStream(file, append).use { it.write((text ?: "").toByteArray(Charsets.UTF_8)) }
            true
        } catch (e: IOException) {
            false
        }
    }

    @JvmStatic
    @JvmOverloads
    fun writeFileText(file: File?, text: String?, append: Boolean = false): Boolean = writeStringToFile(file, text, append)

    @JvmStatic
    @JvmOverloads
    fun writeText(file: File?, text: String?, append: Boolean = false): Boolean = writeStringToFile(file, text, append)

    /** Copies an asset to file, replacing it; false on failure. */
    @JvmStatic
    fun copyAssetToFile(context: Context, file: File?, assetName: String): Boolean {
        if (file == null) {
            return false
        }
        return try {
            file.parentFile?.let { ensureDir(it) }
            context.assets.open(assetName).use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output, bufferSize) }
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Copies the file or folder src to dest. With deleteSource it is a move (a rename when
     * possible). An existing dest fails the copy unless overwrite; with replaceTarget an existing
     * dest is removed first, so no old files stay in a copied folder. False when src is missing
     * or any step fails.
     */
    @JvmStatic
    fun copyRecursively(src: String?, dest: String?, deleteSource: Boolean, overwrite: Boolean, replaceTarget: Boolean): Boolean {
        if (src == null || dest == null) {
            return false
        }
        val from = File(src)
        val to = File(dest)
        if (!from.exists()) {
            return false
        }
        if (from.absoluteFile == to.absoluteFile) {
            return true
        }
        if (to.exists()) {
            if (!overwrite && !replaceTarget) {
                return false
            }
            if (replaceTarget || to.isFile) {
                deleteRecursively(to)
            }
        }
        to.parentFile?.let { ensureDir(it) }
        if (deleteSource && !to.exists() && from.renameTo(to)) {
            return true
        }
        val copied = try {
            from.copyRecursively(to, overwrite = true)
        } catch (e: Exception) {
            false
        }
        if (copied && deleteSource) {
            deleteRecursively(from)
        }
        return copied
    }

    /** Deletes a file or a whole folder; true when nothing is left. */
    @JvmStatic
    fun deleteRecursively(file: File?): Boolean {
        if (file == null || !file.exists()) {
            return true
        }
        return file.deleteRecursively()
    }

    @JvmStatic
    fun deleteRecursively2(file: File?): Boolean = deleteRecursively(file)

    /** Deletes one file; true when it is gone. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file == null || !file.exists() || file.delete()

    // ---- misc

    @JvmStatic
    fun minLong(a: Long, b: Long): Long = Math.min(a, b)

    @JvmStatic
    fun showToast(resId: Int) = kotlin.jvm.internal.showToast(resId)

    @JvmStatic
    fun isLoggedIn(): Boolean = kotlin.jvm.internal.isLoggedIn()

    /** The AI summary settings AppBootstrap stored; AppBootstrap.init must have run. */
    @JvmStatic
    fun getAiSummary(): InitListener =
        initListener ?: throw IllegalStateException("AppBootstrap.init has not run")

    /**
     * Launches block (a suspend CoroutineScope.() -> Unit) on scope. Like launch's defaults, bit 1
     * of mask (or a null value) takes EmptyCoroutineContext and bit 2 CoroutineStart.DEFAULT.
     */
    @JvmStatic
    fun launchCoroutine(scope: Any, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val how = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return (scope as CoroutineScope).launch(ctx, how, body)
    }

    /** Runs block (a suspend CoroutineScope.() -> Any?) in context and returns its result. */
    @JvmStatic
    suspend fun runInContext(context: CoroutineContext, block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return withContext(context, body)
    }
}
