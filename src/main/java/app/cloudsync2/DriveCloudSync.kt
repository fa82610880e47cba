/*
 * Implements CloudStorage over the Google Drive v3 REST API with hand-built HttpURLConnection
 * requests. It works on a per-account tree: a root app folder holding AudioFiles, which has one
 * audio file per record, and AudioSTTFiles, which has one subfolder per record named after the
 * audio's suffix-free name. Every public method except exists first runs deleteRecord, either
 * directly or through resolveFolderId. deleteRecord finds or creates the three folders under a
 * per-account lock and stores their IDs in the account's SyncSession. Paths are then turned into
 * Drive IDs by resolveFolderId and findItemByPath, and those IDs are memoized in the session's
 * path maps. All HTTP goes through requestConnection, and JSON calls go through
 * requestJsonWithCode, which retries once after a 401; incremental sync reads the changes feed and
 * falls back to a full listRecords scan when deletions or errors occur.
 */
package app.cloudsync2

import android.os.Build
import android.util.Log
import app.util2.AppUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.helper.cloudsync.CloudSyncContextFailureCategory
import com.solvavan.superrecorder.helper.cloudsync.model.CloudAudioHashAlgorithm
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChange
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangedIndexesResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangesResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudMeta
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRemoteFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream

/**
 * All mutable state is keyed by accountId, so one instance serves several accounts; per-account
 * locks and the SyncSession maps are shared by every method below.
 */
class DriveCloudSync : CloudStorage {
    /**
     * Used only to turn lists and maps into JSON trees for request bodies; responses are parsed
     * with JsonParser instead.
     */
    private val gson = Gson()

    /**
     * Supplies a bearer token per account through getAccessToken, drops it through
     * invalidateAccessToken after a 401, and exposes the scope that exists checks for.
     */
    private val auth = GoogleDriveTokenProvider()

    /**
     * One SyncSession per account, created lazily by cacheFor. rootFolderId, userEmail and userId
     * hold the root, AudioFiles and AudioSTTFiles folder IDs. pendingUploads maps normalized
     * folder paths to folder IDs, pendingDownloads maps file paths to file IDs, and pendingDeletes
     * holds per-path lock objects for resolveFolderId.
     */
    private val accountCaches = ConcurrentHashMap<String, SyncSession>()

    // 每个账号一把锁，用于串行化根目录初始化
    private val locks = ConcurrentHashMap<String, Any>()

    // 最近一次目录查询/创建失败的信息，按账号记录
    val ensureRootFailures = ConcurrentHashMap<String, EnsureRootFailure>()

    // 只记录一次响应的 Content-Encoding
    private val probeLogged = AtomicBoolean(false)

    // 输入: accountId | 输出: Boolean | 作用: 检查账号是否为当前已授权 Drive 权限的 Google 登录账号
    override fun exists(accountId: String): Boolean {
        if (accountId.isBlank()) return false
        val account = GoogleSignIn.getLastSignedInAccount(App.appContext)
        // Passes only for the last signed-in account, when it holds the Drive scope and its key
        // from GoogleDriveTokenProvider.getAccountKey equals accountId; a blank ID is rejected
        // before any sign-in lookup.
        return account != null &&
            GoogleSignIn.hasPermissions(account, auth.scope) &&
            accountId == GoogleDriveTokenProvider.getAccountKey(account)
    }

    // 输入: accountId | 输出: Boolean | 作用: 确保 Drive 云端根目录结构 (SuperRecorder, AudioFiles, AudioSTTFiles) 就绪
    override fun deleteRecord(accountId: String): Boolean {
        // Accounts without a valid signed-in Drive permission fail here, so no folder queries or
        // token requests are made for them.
        if (!exists(accountId)) return false
        val cache = cacheFor(accountId)
        // Lock-free fast path: once all three folder IDs are cached, the method returns without
        // any network call. The IDs are written only after all three folders resolve, so a later
        // call after a failure starts over.
        if (cache.rootFolderId != null &&
            cache.userEmail != null &&
            cache.userId != null
        ) {
            return true
        }
        val totalStart = System.currentTimeMillis()
        // One lock object per account serializes folder creation, so two threads cannot each
        // create a root folder; other accounts proceed in parallel.
        val lock = locks.computeIfAbsent(accountId) { Any() }
        return synchronized(lock) {
            // Re-check under the lock: a thread that waited may find the IDs already filled in by
            // the thread that held the lock.
            val hit = cacheFor(accountId)
            if (hit.rootFolderId != null &&
                hit.userEmail != null &&
                hit.userId != null
            ) {
                return true
            }
            val lockWaitMs = System.currentTimeMillis() - totalStart
            Log.d("CloudSync", "ensureRootDirs enter cachedHit=false lockMs=$lockWaitMs")
            val p1Start = System.currentTimeMillis()
            // The order is required because both child folders use the root folder ID as their
            // parent. On failure, getOrCreateFolder may have stored the cause in
            // ensureRootFailures, and returning false leaves that record for callers.
            val rootId = getOrCreateFolder(accountId, ROOT_FOLDER_NAME, "root")
            Log.d("CloudSync", "ensureRootDirs.SuperRecorder dtMs=${System.currentTimeMillis() - p1Start} hit=${rootId != null}")
            if (rootId == null) {
                Log.w("CloudSync", "ensureRootDirs failed: SuperRecorder")
                return false
            }
            val p2Start = System.currentTimeMillis()
            val userEmailId = getOrCreateFolder(accountId, "AudioFiles", rootId)
            Log.d("CloudSync", "ensureRootDirs.AudioFiles dtMs=${System.currentTimeMillis() - p2Start} hit=${userEmailId != null}")
            if (userEmailId == null) {
                Log.w("CloudSync", "ensureRootDirs failed: AudioFiles")
                return false
            }
            val p3Start = System.currentTimeMillis()
            val userIdId = getOrCreateFolder(accountId, "AudioSTTFiles", rootId)
            Log.d("CloudSync", "ensureRootDirs.AudioSTTFiles dtMs=${System.currentTimeMillis() - p3Start} hit=${userIdId != null}")
            if (userIdId == null) {
                Log.w("CloudSync", "ensureRootDirs failed: AudioSTTFiles")
                return false
            }
            val target = cacheFor(accountId)
            target.rootFolderId = rootId
            target.userEmail = userEmailId
            target.userId = userIdId
            // Seeds the folder-path cache so resolveFolderId answers "", "AudioFiles" and
            // "AudioSTTFiles" without a query.
            target.pendingUploads[""] = rootId
            target.pendingUploads["AudioFiles"] = userEmailId
            target.pendingUploads["AudioSTTFiles"] = userIdId
            // A successful run clears any stale failure record for this account.
            ensureRootFailures.remove(accountId)
            Log.d(
                "CloudSync",
                "ensureRootDirs total dtMs=${System.currentTimeMillis() - totalStart} cachedHit=false"
            )
            true
        }
    }

    // 输入: accountId, remoteDirPath | 输出: List<CloudRemoteFile> | 作用: 列出指定目录下的文件并缓存其 ID
    override fun listFiles(accountId: String, remoteDirPath: String): List<CloudRemoteFile> {
        // Folders are never created here. A missing directory yields an empty list, while a failed
        // listing throws IllegalStateException from listChildren.
        val dirPath = normalizePath(remoteDirPath)
        val folderId = resolveFolderId(accountId, dirPath, false) ?: return emptyList()
        val children = listChildren(accountId, folderId, false).filter { item ->
            item.mimeType != FOLDER_MIME
        }
        val cache = cacheFor(accountId)
        return children.map { item ->
            val path = normalizePath("$dirPath/${item.fileName}")
            // Caches each file ID under its normalized path, so later downloadFile or uploadFile
            // calls can skip lookups. For example, dir "AudioFiles" and name "a.m4a" give the key
            // "AudioFiles/a.m4a".
            cache.pendingDownloads[path] = item.fileId
            val checksum = item.md5Checksum
            // The hash algorithm is reported only when the listing carried a checksum; a missing
            // size is reported as -1.
            val algorithm =
                if (checksum.isNullOrBlank()) null else CloudAudioHashAlgorithm.MD5
            CloudRemoteFile(
                item.fileName,
                item.sizeBytes ?: -1L,
                algorithm,
                item.md5Checksum
            )
        }
    }

    // 输入: accountId | 输出: List<CloudRecordIndex> | 作用: 全量扫描音频目录，生成云记录索引
    override fun listRecords(accountId: String): List<CloudRecordIndex> {
        // Needs the AudioFiles and AudioSTTFiles folder IDs that deleteRecord caches; without them
        // the result is empty.
        if (!deleteRecord(accountId)) return emptyList()
        val cache = cacheFor(accountId)
        val parentId = cache.userEmail ?: return emptyList()
        val sttFolderId = cache.userId ?: return emptyList()
        // Drops cached IDs for direct children of AudioFiles (file map) and AudioSTTFiles (folder
        // map) before the rescan, so entries for items removed remotely do not survive. Deeper
        // paths such as "AudioSTTFiles/rec1/x.txt" are kept.
        cache.pendingDownloads.keys.removeAll { key ->
            key.startsWith("AudioFiles/") && !key.removePrefix("AudioFiles/").contains('/')
        }
        cache.pendingUploads.keys.removeAll { key ->
            key.startsWith("AudioSTTFiles/") && !key.removePrefix("AudioSTTFiles/").contains('/')
        }
        val children = listChildren(accountId, parentId, false).filter { item -> item.mimeType != FOLDER_MIME }
        // With no audio files the method returns early and the transcript folders are not listed.
        if (children.isEmpty()) return emptyList()
        val folders = listChildren(accountId, sttFolderId, true)
        // Transcript folders are matched to audio files by name: an audio file whose
        // AppUtils.getNoSuffixName result equals a folder name gets that folder. When two folders
        // share a name, associateBy keeps the last one listed.
        val folderMap = folders.associateBy { item -> item.fileName }
        folderMap.forEach { (name, folder) ->
            cache.pendingUploads[normalizePath("AudioSTTFiles/$name")] = folder.fileId
        }
        return children.map { item ->
            val recordId = AppUtils.getNoSuffixName(item.fileName)
            val linked = folderMap[recordId]
            toRecordIndex(accountId, item, linked)
        }
    }

    // 输入: accountId, remoteDirPath | 输出: List<String> | 作用: 列出指定目录下的文件名并缓存其 ID
    override fun listIndexes(accountId: String, remoteDirPath: String): List<String> {
        val dirPath = normalizePath(remoteDirPath)
        val folderId = resolveFolderId(accountId, dirPath, false) ?: return emptyList()
        val children = listChildren(accountId, folderId, false).filter { item ->
            item.mimeType != FOLDER_MIME
        }
        val cache = cacheFor(accountId)
        // Resolves the directory and caches file IDs the same way as listFiles, but returns only
        // the names; a failed listing throws in the same way.
        children.forEach { item ->
            cache.pendingDownloads[normalizePath("$dirPath/${item.fileName}")] = item.fileId
        }
        return children.map { item -> item.fileName }
    }

    // 输入: file, accountId, remotePath | 输出: Boolean | 作用: 下载云端文件到本地；缓存的 ID 失效时重新解析后重试一次
    override fun downloadFile(file: File, accountId: String, remotePath: String): Boolean {
        if (!deleteRecord(accountId)) return false
        val path = normalizePath(remotePath)
        if (path.isEmpty()) return false
        val cache = cacheFor(accountId)

        // A cached ID is tried first. Because a cached ID can point to a file that was replaced
        // remotely, the retry below applies only to that case.
        val cachedId = cache.pendingDownloads[path]
        val targetId = cachedId ?: resolveFileId(accountId, path)
        if (targetId.isNullOrEmpty()) {
            Log.w("CloudSync", "downloadFile resolve path failed remotePath=$path")
            return false
        }
        // The local parent directory is created if missing; a target without a parent path cannot
        // be written and returns false.
        val localParent = file.parentFile ?: return false
        if (!localParent.exists() && !localParent.mkdirs()) return false
        val firstDownload = downloadMedia(file, accountId, targetId)
        if (firstDownload) {
            cache.pendingDownloads[path] = targetId
            return true
        }
        // Retry only when the failed ID came from the cache. The entry is removed so resolveFileId
        // queries Drive again, and a second download runs only if Drive returns a different ID;
        // the same ID is not retried.
        if (!cachedId.isNullOrEmpty()) {
            cache.pendingDownloads.remove(path)
            val retryTargetId = resolveFileId(accountId, path)
            if (!retryTargetId.isNullOrEmpty() && retryTargetId != targetId) {
                val retryDownload = downloadMedia(file, accountId, retryTargetId)
                if (retryDownload) {
                    cache.pendingDownloads[path] = retryTargetId
                }
                return retryDownload
            }
        }
        return false
    }

    // 输入: localFile, accountId, remotePath | 输出: Boolean | 作用: 上传本地文件；已存在则覆盖内容，否则以 multipart 方式新建
    override fun uploadFile(localFile: File, accountId: String, remotePath: String): Boolean {
        val totalStart = System.currentTimeMillis()
        // The local file must exist and the folder tree must be ready before any path work; the
        // timestamps here only feed the debug logs.
        if (!localFile.exists() || !deleteRecord(accountId)) return false
        val ensureEnd = System.currentTimeMillis()
        val path = normalizePath(remotePath)
        val cache = cacheFor(accountId)
        if (path.isEmpty()) {
            Log.w("CloudSync", "uploadFile invalid remotePath=$remotePath")
            return false
        }
        // Splits, for example, "AudioSTTFiles/rec1/text.json" into parent "AudioSTTFiles/rec1" and
        // name "text.json". A path with no slash has parent "", which resolveFolderId maps to the
        // root app folder.
        val parentPath = path.substringBeforeLast('/', "")
        val name = path.substringAfterLast('/', path)
        if (name.isBlank()) {
            Log.w("CloudSync", "uploadFile blank target name path=$path")
            return false
        }
        Log.d(
            "CloudSync",
            "uploadFile enter path=$path size=${localFile.length()} ensureRootMs=${ensureEnd - totalStart}"
        )
        // Fast path: a cached file ID gets a content-only PATCH. If that fails, the entry is
        // removed and the slower path below resolves the parent and looks the file up again.
        val fileIds = cache.pendingDownloads
        val cachedId = fileIds[path]
        if (cachedId != null) {
            val fastStart = System.currentTimeMillis()
            val ok = uploadMedia(localFile, accountId, cachedId)
            val fastDt = System.currentTimeMillis() - fastStart
            val fastEnd = System.currentTimeMillis()
            Log.d("CloudSync", "uploadFile fastPath uploadMedia dtMs=$fastDt ok=$ok path=$path totalMs=${fastEnd - totalStart}")
            if (ok) {
                return true
            }
            fileIds.remove(path)
        }
        val resolveStart = System.currentTimeMillis()
        // Unlike downloads and deletes, uploads create any missing parent folders on the way
        // (create=true).
        val parentId = resolveFolderId(accountId, parentPath, true)
        Log.d(
            "CloudSync",
            "uploadFile resolveParent dtMs=${System.currentTimeMillis() - resolveStart} parent=$parentPath hit=${parentId != null}"
        )
        if (parentId == null) {
            Log.w("CloudSync", "uploadFile parent not found path=$parentPath")
            return false
        }
        val findStart = System.currentTimeMillis()
        // A file with the same name already in the parent is overwritten in place, so it keeps its
        // Drive ID, and that ID is cached on success.
        val lookup = queryFiles(accountId, parentId, name, null, true)
        val existing = if (lookup.status == LookupState.FOUND) lookup.item else null
        val findEnd = System.currentTimeMillis()
        Log.d("CloudSync", "uploadFile findChild dtMs=${findEnd - findStart} found=${existing != null} name=$name")
        if (existing != null) {
            val existingId = existing.fileId
            val ok = uploadMedia(localFile, accountId, existingId)
            val replaceDt = System.currentTimeMillis() - findEnd
            val totalDt = System.currentTimeMillis() - totalStart
            Log.d("CloudSync", "uploadFile uploadMedia(replace) dtMs=$replaceDt ok=$ok path=$path totalMs=$totalDt")
            if (!ok) {
                Log.w("CloudSync", "uploadFile replace failed fileId=$existingId path=$path")
                fileIds.remove(path)
            } else {
                fileIds[path] = existingId
            }
            return ok
        }
        // New file: a single multipart/related POST to the upload endpoint carries both the
        // metadata (name and parent) and the content, and requests only the new ID back.
        var createdId: String? = null
        val token = auth.getAccessToken(accountId)
        if (!token.isNullOrEmpty()) {
            // Combining nanoTime with the name hash gives each request its own boundary string.
            val boundary = "boundary_${System.nanoTime()}_${name.hashCode()}"
            val contentType = URLConnection.guessContentTypeFromName(localFile.name) ?: "application/octet-stream"
            val metadata = JsonObject()
            metadata.addProperty("name", name)
            metadata.add("parents", gson.toJsonTree(listOf(parentId)))
            val url = uploadUrl("/files", mapOf("uploadType" to "multipart", "fields" to "id"))
            val connection = URI(url).toURL().openConnection() as? HttpURLConnection
            if (connection != null) {
                try {
                    connection.requestMethod = "POST"
                    connection.connectTimeout = 15000
                    connection.readTimeout = UPLOAD_TIMEOUT_MS
                    connection.setRequestProperty("Authorization", "Bearer $token")
                    connection.setRequestProperty("Content-Type", "multipart/related; boundary=$boundary")
                    connection.setRequestProperty("Accept", "application/json")
                    connection.setRequestProperty("Accept-Encoding", "gzip")
                    connection.setRequestProperty("User-Agent", USER_AGENT)
                    connection.doOutput = true
                    // Chunked streaming lets the file be sent without first buffering it to
                    // compute a Content-Length.
                    connection.setChunkedStreamingMode(65536)
                    // 手动构建 Multipart 请求体：元数据部分 + 媒体部分头
                    val head = "--$boundary\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n" +
                        "$metadata\r\n--$boundary\r\nContent-Type: $contentType\r\n\r\n"
                    // Body layout: "--boundary", the JSON part header and metadata, "--boundary",
                    // the media part header, the raw file bytes, then the closing "--boundary--"
                    // line. The metadata JsonObject prints as compact JSON through its toString.
                    val headBytes = head.toByteArray(StandardCharsets.UTF_8)
                    val endBytes = "\r\n--$boundary--\r\n".toByteArray(StandardCharsets.UTF_8)
                    connection.outputStream.use { output ->
                        output.write(headBytes)
                        FileInputStream(localFile).use { input ->
                            input.copyTo(output, 8192)
                        }
                        output.write(endBytes)
                    }
                    // Reading responseCode completes the request. The 2xx body is decoded through
                    // readBody because gzip was requested, and then the id is read from it.
                    val code = connection.responseCode
                    if (code in 200..299) {
                        val body = readBody(connection.inputStream, connection.contentEncoding)
                        createdId = JsonParser.parseString(body).asJsonObject.get("id")?.asString
                    } else {
                        val errorBody = runCatching {
                            connection.errorStream?.let { stream -> readBody(stream, connection.contentEncoding) }
                        }.getOrNull()
                        Log.w("CloudSync", "uploadMultipart failed name=$name code=$code error=$errorBody")
                    }
                } catch (e: Exception) {
                    Log.w("CloudSync", "uploadMultipart failed name=$name", e)
                } finally {
                    runCatching { connection.disconnect() }
                }
            }
        } else {
            Log.w("CloudSync", "uploadMultipart no access token name=$name")
        }
        val createDt = System.currentTimeMillis() - findEnd
        val ok = createdId != null
        val totalDt = System.currentTimeMillis() - totalStart
        Log.d("CloudSync", "uploadFile uploadMultipart(new) dtMs=$createDt ok=$ok path=$path totalMs=$totalDt")
        // Only a parsed ID counts as success; it is cached so the next upload to this path takes
        // the fast path.
        if (createdId != null) {
            fileIds[path] = createdId
            return true
        }
        Log.w("CloudSync", "uploadFile uploadMultipart failed path=$path")
        return false
    }

    // 输入: accountId, remoteAudioPath, meta | 输出: Boolean | 作用: 将记录元数据写入音频文件的 appProperties
    override fun updateMeta(accountId: String, remoteAudioPath: String, meta: CloudMeta): Boolean {
        val totalStart = System.currentTimeMillis()
        if (!deleteRecord(accountId)) return false
        val findStart = System.currentTimeMillis()
        // findItemByPath resolves the parent without creating folders, so a missing folder or file
        // ends here with false.
        val item = findItemByPath(accountId, remoteAudioPath)
        Log.d(
            "CloudSync",
            "updateMeta findItemByPath dtMs=${System.currentTimeMillis() - findStart} hit=${item != null} path=${normalizePath(remoteAudioPath)}"
        )
        if (item == null) {
            Log.w(
                "CloudSync",
                "updateRecordMetadata failed: audio path missing accountId=$accountId path=${normalizePath(remoteAudioPath)} cloudRecordId=${meta.cloudRecordId}"
            )
            return false
        }
        val fileId = item.fileId
        if (item.mimeType == FOLDER_MIME) {
            Log.w(
                "CloudSync",
                "updateRecordMetadata failed: target is folder accountId=$accountId path=${normalizePath(remoteAudioPath)} cloudRecordId=${meta.cloudRecordId} itemId=$fileId"
            )
            return false
        }
        val body = JsonObject()
        // Values are stored as strings in appProperties, and toRecordIndex reads sr_record_id,
        // sr_version and sr_updated_at back, parsing the numbers with toLongOrNull. For example,
        // version 3 is stored as "3" and read back as 3L.
        val properties = mapOf(
            "sr_record_id" to meta.cloudRecordId,
            "sr_version" to meta.version.toString(),
            "sr_updated_at" to meta.updatedAt.toString(),
            "sr_schema" to "2"
        )
        body.add("appProperties", gson.toJsonTree(properties))
        val patchStart = System.currentTimeMillis()
        // Success means a 2xx response whose body parsed as JSON; the returned fields themselves
        // are not checked.
        val json = requestJson(accountId, "PATCH", apiUrl("/files/$fileId", mapOf("fields" to "id,appProperties")), body.toString())
        val patchEnd = System.currentTimeMillis()
        val patchDt = patchEnd - patchStart
        Log.d(
            "CloudSync",
            "updateMeta PATCH dtMs=$patchDt ok=${json != null} ensureRootMs=${findStart - totalStart} totalMs=${patchEnd - totalStart}"
        )
        return json != null
    }

    // 输入: accountId, fromRemotePath, toRemotePath | 输出: Boolean | 作用: 移动/重命名云端文件
    override fun moveFile(accountId: String, fromRemotePath: String, toRemotePath: String): Boolean {
        if (!deleteRecord(accountId)) return false
        val from = normalizePath(fromRemotePath)
        val to = normalizePath(toRemotePath)
        // Empty or identical paths count as a successful no-op, and no lookup is made.
        if (from.isEmpty() || to.isEmpty() || from == to) return true
        val item = findItemByPath(accountId, from) ?: return false
        val fromParentPath = from.substringBeforeLast('/', "")
        // The source parent must already exist, while missing destination folders are created. A
        // single PATCH swaps the parent through addParents and removeParents and sets the new
        // name, so the same call covers both move and rename.
        val fromParentId = resolveFolderId(accountId, fromParentPath, false) ?: return false
        val toParentPath = to.substringBeforeLast('/', "")
        val toName = to.substringAfterLast('/', to)
        val toParentId = resolveFolderId(accountId, toParentPath, true) ?: return false
        val params = mapOf("addParents" to toParentId, "removeParents" to fromParentId, "fields" to "id")
        val body = JsonObject()
        body.addProperty("name", toName)
        val json = requestJson(accountId, "PATCH", apiUrl("/files/${item.fileId}", params), body.toString())
        // Cached paths may now point to a moved item, so both path maps are cleared. deleteRecord
        // then returns early because the three folder IDs stay set, and later paths are resolved
        // again from Drive.
        if (json != null) {
            val cache = cacheFor(accountId)
            cache.pendingUploads.clear()
            cache.pendingDownloads.clear()
            deleteRecord(accountId)
            return true
        }
        return false
    }

    // 输入: accountId, parentId, foldersOnly | 输出: List<DriveFileItem> | 作用: 列出指定文件夹下未删除的子项
    private fun listChildren(accountId: String, parentId: String, foldersOnly: Boolean): List<DriveFileItem> {
        // Builds a query of the form '<parentId>' in parents and trashed=false, adding a folder
        // mimeType clause when foldersOnly is set. The parent ID is escaped before it is embedded.
        val query = buildString {
            append("'")
            append(escapeQueryValue(parentId))
            append("' in parents and trashed=false")
            if (foldersOnly) {
                append(" and mimeType='")
                append(FOLDER_MIME)
                append("'")
            }
        }
        // Requests the same full field set that parseItem reads, so the returned items can be
        // passed straight to toRecordIndex.
        val url = apiUrl(
            "/files",
            mapOf(
                "q" to query,
                "spaces" to "drive",
                "pageSize" to "1000",
                "fields" to "files(id,name,mimeType,modifiedTime,size,md5Checksum,parents,trashed,appProperties)"
            )
        )
        // A failed request throws instead of returning an empty list, so callers can tell an empty
        // folder from an error. getChangedIndexes relies on this to fall back to a full scan.
        val json = requestJson(accountId, "GET", url, null)
            ?: throw IllegalStateException("listChildren request failed parentId=$parentId")
        val filesArray = json.getAsJsonArray("files") ?: return emptyList()
        val result = mutableListOf<DriveFileItem>()
        filesArray.forEach { element ->
            val item = runCatching { parseItem(element.asJsonObject) }.getOrNull()
            if (item != null) {
                result.add(item)
            }
        }
        return result
    }

    // 输入: accountId, cursor | 输出: CloudChangedIndexesResult | 作用: 根据 changes 接口增量获取变更的记录索引
    override fun getChangedIndexes(accountId: String, cursor: String?): CloudChangedIndexesResult {
        // Without the folder tree, the caller's cursor is handed back unchanged with nothing
        // reported.
        if (!deleteRecord(accountId)) return CloudChangedIndexesResult(cursor ?: "", emptyList(), false)
        // A null or empty cursor starts from Drive's current start token; if that cannot be
        // fetched, an empty cursor is returned.
        val baseToken = if (cursor.isNullOrEmpty()) fetchStartPageToken(accountId) else cursor
        val effectiveToken = baseToken ?: return CloudChangedIndexesResult("", emptyList(), false)
        val changedFileIds = LinkedHashSet<String>()
        // nextToken is the cursor the caller stores for next time, and it moves only when a page
        // carries newStartPageToken. pageToken follows the nextPageToken chain within this call.
        var nextToken = effectiveToken
        var pageToken = effectiveToken
        var hasChanges = false
        var hasDeleted = false
        while (true) {
            val url = apiUrl(
                "/changes",
                mapOf(
                    "pageToken" to pageToken,
                    "spaces" to "drive",
                    "pageSize" to "200",
                    "includeRemoved" to "true",
                    "fields" to "nextPageToken,newStartPageToken,changes(fileId,removed)"
                )
            )
            val json = requestJson(accountId, "GET", url, null)
            // A failed page is treated as an expired cursor. If a new start token is available,
            // the result carries it plus a full listRecords scan flagged true; otherwise it
            // carries the old token with an empty, unflagged list.
            if (json == null) {
                // 游标可能已失效：换到新的起始游标并做一次全量扫描
                val freshToken = fetchStartPageToken(accountId)
                if (!freshToken.isNullOrEmpty() && freshToken != nextToken) {
                    return CloudChangedIndexesResult(freshToken, listRecords(accountId), true)
                }
                return CloudChangedIndexesResult(nextToken, emptyList(), false)
            }
            val changesArray = json.getAsJsonArray("changes")
            // File IDs are collected across all pages in first-seen order, and repeated IDs
            // collapse in the set.
            if (changesArray != null && changesArray.size() > 0) {
                changesArray.forEach { element ->
                    val change = runCatching { element.asJsonObject }.getOrNull() ?: return@forEach
                    if (change.get("removed")?.asBoolean == true) {
                        hasDeleted = true
                    }
                    val fileId = change.get("fileId")?.asString
                    if (!fileId.isNullOrBlank()) {
                        changedFileIds.add(fileId)
                    }
                }
                hasChanges = true
            }
            val next = json.get("nextPageToken")?.asString
            val newStart = json.get("newStartPageToken")?.asString
            if (!newStart.isNullOrEmpty()) {
                nextToken = newStart
            }
            if (next.isNullOrEmpty()) {
                break
            }
            pageToken = next
        }
        // The third result field set to true marks a full rescan. Any removed change forces one,
        // because resolveChangedIndexes skips IDs that getFileById can no longer return.
        if (!hasChanges) {
            return CloudChangedIndexesResult(nextToken, emptyList(), false)
        }
        if (hasDeleted) {
            return CloudChangedIndexesResult(nextToken, listRecords(accountId), true)
        }
        // Targeted resolution can throw, since listChildren throws on failure; any exception falls
        // back to a full scan with the same cursor.
        return runCatching {
            CloudChangedIndexesResult(nextToken, resolveChangedIndexes(accountId, changedFileIds), false)
        }.getOrElse {
            Log.w("CloudSync", "listChangedRecordIndexes fallback to full scan", it)
            CloudChangedIndexesResult(nextToken, listRecords(accountId), true)
        }
    }

    // 输入: accountId | 输出: CloudChangesResult | 作用: 执行增量同步，获取自上次以来的变更列表
    override fun getChanges(accountId: String): CloudChangesResult {
        // Always passes a null cursor, so only changes after a start token fetched now can appear;
        // each index is reduced to its record ID and changedAt.
        val result = getChangedIndexes(accountId, null)
        val nextCursor = result.nextCursor
        val changes = result.indexes.map { index ->
            CloudChange(index.meta.cloudRecordId, index.changedAt)
        }
        return CloudChangesResult(nextCursor, changes)
    }

    // 输入: accountId, remotePath | 输出: Boolean | 作用: 删除云端文件，目标不存在时视为成功
    override fun createFolder(accountId: String, remotePath: String): Boolean {
        if (!deleteRecord(accountId)) {
            Log.w("CloudSync", "delete abort: ensureRootDirs failed path=$remotePath")
            return false
        }
        val path = normalizePath(remotePath)
        // An empty path has nothing to delete and counts as success.
        if (path.isEmpty()) return true
        val parentPath = path.substringBeforeLast('/', "")
        val name = path.substringAfterLast('/', path)
        // Folders along the path are never created. A missing or failed parent lookup returns
        // false, while a missing target is treated as already deleted.
        val parentId = resolveFolderId(accountId, parentPath, false)
        if (parentId == null) {
            Log.w("CloudSync", "delete abort: parent folder lookup failed path=$path parentPath=$parentPath")
            return false
        }
        val lookup = queryFiles(accountId, parentId, name, null, false)
        if (lookup.status == LookupState.QUERY_FAILED) {
            val failure = lookup.failure
            val code = failure?.httpCode?.toString() ?: "NA"
            val reason = failure?.errorSummary ?: ""
            Log.w(
                "CloudSync",
                "delete abort: lookup query failed path=$path code=$code reason=$reason"
            )
            return false
        }
        if (lookup.status == LookupState.NOT_FOUND) {
            Log.d("CloudSync", "delete noop: target not found path=$path parentId=$parentId")
            return true
        }
        val item = lookup.item
        if (item == null) {
            Log.d("CloudSync", "delete noop: lookup FOUND but item null path=$path")
            return true
        }
        val fileId = item.fileId
        val url = apiUrl("/files/$fileId", mapOf())
        // DELETE on the file ID removes the item permanently, without moving it to the trash.
        val connection = requestConnection(accountId, "DELETE", url, null, null)
        if (connection == null) {
            Log.w("CloudSync", "delete abort: requestConnection null path=$path fileId=$fileId")
            return false
        }
        connection.connect()
        val code = connection.responseCode
        connection.disconnect()
        // A 404 also counts as success, because the item is already gone.
        val success = code in 200..299 || code == 404
        if (success) {
            Log.d("CloudSync", "delete success path=$path fileId=$fileId httpCode=$code")
            // The deleted item, or anything under it, may be cached by path, so both maps are
            // cleared.
            val cache = cacheFor(accountId)
            cache.pendingUploads.clear()
            cache.pendingDownloads.clear()
            deleteRecord(accountId)
        } else {
            Log.w("CloudSync", "delete failed path=$path fileId=$fileId httpCode=$code")
        }
        return success
    }

    // 输入: accountId, changedFileIds | 输出: List<CloudRecordIndex> | 作用: 把变更的文件 ID 映射为受影响的音频记录索引
    private fun resolveChangedIndexes(accountId: String, changedFileIds: LinkedHashSet<String>): List<CloudRecordIndex> {
        if (changedFileIds.isEmpty()) return emptyList()
        val cache = cacheFor(accountId)
        val rootId = cache.userEmail ?: return emptyList()
        val sttRootId = cache.userId ?: return emptyList()
        // audioIndexes is keyed by audio file name, so each record appears once, in first-seen
        // order. parentCache avoids fetching the same parent folder twice for changes found inside
        // it.
        val audioIndexes = LinkedHashMap<String, DriveFileItem>()
        val sttRecordIds = LinkedHashSet<String>()
        val parentCache = HashMap<String, DriveFileItem?>()
        // Each changed ID is classified in turn. A non-folder directly in AudioFiles is an audio
        // record. A folder directly in AudioSTTFiles marks its record by folder name. Anything
        // else counts only when its first parent is a live folder inside AudioSTTFiles, meaning a
        // file changed inside a transcript folder. Trashed or unreadable items are skipped.
        changedFileIds.forEach { fileId ->
            val item = getFileById(accountId, fileId) ?: return@forEach
            if (item.trashed) return@forEach
            val recordId = item.fileName
            val isFolder = item.mimeType == FOLDER_MIME
            if (!isFolder && item.parents.contains(rootId)) {
                audioIndexes[recordId] = item
                return@forEach
            }
            if (isFolder && item.parents.contains(sttRootId)) {
                sttRecordIds.add(recordId)
                return@forEach
            }
            val parentId = item.parents.firstOrNull() ?: return@forEach
            val parent = parentCache[parentId] ?: getFileById(accountId, parentId).also { parentCache[parentId] = it }
            if (parent != null &&
                parent.mimeType == FOLDER_MIME &&
                parent.parents.contains(sttRootId) &&
                !parent.trashed
            ) {
                sttRecordIds.add(parent.fileName)
            }
        }
        // Records touched only through their transcripts still need their audio file, so the
        // AudioFiles listing is matched by suffix-free name. For example, folder "rec1" pulls in
        // an audio file whose getNoSuffixName is "rec1", unless that file was already added from
        // the change list.
        if (sttRecordIds.isNotEmpty()) {
            val children = listChildren(accountId, rootId, false).filter { item ->
                item.mimeType != FOLDER_MIME
            }
            children.forEach { item ->
                val recordId = AppUtils.getNoSuffixName(item.fileName)
                if (sttRecordIds.contains(recordId) && audioIndexes[item.fileName] == null) {
                    audioIndexes[item.fileName] = item
                }
            }
        }
        // Each record costs one more query to find its transcript folder; toRecordIndex then
        // builds the index and caches the audio path.
        return audioIndexes.values.map { audioItem ->
            val recordId = AppUtils.getNoSuffixName(audioItem.fileName)
            val sttItem = findFile(accountId, sttRootId, recordId, FOLDER_MIME)
            toRecordIndex(accountId, audioItem, sttItem)
        }
    }

    // 输入: accountId | 输出: Int | 作用: 按文件名和内容清理云端重复的音频及其 STT 文件夹，返回删除的音频数量
    override fun getRemoteVersion(accountId: String): Int {
        if (!deleteRecord(accountId)) return 0
        var deletedCount = 0
        val cache = cacheFor(accountId)
        val parentId = cache.userEmail ?: return 0
        val sttFolderId = cache.userId ?: return 0

        // At least two audio files are needed before anything can be a duplicate.
        val allChildren = listChildren(accountId, parentId, false).filter { it.mimeType != FOLDER_MIME }
        if (allChildren.size <= 1) return 0

        // The group key is the lowercased base name with any copy suffix removed, then the
        // extension, then the MD5. When there is no MD5 the file ID is used instead, which keeps
        // such files in groups of their own. For example, "Memo (2)" and "memo" with the same
        // extension and equal MD5 share a key; with different MD5s they stay apart.
        val groupByName = allChildren.groupBy { item ->
            val ext = AppUtils.getExtensionWithDot(item.fileName) ?: ""
            var base = AppUtils.getNoSuffixName(item.fileName)

            // 清理末尾带有的重复拷贝数字后缀，如 "录音 (2)" -> "录音"，否则 "录音 2" -> "录音"
            val bracketMatch = Regex("""^(.*)\s\((\d+)\)$""").matchEntire(base)
            // Only numbers of 2 or more are stripped: "Memo (1)" and "Take 1" keep their names,
            // while "Take 3" becomes "Take". The space form is tried only when the bracket form
            // did not match or its number was below 2.
            val bracketNum = bracketMatch?.groupValues?.get(2)?.toIntOrNull()
            if (bracketMatch != null && bracketNum != null && bracketNum >= 2) {
                base = bracketMatch.groupValues[1]
            } else {
                val spaceMatch = Regex("""^(.*)\s(\d+)$""").matchEntire(base)
                val spaceNum = spaceMatch?.groupValues?.get(2)?.toIntOrNull()
                if (spaceMatch != null && spaceNum != null && spaceNum >= 2) {
                    base = spaceMatch.groupValues[1]
                }
            }

            // 忽略大小写分组；内容不同 (md5 不同) 的录音不是重复拷贝，各成一组
            base.lowercase(Locale.US) + ext + "|" + (item.md5Checksum ?: item.fileId)
        }

        // In each group with more than one item, the one with the smallest modifiedAtMs is kept;
        // the sort is stable, so ties keep listing order. Every other copy is deleted permanently,
        // and the AudioSTTFiles folder named after that copy's own suffix-free name is deleted
        // too.
        groupByName.values.forEach { group ->
            if (group.size > 1) {
                // 保留排序后的第一个
                val sortedByTime = group.sortedWith(compareBy { it.modifiedAtMs })
                val keepItem = sortedByTime.first()

                group.forEach { item ->
                    if (item.fileId != keepItem.fileId) {
                        // Only successful audio deletions are counted; transcript folder deletions
                        // do not affect the returned number.
                        if (deleteFileById(accountId, item.fileId)) {
                            deletedCount++
                        }
                        val nameWithoutExtension = AppUtils.getNoSuffixName(item.fileName)
                        findFile(accountId, sttFolderId, nameWithoutExtension, FOLDER_MIME)?.let { sttFile ->
                            deleteFileById(accountId, sttFile.fileId)
                        }
                    }
                }
            }
        }

        // Cached paths may point to deleted files, so both maps are cleared whenever anything was
        // removed.
        if (deletedCount > 0) {
            cache.pendingUploads.clear()
            cache.pendingDownloads.clear()
            deleteRecord(accountId)
        }

        return deletedCount
    }

    // 输入: accountId, cloudRecordId | 输出: CloudRecordIndex? | 作用: 按记录 ID 查找音频文件并生成索引
    override fun getRecordIndex(accountId: String, cloudRecordId: String): CloudRecordIndex? {
        if (!deleteRecord(accountId)) return null
        val cache = cacheFor(accountId)
        val rootId = cache.userEmail ?: return null
        val sttFolderId = cache.userId ?: return null
        // The audio can be found in two ways. IDs with the "gd:" prefix are raw Drive file IDs,
        // which toRecordIndex assigns to untagged files; these are fetched directly and accepted
        // only if live, not a folder, and directly in AudioFiles. Other IDs are searched through
        // the sr_record_id appProperty inside AudioFiles.
        val audioItem = if (cloudRecordId.startsWith(DRIVE_RECORD_PREFIX)) {
            getFileById(accountId, cloudRecordId.removePrefix(DRIVE_RECORD_PREFIX))?.takeIf { item ->
                !item.trashed &&
                    item.parents.contains(rootId) &&
                    item.mimeType != FOLDER_MIME
            }
        } else {
            val escapedRoot = escapeQueryValue(rootId)
            val escapedFolder = escapeQueryValue(FOLDER_MIME)
            val escapedRecordId = escapeQueryValue(cloudRecordId)
            // Example query for ID r1: '<audioFolderId>' in parents and trashed=false and
            // mimeType!='<folder mime>' and appProperties has { key='sr_record_id' and value='r1'
            // }. Every embedded value is escaped first.
            val query = buildString {
                append("'")
                append(escapedRoot)
                append("' in parents and trashed=false and mimeType!='")
                append(escapedFolder)
                append("' and appProperties has { key='sr_record_id' and value='")
                append(escapedRecordId)
                append("' }")
            }
            val url = apiUrl(
                "/files",
                mapOf(
                    "q" to query,
                    "spaces" to "drive",
                    "pageSize" to "2",
                    "fields" to "files(id,name,mimeType,modifiedTime,size,md5Checksum,parents,trashed,appProperties)"
                )
            )
            val json = requestJson(accountId, "GET", url, null) ?: return null
            val files = json.getAsJsonArray("files") ?: return null
            if (files.size() == 0) return null
            // At most two matches are requested, and the first one returned is used.
            runCatching { parseItem(files[0].asJsonObject) }.getOrNull()
        }
        if (audioItem == null) return null
        val recordFileName = audioItem.fileName
        val recordId = AppUtils.getNoSuffixName(recordFileName)
        val sttItem = findFile(accountId, sttFolderId, recordId, FOLDER_MIME)
        return toRecordIndex(accountId, audioItem, sttItem)
    }

    // 输入: accountId, audioItem, sttItem | 输出: CloudRecordIndex | 作用: 由音频文件及其 STT 文件夹生成云记录索引
    private fun toRecordIndex(accountId: String, audioItem: DriveFileItem, sttItem: DriveFileItem?): CloudRecordIndex {
        val fileName = audioItem.fileName
        val baseName = AppUtils.getNoSuffixName(fileName)
        val audioPath = normalizePath("AudioFiles/$fileName")
        val fileId = audioItem.fileId
        // Caching the audio path here lets later downloadFile or uploadFile calls for listed
        // records skip the path lookup.
        cacheFor(accountId).pendingDownloads[audioPath] = fileId
        val properties = audioItem.appProperties ?: emptyMap()
        val storedId = properties["sr_record_id"] ?: ""
        // 没有记录 ID 的文件以 "gd:" + 文件 ID 作为记录 ID
        val cloudRecordId = if (storedId.isBlank()) DRIVE_RECORD_PREFIX + fileId else storedId
        // A missing or non-numeric sr_version counts as 0, and a missing sr_updated_at falls back
        // to the Drive modified time.
        val version = properties["sr_version"]?.toLongOrNull() ?: 0L
        val modifiedAt = audioItem.modifiedAtMs
        val updatedAt = properties["sr_updated_at"]?.toLongOrNull() ?: modifiedAt
        val meta = CloudMeta(cloudRecordId, fileName, version, updatedAt, null)
        // changedAt is the latest of the audio modifiedAt, updatedAt and the transcript folder's
        // modifiedAt. For example, 1000, 1500 and 1200 give 1500; with no transcript folder the
        // third term is 0.
        val changedAt = maxOf(modifiedAt, maxOf(meta.updatedAt, sttItem?.modifiedAtMs ?: 0L))
        // The transcript path is derived from the base name even when no such folder exists. The
        // size may be null, and MD5 is named as the algorithm even when the checksum is null.
        return CloudRecordIndex(
            meta,
            audioPath,
            normalizePath("AudioSTTFiles/$baseName"),
            changedAt,
            audioItem.sizeBytes,
            modifiedAt,
            audioItem.md5Checksum,
            CloudAudioHashAlgorithm.MD5
        )
    }

    // 输入: accountId, remoteAudioPath | 输出: String? | 作用: 解析文件路径对应的文件 ID（文件夹返回 null）
    private fun resolveFileId(accountId: String, remoteAudioPath: String): String? {
        val path = normalizePath(remoteAudioPath)
        if (path.isEmpty()) return null
        val cache = cacheFor(accountId)
        // A cache hit is returned without checking that the file still exists; downloadFile
        // handles stale IDs with its retry. Folders are rejected, although findItemByPath has
        // already cached them in the folder map.
        cache.pendingDownloads[path]?.let { cachedId -> return cachedId }
        val item = findItemByPath(accountId, path) ?: return null
        if (item.mimeType == FOLDER_MIME) return null
        val fileId = item.fileId
        cache.pendingDownloads[path] = fileId
        return fileId
    }

    // 输入: accountId, path, create | 输出: String? | 作用: 逐级查找（可选创建）目录，返回最后一级的文件夹 ID
    private fun resolveFolderId(accountId: String, path: String, create: Boolean): String? {
        // Calling deleteRecord here guarantees rootFolderId is known; an empty path maps to the
        // root app folder.
        if (!deleteRecord(accountId)) return null
        val normalized = normalizePath(path)
        val cache = cacheFor(accountId)
        if (normalized.isEmpty()) return cache.rootFolderId
        val cached = cache.pendingUploads[normalized]
        if (cached != null) return cached

        // Walks the segments from the root, extending currentPath one segment at a time. For
        // "AudioSTTFiles/rec1", the first segment hits the cache seeded by deleteRecord, and
        // "rec1" is then queried under the AudioSTTFiles ID, and created if create is true.
        val segments = normalized.split('/').filter { !it.isBlank() }
        var currentId = cache.rootFolderId ?: return null
        var currentPath = ""
        for (segment in segments) {
            currentPath = if (currentPath.isEmpty()) segment else "$currentPath/$segment"
            val cachedId = cache.pendingUploads[currentPath]
            if (cachedId != null) {
                currentId = cachedId
                continue
            }
            // The per-path lock plus a re-check of the cache inside it means concurrent callers
            // resolve or create a given folder once. The first thread caches the ID and the others
            // reuse it.
            val pathLock = cache.pendingDeletes.computeIfAbsent(currentPath) { Any() }
            val resolvedId = synchronized(pathLock) {
                val lockedId = cache.pendingUploads[currentPath]
                if (lockedId != null) {
                    lockedId
                } else {
                    val lookup = queryFiles(accountId, currentId, segment, FOLDER_MIME, true)
                    val foundId = when (lookup.status) {
                        LookupState.FOUND -> lookup.item?.fileId
                        // A failed query never leads to a create; only a clean NOT_FOUND does, so
                        // a folder that exists but could not be seen is not created twice.
                        LookupState.NOT_FOUND -> if (create) getOrCreateFolder(accountId, segment, currentId) else null
                        LookupState.QUERY_FAILED -> null
                    }
                    // Only successful IDs are cached, so a failure is tried again on the next
                    // call.
                    if (foundId != null) {
                        cache.pendingUploads[currentPath] = foundId
                    }
                    foundId
                }
            } ?: return null
            currentId = resolvedId
        }
        return currentId
    }

    // 输入: accountId | 输出: SyncSession | 作用: 获取或创建指定账号的同步缓存会话
    private fun cacheFor(accountId: String): SyncSession {
        // Reads first, then uses putIfAbsent. If another thread inserted first, its session is
        // returned and the new one is discarded, so all callers share one SyncSession per account.
        return accountCaches[accountId] ?: SyncSession().also { created ->
            accountCaches.putIfAbsent(accountId, created)?.let { return it }
        }
    }

    // 输入: localFile, accountId, fileId | 输出: Boolean | 作用: 执行针对已存在 File ID 的 PATCH 媒体更新
    private fun uploadMedia(localFile: File, accountId: String, fileId: String): Boolean {
        // An uploadType=media PATCH replaces only the content of an existing file ID. The content
        // type is guessed from the local file name and defaults to application/octet-stream.
        val url = uploadUrl("/files/$fileId", mapOf("uploadType" to "media"))
        val contentType = URLConnection.guessContentTypeFromName(localFile.name) ?: "application/octet-stream"
        val connection = requestConnection(accountId, "PATCH", url, null, contentType) ?: return false
        return try {
            connection.doOutput = true
            connection.setChunkedStreamingMode(65536)
            localFile.inputStream().use { input ->
                connection.outputStream.use { output ->
                    input.copyTo(output, 8192)
                }
            }
            // Any 2xx counts as success; the response body is not read.
            val code = connection.responseCode
            code in 200..299
        } catch (e: Exception) {
            Log.w("CloudSync", "uploadMedia failed fileId=$fileId name=${localFile.name}", e)
            false
        } finally {
            runCatching { connection.disconnect() }
        }
    }

    // 输入: file, accountId, fileId | 输出: Boolean | 作用: 下载文件内容到本地文件
    private fun downloadMedia(file: File, accountId: String, fileId: String): Boolean {
        // alt=media on the file's metadata endpoint returns the file bytes instead of JSON.
        val connection = requestConnection(
            accountId,
            "GET",
            apiUrl("/files/$fileId", mapOf("alt" to "media")),
            null,
            null
        ) ?: return false
        var success = false
        try {
            connection.connect()
            val code = connection.responseCode
            // Error bodies are collapsed to one line and cut to 240 characters for the log.
            if (code !in 200..299) {
                val errorBody = runCatching {
                    connection.errorStream?.let { stream -> readBody(stream, connection.contentEncoding) }
                }.getOrNull()
                val error = errorBody?.replace(Regex("\\s+"), " ")?.take(240) ?: "empty"
                Log.w("CloudSync", "downloadMedia failed fileId=$fileId code=$code error=$error")
            } else {
                // The stream is decompressed here when the response declares gzip, because the
                // request asked for gzip explicitly.
                val gzip = connection.contentEncoding.equals("gzip", ignoreCase = true)
                FileOutputStream(file).use { output ->
                    connection.inputStream.use { input ->
                        val source = if (gzip) GZIPInputStream(input) else input
                        source.copyTo(output, 8192)
                    }
                }
                success = true
            }
        } catch (e: Exception) {
            Log.w("CloudSync", "downloadMedia failed fileId=$fileId target=${file.absolutePath}", e)
        } finally {
            runCatching { connection.disconnect() }
        }
        return success
    }

    // 输入: accountId, fileId | 输出: Boolean | 作用: 按 ID 删除云端文件，404 也视为成功
    private fun deleteFileById(accountId: String, fileId: String): Boolean {
        val connection = requestConnection(
            accountId,
            "DELETE",
            apiUrl("/files/$fileId", emptyMap()),
            null,
            null
        ) ?: return false
        connection.connect()
        val code = connection.responseCode
        connection.disconnect()
        // A 404 counts as success because the file is already gone; the response body is never
        // read.
        return code in 200..299 || code == 404
    }

    // 输入: accountId, method, url, body | 输出: JsonObject? | 作用: 发送请求，仅在 2xx 时返回 JSON
    private fun requestJson(
        accountId: String,
        method: String,
        url: String,
        body: String?
    ): JsonObject? {
        // Reduces requestJsonWithCode to either 2xx JSON or null, logging the status and error
        // summary otherwise. getFileById and queryFiles call requestJsonWithCode directly because
        // they must tell 404 or query failures apart.
        val logPath = urlPathAndQuery(url)
        val response = requestJsonWithCode(accountId, method, url, body, true)
        if (response == null) {
            Log.w("CloudSync", "requestJson connection unavailable, method=$method, path=$logPath")
            return null
        }
        val code = response.code
        if (code !in 200..299) {
            Log.w("CloudSync", "requestJson failed, method=$method, path=$logPath, code=$code")
            val error = response.errorSummary
            if (!error.isNullOrEmpty()) {
                Log.w("CloudSync", "requestJson error body: $error")
            }
            return null
        }
        return response.json
    }

    // 输入: accountId, method, url, body, retryOnUnauthorized | 输出: JsonResponse? | 作用: 发送请求并返回状态码与 JSON；401 时刷新 token 重试一次
    private fun requestJsonWithCode(
        accountId: String,
        method: String,
        url: String,
        body: String?,
        retryOnUnauthorized: Boolean
    ): JsonResponse2? {
        val logPath = urlPathAndQuery(url)
        val connection = requestConnection(
            accountId,
            method,
            url,
            body,
            "application/json; charset=UTF-8"
        ) ?: return null
        // The body is written only when one is given; reading responseCode afterwards completes
        // the exchange.
        return try {
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { output ->
                    output.write(body.toByteArray(StandardCharsets.UTF_8))
                }
            }
            val code = connection.responseCode
            // compareAndSet makes this probe log appear once per instance, even across threads.
            if (probeLogged.compareAndSet(false, true)) {
                Log.i("CloudSync", "drive http probe contentEncoding=${connection.contentEncoding ?: "none"}")
            }
            // Error responses are read from errorStream so their text can reach the logs; a null
            // stream leaves raw empty.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val raw = stream?.let { readBody(it, connection.contentEncoding) }.orEmpty()
            // A 401 is handled before parsing: the token is invalidated and the call repeats once
            // with retry disabled, so a second 401 comes back like any other code. The finally
            // block still disconnects the first connection after the retry returns.
            if (code == 401 && retryOnUnauthorized) {
                Log.w(
                    "CloudSync",
                    "requestJsonWithCode received 401, invalidate token and retry once, method=$method, path=$logPath"
                )
                auth.invalidateAccessToken(accountId)
                return requestJsonWithCode(accountId, method, url, body, false)
            }
            // A blank body, such as an empty 2xx reply, becomes an empty JsonObject so callers get
            // a non-null result. A body that is not a JSON object makes the whole call return
            // null, even for an error code.
            val json = if (raw.isBlank()) {
                JsonObject()
            } else {
                runCatching { JsonParser.parseString(raw).asJsonObject }
                    .onFailure { Log.w("CloudSync", "requestJson parse failed, method=$method, path=$logPath", it) }
                    .getOrNull() ?: return null
            }
            // errorSummary is set only for non-2xx codes: whitespace is collapsed, the text is cut
            // to 240 characters, and a blank body becomes "empty".
            val error = if (code in 200..299) null else raw.replace(Regex("\\s+"), " ").take(240).ifBlank { "empty" }
            JsonResponse2(json, error, code)
        } catch (e: Exception) {
            Log.w("CloudSync", "requestJsonWithCode failed, method=$method, path=$logPath", e)
            null
        } finally {
            runCatching { connection.disconnect() }
        }
    }

    // 输入: accountId, method, url, body, contentType | 输出: HttpURLConnection? | 作用: 创建带授权头的连接，无 token 时返回 null
    private fun requestConnection(
        accountId: String,
        method: String,
        url: String,
        body: String?,
        contentType: String?
    ): HttpURLConnection? {
        // The token is fetched from the provider on every call. A missing or empty token returns
        // null before any connection opens, and callers handle that the same way as a network
        // failure.
        val token = auth.getAccessToken(accountId)
        if (token.isNullOrEmpty()) {
            Log.w("CloudSync", "requestConnection no access token accountId=$accountId method=$method")
            return null
        }
        val connection = (URI(url).toURL().openConnection() as? HttpURLConnection) ?: return null
        // Upload endpoints get the 60 s read timeout and everything else gets 30 s; both use a 15
        // s connect timeout.
        val isUpload = url.startsWith(UPLOAD_BASE_URL)
        connection.requestMethod = method
        connection.connectTimeout = 15000
        connection.readTimeout = if (isUpload) UPLOAD_TIMEOUT_MS else 30000
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (contentType != null) connection.setRequestProperty("Content-Type", contentType)
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        connection.setRequestProperty("User-Agent", USER_AGENT)
        // Content-Length is the UTF-8 byte count of the JSON body, not its character count; for
        // example "é" counts as 2 bytes.
        if (body != null) {
            val length = body.toByteArray(StandardCharsets.UTF_8).size
            connection.setRequestProperty("Content-Length", length.toString())
        }
        return connection
    }

    // 输入: accountId | 输出: String? | 作用: 获取云端文件变更的起始 pageToken
    private fun fetchStartPageToken(accountId: String): String? {
        val json = requestJson(
            accountId,
            "GET",
            apiUrl(
                "/changes/startPageToken",
                mapOf(
                    "spaces" to "drive",
                    "fields" to "startPageToken"
                )
            ),
            null
        ) ?: return null
        // Returns null when the request fails or the field is missing; getChangedIndexes then
        // returns an empty, unflagged result.
        return json.get("startPageToken")?.asString
    }

    // 输入: accountId, fileId | 输出: DriveFileItem? | 作用: 根据 ID 获取 Drive 文件元数据
    private fun getFileById(accountId: String, fileId: String): DriveFileItem? {
        val response = requestJsonWithCode(
            accountId,
            "GET",
            apiUrl(
                "/files/$fileId",
                mapOf("fields" to "id,name,mimeType,modifiedTime,size,md5Checksum,parents,trashed,appProperties")
            ),
            null,
            true
        )
        // Uses requestJsonWithCode so a 404 can be told apart and logged at debug level; every
        // failure still ends as null.
        if (response == null) {
            Log.w("CloudSync", "getFileById request unavailable fileId=$fileId")
            return null
        }
        val code = response.code
        if (code == 404) {
            Log.d("CloudSync", "getFileById missing fileId=$fileId code=404")
            return null
        }
        if (code !in 200..299) {
            val error = response.errorSummary ?: ""
            Log.w("CloudSync", "getFileById failed fileId=$fileId code=$code error=$error")
            return null
        }
        return runCatching { parseItem(response.json) }.getOrNull()
    }

    // 输入: accountId, parentId, name, mimeType | 输出: DriveFileItem? | 作用: 查找父目录下指定名称的子项
    private fun findFile(accountId: String, parentId: String, name: String, mimeType: String?): DriveFileItem? {
        // Collapses NOT_FOUND and QUERY_FAILED into null; callers that need the distinction use
        // queryFiles.
        val lookup = queryFiles(accountId, parentId, name, mimeType, false)
        return if (lookup.status == LookupState.FOUND) lookup.item else null
    }

    // 输入: accountId, parentId, name, mimeType, lightFields | 输出: ChildLookupResult | 作用: 按名称查询子项，区分找到/不存在/查询失败
    private fun queryFiles(
        accountId: String,
        parentId: String,
        name: String,
        mimeType: String?,
        lightFields: Boolean
    ): ChildLookupResult {
        // Matches a live item by exact name under one parent, optionally also by MIME type. Values
        // are escaped, so a name like it's.m4a appears in the query as 'it\'s.m4a'.
        val escapedQuery = buildString {
            append("'")
            append(escapeQueryValue(parentId))
            append("' in parents and trashed=false and name='")
            append(escapeQueryValue(name))
            append("'")
            if (!mimeType.isNullOrEmpty()) {
                append(" and mimeType='")
                append(escapeQueryValue(mimeType))
                append("'")
            }
        }
        // lightFields requests only what folder resolution needs. modifiedTime is then absent, so
        // every candidate has modifiedAtMs 0 and the selection below falls back to the smallest
        // fileId.
        val fields = if (lightFields) {
            "files(id,name,mimeType,trashed)"
        } else {
            "files(id,name,mimeType,modifiedTime,size,md5Checksum,parents,trashed,appProperties)"
        }
        val url = apiUrl(
            "/files",
            mapOf(
                "q" to escapedQuery,
                "spaces" to "drive",
                "pageSize" to "20",
                "fields" to fields
            )
        )
        // Each failure becomes QUERY_FAILED with a category. No connection or no token is
        // RETRYABLE, an HTTP error goes through failureCategory, and a missing or unparsable files
        // array is UNKNOWN. Only an empty array means NOT_FOUND.
        val response = requestJsonWithCode(accountId, "GET", url, null, true)
        if (response == null) {
            val failure = QueryFailureInfo(
                failureCategory = CloudSyncContextFailureCategory.RETRYABLE,
                httpCode = null,
                apiPath = urlPathAndQuery(url),
                errorSummary = "connection_unavailable",
                connectionUnavailable = true
            )
            logLookupFailure(parentId, name, failure)
            return ChildLookupResult(status = LookupState.QUERY_FAILED, failure = failure)
        }
        val code = response.code
        if (code !in 200..299) {
            val failure = QueryFailureInfo(
                failureCategory = failureCategory(false, code),
                httpCode = code,
                apiPath = urlPathAndQuery(url),
                errorSummary = response.errorSummary ?: "empty",
                connectionUnavailable = false
            )
            logLookupFailure(parentId, name, failure)
            return ChildLookupResult(status = LookupState.QUERY_FAILED, failure = failure)
        }
        val files = response.json.getAsJsonArray("files")
        if (files == null) {
            val failure = QueryFailureInfo(
                failureCategory = CloudSyncContextFailureCategory.UNKNOWN,
                httpCode = code,
                apiPath = urlPathAndQuery(url),
                errorSummary = "invalid_response_missing_files",
                connectionUnavailable = false
            )
            logLookupFailure(parentId, name, failure)
            return ChildLookupResult(status = LookupState.QUERY_FAILED, failure = failure)
        }
        if (files.size() == 0) {
            return ChildLookupResult(status = LookupState.NOT_FOUND)
        }
        val parsedItems = mutableListOf<DriveFileItem>()
        files.forEach { element ->
            val item = runCatching { parseItem(element.asJsonObject) }.getOrNull()
            if (item != null) {
                parsedItems.add(item)
            }
        }
        if (parsedItems.isEmpty()) {
            val failure = QueryFailureInfo(
                failureCategory = CloudSyncContextFailureCategory.UNKNOWN,
                httpCode = code,
                apiPath = urlPathAndQuery(url),
                errorSummary = "invalid_response_parse_failed",
                connectionUnavailable = false
            )
            logLookupFailure(parentId, name, failure)
            return ChildLookupResult(status = LookupState.QUERY_FAILED, failure = failure)
        }
        // Several items can share a name. The most recently modified one wins, with ties going to
        // the smaller file ID, so repeated lookups pick the same item.
        val selected = parsedItems.sortedWith(compareByDescending<DriveFileItem> { it.modifiedAtMs }.thenBy { it.fileId }).first()
        if (parentId == "root" && name == ROOT_FOLDER_NAME && parsedItems.size > 1) {
            Log.w("CloudSync", "duplicate root folder observed name=$name count=${parsedItems.size} selectedId=${selected.fileId}")
        }
        return ChildLookupResult(status = LookupState.FOUND, item = selected, candidateCount = parsedItems.size)
    }

    // 输入: accountId, remotePath | 输出: DriveFileItem? | 作用: 按层级路径从 Drive 查找文件元信息
    private fun findItemByPath(accountId: String, remotePath: String): DriveFileItem? {
        val path = normalizePath(remotePath)
        if (path.isEmpty()) return null
        val parentPath = path.substringBeforeLast('/', "")
        val name = path.substringAfterLast('/', path)
        // The parent is resolved without creating folders. The found item's ID is cached in the
        // folder map or the file map, depending on its type.
        val parentId = resolveFolderId(accountId, parentPath, false) ?: return null
        val item = findFile(accountId, parentId, name, null) ?: return null
        val cache = cacheFor(accountId)
        if (item.mimeType == FOLDER_MIME) {
            cache.pendingUploads[path] = item.fileId
        } else {
            cache.pendingDownloads[path] = item.fileId
        }
        return item
    }

    /**
     * Mapping: no connection is RETRYABLE; 401 or 403 is AUTH_FATAL; 429 or any 5xx is RETRYABLE;
     * anything else, including 404 or a null code, is UNKNOWN.
     */
    private fun failureCategory(connectionUnavailable: Boolean, code: Int?): CloudSyncContextFailureCategory {
        if (connectionUnavailable) return CloudSyncContextFailureCategory.RETRYABLE
        return when (code) {
            401, 403 -> CloudSyncContextFailureCategory.AUTH_FATAL
            429 -> CloudSyncContextFailureCategory.RETRYABLE
            else -> if (code != null && code >= 500) CloudSyncContextFailureCategory.RETRYABLE else CloudSyncContextFailureCategory.UNKNOWN
        }
    }

    // 输入: accountId, name, parentId | 输出: String? | 作用: 查找文件夹，不存在时创建；在 root 下失败时不带 parents 再创建一次
    private fun getOrCreateFolder(accountId: String, name: String, parentId: String): String? {
        // A failed lookup ends the method without creating anything and records the failure at
        // stage "lookup".
        val existing = queryFiles(accountId, parentId, name, FOLDER_MIME, true)
        if (existing.status == LookupState.FOUND) {
            return existing.item?.fileId
        }
        if (existing.status == LookupState.QUERY_FAILED) {
            val failure = existing.failure
            recordFailure(accountId, "lookup", parentId, name, failure)
            val code = failure?.httpCode?.toString() ?: "NA"
            val path = failure?.apiPath ?: ""
            val reason = failure?.errorSummary ?: ""
            Log.w("CloudSync", "getOrCreateFolder abort: lookup failed parentId=$parentId name=$name code=$code path=$path error=$reason")
            return null
        }
        val body = JsonObject().apply {
            addProperty("name", name)
            addProperty("mimeType", FOLDER_MIME)
            add("parents", gson.toJsonTree(listOf(parentId)))
        }
        val createUrl = apiUrl("/files", mapOf("fields" to "id"))
        // A 2xx response carrying an id returns that id immediately. Any other outcome, including
        // a 2xx without an id, falls through to a verify query, which also catches a create that
        // reached Drive but whose response was lost.
        val createResponse = requestJsonWithCode(accountId, "POST", createUrl, body.toString(), true)
        if (createResponse != null && createResponse.code in 200..299) {
            createResponse.json.get("id")?.asString?.let { return it }
        } else {
            recordFailure(accountId, "create", parentId, name, QueryFailureInfo(
                failureCategory = failureCategory(createResponse == null, createResponse?.code),
                httpCode = createResponse?.code,
                apiPath = urlPathAndQuery(createUrl),
                errorSummary = createResponse?.errorSummary ?: "connection_unavailable",
                connectionUnavailable = createResponse == null
            ))
        }
        val verify = queryFiles(accountId, parentId, name, FOLDER_MIME, true)
        if (verify.status == LookupState.FOUND) {
            return verify.item?.fileId
        }
        if (verify.status == LookupState.QUERY_FAILED) {
            recordFailure(accountId, "verify_create", parentId, name, verify.failure)
            return null
        }
        // Applies only under the Drive root: when the verify query finds nothing, a second create
        // is sent with no parents field, and the result is then verified once more.
        if (parentId == "root") {
            val fallbackCreateBody = JsonObject().apply {
                addProperty("name", name)
                addProperty("mimeType", FOLDER_MIME)
            }
            val fallbackUrl = apiUrl("/files", mapOf("fields" to "id"))
            val fallbackResponse = requestJsonWithCode(accountId, "POST", fallbackUrl, fallbackCreateBody.toString(), true)
            if (fallbackResponse != null && fallbackResponse.code in 200..299) {
                fallbackResponse.json.get("id")?.asString?.let { return it }
            } else {
                recordFailure(accountId, "root_fallback_create", parentId, name, QueryFailureInfo(
                    failureCategory = failureCategory(fallbackResponse == null, fallbackResponse?.code),
                    httpCode = fallbackResponse?.code,
                    apiPath = urlPathAndQuery(fallbackUrl),
                    errorSummary = fallbackResponse?.errorSummary ?: "connection_unavailable",
                    connectionUnavailable = fallbackResponse == null
                ))
            }
            val verifyFallback = queryFiles(accountId, parentId, name, FOLDER_MIME, true)
            if (verifyFallback.status == LookupState.FOUND) {
                return verifyFallback.item?.fileId
            }
            if (verifyFallback.status == LookupState.QUERY_FAILED) {
                recordFailure(accountId, "verify_root_fallback_create", parentId, name, verifyFallback.failure)
                return null
            }
        }
        // Reached when the folder still cannot be found after the create attempts;
        // ensureRootFailures holds the last stage recorded, if any.
        return null
    }

    // 输入: accountId, stage, parentId, name, failure | 输出: Unit | 作用: 记录该账号最近一次目录操作失败的信息
    private fun recordFailure(
        accountId: String,
        stage: String,
        parentId: String,
        name: String,
        failure: QueryFailureInfo?
    ) {
        // Overwrites the account's previous entry, so only the latest stage survives; for example,
        // "create" is replaced by "verify_create". A null failure is stored as UNKNOWN with an
        // empty API path, and deleteRecord removes the entry after a success.
        ensureRootFailures[accountId] = EnsureRootFailure(
            failure?.failureCategory ?: CloudSyncContextFailureCategory.UNKNOWN,
            failure?.httpCode,
            failure?.apiPath ?: "",
            failure?.errorSummary,
            failure?.connectionUnavailable ?: false,
            stage,
            parentId,
            name,
            System.currentTimeMillis()
        )
    }

    /**
     * Called for every QUERY_FAILED from queryFiles, not only for root lookups; a missing HTTP
     * code is printed as NA.
     */
    private fun logLookupFailure(parentId: String, name: String, failure: QueryFailureInfo) {
        val code = failure.httpCode?.toString() ?: "NA"
        val error = failure.errorSummary ?: ""
        Log.w(
            "CloudSync",
            "root lookup failed parentId=$parentId name=$name category=${failure.failureCategory.name} code=$code path=${failure.apiPath} connUnavailable=${failure.connectionUnavailable} error=$error"
        )
    }

    // 输入: remotePath | 输出: String | 作用: 去除首尾空白与斜杠，并合并双斜杠
    private fun normalizePath(path: String): String = path.trim().trim('/').replace("//", "/")

    // 输入: json | 输出: DriveFileItem | 作用: 解析 Drive files 资源
    private fun parseItem(json: JsonObject): DriveFileItem {
        // Missing id, name or mimeType become empty strings instead of failing the parse.
        val fileId = json.get("id")?.asString ?: ""
        val fileName = json.get("name")?.asString ?: ""
        val mimeType = json.get("mimeType")?.asString ?: ""
        val modifiedTime = json.get("modifiedTime")?.asString
        var modifiedAtMs = 0L
        if (!modifiedTime.isNullOrEmpty()) {
            // On API 26 and later, java.time parses the timestamp directly; older devices use
            // SimpleDateFormat with a fixed millisecond pattern in UTC. Any parse failure, or a
            // value that does not match the pattern, gives 0.
            modifiedAtMs = runCatching {
                if (Build.VERSION.SDK_INT >= 26) {
                    Instant.parse(modifiedTime).toEpochMilli()
                } else {
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    format.parse(modifiedTime)?.time ?: 0L
                }
            }.getOrDefault(0L)
        }
        // Drive sends the size as a string; an absent or non-numeric size stays null.
        val sizeBytes = json.get("size")?.asString?.toLongOrNull()
        val md5Element = json.get("md5Checksum")
        // The checksum is trimmed and lowercased, so the dedup grouping compares MD5s
        // case-insensitively; a blank or non-string checksum becomes null.
        val md5Checksum = if (md5Element != null) {
            runCatching { md5Element.asString }.getOrNull()
                ?.trim()
                ?.lowercase(Locale.US)
                ?.takeIf { it.isNotEmpty() }
        } else {
            null
        }
        val parentsArray = json.getAsJsonArray("parents")
        val parents = if (parentsArray != null) {
            val list = ArrayList<String>()
            for (element in parentsArray) {
                val parent: String? = element.asString
                if (parent != null) {
                    list.add(parent)
                }
            }
            list
        } else {
            emptyList()
        }
        // appProperties entries that are not strings or are blank are dropped, so toRecordIndex
        // sees a blank sr_record_id as absent and falls back to the "gd:" ID.
        val trashed = json.get("trashed")?.asBoolean ?: false
        val propertiesJson = json.getAsJsonObject("appProperties")
        val properties = LinkedHashMap<String, String>()
        propertiesJson?.entrySet()?.forEach { entry ->
            val value = runCatching { entry.value.asString }.getOrNull()
            if (value != null && !value.isBlank()) {
                properties[entry.key] = value
            }
        }
        return DriveFileItem(
            fileId,
            fileName,
            mimeType,
            modifiedAtMs,
            sizeBytes,
            md5Checksum,
            parents,
            trashed,
            properties
        )
    }

    // 输入: stream, contentEncoding | 输出: String | 作用: 按 UTF-8 读取响应体，必要时解压 gzip
    private fun readBody(stream: InputStream, contentEncoding: String?): String {
        // Decompresses when the response declares gzip, then reads the whole body into memory as
        // UTF-8 and closes the reader.
        val input = if (contentEncoding.equals("gzip", ignoreCase = true)) GZIPInputStream(stream) else stream
        return InputStreamReader(input, StandardCharsets.UTF_8).buffered(8192).use { reader ->
            reader.readText()
        }
    }

    // 输入: url | 输出: String | 作用: 取出 URL 的路径与查询串用于日志，解析失败时返回原串
    private fun urlPathAndQuery(url: String): String {
        // Drops the scheme and host so logs show, for example, "/drive/v3/files?fields=id"; any
        // URI parse error returns the URL unchanged.
        return runCatching {
            val uri = URI(url)
            val path = uri.path ?: url
            val query = uri.query
            if (!query.isNullOrEmpty()) "$path?$query" else path
        }.getOrDefault(url)
    }

    /**
     * Built on UPLOAD_BASE_URL, which is fixed when the class loads. Keys and values are
     * form-encoded, so spaces become + and quotes become %27.
     */
    private fun uploadUrl(path: String, params: Map<String, String>): String {
        val builder = StringBuilder(UPLOAD_BASE_URL)
        builder.append(path)
        if (params.isNotEmpty()) {
            builder.append('?')
            builder.append(params.entries.joinToString("&") { entry ->
                "${URLEncoder.encode(entry.key, "UTF-8")}=${URLEncoder.encode(entry.value, "UTF-8")}"
            })
        }
        return builder.toString()
    }

    /**
     * Reads the drive.base_url system property on every call, falls back to the default API host,
     * and appends /drive/v3. For example, ("/files", {fields=id}) gives
     * <base>/drive/v3/files?fields=id.
     */
    private fun apiUrl(path: String, params: Map<String, String>): String {
        val builder = StringBuilder(System.getProperty("drive.base_url", "https://www.googleapis.com") + "/drive/v3")
        builder.append(path)
        if (params.isNotEmpty()) {
            builder.append('?')
            builder.append(params.entries.joinToString("&") { entry ->
                "${URLEncoder.encode(entry.key, "UTF-8")}=${URLEncoder.encode(entry.value, "UTF-8")}"
            })
        }
        return builder.toString()
    }

    // Drive 查询字符串中的反斜杠和单引号都需要转义
    private fun escapeQueryValue(value: String): String = value.replace("\\", "\\\\").replace("'", "\\'")

    private companion object {
        const val FOLDER_MIME = "application/vnd.google-apps.folder"
        const val ROOT_FOLDER_NAME = "SuperRecorder"
        // Prefix for record IDs made from Drive file IDs; getRecordIndex strips it to fetch the
        // file directly.
        const val DRIVE_RECORD_PREFIX = "gd:"
        // Evaluated once when the companion loads, unlike apiUrl, which reads the property on each
        // call. requestConnection checks URLs against it to choose the upload timeout.
        val UPLOAD_BASE_URL = System.getProperty("drive.base_url", "https://www.googleapis.com") + "/upload/drive/v3"
        const val USER_AGENT = "SuperRecorder-Android (gzip)"
        // Read timeout in milliseconds for upload requests (60 s); other requests use 30000.
        const val UPLOAD_TIMEOUT_MS = 60000
    }
}
