/*
 * Implements the CloudStorage contract against the Dropbox HTTP API. Most overridden operations
 * first call deleteRecord, which, under a per-account lock, makes sure the SuperRecorder,
 * AudioFiles and AudioSTTFiles folders exist, and caches that result in rootReady. Metadata calls
 * go through requestRpcJson as JSON POSTs. uploadFile and downloadFile stream raw bytes to the
 * content host, with their arguments carried in the Dropbox-API-Arg header. Folder listings are
 * paged by listFolderEntries and turned into DropboxEntry values by parseEntry; listRecords then
 * pairs each audio file with its STT folder. Change tracking only checks whether a cursor saw any
 * entries, and if it did, returns the full record list.
 */
package app.cloudsync2

import android.os.Build
import android.util.Log
import androidx.work.b_2
import androidx.work.w_2
import androidx.work.z_2
import app.util2.AppUtils
import app.util3.CloudRecordComparator
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.solvavan.superrecorder.helper.cloudsync.model.CloudAudioHashAlgorithm
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChange
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangedIndexesResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangesResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudMeta
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRemoteFile
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

class DropboxCloudProvider : CloudStorage{

    @JvmField
    val tokenProvider = b_2()

    /**
     * Per-account flag, set only after all three folders were ensured. It is removed on any
     * failure, so the next call starts again from the root. Values are only ever true or absent.
     */
    @JvmField
    val rootReady = ConcurrentHashMap<String, Boolean>()

    /**
     * One monitor object per account, created lazily. getOrPut on a ConcurrentMap returns the
     * stored instance, so racing callers share one lock. Entries are never removed.
     */
    @JvmField
    val accountLocks = ConcurrentHashMap<String, Any>()

    /**
     * A blank id returns false before any token lookup. Otherwise the answer is whatever
     * z_2.hasAccessToken returns; no network request is made here.
     */
    override fun exists(accountId: String): Boolean {
        if (accountId.isBlank()) return false
        if ("YOUR_DROPBOX_APP_KEY".isBlank()) return false
        return z_2.hasAccessToken(accountId)
    }

    /**
     * Makes sure the root, AudioFiles and AudioSTTFiles folders exist, in that order, and returns
     * whether all three succeeded. The other operations use this as a gate before touching the
     * network.
     */
    override fun deleteRecord(accountId: String): Boolean {
        val lock = accountLocks.getOrPut(accountId) { Any() }
        // The whole check-and-create sequence holds the account's lock, so two threads cannot both
        // issue create requests or interleave a reset with a success flag.
        synchronized(lock) {
            // With no token, the cached flag is dropped, so a later sign-in redoes the folder
            // checks instead of trusting an old true.
            if (!exists(accountId)) {
                rootReady.remove(accountId)
                Log.w("CloudSync", "ensureRootDirs failed provider=DROPBOX accountId=$accountId step=auth path= code=-1")
                return false
            }
            // Fast path: after one full success, no requests are made until a failure clears the
            // flag.
            if (rootReady[accountId] == true) return true
            val rootPath = w_2.P("SuperRecorder")
            // Parents are ensured before children. createFolder2 accepts a 409, so a folder
            // created by another caller still passes.
            val ensureRoot = createFolder2(accountId, rootPath)
            if (!ensureRoot.success) {
                rootReady.remove(accountId)
                Log.w(
                    "CloudSync",
                    "ensureRootDirs failed provider=DROPBOX accountId=$accountId step=root path=$rootPath code=${ensureRoot.code}"
                )
                return false
            }
            val audioPath = w_2.P("SuperRecorder/AudioFiles")
            val ensureAudio = createFolder2(accountId, audioPath)
            if (!ensureAudio.success) {
                rootReady.remove(accountId)
                Log.w(
                    "CloudSync",
                    "ensureRootDirs failed provider=DROPBOX accountId=$accountId step=audio path=$audioPath code=${ensureAudio.code}"
                )
                return false
            }
            val sttPath = w_2.P("SuperRecorder/AudioSTTFiles")
            val ensureStt = createFolder2(accountId, sttPath)
            if (!ensureStt.success) {
                rootReady.remove(accountId)
                Log.w(
                    "CloudSync",
                    "ensureRootDirs failed provider=DROPBOX accountId=$accountId step=stt path=$sttPath code=${ensureStt.code}"
                )
                return false
            }
            // Reached only when all three steps succeeded; each failing step returns early with
            // the flag removed.
            rootReady[accountId] = true
            return true
        }
    }

    /**
     * Builds one index per live file in AudioFiles, joined by base name to a same-named folder in
     * AudioSTTFiles. STT folders without a matching audio file are never reported.
     */
    override fun listRecords(accountId: String): List<CloudRecordIndex> {
        if (!deleteRecord(accountId)) return emptyList()

        val audioPath = w_2.P("SuperRecorder/AudioFiles")
        val sttPath = w_2.P("SuperRecorder/AudioSTTFiles")

        val audioEntries = listFolderEntries(accountId, audioPath).filter { it.isFile && !it.isDeleted }
        // Returning here skips the second listing when there is no audio.
        if (audioEntries.isEmpty()) return emptyList()

        // Keyed by the exact folder name, so the match against the audio base name is
        // case-sensitive.
        val sttFolders = listFolderEntries(accountId, sttPath)
            .filter { it.isFolder && !it.isDeleted }
            .associateBy { it.name }

        return audioEntries.map { entry ->
            val baseName = AppUtils.getFileNameWithoutExtension(entry.name)
            val stt = sttFolders[baseName]
            // changedAt takes the later of the two times, while updatedAt keeps the audio time.
            // Example: audio at 1000 ms and STT folder at 3000 ms give changedAt 3000 and
            // updatedAt 1000; with no STT folder, changedAt is 1000.
            val updatedAtMs = maxOf(entry.modifiedAtMs, stt?.modifiedAtMs ?: 0L)
            // cloudRecordId is the Dropbox id with a dbx: prefix, which getRecordIndex strips
            // again. version is always 0 here.
            CloudRecordIndex(
                meta = CloudMeta(
                    cloudRecordId = "dbx:${entry.id}",
                    fileName = entry.name,
                    version = 0L,
                    updatedAt = entry.modifiedAtMs,
                    localAudioId = null
                ),
                audioRemotePath = "AudioFiles/${entry.name}",
                sttFolderRemotePath = "AudioSTTFiles/$baseName",
                changedAt = updatedAtMs,
                audioSizeBytes = entry.sizeBytes,
                audioModifiedAt = entry.modifiedAtMs,
                audioHashValue = entry.contentHash,
                audioHashAlgorithm = if (entry.contentHash.isNullOrBlank()) null else CloudAudioHashAlgorithm.DROPBOX_CONTENT_HASH
            )
        }
    }

    /**
     * After the gate, this sends a delete request for remotePath rather than creating anything.
     * Repeating the call on a path that is already gone still returns true.
     */
    override fun createFolder(accountId: String, remotePath: String): Boolean {
        if (!deleteRecord(accountId)) return false

        val path = w_2.P(remotePath)

        return deleteFile(accountId, path) // 冲突不算失败
    }

    /**
     * Only live files are reported. A missing size becomes -1, and the hash algorithm is set only
     * when a non-blank content hash came back.
     */
    override fun listFiles(accountId: String, remoteDirPath: String): List<CloudRemoteFile> {
        if (!deleteRecord(accountId)) return emptyList()
        return listFolderEntries(accountId, w_2.P(remoteDirPath)).filter { it.isFile && !it.isDeleted }.map {
            CloudRemoteFile(name = it.name, sizeBytes = it.sizeBytes ?: -1L, hashAlgorithm = if (it.contentHash.isNullOrBlank()) null else CloudAudioHashAlgorithm.DROPBOX_CONTENT_HASH, hashValue = it.contentHash)
        }
    }

    /**
     * Returns the bare names of live files directly inside the folder; subfolders and deleted
     * entries are dropped.
     */
    override fun listIndexes(accountId: String, remoteDirPath: String): List<String> {
        if (!deleteRecord(accountId)) return emptyList()
        return listFolderEntries(accountId, w_2.P(remoteDirPath)).filter { it.isFile && !it.isDeleted }.map { it.name }
    }

    /**
     * Always reports success without sending any request; the meta is not stored remotely.
     */
    override fun updateMeta(accountId: String, remoteAudioPath: String, meta: CloudMeta): Boolean {
        return true
    }

    override fun uploadFile(localFile: File, accountId: String, remotePath: String): Boolean {
        // This uploads localFile to remotePath with overwrite mode, so the local file must exist.
        // The path that w_2.F trims of blanks and slashes must not be empty, or the call aborts
        // before any request.
        if (!localFile.exists()) return false
        // The gate runs after the local file check, so a missing file costs no network call.
        if (!deleteRecord(accountId)) return false

        val fileName = w_2.F(remotePath)
        if (fileName.isEmpty()) return false
        val dropboxPath = w_2.P(remotePath)

        // A missing or blank token fails here without a log line, unlike requestRpcJson, which
        // logs it.
        val token = b_2.a(accountId)?.takeIf { it.isNotBlank() } ?: return false

        var conn: HttpURLConnection? = null
        return try {
            // Overwrite mode with autorename off means an existing file at the path is replaced
            // instead of being saved as a renamed copy.
            val arg = JsonObject().apply {
                addProperty("path", dropboxPath)
                add("mode", JsonPrimitive("overwrite"))
                addProperty("autorename", false)
                addProperty("mute", false)
            }

            // The host can be overridden through a system property. The read timeout is 60 s here,
            // against 30 s for RPC calls.
            conn = (URI(System.getProperty("dropbox_content.base_url", "https://content.dropboxapi.com") + "/2/files/upload").toURL().openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 15_000
                readTimeout = 60_000
                setRequestProperty("Authorization", "Bearer $token")
                setRequestProperty("Dropbox-API-Arg", escapeNonAscii(arg.toString()))
                setRequestProperty("Content-Type", "application/octet-stream")
                doOutput = true
            }

            // The body is streamed in DEFAULT_BUFFER_SIZE chunks. Both streams are closed before
            // responseCode is read.
            localFile.inputStream().use { input ->
                conn.outputStream.use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }

            val code = conn.responseCode
            // A non-2xx code is logged with the error body, read best-effort, and gives false
            // without throwing.
            if (code !in 200..299) {
                val errorText = runCatching {
                    conn.errorStream?.bufferedReader()?.use { it.readText() }
                }.getOrNull()
                Log.w("CloudSync", "uploadContent failed path=$dropboxPath code=$code error=$errorText")
            }

            conn.disconnect()
            code in 200..299
        } catch (e: Exception) {
            Log.w("CloudSync", "uploadContent failed path=$dropboxPath", e)
            conn?.disconnect()
            false
        } catch (e: Throwable) {
            conn?.disconnect()
            throw e
        }
    }

    override fun downloadFile(dstFile: File, accountId: String, remotePath: String): Boolean {
        if (!deleteRecord(accountId)) return false

        val dropboxPath = w_2.P(remotePath)
        // A dstFile without a parent fails at once. Missing parent folders are created, and a
        // failed mkdirs also returns false.
        val dstParent = dstFile.parentFile ?: return false
        if (!dstParent.exists() && !dstParent.mkdirs()) return false

        val token = b_2.a(accountId)?.takeIf { it.isNotBlank() } ?: run {
            Log.w("CloudSync", "downloadContent token unavailable")
            return false
        }
        var conn: HttpURLConnection? = null
        return try {
            val arg = JsonObject().apply { addProperty("path", dropboxPath) }
            val argHeader = escapeNonAscii(arg.toString())
            // The logged header holds only the path argument, not the token.
            Log.d("CloudSync", "downloadContent path=$dropboxPath header=$argHeader")

            conn = (URI(System.getProperty("dropbox_content.base_url", "https://content.dropboxapi.com") + "/2/files/download").toURL().openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 15_000
                readTimeout = 60_000
                setRequestProperty("Authorization", "Bearer $token")
                setRequestProperty("Dropbox-API-Arg", argHeader)
                setRequestProperty("Content-Type", "application/octet-stream")
                doOutput = true
                // A POST with doOutput set needs a body; a fixed length of 0 sends an empty one,
                // since the argument travels in the header.
                setFixedLengthStreamingMode(0)
            }
            conn.connect()

            val code = conn.responseCode
            // On failure dstFile is never opened, so any existing file at that path is left
            // untouched.
            if (code !in 200..299) {
                val errorText = runCatching {
                    conn.errorStream?.bufferedReader()?.use { it.readText() }
                }.getOrNull()
                Log.w("CloudSync", "downloadContent failed path=$dropboxPath code=$code error=$errorText")
                conn.disconnect()
                return false
            }

            // outputStream() truncates dstFile. If the copy throws midway, the partial file stays
            // on disk and the method returns false.
            dstFile.outputStream().use { output ->
                conn.inputStream.use { input ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }
            Log.d("CloudSync", "downloadContent success path=$dropboxPath size=${dstFile.length()}")
            conn.disconnect()
            true
        } catch (e: Exception) {
            Log.w("CloudSync", "downloadContent failed path=$dropboxPath", e)
            conn?.disconnect()
            false
        } catch (e: Throwable) {
            conn?.disconnect()
            throw e
        }
    }

    /**
     * Same normalized paths return true with no request. Otherwise the destination's parent is
     * ensured before the move_v2 request.
     */
    override fun moveFile(accountId: String, fromRemotePath: String, toRemotePath: String): Boolean {
        if (!deleteRecord(accountId)) return false

        val fromPath = w_2.P(fromRemotePath)
        val toPath = w_2.P(toRemotePath)
        if (fromPath == toPath) return true

        // With an empty default, a top-level path such as "/a.m4a" or "a.m4a" yields "", so no
        // parent is created. Example: "/x/y/a.m4a" yields "/x/y".
        val parent = toPath.substringBeforeLast('/', "")
        if (parent.isNotBlank()) {
            // The result is ignored, so a failure here shows up only through the move request.
            createFolder2(accountId,parent)
        }

        // 函数语义是替换，目标存在则先删除
        val target = getMetadata(accountId, toPath)
        if (target != null && !target.isDeleted) {
            deleteFile(accountId, toPath)
        }

        val body = JsonObject().apply {
            addProperty("from_path", fromPath)
            addProperty("to_path", toPath)
            addProperty("autorename", false)
            addProperty("allow_ownership_transfer", false)
        }
        val resp = requestRpcJson(accountId, "/files/move_v2", body.toString())
        // Success means a parsed 2xx body; requestRpcJson returns a null body for any other code
        // or error.
        return resp.body != null
    }

    /**
     * Removes remote duplicates, keeping one record per group, and returns how many audio
     * deletions succeeded rather than a version number. Fewer than two records means nothing is
     * done.
     */
    override fun getRemoteVersion(accountId: String): Int {
        if (!deleteRecord(accountId)) return 0
        val records = listRecords(accountId)
        if (records.size <= 1) return 0
        // The key is the lower-cased semantic base, the extension, "|", and the content hash.
        // Records with no hash fall back to their own cloudRecordId, so they never group with
        // anything.
        val groups = records.groupBy {
            val name = it.meta.fileName
            val ext = AppUtils.getFileExtension(name) ?: ""
            val baseName = AppUtils.getFileNameWithoutExtension(name)
            // Folds numbered copies into one group, but only for numbers of 2 or more and the same content:
            // "Talk (2)" and "Talk 3" both group as "talk" when their content hash is the same, while
            // "Talk (1)" and "Talk 1" keep their own key.
            val conflictSuffix = Regex("""^(.*)\s\((\d+)\)$""").matchEntire(baseName)
            val semanticBase = when {
                conflictSuffix?.let { g ->
                    g.groupValues.getOrNull(2)?.toIntOrNull()?.let { idx -> idx >= 2 }
                } == true -> conflictSuffix!!.groupValues[1]
                // This rule is tried only when no parenthesized suffix of 2 or more matched. Both
                // rules need whitespace before the number, so "Talk2" keeps its full base.
                Regex("""^(.*)\s(\d+)$""").matchEntire(baseName)?.groupValues?.getOrNull(2)?.toIntOrNull()?.let { idx -> idx >= 2 } == true ->
                    Regex("""^(.*)\s(\d+)$""").matchEntire(baseName)!!.groupValues[1]
                else -> baseName
            }
            "${semanticBase.lowercase(Locale.US)}$ext|${it.audioHashValue ?: it.meta.cloudRecordId}"
        }
        var conflictCount = 0
        groups.values.forEach { group ->
            if (group.size <= 1) return@forEach
            // The record that sorts last under CloudRecordComparator built over
            // UpdatedAtComparator is the one kept; every other member of the group is removed.
            val keep = group.sortedWith(
                CloudRecordComparator(UpdatedAtComparator(), 1)
            ).last()
            group.forEach { item ->
                if (item.meta.cloudRecordId != keep.meta.cloudRecordId) {
                    // 先删除音频，再删除STT目录。
                    val audioDeleted = createFolder(accountId, item.audioRemotePath)
                    createFolder(accountId, item.sttFolderRemotePath)
                    if (audioDeleted) conflictCount++
                }
            }
        }
        return conflictCount
    }

    /**
     * Always passes a null cursor. getChangedIndexes then only fetches the latest cursor, so the
     * change list is always empty.
     */
    override fun getChanges(accountId: String): CloudChangesResult {
        val changed = getChangedIndexes(accountId, null)
        return CloudChangesResult(
            nextCursor = changed.nextCursor,
            changes = changed.indexes.map { CloudChange(it.meta.cloudRecordId, it.changedAt) }
        )
    }

    /**
     * A blank cursor returns the latest cursor, no indexes and false. Otherwise the cursor is
     * advanced through list_folder/continue, and if any entry appeared, the whole record list is
     * returned, not just the changed items.
     */
    override fun getChangedIndexes(accountId: String, sinceCursor: String?): CloudChangedIndexesResult {
        // When the gate fails, the caller's cursor is returned so its position is not lost.
        if (!deleteRecord(accountId)) return CloudChangedIndexesResult(sinceCursor ?: "", emptyList(),false)
        val cursor = sinceCursor.orEmpty()
        if (cursor.isBlank()) {
            val latest = getLatestCursor(accountId)
            return CloudChangedIndexesResult(latest ?: "", emptyList(),false)
        }

        val delta = run {
            var current = cursor
            var hasChange = false
            var loopGuard = 0
            // Paging stops after 64 requests. The last cursor is then returned, and the remaining
            // pages are read by the next call.
            while (loopGuard < 64) {
                loopGuard++
                val cont = JsonObject().apply { addProperty("cursor", current) }
                val resp = requestRpcJson(accountId, "/files/list_folder/continue", cont.toString())
                // A 409 is handled as a full resync with an empty cursor, so a fresh cursor is
                // fetched below.
                if (resp.code == 409) {
                    return@run DeltaState("", true, requiresResync = true)
                }
                // Any other failed request gives null, which leads to a full reload below.
                val body = resp.body ?: return@run null
                val entries = body.getAsJsonArray("entries")
                // The cursor covers the whole account recursively, so any entry counts as a
                // change, including deletions and paths outside AudioFiles.
                if (entries != null && entries.size() > 0) hasChange = true
                // The previous cursor is kept when a page lacks one, so progress is never reset to
                // blank mid-loop.
                current = body.get("cursor")?.asString ?: current
                val hasMore = body.get("has_more")?.asBoolean ?: false
                if (!hasMore) {
                    return@run DeltaState(current, hasChange, requiresResync = false)
                }
            }
            DeltaState(current, hasChange, requiresResync = false)
        }

        if (delta == null) {
            // Prefers a fresh latest cursor and falls back to the caller's cursor. The full list
            // comes back with the changed flag true.
            val fallback = getLatestCursor(accountId)?.takeIf { it.isNotBlank() } ?: cursor
            return CloudChangedIndexesResult(fallback, listRecords(accountId),true)
        }

        val nextCursor = delta.nextCursor
        if (delta.requiresResync) {
            // After a 409 nextCursor is blank, so the latest cursor is requested instead.
            val fallback = nextCursor.ifBlank {
                getLatestCursor(accountId)?.takeIf { it.isNotBlank() } ?: cursor
            }
            return CloudChangedIndexesResult(fallback, listRecords(accountId),true)
        }
        if (!delta.hasChange) return CloudChangedIndexesResult(nextCursor, emptyList(),false)
        return CloudChangedIndexesResult(nextCursor, listRecords(accountId),true)
    }

    /**
     * Ids without the dbx: prefix cannot be looked up by id, so they go straight to a scan of
     * listRecords.
     */
    override fun getRecordIndex(accountId: String, cloudRecordId: String): CloudRecordIndex? {
        if (!deleteRecord(accountId)) return null
        val dropboxId = cloudRecordId.removePrefix("dbx:")
        if (dropboxId == cloudRecordId) {
            return listRecords(accountId).firstOrNull { it.meta.cloudRecordId == cloudRecordId }
        }

        val body = JsonObject().apply {
            // The lookup is by id rather than path, so the file is found wherever it now sits; the
            // prefix check below decides whether it still counts as a record.
            addProperty("path", "id:$dropboxId")
            addProperty("include_deleted", false)
        }
        val resp = requestRpcJson(accountId, "/files/get_metadata", body.toString())
        val respBody = resp.body
        // A 409, a failed request or an unparseable body leaves entry null and leads to the scan
        // at the end.
        val entry = if (resp.code != 409 && respBody != null) {
            runCatching { parseEntry(respBody) }.getOrNull()
        } else {
            null
        }

        if (entry != null && entry.isFile && !entry.isDeleted) {
            val audioPath = w_2.P("SuperRecorder/AudioFiles") + "/"
            // A live file outside AudioFiles returns null without the scan. The trailing slash
            // stops a sibling such as AudioFilesOld from matching, and both sides are compared
            // lower-cased.
            if (!entry.pathLower.startsWith(audioPath.lowercase(Locale.US))) return null

            val baseName = AppUtils.getFileNameWithoutExtension(entry.name)
            // Fills the same fields as listRecords, but finds the STT folder with one metadata
            // call instead of a listing.
            val stt = getMetadata(accountId, w_2.P("AudioSTTFiles/$baseName"))
            return CloudRecordIndex(
                meta = CloudMeta(
                    cloudRecordId = "dbx:${entry.id}",
                    fileName = entry.name,
                    version = 0L,
                    updatedAt = entry.modifiedAtMs,
                    localAudioId = null
                ),
                audioRemotePath = "AudioFiles/${entry.name}",
                sttFolderRemotePath = "AudioSTTFiles/$baseName",
                changedAt = maxOf(entry.modifiedAtMs, stt?.modifiedAtMs ?: 0L),
                audioSizeBytes = entry.sizeBytes,
                audioModifiedAt = entry.modifiedAtMs,
                audioHashValue = entry.contentHash,
                audioHashAlgorithm = if (entry.contentHash.isNullOrBlank()) null else CloudAudioHashAlgorithm.DROPBOX_CONTENT_HASH
            )
        }
        // Reached when the id lookup failed or the entry is not a live file; the scan finds the
        // record only if the current listing still has that id.
        return listRecords(accountId).firstOrNull { it.meta.cloudRecordId == cloudRecordId }
    }

    /**
     * Pages a non-recursive listing, up to 2000 entries per page and 64 follow-ups. A failed first
     * call gives an empty list and a failed follow-up keeps what was already gathered, so a
     * partial list looks like a full one.
     */
    fun listFolderEntries(accountId: String, path: String): ArrayList<DropboxEntry> {
        val entries = arrayListOf<DropboxEntry>()
        val body = JsonObject().apply {
            addProperty("path", path)
            addProperty("recursive", false)
            addProperty("include_deleted", false)
            addProperty("limit", 2000)
        }
        val firstResp = requestRpcJson(accountId, "/files/list_folder", body.toString())
        val firstBody = firstResp.body ?: return entries
        addEntries(firstBody, entries)

        var hasMore = firstBody.get("has_more")?.asBoolean ?: false
        var cursor = firstBody.get("cursor")?.asString.orEmpty()
        var loop = 0
        // The loop ends on has_more false, a blank cursor, or the 64-page cap.
        while (hasMore && cursor.isNotBlank() && loop < 64) {
            loop++
            val cont = JsonObject().apply { addProperty("cursor", cursor) }
            val resp = requestRpcJson(accountId, "/files/list_folder/continue", cont.toString())
            val contBody = resp.body ?: break
            addEntries(contBody, entries)
            hasMore = contBody.get("has_more")?.asBoolean ?: false
            cursor = contBody.get("cursor")?.asString.orEmpty()
        }
        return entries
    }

    /**
     * Returns null for a 409, any failed request, or a body that fails to parse; callers treat
     * null as absent.
     */
    fun getMetadata(accountId: String, path: String): DropboxEntry? {
        val body = JsonObject().apply {
            addProperty("path", path)
            addProperty("include_deleted", false)
        }
        val resp = requestRpcJson(accountId, "/files/get_metadata", body.toString())
        if (resp.code == 409) return null
        val respBody = resp.body ?: return null
        return runCatching { parseEntry(respBody) }.getOrNull()
    }

    /**
     * An existing live folder costs one call and reports code 200. Otherwise create_folder_v2 is
     * sent, and a 409 still counts as success.
     */
    fun createFolder2(accountId: String, path: String): FolderEnsureResult {
        val metadata = getMetadata(accountId, path)
        if (metadata != null && metadata.isFolder && !metadata.isDeleted) {
            return FolderEnsureResult(true, 200)
        }
        val body = JsonObject().apply {
            addProperty("path", path)
            addProperty("autorename", false)
        }
        val resp = requestRpcJson(accountId, "/files/create_folder_v2", body.toString())
        val success = resp.code in 200..299 || resp.code == 409
        if (!success) {
            Log.w("CloudSync", "createFolderIfNeeded failed provider=DROPBOX accountId=$accountId path=$path code=${resp.code}")
        }
        return FolderEnsureResult(success, resp.code)
    }

    /**
     * A 2xx or 409 returns true, so a path that does not exist reads as deleted. Code -1, from a
     * missing token or an exception, returns false.
     */
    fun deleteFile(accountId: String, path: String): Boolean {
        val body = JsonObject().apply { addProperty("path", path) }
        val resp = requestRpcJson(accountId, "/files/delete_v2", body.toString())
        return resp.code in 200..299 || resp.code == 409
    }

    /**
     * Asks for a cursor over the whole account, using an empty path and recursive listing, without
     * listing anything. Returns null if the call fails or the field is absent.
     */
    fun getLatestCursor(accountId: String): String? {
        val body = JsonObject().apply {
            addProperty("path", "")
            addProperty("recursive", true)
            addProperty("include_deleted", false)
        }
        val resp = requestRpcJson(accountId, "/files/list_folder/get_latest_cursor", body.toString())
        val respBody = resp.body ?: return null
        return respBody.get("cursor")?.asString
    }

    /**
     * POSTs paramsJson as UTF-8 to "/2" plus endpoint and returns the status, with a parsed body
     * only for 2xx. Code -1 means no token or an exception; the connection is disconnected in
     * finally on every path.
     */
    fun requestRpcJson(accountId: String, endpoint: String, paramsJson: String): JsonResponse {
        val token = b_2.a(accountId)?.takeIf { it.isNotBlank() } ?: run {
            Log.w("CloudSync", "requestRpcJson token unavailable provider=DROPBOX")
            return JsonResponse(code = -1, body = null)
        }
        var conn: HttpURLConnection? = null
        return try {
            conn = (URI(System.getProperty("dropbox_api.base_url", "https://api.dropboxapi.com") + "/2$endpoint").toURL().openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 15_000
                readTimeout = 30_000
                setRequestProperty("Authorization", "Bearer $token")
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Accept", "application/json")
                doOutput = true
            }
            conn.outputStream.use { it.write(paramsJson.toByteArray(StandardCharsets.UTF_8)) }
            val code = conn.responseCode
            if (code in 200..299) {
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                // A blank 2xx body becomes an empty object, so callers checking body != null still
                // see success. JSON that is not an object throws and is caught as code -1.
                JsonResponse(code = code, body = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject)
            } else {
                val error = runCatching { conn.errorStream?.bufferedReader()?.use { it.readText() } }.getOrNull()
                Log.w("CloudSync", "RPC $endpoint code=$code error=$error")
                JsonResponse(code = code, body = null)
            }
        } catch (e: Exception) {
            Log.w("CloudSync", "requestRpcJson failed endpoint=$endpoint", e)
            JsonResponse(code = -1, body = null)
        } finally {
            conn?.disconnect()
        }
    }

    companion object {

        @JvmStatic
        fun addEntries(body: JsonObject, target: ArrayList<DropboxEntry>) {
            // A missing entries array adds nothing, and entries that fail to parse are skipped one
            // at a time.
            val arr = body.getAsJsonArray("entries") ?: return
            for (item in arr) {
                val parsed = runCatching { parseEntry(item.asJsonObject) }.getOrNull() ?: continue
                target.add(parsed)
            }
        }

        @JvmStatic
        fun parseEntry(obj: JsonObject): DropboxEntry {
            val tag = obj.get(".tag")?.asString.orEmpty()
            // server_modified is parsed with Instant.parse on API 26 and up, else with a UTC
            // SimpleDateFormat expecting a literal Z. A missing or unparsable time gives 0, and a
            // missing or non-numeric size gives null.
            return DropboxEntry(
                id = obj.get("id")?.asString.orEmpty().removePrefix("id:"),
                name = obj.get("name")?.asString.orEmpty(),
                isFolder = tag == "folder",
                isFile = tag == "file",
                isDeleted = tag == "deleted",
                pathLower = obj.get("path_lower")?.asString.orEmpty(),
                modifiedAtMs = obj.get("server_modified")?.asString
                    ?.takeIf { it.isNotBlank() }
                    ?.let { runCatching { if (Build.VERSION.SDK_INT >= 26) Instant.parse(it).toEpochMilli() else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)?.time ?: 0L }.getOrDefault(0L) }
                    ?: 0L,
                sizeBytes = obj.get("size")?.let { runCatching { it.asLong }.getOrNull() },
                contentHash = obj.get("content_hash")?.let { runCatching { it.asString }.getOrNull() }
            )
        }

        @JvmStatic
        fun escapeNonAscii(value: String): String {
            val out = StringBuilder()
            for (ch in value) {
                if (ch.code in 0x80..0xFFFF) {
                    out.append(String.format("\\u%04x", ch.code))
                } else {
                    out.append(ch)
                }
            }
            return out.toString()
        }
    }
}
