/*
 * Runs one of three jobs, chosen by kind, and returns the result as Any?. Kind 0 reads the newest
 * summary_task row for a client tag and converts it to task info. Kind 1 clears cached state for a
 * transcription fragment's audio and returns true. Kind 2 parses the bundled offline_models.json
 * asset into MediaFileInfo entries. Any other kind returns the payload unchanged.
 */
package ai.summary.api

import ads.response.AdResponseUtils
import android.text.TextUtils
import android.util.LruCache
import app.core2.CloudSttPathResolver
import app.core2.NoopHolder
import app.audio2.MediaFileInfo
import app.recorder.ui.FileSttFragment
import app.summary.SummaryTaskEntity
import app.tracking.RoomSqlQuery
import app.util2.AppUtils
import com.solvavan.superrecorder.App
import discovery.DbCursorUtil
import functions.ResultSupplier
import org.json.JSONArray

/**
 * payload holds the input for each kind: a client tag String for 0, a FileSttFragment for 1, and
 * nothing that is read for 2.
 */
class SummaryLoader(val payload: Any?, val kind: Int) : ResultSupplier {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val db = AiSummary.getDatabase()
                // The query takes one bind argument, and ordering by createTime DESC with LIMIT 1
                // picks the most recently created task when several rows share the tag.
                val rl = RoomSqlQuery.acquire(
                    1,
                    "SELECT * FROM summary_task WHERE clientTag = ? ORDER BY createTime DESC LIMIT 1"
                )
                // A null tag binds SQL NULL, and because = never matches NULL, the query then
                // finds no row and the result is null.
                val tag = payload as String?
                if (tag == null) rl.bindNull(1) else rl.bindString(1, tag)
                db.database.assertNotSuspendingTransaction()
                val c = androidx.room.util.query(db.database, rl, false, null)
                val res = try {
                    // Each column index is looked up by name once before any row is read, and a
                    // missing column throws instead of reading the wrong index.
                    val i0 = AdResponseUtils.getColumnIndexOrThrow(c, "taskId")
                    val i1 = AdResponseUtils.getColumnIndexOrThrow(c, "clientTag")
                    val i2 = AdResponseUtils.getColumnIndexOrThrow(c, "taskKey")
                    val i3 = AdResponseUtils.getColumnIndexOrThrow(c, "taskType")
                    val i4 = AdResponseUtils.getColumnIndexOrThrow(c, "lang")
                    val i5 = AdResponseUtils.getColumnIndexOrThrow(c, "text")
                    val i6 = AdResponseUtils.getColumnIndexOrThrow(c, "extra")
                    val i7 = AdResponseUtils.getColumnIndexOrThrow(c, "status")
                    val i8 = AdResponseUtils.getColumnIndexOrThrow(c, "summaryFilePath")
                    val i9 = AdResponseUtils.getColumnIndexOrThrow(c, "errorCode")
                    val i10 = AdResponseUtils.getColumnIndexOrThrow(c, "createTime")
                    val i11 = AdResponseUtils.getColumnIndexOrThrow(c, "updateTime")
                    val i12 = AdResponseUtils.getColumnIndexOrThrow(c, "pollAttempts")
                    // Only the first row is read, and an empty cursor gives null.
                    if (c.moveToFirst()) {
                        val one = SummaryTaskEntity()
                        one.taskId = c.getString(i0)
                        one.clientTag = c.getString(i1)
                        // taskKey and summaryFilePath are the only columns checked for NULL; every
                        // other column is read directly.
                        one.taskKey = if (c.isNull(i2)) null else c.getString(i2)
                        one.taskType = c.getString(i3)
                        one.lang = c.getString(i4)
                        one.text = c.getString(i5)
                        one.extra = c.getString(i6)
                        one.status = c.getInt(i7)
                        one.summaryFilePath = if (c.isNull(i8)) null else c.getString(i8)
                        one.errorCode = c.getInt(i9)
                        one.createTime = c.getLong(i10)
                        one.updateTime = c.getLong(i11)
                        one.pollAttempts = c.getInt(i12)
                        one
                    } else {
                        null
                    }
                } finally {
                    // The cursor is closed and the acquired query released even when mapping
                    // throws.
                    c.close()
                    rl.release()
                }
                // The entity is mapped through AiSummary's toTaskInfo extension, and no matching
                // row gives null.
                return res?.let { with(AiSummary) { it.toTaskInfo() } }
            }
            1 -> {
                val f = payload as FileSttFragment
                val record = f.audio
                val id = record.audio.id.toString()
                val path = CloudSttPathResolver.resolvePath(1, record, id)
                val cache = NoopHolder.instance
                (cache.memoryCache as LruCache<Any, Any>).remove(cache.buildKey(1, id))
                androidx.datastore.preferences.protobuf.h_2.p(1, id)
                // The next call runs only when a non-empty path was resolved.
                if (!TextUtils.isEmpty(path)) {
                    com.google.api.gax.httpjson.longrunning.stub.f_2.q(path)
                }
                // Always returns true; a failure in the steps above shows up as an exception, not
                // as false.
                return true
            }
            2 -> {
                val b: String = AppUtils.readAssetText(App.appContext, "offline_models.json")
                // Any parse error, including a required key missing from a single entry, discards
                // the whole list and returns null.
                return try {
                    val r = JSONArray(b)
                    val list = ArrayList<MediaFileInfo>()
                    for (i in 0 until r.length()) {
                        val obj = r.getJSONObject(i)
                        // language_id, download_url, model_name, version_code, version_name and
                        // size are required, while en_name, source and code are optional.
                        val langId = obj.getInt("language_id")
                        val downloadUrl = obj.getString("download_url")
                        val modelName = obj.getString("model_name")
                        val enName = obj.optString("en_name")
                        val mainVersion = obj.getInt("version_code")
                        val secondVersion = obj.getString("version_name")
                        val thirdVersion = obj.optString("source", "")
                        val s = obj.getLong("size")
                        val mediaFileInfo = MediaFileInfo()
                        mediaFileInfo.id = langId
                        mediaFileInfo.downloadUrl = downloadUrl
                        mediaFileInfo.modelName = modelName
                        // The title falls back to model_name when en_name is missing or empty. For
                        // example, model_name "x" with en_name "" gives the title "x".
                        if (TextUtils.isEmpty(enName))
                            mediaFileInfo.title = modelName
                        else
                            mediaFileInfo.title = enName
                        mediaFileInfo.versionCode = mainVersion
                        mediaFileInfo.versionName = secondVersion
                        mediaFileInfo.source = thirdVersion
                        mediaFileInfo.size = s
                        mediaFileInfo.code = obj.optString("code")
                        list.add(mediaFileInfo)
                    }
                    list
                } catch (e: Exception) {
                    null
                }
            }
        }
        // Only kinds other than 0, 1 and 2 reach this line, and they return the payload.
        return payload
    }
}
