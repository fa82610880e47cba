/*
 * Collects standalone helpers for media files, intents, locale, byte packing, null checks, native
 * library loading and PDF export. URI imports run from getPathsFromIntent through
 * getFilePathFromUri, which asks the content resolver via getDataColumn and, when no readable path
 * comes back, copies the stream under a name from buildImportFileName and queryDisplayName. PDF
 * export runs from exportToPdf, which passes one PdfPager and its cursorY to drawTable,
 * drawTallViewOnPage and views from createMeasuredTextView, so each drawer moves the cursor for
 * the next. The preference keys "o_id" and "o_tk" and the cached proStatus are shared by
 * isLoggedIn and saveAccountCredentials. The null-check helpers build their exception and pass it
 * to trimStackTrace before throwing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.jvm.internal

import app.adapters.MediaUtils
import app.analytics.BqGateway
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.datastore.preferences.protobuf.e3_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.y_2
import androidx.work.z_2

import app.net.MainThread
import app.cloudsync.NamedFlag

import com.google.android.gms.internal.measurement.a_2
import com.welnedor.billing.GuideProActivity
import com.welnedor.billing.ProfessionalActivity
import com.welnedor.markdown.model.MarkdownEntry
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R

import coroutinecontext.JobContext
import app.transcript.PurchaseCallback
import coroutines.RemoteAddressBuilder

import app.util2.AppUtils

import flow.ValueCollector

import httpconfig.ConnectionConfig
import httpconfig.ConnectionConfigBuilder

import io.grpc.xds.x1_2

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.URL
import java.text.MessageFormat
import java.util.Collections
import java.util.Locale
import java.util.logging.Level

import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

import languages.Language
import localization.LanguageCatalog

import app.markdown.MarkdownNode
import measure.TextMeasurer
import membership.MembershipManager

import nativeloader.HostInfo
import nativeloader.LibraryLoader
import nativeloader.LoadResult
import nativeloader.LoadResultComparator
import nativeloader.PlayerHost

import org.apache.http.HttpHost
import org.conscrypt.NativeCrypto

import org.apache.http.params.HttpParams as ConnectionParams

import pdf.CalendarDate
import pdf.PdfPager
import pdf.TableParser

import app.ui.layout.LayoutConstants

import platform.ArchNames

import app.queue.IndexedQueue

import app.network.MarkdownRenderer

import device.rom.RomDetector

import routing.DefaultRoute
import metrics.LongCounter as RouteOrBuilder

import runtime.HandlerRegistry
import runtime.Segment
import runtime.SegmentState

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import app.media.EmptyScanListener
import app.media.PrefsStore

import tables.TableModel

// Class of this file; its frames are cut from the stack traces of the check helpers below
private const val HELPER_CLASS_NAME = "kotlin.jvm.internal.AppUtilsKt"

/**
 * Cached login state: null until isLoggedIn first reads preferences, then kept until
 * saveAccountCredentials overwrites it.
 */
var proStatus: Boolean? = null

/**
 * Formats as "HH:MM:SS", or "MM:SS" when the hour part is zero. For 3725000 ms: 3725 s, secs 5, 62
 * min left, mins 2, hours 1, giving "01:02:05". For 65000 ms the hour part is "" and the result is
 * "01:05". Hours of 10 or more are not padded, and any sub-second remainder is dropped.
 */
fun formatDuration(mills: Long): String {
    var seconds = (mills / 1000).toInt()
    val secs = seconds % 60
    seconds /= 60
    val mins = seconds % 60
    val hours = seconds / 60
    // Each part is zero-padded to two digits only when below 10.
    return (if (hours == 0) {
        ""
    } else if (hours < 10) "0$hours:" else "$hours:") + (if (mins < 10) "0$mins" else "$mins") + if (secs < 10) ":0$secs" else ":$secs"
}

fun spToPx(sp: Float): Float {
    return y_2.b(App.appContext, 2, sp)
}

/**
 * Always includes hours, unlike formatDuration: 3725000 ms gives "01:02:05" and 65000 ms gives
 * "00:01:05". Hours are not capped at 24, so 100 hours gives "100:00:00".
 */
fun formatTime(mills: Long): String {
    val totalSeconds = (mills / 1000).toInt()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    val builder = StringBuilder()
    if (hours < 10) {
        builder.append("0")
    }
    builder.append(hours)
    if (minutes < 10) {
        builder.append(":0")
    } else {
        builder.append(":")
    }
    builder.append(minutes)
    if (seconds < 10) {
        builder.append(":0")
    } else {
        builder.append(":")
    }
    builder.append(seconds)
    return builder.toString()
}

/**
 * Returns the total size of the volume holding the public music directory when totalOrFree is
 * true, or the bytes free to the app when false. Any failure, such as a missing directory, yields
 * 0 and not an exception.
 */
fun getStorageSize(totalOrFree: Boolean): Long {
    try {
        val st = StatFs(AppUtils.getPublicMusicDir().absolutePath)
        val blockSize = st.blockSizeLong
        val blocks = if (totalOrFree) st.blockCountLong else st.availableBlocksLong
        // Long block size times long block count, so volumes over 2 GB do not overflow.
        return blockSize * blocks
    } catch (ignore: Exception) {
        return 0
    }
}

/**
 * Returns null when the file's extension has no MIME type in MimeTypeMap. Such files are then
 * skipped by registerAudioFiles.
 */
fun buildAudioContentValues(filePath: String): ContentValues? {
    val mime =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(AppUtils.getExtensionWithoutDot(filePath))
            ?: return null
    val file = File(filePath)
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DATA, filePath)
    values.put(MediaStore.MediaColumns.TITLE, file.name)
    values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
    // File.length() is 0 when the file does not exist, so the row is still built for a missing
    // path.
    values.put(MediaStore.MediaColumns.SIZE, file.length())
    values.put(MediaStore.Audio.AudioColumns.ALBUM, "recorder")
    values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false)
    values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false)
    values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false)
    values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true)
    return values
}

fun throwReifiedCallUnsupported() {
    throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
}

/**
 * Reads the DATA column of the first row matched by uri and the selection. It returns null on no
 * cursor, no rows, a missing column, or any exception. A null uri fails at the non-null assertion
 * inside the try, so it is logged and yields null.
 */
fun getDataColumn(activity: Activity, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Files.FileColumns.DATA
    val projection = arrayOf(column)
    try {
        cursor = activity.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(column)
            if (index == -1) {
                return null
            }
            return cursor.getString(index)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Closed in finally so the cursor is released on every return path, including the early
        // returns above.
        cursor?.close()
    }
    return null
}

/**
 * The exception's stack trace is trimmed so it starts at the caller and not inside this helper.
 */
fun throwLateinitNotInitialized(propertyName: String) {
    val exception = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    trimStackTrace(HELPER_CLASS_NAME, exception)
    throw exception
}

/**
 * Does nothing for an empty mimeTypes array. One type is set directly. Several types use a
 * wildcard plus EXTRA_MIME_TYPES, because an intent holds only one type. Multiple selection is
 * always allowed, so results can come back as clip data, which getPathsFromIntent handles.
 */
fun openDocumentPicker(activity: FragmentActivity, mimeTypes: Array<String>, requestCode: Int) {
    if (mimeTypes.isNotEmpty()) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        if (mimeTypes.size == 1) {
            intent.setType(mimeTypes[0])
        } else {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        try {
            // A missing document UI is caught and logged, so no result arrives for requestCode.
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Returns false only when starting the mail intent throws, for example when no app handles mailto.
 */
fun sendFeedbackEmail(activity: Activity): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:" + App.appContext.getString(R.string.support_email))
        activity.startActivity(intent)
    } catch (e: Exception) {
        return false
    }
    return true
}

/**
 * A single data URI takes priority. Clip data, used for multiple selection, is read only when data
 * is null. URIs that resolve to no path are dropped, so the list can be shorter than the selection
 * or empty. A null intent yields an empty list.
 */
fun getPathsFromIntent(activity: Activity, intent: Intent?, subPath: File): ArrayList<String> {
    val uris = ArrayList<String>()
    if (intent == null) {
        return uris
    }
    val uri = intent.data
    if (uri == null) {
        val data = intent.clipData
        if (data != null) {
            val count = data.itemCount
            var i = 0
            while (i < count) {
                val item = data.getItemAt(i)
                if (item != null) {
                    val path = getFilePathFromUri(activity, item.uri, subPath)
                    if (path != null) {
                        uris.add(path)
                    }
                }
                i++
            }
        }
    } else {
        val path = getFilePathFromUri(activity, uri, subPath)
        if (path != null) {
            uris.add(path)
        }
    }
    return uris
}

/**
 * Logged-in users go straight to ProfessionalActivity. Others are logged as a subscription click
 * and sent to the guide with "from_resId" as the source.
 */
fun openProGuide(context: Context, from: String, resId: String) {
    if (isLoggedIn()) {
        ProfessionalActivity.start(context, from, resId)
    } else {
        BqGateway.logUiClick(
            "subscription",
            from,
            "click_subscription_entry",
            resId,
            null,
            BqGateway.bundleOf("donated", "false")
        )
        val intent = Intent(context, GuideProActivity::class.java)
        intent.putExtra("from", from + "_" + resId)
        if (context is Activity) {
            // Request code 9 lets the calling activity see the guide's result.
            context.startActivityForResult(intent, 9)
        } else {
            // A non-activity context cannot start an activity without NEW_TASK, and it gets no
            // result back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/**
 * Reads 4 bytes at index, most significant first: bytes 01 02 03 04 give 0x01020304. Each byte is
 * masked with 0xFF so a negative byte such as -1 adds 255 and not a sign-extended -1. index+3 must
 * be inside arr, or an ArrayIndexOutOfBoundsException is thrown.
 */
fun readIntBigEndian(index: Int, arr: ByteArray): Int {
    var value: Int = arr[index].toInt() and (0xFF)
    value = value shl 8
    value = value or (arr[index + 1].toInt() and (0xFF))
    value = value shl 8
    value = value or (arr[index + 2].toInt() and (0xFF))
    value = value shl 8
    value = value or (arr[index + 3].toInt() and (0xFF))
    return value
}

fun showToast(message: Int) {
    Toast.makeText(App.appContext, message, Toast.LENGTH_LONG).show()
}

/**
 * Least significant byte first: bytes 01 02 03 04 give 0x04030201. It mirrors
 * writeIntLittleEndian, and the same bounds rule as readIntBigEndian applies.
 */
fun readIntLittleEndian(index: Int, arr: ByteArray): Int {
    var value: Int = arr[index].toInt() and (0xFF)
    value = value or ((arr[index + 1].toInt() and (0xFF)) shl 8)
    value = value or ((arr[index + 2].toInt() and (0xFF)) shl 16)
    value = value or ((arr[index + 3].toInt() and (0xFF)) shl 24)
    return value
}

fun showToast(text: String) {
    Toast.makeText(App.appContext, text, Toast.LENGTH_LONG).show()
}

/**
 * A stored id of -1, the default, means follow the system locale. An id not found in the loaded
 * catalog also falls back to the system locale, so a stale preference cannot leave the app with no
 * locale.
 */
fun getAppLocale(): Locale {
    val selected = PrefsStore.getInstance().prefs.getInt("app_language_id", -1)
    if (selected < 0) {
        // Prefers the App instance and falls back to appContext when it is null.
        val context = App.instance ?: App.appContext
        return context.resources.configuration.locales.get(0)
    }
    val catalog = LanguageCatalog.getInstance()
    catalog.load()
    val languages = catalog.entries as Array<Language>
    var locale: Locale? = null
    for (lang in languages) {
        if (selected == lang.id) {
            locale = Locale(lang.language, lang.country)
            break
        }
    }
    if (null == locale) {
        val context = App.instance ?: App.appContext
        return context.resources.configuration.locales.get(0)
    }
    return locale
}

/**
 * Builds the list of readable, non-hidden audio files in dir by extension. It returns false when
 * dir is not a directory, cannot be listed, or the .nomedia marker could not be changed. With on
 * true the marker is deleted. With on false it is created as a directory through mkdirs. Each
 * file-system step is tried twice before giving up. On success the files are sent to the media
 * scanner so the change takes effect.
 */
fun toggleNoMedia(context: Context, dir: File, on: Boolean): Boolean {
    var files: Array<String>? = null
    if (dir.isDirectory) {
        val list = dir.list()
        if (null != list) {
            val fileStrings = ArrayList<String>()
            for (file in list) {
                val subFile = File(dir, file)
                val name = file.lowercase()
                // Names starting with "." are skipped along with non-audio names. The checks run
                // on the lowercased name so extensions match in any case.
                if (subFile.isFile && (!name.startsWith(".") && (name.endsWith(".aac") || name.endsWith(
                        ".m4a"
                    ) || name.endsWith(".wav") || name.endsWith(".amr") || name.endsWith(".mp3")))
                ) {
                    fileStrings.add(subFile.absolutePath)
                }
            }
            files = fileStrings.toTypedArray()
        }
    }
    if (files == null) {
        return false
    }

    val nm = File(dir, ".nomedia/")
    if (on) {
        if (nm.exists() && (!nm.delete() && !nm.delete())) {
            return false
        }
        // With no audio files to scan, the directory itself is scanned instead, so the scanner
        // still sees the change.
        if (files.isEmpty()) {
            files = arrayOf(dir.absolutePath)
        }
    } else {
        if (!nm.exists() && (!nm.mkdirs() && !nm.mkdirs())) {
            return false
        }
    }
    scanFiles(context, *files)
    return true
}

/**
 * Same byte order as readIntBigEndian over 8 bytes. The 0xFFL mask is needed because Byte.toLong()
 * sign-extends.
 */
fun readLongBigEndian(index: Int, arr: ByteArray): Long {
    var value: Long = arr[index].toLong() and (0xFFL)
    value = value shl 8
    value = value or (arr[index + 1].toLong() and (0xFFL))
    value = value shl 8
    value = value or (arr[index + 2].toLong() and (0xFFL))
    value = value shl 8
    value = value or (arr[index + 3].toLong() and (0xFFL))
    value = value shl 8
    value = value or (arr[index + 4].toLong() and (0xFFL))
    value = value shl 8
    value = value or (arr[index + 5].toLong() and (0xFFL))
    value = value shl 8
    value = value or (arr[index + 6].toLong() and (0xFFL))
    value = value shl 8
    value = value or (arr[index + 7].toLong() and (0xFFL))
    return value
}

/**
 * Stores the application context in App.appContext the first time one is seen, so helpers that use
 * appContext work early in startup. Without a chosen language the context is returned unchanged.
 * Otherwise it is re-wrapped with getAppLocale through updateLocale.
 */
fun wrapContextLocale(context: Context?): Context? {
    if (context == null) {
        return null
    }
    val base = context.applicationContext
    if (App.appContext == null) {
        App.appContext = base
    }
    val selected = PrefsStore.getInstance().prefs.getInt("app_language_id", -1)
    if (selected < 0) {
        return context
    }
    return updateLocale(context, getAppLocale())
}

/**
 * Little-endian 8-byte read. Shifting the Long value, not the Int, lets bytes land in the upper 32
 * bits.
 */
fun readLongLittleEndian(index: Int, arr: ByteArray): Long {
    var value: Long = arr[index].toLong() and (0xFFL)
    value = value or ((arr[index + 1].toLong() and (0xFFL)) shl 8)
    value = value or ((arr[index + 2].toLong() and (0xFFL)) shl 16)
    value = value or ((arr[index + 3].toLong() and (0xFFL)) shl 24)
    value = value or ((arr[index + 4].toLong() and (0xFFL)) shl 32)
    value = value or ((arr[index + 5].toLong() and (0xFFL)) shl 40)
    value = value or ((arr[index + 6].toLong() and (0xFFL)) shl 48)
    value = value or ((arr[index + 7].toLong() and (0xFFL)) shl 56)
    return value
}

/**
 * Returns the duration in milliseconds from the file's metadata, or 0 when the source cannot be
 * opened or has no duration. A missing duration makes the non-null assertion throw, and the catch
 * turns that into 0.
 */
fun getDurationMs(path: String): Long {
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(path)
        return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            .toLong()
    } catch (e: Exception) {
    } finally {
        // The retriever is always released, even after a successful return.
        try {
            mmr.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return 0
}

/**
 * Result codes: -1 for no service, no active network or another type; 1 for Wi-Fi; 3 for mobile
 * when the extra info equals "cmnet" in any case; 2 for any other mobile network.
 */
fun getNetworkType(): Int {
    val connectivityManager = App.instance!!
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        ?: return -1
    val networkInfo = connectivityManager.activeNetworkInfo ?: return -1
    val type = networkInfo.type
    if (type == ConnectivityManager.TYPE_MOBILE) {
        val apnName = networkInfo.extraInfo
        return if ("cmnet" == apnName?.lowercase()) {
            3
        } else {
            2
        }
    } else if (type == ConnectivityManager.TYPE_WIFI) {
        return 1
    }
    return -1
}

/**
 * Maps each of the three cloud keys to a store package name. Any other key returns null, which the
 * intent builders turn into an empty id.
 */
fun getStorePackage(cloudServiceKey: String): String? {
    if ("GOOGLE_DRIVE" == cloudServiceKey) {
        return "com.google.android.apps.docs"
    } else if ("DROPBOX" == cloudServiceKey) {
        return "com.dropbox.android"
    } else if ("ONEDRIVE" == cloudServiceKey) {
        return "com.microsoft.skydrive"
    }
    return null
}

/**
 * Tries to turn uri into a readable file path. Raw, document, content and file URIs each get their
 * own lookup. If that path is null or unreadable, the content is copied into a new file under
 * subPath and that file's path is returned. Null comes back for a null uri, a stream that cannot
 * be opened, or any failure while copying.
 */
fun getFilePathFromUri(activity: Activity, uri: Uri?, subPath: File): String? {
    if (uri == null) {
        return null
    }
    var path: String? = null
    if ("raw".equals(uri.scheme, ignoreCase = true)) {
        path = uri.path
        // Raw URIs use their path only when a_2.t accepts it, else the whole URI string.
        if (path == null || !a_2.t(path)) {
            path = uri.toString()
        }
    } else if (DocumentsContract.isDocumentUri(activity, uri)) {
        if ("com.android.externalstorage.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A docId such as "primary:Music/a.mp3" maps to external storage plus "/Music/a.mp3".
            // Other volumes give the URI string, which then fails canRead and falls through to the
            // copy below.
            val split = docId.split(":")
            path = if ("primary".equals(
                    split[0],
                    ignoreCase = true
                )
            ) Environment.getExternalStorageDirectory().toString() + "/" + split[1] else uri.toString()
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            val id = DocumentsContract.getDocumentId(uri)
            try {
                // A non-numeric document id makes the Long conversion throw. The catch leaves path
                // null, so the copy below is used.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                        id
                    )
                )
                path = getDataColumn(
                    activity,
                    contentUri,
                    null,
                    null
                )
            } catch (ignore: Exception) {
            }
        } else if ("com.android.providers.media.documents" == uri.authority) {
            val docId: String = DocumentsContract.getDocumentId(uri)
            // A docId such as "audio:42" queries the audio table for _id 42. An unknown type gives
            // a null contentUri, which getDataColumn turns into null.
            val split = docId.split(":")
            val type = split[0]
            val contentUri = when (type) {
                "image" -> {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                "video" -> {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

                "audio" -> {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                else -> {
                    null
                }
            }
            path = getDataColumn(
                activity,
                contentUri,
                "_id=?",
                arrayOf(
                    split[1]
                )
            )
        } else {
            path = uri.toString()
        }
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
        path = getDataColumn(activity, uri, null, null)
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
        path = uri.path
    } else {
        path = uri.toString()
    }

    // A resolved path is used only if it can be read now, since the DATA column may point to a
    // file this app cannot open.
    if (path != null) {
        val file = File(path)
        if (file.canRead()) {
            return path
        }
    }
    var inputStream: InputStream? = null
    var os: FileOutputStream? = null
    try {
        inputStream = activity.contentResolver.openInputStream(uri)
        if (inputStream == null) {
            return null
        }
        // mkdirs failure is not checked here, and FileOutputStream then throws into the catch,
        // returning null.
        if (!subPath.exists()) {
            subPath.mkdirs()
        }
        // getUniqueFile picks the output file, so a repeated import does not reuse an existing
        // name.
        val outFile = AppUtils.getUniqueFile(subPath, buildImportFileName(activity, uri))
        os = FileOutputStream(outFile)
        val buffer = ByteArray(1024)
        var length: Int
        // Copies in 1 KB chunks until read returns -1, writing only the bytes actually read.
        while (inputStream.read(buffer).also { length = it } != -1) {
            os.write(buffer, 0, length)
        }
        path = outFile.absolutePath
        return path
    } catch (ignore: Exception) {
        return null
    } finally {
        // Each stream is closed in its own try so a failure closing one still closes the other.
        try {
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            os?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Unknown keys fall back to the generic cloud name, never an empty string.
 */
fun getCloudName(context: Context, cloudServiceKey: String): String {
    if ("GOOGLE_DRIVE" == cloudServiceKey) {
        return context.getString(R.string.cloud_service_google)
    } else if ("DROPBOX" == cloudServiceKey) {
        return context.getString(R.string.cloud_service_dropbox)
    } else if ("ONEDRIVE" == cloudServiceKey) {
        return context.getString(R.string.cloud_service_onedrive)
    }
    return context.getString(R.string.cloud_service_common)
}

/**
 * Converts legacy string-keyed HTTP parameters into a ConnectionConfig. It first copies every
 * field of ConnectionConfig.DEFAULT into the builder, then overrides each field whose key is
 * present in hParams. Absent keys keep the default, because the default is passed as the lookup
 * fallback.
 */
fun toRequestConfig(hParams: ConnectionParams): ConnectionConfig {
    val config = ConnectionConfig.DEFAULT
    val builder = ConnectionConfigBuilder()
    builder.expectContinueEnabled = config.expectContinueEnabled
    builder.proxy = config.proxy
    builder.localAddress = config.localAddress
    builder.staleConnectionCheckEnabled = config.staleConnectionCheckEnabled
    builder.cookieSpec = config.cookieSpec
    builder.redirectsEnabled = config.redirectsEnabled
    builder.relativeRedirectsAllowed = config.relativeRedirectsAllowed
    builder.circularRedirectsAllowed = config.circularRedirectsAllowed
    builder.maxRedirects = config.maxRedirects
    builder.authenticationEnabled = config.authenticationEnabled
    builder.targetPreferredAuthSchemes = config.targetPreferredAuthSchemes
    builder.proxyPreferredAuthSchemes = config.proxyPreferredAuthSchemes
    builder.connectionRequestTimeout = config.connectionRequestTimeout
    builder.connectTimeout = config.connectTimeout
    builder.socketTimeout = config.socketTimeout
    builder.compressionEnabled = config.compressionEnabled
    builder.normalizeUri = config.normalizeUri
    builder.socketTimeout = hParams.getIntParameter("http.socket.timeout", config.socketTimeout)
    builder.staleConnectionCheckEnabled =
        hParams.getBooleanParameter("http.connection.stalecheck", config.staleConnectionCheckEnabled)
    builder.connectTimeout = hParams.getIntParameter("http.connection.timeout", config.connectTimeout)
    builder.expectContinueEnabled =
        hParams.getBooleanParameter("http.protocol.expect-continue", config.expectContinueEnabled)
    builder.authenticationEnabled = hParams.getBooleanParameter(
        "http.protocol.handle-authentication",
        config.authenticationEnabled
    )
    builder.circularRedirectsAllowed = hParams.getBooleanParameter(
        "http.protocol.allow-circular-redirects",
        config.circularRedirectsAllowed
    )
    // The timeout is read as a Long and narrowed with toInt, so values above Int.MAX_VALUE wrap.
    builder.connectionRequestTimeout = hParams.getLongParameter(
        "http.conn-manager.timeout",
        config.connectionRequestTimeout.toLong()
    ).toInt()
    builder.maxRedirects = hParams.getIntParameter("http.protocol.max-redirects", config.maxRedirects)
    builder.redirectsEnabled = hParams.getBooleanParameter("http.protocol.handle-redirects", config.redirectsEnabled)
    // The legacy key is phrased as a rejection, so both the fallback and the result are negated.
    // With the default allowing relative redirects, a missing key reads as false and becomes true.
    // A stored true becomes false.
    builder.relativeRedirectsAllowed = !hParams.getBooleanParameter(
        "http.protocol.reject-relative-redirect",
        !config.relativeRedirectsAllowed
    )
    // Object-valued parameters replace the default only when present. A value of the wrong type
    // fails the cast with ClassCastException.
    val proxy = hParams.getParameter("http.route.default-proxy") as HttpHost?
    if (proxy != null) {
        builder.proxy = proxy
    }
    val address = hParams.getParameter("http.route.local-address") as InetAddress?
    if (address != null) {
        builder.localAddress = address
    }
    @Suppress("UNCHECKED_CAST")
    val targetPrefs =
        hParams.getParameter("http.auth.target-scheme-pref") as Collection<String>?
    if (targetPrefs != null) {
        builder.targetPreferredAuthSchemes = targetPrefs
    }
    @Suppress("UNCHECKED_CAST")
    val proxyPrefs =
        hParams.getParameter("http.auth.proxy-scheme-pref") as Collection<String>?
    if (proxyPrefs != null) {
        builder.proxyPreferredAuthSchemes = proxyPrefs
    }
    val policy = hParams.getParameter("http.protocol.cookie-policy") as String?
    if (policy != null) {
        builder.cookieSpec = policy
    }
    return builder.build()
}

/**
 * Returns [width, height] in pixels as reported by the context's display metrics.
 */
fun getDisplaySize(context: Context): IntArray {
    val metrics = context.resources.displayMetrics
    return intArrayOf(metrics.widthPixels, metrics.heightPixels)
}

/**
 * The CLOSED marker fails with IllegalStateException. Any other non-Segment value fails the cast
 * with ClassCastException.
 */
fun requireSegment(value: Any?): Segment {
    check(value !== SegmentState.CLOSED) { "Does not contain segment" }
    return value as Segment
}

/**
 * Web store URL for the cloud key's app. An unknown key gives an empty id. NEW_TASK allows
 * starting it from a non-activity context.
 */
fun buildPlayStoreIntent(cloudServiceKey: String): Intent {
    val packageName = getStorePackage(cloudServiceKey)
    val marketIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + (packageName ?: ""))
    )
    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return marketIntent
}

/**
 * Same as buildPlayStoreIntent but with the market scheme, which only resolves when a store app is
 * installed.
 */
fun buildMarketIntent(cloudServiceKey: String): Intent {
    val packageName = getStorePackage(cloudServiceKey)
    val marketIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + (packageName ?: ""))
    )
    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return marketIntent
}

/**
 * Reads 3 bytes most significant first, so the result is always in 0..0xFFFFFF. Bytes 01 02 03
 * give 0x010203.
 */
fun readUInt24BigEndian(index: Int, arr: ByteArray): Int {
    var value: Int = arr[index].toInt() and (0xFF)
    value = value shl 8
    value = value or (arr[index + 1].toInt() and (0xFF))
    value = value shl 8
    value = value or (arr[index + 2].toInt() and (0xFF))
    return value
}

/**
 * The authority is the package name plus ".fileprovider", so the manifest must declare a provider
 * with exactly that authority.
 */
fun getFileUri(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}

/**
 * Options come back in a fixed order with each one's installed state. The result is a fresh list,
 * so callers may change it freely.
 */
fun getCloudServiceOptions(): ArrayList<NamedFlag> {
    val list = ArrayList<NamedFlag>(3)
    list.add(NamedFlag("GOOGLE_DRIVE", isPackageInstalled("com.google.android.apps.docs")))
    list.add(NamedFlag("DROPBOX", isPackageInstalled("com.dropbox.android")))
    list.add(NamedFlag("ONEDRIVE", isPackageInstalled("com.microsoft.skydrive")))
    val options = ArrayList<NamedFlag>(list.size)
    for (option in list) {
        options.add(option)
    }
    return options
}

/**
 * The ROM-specific opener gets the first chance, with the referrer built from source. When it
 * declines, a market URI carrying appId and the referrer is started.
 */
fun openMarketListing(
    context: Context,
    appId: String, packageName: String?, source: String
) {
    val utmUrl = z_2.buildReferrer(source)

    // Try the store's own listing first, then fall back to a market intent
    if (RomDetector.rom.openStoreListing(context.applicationContext, appId, packageName, utmUrl)) {
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("market://details?id=$appId&referrer=$utmUrl")
    try {
        context.startActivity(intent)
    } catch (_: Exception) {
        // Let the user pick any app that can open the listing
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "Please select a browser"))
        }
    }
}

/**
 * Hands the exception to each registered handler in turn. ExceptionSuccessfullyProcessed from a
 * handler ends processing at once. Any other throwable from a handler is reported to the thread's
 * uncaught handler and the loop continues. When no handler claims it, the exception gets the
 * coroutine context attached as a suppressed diagnostic and goes to the uncaught handler.
 */
fun handleCoroutineException(context: JobContext, exception: Throwable) {
    for (handler in HandlerRegistry.handlers) {
        try {
            handler.handleException(context, exception)
        } catch (_: ExceptionSuccessfullyProcessed) {
            return
        } catch (t: Throwable) {
            // A handler that rethrows the same exception is reported as is. Otherwise its failure
            // is wrapped, and the original is attached as suppressed so neither is lost.
            val merged = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).also {
                    e: Throwable -> MediaUtils.addSuppressedCompat(e, exception)
            }
            Thread.currentThread().uncaughtExceptionHandler!!.uncaughtException(
                Thread.currentThread(),
                merged
            )
        }
    }
    // Attaching the diagnostic is best-effort. Its failure must not stop the report below.
    try {
        MediaUtils.addSuppressedCompat(exception, DiagnosticCoroutineContextException(context))
    } catch (_: Throwable) {
    }
    Thread.currentThread().uncaughtExceptionHandler!!.uncaughtException(
        Thread.currentThread(),
        exception
    )
}

/**
 * Creates the object with null and completes it with value. newPendingState skips the complete
 * call.
 */
fun newStateFlow(value: Any?): RemoteAddressBuilder {
    val state = RemoteAddressBuilder(null)
    state.complete(value)
    return state
}

fun hideKeyboard(view: View) {
    val systemService = App.appContext
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        ?: return
    // Hides the keyboard only when the view is the active input target. HIDE_NOT_ALWAYS leaves a
    // keyboard the user opened explicitly.
    if (systemService.isActive(view)) {
        systemService.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun newPendingState(): RemoteAddressBuilder {
    return RemoteAddressBuilder(null)
}

/**
 * Calls a static no-argument "getNoop" on className by reflection. A missing class or method, an
 * access error, or a throw from getNoop all return fallback.
 */
fun getNoopOrDefault(fallback: Any?, className: String): Any? {
    var result = fallback
    try {
        result = Class.forName(className).getDeclaredMethod("getNoop").invoke(null)
    } catch (_: Exception) {
    }
    return result
}

/**
 * Runs action, and if it throws a different exception than cause, attaches cause to it as
 * suppressed before rethrowing. The earlier failure therefore stays visible.
 */
suspend fun runCatchAction(
    collector: ValueCollector,
    action: suspend (ValueCollector, Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        action(collector, cause)
    } catch (e: Throwable) {
        if (cause != null && cause !== e) {
            MediaUtils.addSuppressedCompat(e, cause)
        }
        throw e
    }
}

/**
 * Tries each library variant in order and returns on the first success. For each variant it first
 * extracts a bundled copy from META-INF/native into a temp file and loads that, then falls back to
 * loading by name. When every attempt fails, each recorded result is logged at FINE level. The
 * sorted errors are then merged into one thrown Error.
 */
fun loadConscryptLibrary() {
    val errors = ArrayList<LoadResult>()
    val loader = NativeCrypto::class.java.classLoader

    // The os/arch-specific build is tried first, then the generic names
    val variants = arrayOf(
        "conscrypt_openjdk_jni-" + a_2.x(HostInfo.osType).lowercase(Locale.getDefault()) + "-" + ArchNames.nameOf(HostInfo.archType),
        "conscrypt_openjdk_jni",
        "conscrypt"
    )
    for (variant in variants) {
        val deleteTempFile = LibraryLoader.deleteTempFiles

        // mapLibraryName adds the platform prefix and suffix, for example "libconscrypt.so" on
        // Linux.
        val baseFileName = System.mapLibraryName(variant)
        val localPath = "META-INF/native/$baseFileName"
        var conscrypt: URL? = loader.getResource(localPath)

        // Fall back to the other library extension
        if (conscrypt == null && HostInfo.osType == 5) {
            conscrypt = if (localPath.endsWith(".jnilib")) {
                loader.getResource("META-INF/native/lib$variant.dynlib")
            } else {
                loader.getResource("META-INF/native/lib$variant.jnilib")
            }
        }
        if (conscrypt != null) {
            // Splits the mapped file name at its last dot: "libconscrypt.so" gives "libconscrypt"
            // and ".so" for the temp file.
            val index: Int = baseFileName.lastIndexOf('.')
            val baseName = baseFileName.substring(0, index)
            val ext = baseFileName.substring(index, baseFileName.length)
            var tempFile: File? = null
            var result = false
            try {
                // Copy the bundled library into a temp file and load it from there
                tempFile = PlayerHost.createTempFile(LibraryLoader.workDir, baseName, ext)
                // An existing readable temp file that cannot be made executable is reported as a
                // noexec volume, before any copy is attempted.
                if (
                    (tempFile.isFile && tempFile.canRead())
                    && !PlayerHost.makeExecutable(tempFile)
                ) {
                    throw IOException(
                        MessageFormat.format(
                            "{0} exists but cannot be executed even when execute "
                                    + "permissions set; check volume for \"noexec\" flag; use -D{1}="
                                    + "[path] to set native working directory separately.",
                            tempFile.path,
                            "org.conscrypt.native.workdir"
                        )
                    )
                }
                LibraryLoader.copyResource(conscrypt, tempFile)
                result = LibraryLoader.loadLibrary(
                    loader,
                    tempFile.path,
                    true,
                    errors
                )
            } catch (e: IOException) {
                // Temp-file or copy failures become an UnsatisfiedLinkError result for this
                // variant, so the search continues and the error is reported at the end.
                val us = UnsatisfiedLinkError(MessageFormat.format("Failed creating temp file ({0})", tempFile))
                    .initCause(e)
                errors.add(
                    LoadResult(
                        variant,
                        false,
                        false,
                        us
                    )
                )
            } finally {
                // The temp file is deleted right away only when deleteTempFiles allows it and
                // deletion works. Otherwise it is left for deletion at JVM exit.
                if (tempFile != null) {
                    if (!deleteTempFile || !tempFile.delete()) {
                        tempFile.deleteOnExit()
                    }
                }
            }
            if (result) {
                return
            }
        }
        if (LibraryLoader.loadLibrary(
                loader,
                variant,
                false,
                errors
            )
        ) {
            return
        }
    }

    // Nothing could be loaded: log every attempt
    for (e in errors) {
        val usedHelperLoader = e.usedHelperLoader
        val libraryName = e.name
        val libraryError = e.error
        if (libraryError != null) {
            val msg = MessageFormat.format(
                "Unable to load the library {0} (using helper classloader={1})",
                libraryName, usedHelperLoader
            )
            LibraryLoader.logger.log(Level.FINE, msg, libraryError)
            continue
        }
        LibraryLoader.logger.log(
            Level.FINE,
            "Successfully loaded library {0}  (using helper classloader={1})",
            arrayOf<Any?>(libraryName, usedHelperLoader)
        )
    }

    // Throw the first error after sorting, with the others attached as suppressed
    Collections.sort(errors, LoadResultComparator.INSTANCE)
    // The first error after sorting is thrown, and every other error is attached to it as
    // suppressed.
    val firstError = errors[0].error
    for (other in errors.subList(1, errors.size)) {
        firstError.addSuppressed(other.error)
    }
    if (firstError is Error) {
        throw firstError
    }
    // A non-Error cause is wrapped so the method always throws an Error type.
    throw UnsatisfiedLinkError(firstError.message).initCause(firstError) as Error
}

/**
 * Two nulls compare equal, a null and a non-null do not, and otherwise first's equals decides.
 */
fun nullSafeEquals(first: Any?, second: Any?): Boolean {
    return if (first == null) second == null else first.equals(second)
}

/**
 * Paths rejected by a_2.t are skipped. On API 29 and above paths are only queued for scanning.
 * Below that, each path is first inserted into the audio table, and only paths whose insert
 * returned a row are scanned. Paths with no known MIME type are skipped there.
 */
fun registerAudioFiles(context: Context, vararg filePath: String) {
    if (filePath.isEmpty()) {
        return
    }
    val paths = ArrayList<String>()
    for (audioPath in filePath) {
        if (!a_2.t(audioPath)) {
            continue
        }
        if (Build.VERSION.SDK_INT >= 29) {
            paths.add(audioPath)
            continue
        }
        val cv = buildAudioContentValues(audioPath) ?: continue
        try {
            if (null != context.contentResolver.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    cv
                )
            ) {
                paths.add(audioPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    scanFiles(context, *paths.toTypedArray())
}

/**
 * Fails with IllegalStateException naming the actual decoder class when the serializer is used
 * outside the JSON format.
 */
fun Decoder.asJsonReader(): JsonDecoder {
    return this as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class)
}

/**
 * True only for a non-empty name that the package manager knows. NameNotFoundException and a null
 * package manager give false.
 */
fun isPackageInstalled(packageName: String): Boolean {
    if (!TextUtils.isEmpty(packageName)) {
        val packageManager: PackageManager? = App.appContext.getPackageManager()
        if (packageManager != null) {
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    return true
                }
            } catch (ignore: PackageManager.NameNotFoundException) {
            }
        }
    }
    return false
}

/**
 * Encoder counterpart of asJsonReader, with the same failure when not in the JSON format.
 */
fun Encoder.asJsonWriter(): JsonEncoder {
    return this as? JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class)
}

/**
 * Inverse of readIntBigEndian: 0x01020304 gives [1, 2, 3, 4]. The shift is arithmetic, but the
 * 0xFF mask keeps only the wanted byte.
 */
fun intToBytesBigEndian(value: Int): ByteArray {
    val b = ByteArray(4)
    b[0] = (value shr 24 and (0xFF)).toByte()
    b[1] = (value shr 16 and (0xFF)).toByte()
    b[2] = (value shr 8 and (0xFF)).toByte()
    b[3] = (value and (0xFF)).toByte()
    return b
}

fun boxInt(intValue: Int) {
    var tmp = intValue
    java.lang.Integer.valueOf(tmp)
}

/**
 * Identity comparison with the CLOSED marker. It never throws, unlike requireSegment.
 */
fun isClosedSegment(value: Any?): Boolean {
    return value === SegmentState.CLOSED
}

/**
 * Builds an off-screen TextView for one node so its height is known before drawing into a PDF. The
 * text direction of node.source picks the layout direction, and value 2 selects RTL. node.indent
 * adds 14 px of start padding per level.
 */
fun createMeasuredTextView(
    context: Context,
    renderer: MarkdownRenderer,
    node: MarkdownNode,
    width: Int
): TextView = TextView(context).apply {
    setTextColor(0xFF202124.toInt())
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    setLineSpacing(4f, 1f)
    textDirection = View.TEXT_DIRECTION_FIRST_STRONG
    layoutDirection = if (MainThread.resolveDirection(node.source) != 2) {
        android.util.LayoutDirection.LTR
    } else {
        android.util.LayoutDirection.RTL
    }
    setPaddingRelative(node.indent * 14, 0, 0, 0)
    renderer.setSpannedText(this, renderer.render(node.text))
    // Measuring at the exact width with unbounded height, then laying out, sets measuredHeight and
    // lets draw work without attaching the view to a window.
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout(0, 0, measuredWidth, measuredHeight)
}

/**
 * RTL only when the manifest declares RTL support and the default locale reads right to left.
 * Either alone returns false.
 */
fun isRtlLayout(context: Context): Boolean {
    val rtlFlag: Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL
    val rtlLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    return rtlFlag && rtlLocale
}

/**
 * Same as readIntBigEndian at index 0. src needs at least 4 bytes.
 */
fun readBigEndianInt(src: ByteArray): Int {
    var result: Int = (src[0].toInt() and 0xFF) shl 24
    result = result or ((src[1].toInt() and 0xFF) shl 16)
    result = result or ((src[2].toInt() and 0xFF) shl 8)
    result = result or (src[3].toInt() and 0xFF)
    return result
}

/**
 * Null or empty paths give false. Matching uses the lowercased name, so ".MP3" counts.
 */
fun isAudioFile(path: String?): Boolean {
    if (TextUtils.isEmpty(path)) return false
    val name = path!!.lowercase()
    return name.endsWith(".aac") || name.endsWith(".m4a") || name.endsWith(".wav")
            || name.endsWith(".mp3") || name.endsWith(".amr")
}

/**
 * Throws an NPE with no message, trimmed so the trace starts at the caller.
 */
fun checkNotNullValue(value: Any?) {
    if (value == null) {
        val exception = NullPointerException()
        trimStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * Same case-insensitive suffix check as isAudioFile, for three video extensions.
 */
fun isVideoFile(path: String?): Boolean {
    if (TextUtils.isEmpty(path)) return false
    val name = path!!.lowercase()
    return name.endsWith(".mp4") || name.endsWith(".3gp")
            || name.endsWith(".mkv")
}

fun checkNotNullWithMessage(value: Any?, message: String?) {
    if (value == null) {
        val exception = NullPointerException(message)
        trimStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * An empty list is skipped. The application context is used so the scan does not hold an activity.
 */
fun scanFiles(context: Context, vararg files: String) {
    if (files.isNotEmpty()) {
        MediaScannerConnection.scanFile(
            context.applicationContext,
            files, null, EmptyScanListener()
        )
    }
}

fun checkExpressionNotNull(value: Any?, expression: String) {
    if (value == null) {
        val exception = NullPointerException("$expression must not be null")
        trimStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * Returns false when the package has no launcher entry or starting it throws. NEW_TASK is needed
 * because the application object starts it.
 */
fun launchApp(packageName: String): Boolean {
    try {
        val launchIntent = App.instance!!.packageManager.getLaunchIntentForPackage(packageName)
            ?: return false
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance!!.startActivity(launchIntent)
        return true
    } catch (_: Exception) {
    }
    return false
}

/**
 * Builds an NPE message naming the method that called into this file, for example "Parameter
 * specified as non-null is null: method com.x.Foo.bar, parameter name".
 */
fun checkParameterNotNull(value: Any?, paramName: String) {
    if (value == null) {
        // The caller is the first frame after this file's own frames
        val stackTrace = Thread.currentThread().stackTrace
        var i = 0
        // The trace begins with Thread frames, so it first skips to this file's frames, then past
        // all of them. The first frame after them is the caller.
        while (stackTrace[i].className != HELPER_CLASS_NAME) {
            i++
        }
        while (stackTrace[i].className == HELPER_CLASS_NAME) {
            i++
        }
        val caller = stackTrace[i]
        val message = "Parameter specified as non-null is null: method " + caller.className + "." +
                caller.methodName + ", parameter " + paramName
        val exception = NullPointerException(message)
        trimStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * A null activity does nothing. If the package is installed it is launched instead of opening the
 * store. Otherwise the listing opens, with the store package named only when App.isGooglePlay is
 * set.
 */
fun rateApp(
    activity: Activity?,
    packageName: String,
    source: String
) {
    if (activity == null) return

    if (isPackageInstalled(packageName)) {
        launchApp(packageName)
        return
    }

    val store = if (App.isGooglePlay) "com.android.vending" else null
    openMarketListing(activity, packageName, store, source)
}

/**
 * Without a pending cause, a close failure propagates. With one, it is attached to cause as
 * suppressed so the original exception is the one the caller sees.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable == null) return

    if (cause == null) {
        closeable.close()
    } else {
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            MediaUtils.addSuppressedCompat(cause, closeException)
        }
    }
}

/**
 * Returns the first row's DISPLAY_NAME, or null when there is no cursor, no row, no such column,
 * an empty name, or an exception. Each case writes a debug log line saying which projection was
 * used.
 */
fun queryDisplayName(
    activity: Activity,
    uri: Uri,
    projection: Array<String>?
): String? {
    var cursor: Cursor? = null
    try {
        cursor = activity.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val idx: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val name = if (idx == -1) null else cursor.getString(idx)
            Log.d("ImportDbg", "queryDisplayName proj=" + (if (projection == null) "null" else "spec") + " idx=" + idx + " name=" + name + " cols=" + java.util.Arrays.toString(cursor.columnNames))
            if (!TextUtils.isEmpty(name)) return name
        } else {
            Log.d("ImportDbg", "queryDisplayName proj=" + (if (projection == null) "null" else "spec") + " cursor=" + (if (cursor == null) "null" else "empty"))
        }
    } catch (e: Exception) {
        Log.d("ImportDbg", "queryDisplayName proj=" + (if (projection == null) "null" else "spec") + " threw " + e)
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Returns the sign of the comparison: negative when a < b, zero when equal, positive when a > b.
 */
fun compareInts(a: Int, b: Int): Int {
    val left = a
    val right = b

    return left.compareTo(right)
}

/**
 * Picks a display name from the provider: first with an explicit projection, then with all
 * columns, then the URI path's last segment, else "media". The name is reduced to its last path
 * segment and always gets an "import_" prefix.
 */
fun buildImportFileName(activity: Activity, uri: Uri): String {
    var name = queryDisplayName(activity, uri, arrayOf(OpenableColumns.DISPLAY_NAME))
    if (TextUtils.isEmpty(name)) {
        name = queryDisplayName(activity, uri, null)
    }
    if (TextUtils.isEmpty(name)) {
        val path = uri.path
        name = if (path == null) null else File(path).name
    }
    if (!TextUtils.isEmpty(name)) {
        // File(name).name strips any directory part a provider put into the display name.
        name = File(name!!).name
    }
    if (TextUtils.isEmpty(name)) {
        name = "media"
    }

    if (!TextUtils.isEmpty(AppUtils.getExtensionWithoutDot(name!!))) {
        return "import_$name"
    }

    // No extension, guess one from the mime type
    val resolver = activity.contentResolver
    val mime = resolver.getType(uri)
    var ext: String? = null
    if (mime != null) {
        ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
    }
    if (TextUtils.isEmpty(ext)) {
        ext = if (mime != null && mime.startsWith("video/")) "mp4" else "mp3"
    }
    return "import_" + name + "." + ext
}

/**
 * True as soon as any track's MIME starts with "audio". An IOException while opening the source
 * gives false.
 */
fun hasAudioTrack(path: String): Boolean {
    try {
        val extractor = MediaExtractor()
        extractor.setDataSource(path)
        for (i in 0..<extractor.trackCount) {
            val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)
            if (mime != null && mime.startsWith("audio")) return true
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

/**
 * Drops every frame up to and including the last frame whose class is name. For frames [Helper,
 * Helper, Caller, ...] lastRemove is 1, so the trace starts at Caller. If no frame matches,
 * lastRemove stays -1 and the trace is kept whole.
 */
fun trimStackTrace(name: String, exception: RuntimeException) {
    val stackTrace = exception.stackTrace
    val size = stackTrace.size
    var lastRemove = -1
    for (i in 0..<size) {
        if (name == stackTrace[i].className) lastRemove = i
    }
    exception.stackTrace = stackTrace.copyOfRange(
        lastRemove + 1,
        size
    )
}

/**
 * Returns silently when the clipboard service is unavailable. App.instance must be non-null.
 */
fun copyToClipboard(label: String, text: String) {
    val systemService = App.instance!!
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        ?: return
    val clip = ClipData.newPlainText(label, text)
    systemService.setPrimaryClip(clip)
}

/**
 * False for plain, non-Spanned text. Otherwise true only when span starts exactly at start.
 */
fun isSpanStartAt(text: CharSequence?, span: Any?, start: Int): Boolean {
    return text is Spanned && text.getSpanStart(span) == start
}

/**
 * A DefaultRoute is built only while DefaultRoute.instance is null. Otherwise an x1_2 is built
 * with 13.
 */
fun newRetryPolicy(): RouteOrBuilder {
    return if (DefaultRoute.instance == null) {
        DefaultRoute()
    } else {
        x1_2(13)
    }
}

/**
 * Inverse of readIntBigEndian. ushr plus toByte keeps each byte's low 8 bits. arr needs room at
 * index..index+3.
 */
fun writeIntBigEndian(index: Int, value: Int, arr: ByteArray) {
    arr[index] = (value ushr 24).toByte()
    arr[index + 1] = (value ushr 16).toByte()
    arr[index + 2] = (value ushr 8).toByte()
    arr[index + 3] = value.toByte()
}

/**
 * Deletes the audio rows whose DATA column matches any given path, using one placeholder per path.
 * Three paths give "IN (?,?,?)", with the paths bound as arguments. The files are rescanned only
 * when at least one row was deleted.
 */
fun deleteFromMediaStore(context: Context, vararg filePaths: String) {
    val deleteCondition = StringBuilder(MediaStore.Audio.Media.DATA + " IN (")
    val length = filePaths.size
    for (i in 0..<length) {
        deleteCondition.append("?")
        if (i < length - 1) {
            deleteCondition.append(",")
        }
    }
    deleteCondition.append(")")
    val deletedRows = context.contentResolver.delete(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        deleteCondition.toString(),
        filePaths
    )
    if (deletedRows > 0) {
        scanFiles(context, *filePaths)
    }
}

/**
 * Little-endian counterpart of writeIntBigEndian, matching readIntLittleEndian.
 */
fun writeIntLittleEndian(index: Int, value: Int, arr: ByteArray) {
    arr[index] = value.toByte()
    arr[index + 1] = (value ushr 8).toByte()
    arr[index + 2] = (value ushr 16).toByte()
    arr[index + 3] = (value ushr 24).toByte()
}

/**
 * Logged in means both the "o_id" and "o_tk" preferences are non-empty. The answer is computed
 * once and cached in proStatus. Later preference changes are seen only through
 * saveAccountCredentials.
 */
fun isLoggedIn(): Boolean {
    if (proStatus == null) {
        val prefs = PrefsStore.getInstance().prefs
        proStatus = !TextUtils.isEmpty(prefs.getString("o_id", "")) && !TextUtils.isEmpty(
            prefs.getString(
                "o_tk", ""
            )
        )
    }
    return proStatus!!
}

/**
 * Sets the locale on the existing configuration and as the JVM default. On API 25 and above a new
 * configuration context is returned. The resources are also updated in place so the original
 * context follows the locale too.
 */
fun updateLocale(context: Context?, locale: Locale): Context? {
    if (context == null) return null
    val res = context.resources
    val config = res.configuration
    config.setLocale(locale)
    config.setLocales(android.os.LocaleList(locale))
    Locale.setDefault(locale)
    var newContext = context
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        newContext = context.createConfigurationContext(config)
    }
    res.updateConfiguration(config, res.displayMetrics)
    return newContext
}

fun dpToPx(dpValue: Float): Float {
    return y_2.b(App.appContext, 1, dpValue)
}

/**
 * Big-endian 8-byte write, the inverse of readLongBigEndian.
 */
fun writeLongBigEndian(index: Int, value: Long, arr: ByteArray) {
    arr[index] = (value ushr 56).toByte()
    arr[index + 1] = (value ushr 48).toByte()
    arr[index + 2] = (value ushr 40).toByte()
    arr[index + 3] = (value ushr 32).toByte()
    arr[index + 4] = (value ushr 24).toByte()
    arr[index + 5] = (value ushr 16).toByte()
    arr[index + 6] = (value ushr 8).toByte()
    arr[index + 7] = value.toByte()
}

/**
 * Draws a view taller than one page as a series of page-height slices. Each slice is clipped to
 * the content area and shifted up by the slice offset. It starts a fresh page first unless the
 * cursor is at the top margin. For viewHeight 1500 and contentHeight 700, slices sit at offsets 0,
 * 700 and 1400 on three pages, and the cursor ends at margin + 100.
 */
fun drawTallViewOnPage(pager: PdfPager, view: TextView, layoutSpec: CalendarDate, viewHeight: Int) {
    val pageSpec = pager.spec
    if (pager.cursorY > pageSpec.margin) {
        pager.newPage()
    }
    val padding = layoutSpec.margin
    val contentHeight = layoutSpec.height - padding - padding
    var offset = 0
    while (offset < viewHeight) {
        val canvas = pager.page.canvas
        canvas.save()
        canvas.clipRect(padding, padding, layoutSpec.width - padding * 2 + padding, layoutSpec.height - padding)
        canvas.translate(padding.toFloat(), (padding - offset).toFloat())
        view.draw(canvas)
        canvas.restore()

        offset += contentHeight
        if (offset < viewHeight) {
            pager.newPage()
        } else {
            // The last slice's visible height is viewHeight minus the previous offset, which moves
            // the cursor below it.
            pager.cursorY = pageSpec.margin + (viewHeight - (offset - contentHeight))
        }
    }
}

/**
 * Sets the cache before writing the preferences, so the isLoggedIn call below reads the new state
 * and not stale preferences. Passing null to putString removes a key. A logout also clears the
 * membership cache.
 */
fun saveAccountCredentials(openId: String?, openToken: String?) {
    if (openId != null && openToken != null) { // save
        proStatus = true
    } else { // remove
        proStatus = false
        MembershipManager.getInstance().cache = null
    }
    PrefsStore.getInstance()
        .prefs
        .edit()
        .putString("o_id", openId)
        .putString("o_tk", openToken)
        .apply()
    // The "ever_donated" flag is passed to a_2.n only once, on the first login that finds it
    // unset.
    if (isLoggedIn()) {
        val prefs = PrefsStore.getInstance().prefs
        if (!prefs.getBoolean("ever_donated", false)) {
            a_2.n(prefs, "ever_donated", true)
        }
    }
}

/**
 * Parses the table text into rows, pads short rows to the widest row, and draws a header row plus
 * data rows with rounded outer corners. Rows start a new page when they do not fit. Nothing is
 * drawn for no rows, zero columns, or when no column widths can be computed. The pager cursor ends
 * below the last row.
 */
fun drawTable(pager: PdfPager, layoutSpec: CalendarDate, tableText: String) {
    @Suppress("UNCHECKED_CAST")
    val rows = TableParser.parse(tableText) as ArrayList<List<String>>
    if (rows.isEmpty()) return

    var cols = 0
    for (row in rows) {
        cols = Math.max(cols, row.size)
    }
    val normalized = TableModel(rows, cols)
    if (cols == 0) return

    val margin = layoutSpec.margin
    val contentWidth = layoutSpec.width - margin * 2
    val maxHeight = layoutSpec.height - margin - margin

    // Text paints: body text and a bold white variant for the header
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF202124.toInt()
        textSize = 9f
    }
    val headerPaint = TextPaint(textPaint).apply {
        typeface = Typeface.DEFAULT_BOLD
        color = Color.WHITE
    }

    // Column widths
    val measurer = TextMeasurer(headerPaint, textPaint)
    // Column widths come from e3_2.E with content width, 8 and 40. A null result aborts the table.
    val colWidths = e3_2.E(normalized, contentWidth, 8, 40, measurer) ?: return

    // Flatten all cell texts for RTL detection
    val allTexts = ArrayList<String>()
    for (row in rows) allTexts.addAll(row)
    // If any cell contains RTL text the whole table is mirrored, and every cell is laid out right
    // to left.
    val rtl = MainThread.containsRtl(allTexts)

    // Column X offsets, mirrored for right-to-left tables
    val colXPdf = IntArray(cols)
    var xAcc = 0
    for (c in 0 until cols) {
        colXPdf[c] = xAcc
        xAcc += colWidths[c]
    }
    // Mirroring reflects each column around the table width. For widths [100, 50, 30] the total is
    // 180, and the left-to-right x values [0, 100, 150] become [80, 30, 0].
    if (rtl) {
        for (c in 0 until cols) {
            colXPdf[c] = xAcc - colXPdf[c] - colWidths[c]
        }
    }

    // Reusable drawing primitives to avoid per-row allocations
    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val cornerRadii = FloatArray(8)
    val cornerPath = Path()
    val cornerRect = RectF()

    // Render row by row, breaking at row boundaries when a row doesn't fit
    for (r in rows.indices) {
        val row = rows[r]
        val isHeader = r == 0
        val isLast = r == rows.size - 1
        val paint = if (isHeader) headerPaint else textPaint

        // Measure all cells at their actual column width
        val layouts = arrayOfNulls<StaticLayout>(cols)
        var rowContentH = 0
        for (c in 0 until cols) {
            val cellText = if (c < row.size) row[c] else ""
            // 16 px is taken off for 8 px of padding on each side. The minimum of 1 keeps
            // StaticLayout valid for very narrow columns.
            val wrapW = Math.max(1, colWidths[c] - 16)
            val layout = StaticLayout.Builder
                .obtain(cellText, 0, cellText.length, paint, wrapW)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(if (rtl) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR)
                .setLineSpacing(0f, 1.1f)
                .setIncludePad(false)
                .build()
            layouts[c] = layout
            // The row height is the tallest cell plus 14 px, which gives 7 px of padding above and
            // below the text.
            rowContentH = Math.max(rowContentH, layout.height + 14)
        }

        // Rows taller than a page are capped at the page's content height, so their text is cut
        // off.
        val rowH = if (rowContentH > maxHeight) maxHeight else rowContentH

        // Row-level page break: if row won't fit on current page, start new page
        val pageSpec = pager.spec
        val pageBottom = pageSpec.height - pageSpec.margin
        val pageTop = pageSpec.margin
        val brokePage: Boolean
        // No break when the row fits, or when the cursor is already at the page top. A capped row
        // at the top therefore never loops to new pages.
        if (pager.cursorY + rowH <= pageBottom || pager.cursorY <= pageTop) {
            brokePage = false
        } else {
            pager.newPage()
            brokePage = true
        }

        val canvas = pager.page.canvas
        val py = pager.cursorY
        val left = layoutSpec.margin
        val right = left + xAcc
        var bottom = py + rowH
        // The header row, and the first row on a new page, get rounded top corners. The last row
        // gets rounded bottom corners.
        val roundTop = isHeader || brokePage
        val inset = if (isHeader) 0 else 1

        // Outer border (gray fill)
        if (inset > 0) {
            bgPaint.color = 0xFFD9DDE3.toInt()
            drawRoundedRect(canvas, bgPaint, cornerPath, cornerRect, cornerRadii,
                left, py, right, bottom,
                if (roundTop) 6f else 0f, if (isLast) 6f else 0f)
        }

        // Inner fill
        val bg = when {
            // Even data rows from index 2 on get a light stripe. Row 1 and odd rows stay white.
            isHeader -> 0xFF1F2937.toInt()
            (r >= 2 && r % 2 == 0) -> 0xFFF7F8FA.toInt()
            else -> 0xFFFFFFFF.toInt()
        }
        bgPaint.color = bg
        val innerRadius = Math.max(0f, 6f - inset)
        val innerLeft = left + inset
        val innerTop = if (brokePage) py + inset else py
        val innerRight = right - inset
        if (isLast) {
            bottom -= inset
        }
        drawRoundedRect(canvas, bgPaint, cornerPath, cornerRect, cornerRadii,
            innerLeft, innerTop, innerRight, bottom,
            if (roundTop) innerRadius else 0f, if (isLast) innerRadius else 0f)

        // Data-row separator
        if (r > 1 && !brokePage) {
            bgPaint.color = 0xFFE5E7EB.toInt()
            canvas.drawRect(
                innerLeft.toFloat(), py.toFloat(),
                innerRight.toFloat(), (py + 1).toFloat(), bgPaint
            )
        }

        // Cell content, vertically centred
        val avail = rowH - 14
        for (c in 0 until cols) {
            val layout = layouts[c]!!
            // Centres each cell in the row's text area. The offset is floored at 0, so a cell cut
            // off by the height cap is drawn from the top.
            val textY = Math.max(0, (avail - layout.height) / 2)
            canvas.save()
            canvas.translate((layoutSpec.margin + colXPdf[c] + 8).toFloat(), (py + 7 + textY).toFloat())
            layout.draw(canvas)
            canvas.restore()
        }

        pager.cursorY += rowH
    }
}

/**
 * Returns false when paths is null or empty, or when building or starting the chooser throws. One
 * file is sent with ACTION_SEND and several with ACTION_SEND_MULTIPLE. All files are exposed as
 * FileProvider URIs under one MIME type.
 */
fun shareFiles(mimeType: String?, paths: List<String>?): Boolean {
    val context: Context = App.appContext ?: return false
    val count = paths?.size ?: 0
    if (count == 0) {
        return false
    }
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        if (count == 1) {
            intent.setAction(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, File(paths!![0])))
        } else {
            val uris = ArrayList<Uri>()
            for (path in paths!!) {
                uris.add(getFileUri(context, File(path)))
            }
            intent.setAction(Intent.ACTION_SEND_MULTIPLE)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.setType(mimeType)
        val chooser = Intent.createChooser(intent, App.appContext.getString(R.string.tip_select_share_method))
        // NEW_TASK is required because the application context, not an activity, starts the
        // chooser.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        chooser.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        context.startActivity(chooser)
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

/**
 * Renders markdown nodes to a PDF at out. A context with default density, a font scale of 1 and
 * day mode makes the output independent of device display settings. Each node is preceded by a gap
 * unless it is at a page top. Tables go to drawTable. Text nodes taller than a page are sliced by
 * drawTallViewOnPage. Other nodes start a new page only when they do not fit.
 */
fun exportToPdf(context: Context, elements: List<MarkdownNode>, layoutSpec: CalendarDate, out: File) {
    val config = Configuration(context.resources.configuration)
    config.densityDpi = DisplayMetrics.DENSITY_DEFAULT
    config.fontScale = 1f
    config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_NO
    val ctx = context.createConfigurationContext(config)
    val renderer = MarkdownRenderer(ctx)

    val pdf = PdfDocument()
    try {
        val contentWidth = layoutSpec.width - layoutSpec.margin * 2
        val contentHeight = layoutSpec.height - layoutSpec.margin - layoutSpec.margin
        val pager = PdfPager(pdf, layoutSpec)
        val pageSpec = pager.spec
        for (node in elements) {
            if (pager.cursorY > pageSpec.margin) {
                // Headings use a gap from FONT_SIZES, with the level clamped to 1..6. A level-2
                // heading uses index 1, and level 0 uses index 0. List and task items get 4, and
                // everything else gets 8.
                val gap = when (node.type) {
                    MarkdownEntry.Type.HEADING -> {
                        val level = node.number
                        LayoutConstants.FONT_SIZES[if (level < 1) 0 else if (level > 6) 5 else level - 1]
                    }
                    MarkdownEntry.Type.LIST_ITEM, MarkdownEntry.Type.TASK_ITEM -> 4
                    else -> 8
                }
                pager.cursorY += gap
            }
            if (node.type == MarkdownEntry.Type.TABLE) {
                drawTable(pager, layoutSpec, node.text)
                continue
            }
            val view = createMeasuredTextView(ctx, renderer, node, contentWidth)
            val viewHeight = view.measuredHeight
            // Nodes that measure to zero height draw nothing and do not move the cursor.
            if (viewHeight <= 0) continue
            if (viewHeight > contentHeight) {
                drawTallViewOnPage(pager, view, layoutSpec, viewHeight)
            } else {
                if (pager.cursorY + viewHeight > pageSpec.height - pageSpec.margin) {
                    pager.newPage()
                }
                val canvas = pager.page.canvas
                canvas.save()
                canvas.translate(pageSpec.margin.toFloat(), pager.cursorY.toFloat())
                view.draw(canvas)
                canvas.restore()
                pager.cursorY += viewHeight
            }
        }
        // The open page must be finished before writeTo, or it is missing from the output.
        val page = pager.page
        if (page != null) {
            pager.document.finishPage(page)
            pager.page = null
        }
        out.outputStream().use { stream ->
            pdf.writeTo(stream)
        }
    } finally {
        // The document is closed in finally even when drawing or writing throws.
        pdf.close()
    }
}

/**
 * Subject is added only for a non-null title. startActivity is called on the activity, so no
 * NEW_TASK flag is needed.
 */
fun shareText(activity: Activity, title: String?, text: String) {
    val intent = Intent()
    intent.setAction(Intent.ACTION_SEND)
    intent.setType("text/plain")
    if (title != null) {
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
    }
    intent.putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(
        Intent.createChooser(
            intent,
            App.appContext.getString(R.string.tip_select_share_method)
        )
    )
}

/**
 * Draws a rectangle whose top and bottom corners may use different radii, reusing the caller's
 * path, rect and radii objects. Empty or inverted rectangles are skipped. With both radii at 0, a
 * plain rectangle is drawn.
 */
fun drawRoundedRect(
    canvas: Canvas, paint: Paint, path: Path, rect: RectF, radii: FloatArray,
    left: Int, top: Int, right: Int, bottom: Int,
    topRadius: Float, bottomRadius: Float
) {
    if (right <= left || bottom <= top) return
    if (topRadius > 0 || bottomRadius > 0) {
        // Radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so the
        // first four values set the top corners and the last four the bottom.
        radii[0] = topRadius; radii[1] = topRadius
        radii[2] = topRadius; radii[3] = topRadius
        radii[4] = bottomRadius; radii[5] = bottomRadius
        radii[6] = bottomRadius; radii[7] = bottomRadius
        rect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
    } else {
        canvas.drawRect(
            left.toFloat(), top.toFloat(), right.toFloat(),
            bottom.toFloat(), paint
        )
    }
}

/**
 * The keyboard is requested only when the field actually takes focus.
 */
fun showKeyboard(editText: EditText) {
    if (editText.requestFocus()) {
        val systemService = App.appContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return
        systemService.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Formats with String.format's default locale, which updateLocale may have changed.
 */
fun getFormattedString(@StringRes res: Int, vararg formatArgs: Any?): String {
    return String.format(App.appContext.getString(res), *formatArgs)
}

/**
 * Estimates how many items are queued as producer index minus consumer index. The consumer index
 * is read before and after the producer index, and the loop retries until it is unchanged, so both
 * reads come from one stable moment. The result is clamped to 0 when negative, to Int.MAX_VALUE on
 * overflow, and to capacity unless capacity is -1.
 */
fun computeSpanLength(pipe: IndexedQueue): Int {
    var consumerIndex = pipe.lvConsumerIndex()
    while (true) {
        val after = pipe.lvProducerIndex()

        // no change in consumerIndex since we began
        val before = consumerIndex
        consumerIndex = pipe.lvConsumerIndex()
        if (before == consumerIndex) {
            val length = after - consumerIndex
            if (length > Int.Companion.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (length < 0) {
                return 0
            }
            if (pipe.capacity() != -1 && length > pipe.capacity()) {
                return pipe.capacity()
            }
            return length.toInt()
        }
    }
}
