/*
 * Background thread that sets an audio file as the default ringtone, alarm or notification sound
 * and then reports success on the main thread. It maps request.ringtoneType to a RingtoneManager
 * type and looks up the file's MediaStore row by its path. When no row is found, it scans the file
 * (Android 10 and later) or inserts a row (earlier versions) to get a content URI. An out-of-range
 * type, a missing URI or any exception sets success to false. The flag and the activity are then
 * posted as uh_2 to the main handler.
 */
package app.dialog

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.media.RingtoneManager
import app.adapters.MediaUtils
import app.net.MainThread
import com.ironsource.uh_2
import kotlin.jvm.internal.i_2

class RingtoneSetter(
    @JvmField val request: WriteSettingsHelper,
    @JvmField val context: Context,
    @JvmField val activity: Activity
) : Thread() {
    override fun run() {
        var success = true
        // 依次对应：铃声、闹钟、通知
        val ringtoneTypes = intArrayOf(
            RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION
        )
        val type = request.ringtoneType
        var uri: Uri? = null
        // Example: type 1 selects TYPE_ALARM, while -1 or 3 skip to failure without touching
        // MediaStore.
        if (type >= 0 && type < ringtoneTypes.size) {
            val ctx = context
            val path = request.tag
            val typeValue = ringtoneTypes[type]
            try {
                val projection = arrayOf<String?>(MediaStore.MediaColumns._ID)
                val baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                // The file is matched by exact path in the _data column, and the path is passed as
                // a bound argument.
                val cursor = ctx.getContentResolver().query(baseUri, projection, "_data = ?", arrayOf<String?>(path), null)
                if (cursor == null || cursor.getCount() < 1) {
                    if (path != null) {
                        // On Android 10 and later the file is scanned first and its id is then
                        // looked up by path. An id of -1 leaves uri null, which counts as failure.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val cover = MediaUtils.scanFileForUri(ctx, path)
                            if (cover != null) {
                                val audioId =
                                    MediaUtils.getMediaIdByPath(baseUri, path)
                                if (audioId != -1L) {
                                    uri = ContentUris.withAppendedId(baseUri, audioId)
                                }
                            }
                        } else {
                            // On older versions the ContentValues from i_2.C(path) are inserted
                            // directly. A null result from insert leaves uri null.
                            val cv = i_2.C(path)
                            if (cv != null) {
                                val contentResolver = ctx.getContentResolver()
                                uri = contentResolver.insert(baseUri, cv)
                            }
                        }
                    }
                } else {
                    // Only the first matching row is used.
                    cursor.moveToNext()
                    val rowId = cursor.getLong(0)
                    uri = ContentUris.withAppendedId(baseUri, rowId)
                }
                cursor?.close()
                if (uri != null) {
                    // Writing the system default needs the WRITE_SETTINGS permission. A
                    // SecurityException from a missing grant falls into the catch and reports
                    // failure.
                    RingtoneManager.setActualDefaultRingtoneUri(ctx, typeValue, uri)
                } else {
                    success = false
                }
            } catch (e: Exception) {
                success = false
            }
        } else {
            success = false
        }

        // Reached on every path through run, so the activity gets a result whether or not the
        // update worked.
        MainThread.mainHandler().post(uh_2(activity, success))
    }

    companion object {
        const val TYPE_COUNT = 0
    }
}
