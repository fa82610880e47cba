/*
 * Builds the per-recording files that get uploaded (tags, flags and transcripts) and turns
 * downloaded data back into local state. Each writer serializes with Gson into a file obtained
 * from AppUtils.getRecorderFile. The tag and flag writers skip the write when the file already
 * holds the same JSON. Downloaded flags JSON is parsed leniently by parseFlags into a
 * FlagsParseResult. restoreSttResult writes a downloaded transcript back into the result store and
 * updates the recording's language in the database.
 */
package app.audio.cloud

import android.util.LruCache
import androidx.datastore.preferences.protobuf.h_2
import androidx.lifecycle.e1_2
import app.audio2.AudioRecordItem
import app.audio2.CloudSttFetcher
import app.audio4.AudioManager2
import app.audio4.TagStore
import app.core2.CloudSttPathResolver
import app.core2.NoopHolder
import app.core2.SttHolder
import app.util2.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvavan.superrecorder.helper.cloud.CloudFlagItem
import com.solvavan.superrecorder.helper.cloud.CloudFlagResult
import com.solvavan.superrecorder.helper.cloud.CloudSttItem
import com.solvavan.superrecorder.helper.cloud.CloudSttResult
import com.solvavan.superrecorder.helper.cloud.CloudTagPayload
import com.solvavan.superrecorder.helper.cloud.FlagsParseStatus
import com.solvavan.superrecorder.helper.data.PointItem
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import discovery.DbCursorUtil
import java.io.File

object AudioCloudRouter {

    private const val SRCCON_EXTENSION = ".srccon"

    /**
     * Type 2 transcripts go to stt_gg.srccon and every other type to stt.srccon; getSttFile picks
     * between them.
     */
    private val sttFileName = "stt$SRCCON_EXTENSION"
    private val sttGgFileName = "stt_gg$SRCCON_EXTENSION"
    private val flagsFileName = "flags$SRCCON_EXTENSION"

    /**
     * The comparison depends on order, so the same points in a different order count as different;
     * a null label equals an empty one, e.g. (1000, null) matches (1000, "").
     */
    fun pointsEqual(now: ArrayList<PointItem>, fromServer: List<PointItem>): Boolean {
        if (now.size != fromServer.size) return false
        for (i in now.indices) {
            val nowItem = now[i]
            val serverItem = fromServer[i]
            if (nowItem.timeMs != serverItem.timeMs) return false
            val nowTitle = nowItem.label ?: ""
            val serverTitle = serverItem.label ?: ""
            if (nowTitle != serverTitle) return false
        }
        return true
    }

    suspend fun getSpeakerFile(info: AudioRecordItem): File? {
        // 优先本地已下载/已缓存的角色 JSON
        val localFile = CloudSttFetcher.getSpeakersFile(info) ?: return null
        // A file that exists but has zero length counts as missing, so a fetch is made.
        if (localFile.exists() && localFile.length() > 0) {
            return localFile
        }
        // 本地没有时再拉取一次
        return CloudSttFetcher.fetchSpeakers(info).takeIf { it.datas.isNotEmpty() }?.let { localFile }
    }

    /** 标签上传：标签 JSON 从 TagStore 生成。 */
    fun getTagsFile(info: AudioRecordItem): File? {
        val tags = info.audio.tags ?: return null
        if (tags.isEmpty()) return null
        // Null or empty tags, or no TagStore entry for them, give null and no file is written.
        val tagItem = TagStore.getInstance().getTagOrDefault(tags, null) ?: return null
        val file = AppUtils.getRecorderFile(info.audio.id.toString(), "tags.json") ?: return null
        val payload = CloudTagPayload(tags, tagItem, 1)
        val content = Gson().toJson(payload)
        val old = if (file.exists()) AppUtils.readFileText(file) else null
        // When the file already holds exactly this JSON it is returned without a rewrite.
        if (!old.isNullOrEmpty() && old == content) return file
        val ok = AppUtils.writeStringToFile(file, content, false)
        if (!ok) {
            e1_2.o("AudioCloudRouter", "getTagsFile save failed path=${file.absolutePath}")
            // If the write fails, an existing file is still returned with whatever it held before;
            // null comes back only when no file exists.
            return if (file.exists()) file else null
        }
        return file
    }

    /** Flags上传：返回 flags 上传文件（srccon）或 null。 */
    fun getFlagsFile(info: AudioRecordItem): File? {
        val audioId = info.audio.id.toString()
        val list = info.points
        if (list.isEmpty()) {
            return null
        }
        val file = AppUtils.getRecorderFile(audioId, flagsFileName) ?: return null
        // Every element of info.points is cast to PointItem, and each flag carries the audio id as
        // a string.
        val result = CloudFlagResult(0, list.map { CloudFlagItem(audioId, (it as PointItem).timeMs, it.label) })
        val content = Gson().toJson(result)
        val old = if (file.exists()) AppUtils.readFileText(file) else null
        // This is the same unchanged-content check as in getTagsFile.
        if (!old.isNullOrEmpty() && old == content) {
            e1_2.i("AudioCloudRouter", "flags_noop_skip_write path=${file.absolutePath}")
            return file
        }
        val ok = AppUtils.writeStringToFile(file, content, false)
        if (!ok) {
            e1_2.o("AudioCloudRouter", "getFlagsFile save failed path=${file.absolutePath}")
            return if (file.exists()) file else null
        }
        return file
    }

    fun getSttFile(info: AudioRecordItem, type: Int): File? {
        val audioId = info.audio.id.toString()
        // A null or empty resolved path means there is no transcript to upload.
        val refPath = CloudSttPathResolver.resolvePath(type, info, audioId)
            ?.takeIf { it.isNotEmpty() }
            ?: return null
        // File.length is 0 for a missing file, so both absent files and files under 16 bytes
        // return null.
        if (File(refPath).length() < 16L) {
            return null
        }
        // Parsed results are cached per type and audio id.
        val sttCache = NoopHolder.instance
        val cacheKey = sttCache.buildKey(type, audioId)
        @Suppress("UNCHECKED_CAST")
        val lruCache = sttCache.memoryCache as LruCache<String, List<ResultData>>
        // On a cache miss h_2.E runs, and then the results read from refPath are cached. Later
        // calls with the same key reuse them without rereading the file.
        val list = lruCache.get(cacheKey) ?: run {
            h_2.E(type, audioId, refPath)
            DbCursorUtil.readResults(refPath).also { lruCache.put(cacheKey, it) }
        }
        // Example: kind 0x12 (18) is kept, 0x05 is dropped for lacking the bit, and 21 (0x15) has
        // the bit but is dropped explicitly.
        val texts = list.mapNotNull { item ->
            val flag = item.kind.toInt()
            // Only rows with the 0x10 flag bit are uploaded, except flag 21.
            if (flag == 21 || (flag and 0x10) != 0x10) {
                null
            } else {
                CloudSttItem(
                    flag,
                    item.label ?: "",
                    item.text ?: "",
                    item.startMs,
                    item.endMs,
                )
            }
        }
        val fileName = if (type == 2) sttGgFileName else sttFileName
        val audio = info.audio
        // Any exception from the language getter, or a null language, becomes "".
        val lang = runCatching {
            (if (type == 2) audio.getOnlineSttLanguage() else audio.getOfflineSttLanguage()) ?: ""
        }.getOrDefault("")
        // The language is looked up before this check, but nothing is written when no rows pass
        // the filter.
        if (texts.isEmpty()) {
            return null
        }
        val file = AppUtils.getRecorderFile(audioId, fileName)
        val content = Gson().toJson(CloudSttResult(1, 0, lang, texts))
        // Unlike the tag and flag writers, this file is always rewritten and returned, whatever
        // writeStringToFile reports.
        AppUtils.writeStringToFile(file, content, false)
        return file
    }

    fun parseFlags(json: String): FlagsParseResult {
        if (json.isBlank()) {
            return FlagsParseResult(status = FlagsParseStatus.FAILED, reason = "blank json")
        }
        val root = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
            ?: return FlagsParseResult(status = FlagsParseStatus.FAILED, reason = "invalid json object")

        var pickedKey: String? = null
        var flagsArray: JsonArray? = null
        // The first key among datas, points and flags whose value is an array wins. A key present
        // with a non-array value is skipped, e.g. {"datas":{},"points":[]} picks points.
        for (key in listOf("datas", "points", "flags")) {
            if (flagsArray != null || !root.has(key)) continue
            val v = root.get(key)
            if (v != null && v.isJsonArray) {
                pickedKey = key
                flagsArray = v.asJsonArray
            }
        }

        if (flagsArray == null) {
            return FlagsParseResult(
                status = FlagsParseStatus.FAILED,
                reason = "missing flags array(datas/points/flags)",
            )
        }
        // An empty array reports EMPTY rather than FAILED and keeps the key it came from.
        if (flagsArray.size() == 0) {
            return FlagsParseResult(status = FlagsParseStatus.EMPTY, sourceKey = pickedKey)
        }

        val parsed = ArrayList<PointItem>(flagsArray.size())
        var invalidCount = 0
        for (item in flagsArray) {
            val obj = if (item != null && item.isJsonObject) item.asJsonObject else null
            // Non-object entries such as numbers or nulls are counted as invalid and skipped.
            if (obj == null) {
                invalidCount++
                continue
            }

            // The first of "time"/"point" holding a number or a numeric string wins.
            var timeMs: Long? = null
            for (key in arrayOf("time", "point")) {
                val value = obj.get(key)
                if (value == null || !value.isJsonPrimitive) continue
                // Example: {"time":"abc","point":2000} gives 2000, because "abc" fails
                // toLongOrNull and point is tried next; "1500" as a string gives 1500.
                timeMs = when {
                    value.asJsonPrimitive.isNumber -> runCatching { value.asLong }.getOrNull()
                    value.asJsonPrimitive.isString -> value.asString.toLongOrNull()
                    else -> null
                }
                if (timeMs != null) break
            }
            if (timeMs == null) {
                invalidCount++
                continue
            }

            // The label may come from a number or boolean rendered as a string; JSON null is not a
            // primitive, so it falls through to title or "".
            val label = firstPrimitiveString(obj, "name", "title") ?: ""
            parsed.add(PointItem(timeMs, label))
        }

        // Every entry being invalid is a failure, unlike an empty array.
        if (parsed.isEmpty()) {
            return FlagsParseResult(
                status = FlagsParseStatus.FAILED,
                sourceKey = pickedKey,
                reason = "no valid point item",
            )
        }

        // Example: 2 bad entries out of 5 give SUCCESS with reason "ignored invalid entries=2/5".
        val reason = if (invalidCount > 0) {
            "ignored invalid entries=$invalidCount/${flagsArray.size()}"
        } else {
            null
        }
        return FlagsParseResult(
            status = FlagsParseStatus.SUCCESS,
            points = parsed,
            sourceKey = pickedKey,
            reason = reason,
        )
    }

    /**
     * The first key whose value is a primitive wins even if it is an empty string, so
     * {"name":"","title":"x"} gives "".
     */
    fun firstPrimitiveString(obj: JsonObject, vararg keys: String): String? {
        for (key in keys) {
            val value = obj.get(key)
            if (value == null || !value.isJsonPrimitive) continue
            return value.asString
        }
        return null
    }


    /**
     * Every exception is swallowed. The language is saved and the database updated before the rows
     * are converted, so a failure there, for example empty times or tokens, leaves the language
     * changed but no results written.
     */
    fun restoreSttResult(info: AudioRecordItem, file: File, type: Int) {
        runCatching {
            val json = AppUtils.readFileText(file) ?: return@runCatching
            val res = Gson().fromJson(json, CloudSttResult::class.java) ?: return@runCatching
            val idFile = AppUtils.getIdFile(type, info.audio.id.toString())
            val infoDb = info.audio
            if (type == 2) {
                infoDb.onlineSttLanguage = res.langCode ?: ""
            } else {
                infoDb.setOfflineSttLanguage(res.langCode ?: "")
            }
            AudioManager2.getInstance().updateInDatabase(info)
            // texts is used when non-empty; otherwise datas is used.
            val source = if (res.texts.isNotEmpty()) res.texts else res.datas
            if (source.isNotEmpty()) {
                val list = source.map { item ->
                    ResultData().apply {
                        kind = item.flag.toByte()
                        label = item.speaker
                        // Only the first time pair and the first token of each item are kept.
                        startMs = item.times[0][0]
                        endMs = item.times[0][1]
                        text = item.tokens[0]
                    }
                }
                DbCursorUtil.writeResults(list, idFile, false)
            }
        }
    }
}
