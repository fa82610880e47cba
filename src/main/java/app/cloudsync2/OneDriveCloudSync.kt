/*
 * Implements CloudStorage on a Microsoft Graph drive, keeping data in a SuperRecorder folder under
 * the app root, with one folder for audio files and one for STT folders. Most public operations
 * begin with deleteRecord, which checks the account through OneDriveMsalHelper, resolves or
 * creates those folders and seeds the per-account folder-ID cache. The operation then roots
 * relative paths with toRootedPath and calls Graph through requestJsonWithCode or openConnection,
 * each of which gets a new silent token. After deletes and moves the cache is cleared and
 * reseeded. Record indexes pair each audio file with the STT folder of the same base name, and
 * change detection follows Graph delta links, falling back to a full listing.
 */
package app.cloudsync2

import android.util.Log
import app.ads.SdkBootstrap
import app.util2.AppUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvavan.superrecorder.App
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
import java.net.URLConnection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Callers need no setup call, because each operation starts with deleteRecord. Only deleteRecord
 * holds the per-account lock, so other requests for one account may interleave.
 */
class OneDriveCloudSync : CloudStorage {

    /**
     * Returns true only when the account is authorized and the root, audio and STT folders all
     * resolve, creating any that are missing. The two folder IDs are then stored in the account
     * cache under their normalized paths. Exceptions thrown inside resolveFolderId, such as a
     * failed child listing, are caught and reported as false. Other methods call this before their
     * first request, and again after clearing the cache, to reseed it.
     */
    override fun deleteRecord(accountId: String): Boolean {
        // Kotlin's getOrPut on a ConcurrentMap goes through putIfAbsent, so every caller for one
        // account gets the same stored lock object even under a race.
        val lock = accountLocks.getOrPut(accountId) { Any() }
        synchronized(lock) {
            if (!exists(accountId)) {
                Log.w(TAG, "ensureRootDirs failed provider=ONEDRIVE accountId=$accountId step=auth path= code=-1")
                return false
            }
            // The root is resolved on its own first so that a failure is logged against the right
            // step. The later calls walk from the root again and reuse the cached segments.
            val rootId = runCatching { resolveFolderId(accountId, REMOTE_ROOT, true) }.getOrNull()
            if (rootId == null) {
                Log.w(TAG, "ensureRootDirs failed provider=ONEDRIVE accountId=$accountId step=root path=$REMOTE_ROOT code=-1")
                return false
            }

            val audioFilesId = runCatching { resolveFolderId(accountId, REMOTE_AUDIO_DIR, true) }.getOrNull()
            if (audioFilesId == null) {
                Log.w(TAG, "ensureRootDirs failed provider=ONEDRIVE accountId=$accountId step=audio path=$REMOTE_AUDIO_DIR code=-1")
                return false
            }

            val sttFilesId = runCatching { resolveFolderId(accountId, REMOTE_STT_DIR, true) }.getOrNull()
            if (sttFilesId == null) {
                Log.w(TAG, "ensureRootDirs failed provider=ONEDRIVE accountId=$accountId step=stt path=$REMOTE_STT_DIR code=-1")
                return false
            }

            val accountCache = getAccountCache(accountId)
            accountCache.metaCache[normalizePath(REMOTE_AUDIO_DIR)] = audioFilesId
            accountCache.metaCache[normalizePath(REMOTE_STT_DIR)] = sttFilesId
            return true
        }
    }

    /**
     * Removes the drive item found at the rooted path and returns whether that worked.
     * getRemoteVersion uses it for both audio files and STT folders.
     */
    override fun createFolder(
        accountId: String,
        remotePath: String
    ): Boolean {
        if (!deleteRecord(accountId)) return false
        val rootedPath = toRootedPath(remotePath)
        // getItemByPath also returns null when the lookup request itself fails, so a failed lookup
        // is reported as success just like a missing item.
        val item = getItemByPath(accountId, rootedPath) ?: return true
        return deleteItemById(accountId, item.id)
    }

    /**
     * Moves or renames by PATCHing the source item with the target name and a parentReference
     * built from the target parent's ID, creating parent folders as needed. Example:
     * "AudioFiles/a.m4a" to "AudioFiles/b.m4a" gives parent "SuperRecorder/AudioFiles" and name
     * "b.m4a".
     */
    override fun moveFile(
        accountId: String,
        fromRemotePath: String,
        toRemotePath: String
    ): Boolean {
        if (!deleteRecord(accountId)) return false
        val fromPath = toRootedPath(fromRemotePath)
        val toPath = toRootedPath(toRemotePath)
        // Paths are compared after rooting, so "a" and "SuperRecorder/a" count as the same place
        // and nothing is sent.
        if (fromPath == toPath) return true
        val fromItem = getItemByPath(accountId, fromPath) ?: return false
        // After rooting, the only path without a slash is the root itself. For that path the
        // parent is empty, which resolveFolderId maps to the app-root ID.
        val targetParentPath = toPath.substringBeforeLast('/', "")
        val targetName = toPath.substringAfterLast('/', toPath)
        if (targetName.isBlank()) return false
        // Exceptions from the child listing inside resolveFolderId are not caught here and reach
        // the caller.
        val targetParentId = resolveFolderId(accountId, targetParentPath, true) ?: return false

        val toItem = getItemByPath(accountId, toPath)
        // 冲突文件直接删除
        if (toItem != null && toItem.id != fromItem.id) {
            deleteItemById(accountId, toItem.id)
        }

        val payload = JsonObject().apply {
            addProperty("name", targetName)
            add("parentReference", JsonObject().apply { addProperty("", targetParentId) })
        }
        val url = buildGraphUrl("/me/drive/items/${fromItem.id}", emptyMap())
        val patchResp = requestJsonWithCode(accountId, "PATCH", url, payload.toString())
        // requestJsonWithCode returns a non-null body only for 2xx replies, so this check is the
        // success test.
        if (patchResp.body == null) return false

        val accountCache = getAccountCache(accountId)
        // Cached IDs keyed by the old paths may now be stale. Clearing the cache and rerunning
        // deleteRecord rebuilds the audio and STT entries.
        accountCache.metaCache.clear()
        deleteRecord(accountId)
        return true
    }

    // Downloads remotePath into file.
    override fun downloadFile(
        file: File,
        accountId: String,
        remotePath: String
    ): Boolean {
        // Creates the local parent directories first. The item is then addressed by its path under
        // the app root instead of by ID.
        if (!deleteRecord(accountId)) return false
        val rootedPath = toRootedPath(remotePath)
        val parentDir = file.parentFile ?: return false
        if (!parentDir.exists() && !parentDir.mkdirs()) return false
        // Example: "SuperRecorder/AudioFiles/a b.m4a" yields
        // ".../special/approot:/SuperRecorder/AudioFiles/a%20b.m4a:/content".
        val downloadUrl = buildAppRootUrl(rootedPath, "/content")
        val conn = openConnection(accountId, "GET", downloadUrl, null) ?: return false
        return try {
            conn.connect()
            val code = conn.responseCode
            // A return inside try still runs the finally block, so the connection is disconnected
            // on every path.
            if (code !in 200..299) return false
            file.outputStream().use { output ->
                conn.inputStream.use { input ->
                    input.copyTo(output)
                }
            }
            true
        } catch (e: Exception) {
            Log.w(TAG, "downloadContentByPath failed path=$rootedPath", e)
            false
        } finally {
            runCatching { conn.disconnect() }
        }
    }

    /**
     * Requires an existing local file and a non-empty path. It makes sure the parent folder chain
     * exists, then PUTs the whole file in one request. Example: "AudioFiles/a.m4a" uses parent
     * "SuperRecorder/AudioFiles" and target "SuperRecorder/AudioFiles/a.m4a".
     */
    override fun uploadFile(
        localFile: File,
        accountId: String,
        remotePath: String
    ): Boolean {
        if (!localFile.exists()) return false
        if (!deleteRecord(accountId)) return false
        val normalized = normalizePath(remotePath)
        if (normalized.isEmpty()) return false
        val parentPath = toRootedPath(normalized.substringBeforeLast('/', ""))
        // Only success matters here. The ID is thrown away because the upload addresses the target
        // by path.
        resolveFolderId(accountId, parentPath, true) ?: return false

        val appRootPath = toRootedPath(normalized)
        val uploadUrl = buildAppRootUrl(appRootPath, "/content")
        // Names with an unknown extension fall back to the generic binary content type.
        val uploadContentType = URLConnection.guessContentTypeFromName(localFile.name) ?: "application/octet-stream"
        val conn = openConnection(accountId, "PUT", uploadUrl, uploadContentType) ?: return false
        return try {
            conn.doOutput = true
            localFile.inputStream().use { input ->
                conn.outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            // Reading responseCode finishes sending the body and waits for the reply. Only 2xx
            // counts as uploaded.
            val code = conn.responseCode
            code in 200..299
        } catch (e: Exception) {
            Log.w(TAG, "uploadContentByPath failed path=${appRootPath}", e)
            false
        } finally {
            runCatching { conn.disconnect() }
        }
    }

    /**
     * Deletes duplicate records and returns how many audio files were removed. Records are grouped
     * by a key made of a lowercased name stem followed by the extension from
     * AppUtils.getFileExtension. In each group of two or more, the record with the earliest
     * changedAt is kept, and every other record's audio file and STT folder are deleted. Returns 0
     * when authorization fails or when fewer than two records exist.
     */
    override fun getRemoteVersion(accountId: String): Int {
        if (!deleteRecord(accountId)) return 0
        val list = listRecords(accountId)
        if (list.size <= 1) return 0
        var deleted = 0
        list.groupBy {
            val videoName = AppUtils.getFileExtension(it.meta.fileName) ?: ""
            val originName = it.meta.fileName.let { name ->
                val stripped = AppUtils.getFileNameWithoutExtension(name)
                val normal = Regex("").matchEntire(stripped)
                val normalNumber = normal?.groupValues?.get(2)?.toIntOrNull()
                // The stem is cut down to the first capture group only when a pattern matches the
                // whole stripped name and its second group parses as a number of at least 2.
                // Otherwise the stripped name itself is the stem.
                if (normal != null && normalNumber != null && normalNumber >= 2) {
                    normal.groupValues[1]
                } else {
                    val special = Regex("").matchEntire(stripped)
                    val specialNumber = special?.groupValues?.get(2)?.toIntOrNull()
                    if (special != null && specialNumber != null && specialNumber >= 2) {
                        special.groupValues[1]
                    } else {
                        stripped
                    }
                }
            }
            String.format(Locale.US, "%s", originName).lowercase(Locale.US) + videoName
        }.values.forEach { records ->
            if (records.size > 1) {
                // sortedBy is stable, so records tied on changedAt keep their listing order and
                // the first of them is kept.
                val first = records.sortedBy { it.changedAt }.first()
                records.forEach {
                    // Records are compared by cloudRecordId, so any record sharing the kept
                    // record's ID also survives.
                    if (it.meta.cloudRecordId != first.meta.cloudRecordId) {
                        // Only the audio deletion is counted. The result of the STT folder
                        // deletion is ignored.
                        if (createFolder(accountId, it.audioRemotePath)) deleted++
                        createFolder(accountId, it.sttFolderRemotePath)
                    }
                }
            }
        }
        // Each successful deletion has already cleared and reseeded the cache through
        // deleteItemById. This does it once more after the whole batch.
        if (deleted > 0) {
            getAccountCache(accountId).metaCache.clear()
            deleteRecord(accountId)
        }
        return deleted
    }

    /**
     * Returns true without contacting the drive.
     */
    override fun updateMeta(
        accountId: String,
        remoteAudioPath: String,
        meta: CloudMeta
    ): Boolean {
        return true
    }

    /**
     * True only for a non-blank ID that OneDriveMsalHelper lists among its accounts.
     */
    override fun exists(accountId: String): Boolean {
        if (accountId.isBlank()) return false
        return isAuthorizedAccount(accountId)
    }

    /**
     * Builds one index for each live audio file and pairs it with the live STT folder named after
     * the audio's base name. STT folders with no matching audio produce nothing. The folders are
     * looked up without being created, so missing folders give an empty list. A failed child
     * listing throws IllegalStateException out of this method.
     */
    override fun listRecords(accountId: String): List<CloudRecordIndex> {
        if (!deleteRecord(accountId)) return emptyList()
        val audioId = resolveFolderId(accountId, REMOTE_AUDIO_DIR, false)
            ?: return emptyList()
        val sttId = resolveFolderId(accountId, REMOTE_STT_DIR, false)
            ?: return emptyList()

        val audio = listChildren(accountId, audioId).filter { it.isFile && !it.isDeleted }
        if (audio.isEmpty()) return emptyList()
        val stt = listChildren(accountId, sttId)
            .filter { it.isFolder && !it.isDeleted }
            .associateBy { it.name }
        return audio.map { a ->
            val folder = AppUtils.getFileNameWithoutExtension(a.name)
            // Example: audio modified at 1000 ms with its STT folder at 1500 ms gives changedAt
            // 1500. With no STT folder, sttTime is 0 and changedAt is 1000.
            val sttTime = stt[folder]?.modifiedAtMs ?: 0L
            val fileTime = a.modifiedAtMs
            // cloudRecordId is the drive item ID. The remote paths are relative to the
            // SuperRecorder folder, and toRootedPath prefixes them again when they are used.
            CloudRecordIndex(
                meta = CloudMeta(cloudRecordId = a.id.toString(), fileName = a.name, version = 0L, updatedAt = a.modifiedAtMs),
                audioRemotePath = "AudioFiles/${a.name}",
                sttFolderRemotePath = "AudioSTTFiles/${folder}",
                changedAt = maxOf(fileTime, sttTime),
                audioSizeBytes = a.sizeBytes,
                audioModifiedAt = fileTime,
                audioHashValue = a.quickXorHash,
                audioHashAlgorithm = if (!a.quickXorHash.isNullOrBlank()) {
                    CloudAudioHashAlgorithm.ONEDRIVE_QUICK_XOR
                } else {
                    null
                }
            )
        }
    }

    /**
     * When removing the prefix changes the ID, the item is fetched directly by the stripped ID. It
     * is accepted only as a live file whose parent path ends with the audio folder. If the fetch
     * fails or the item is not a live file, the record is found by a full listRecords scan
     * instead.
     */
    override fun getRecordIndex(accountId: String, cloudRecordId: String): CloudRecordIndex? {
        if (!deleteRecord(accountId)) return null
        val normalizedId = cloudRecordId.removePrefix("")
        val item = if (normalizedId == cloudRecordId) {
            null
        } else {
            val select = "id,name,size,file,folder,parentReference,lastModifiedDateTime,deleted"
            val url = buildGraphUrl(
                "/me/drive/items/$normalizedId",
                mapOf("\$select" to select)
            )
            requestJsonWithCode(accountId, "GET", url, null).body
                ?.let { json -> runCatching { parseDriveItem(json) }.getOrNull() }
        }
        if (item != null && item.isFile && !item.isDeleted) {
            // A live file outside the audio folder returns null at once, without the fallback
            // scan.
            if (!item.parentPath.endsWith("/$REMOTE_AUDIO_DIR")) return null
            val folder = AppUtils.getFileNameWithoutExtension(item.name)
            val sttId = resolveFolderId(accountId, REMOTE_STT_DIR, false)
                ?: return null
            // findChildItem matches folders only, so a file with that name does not count as the
            // STT entry.
            val sttItem = findChildItem(accountId, sttId, folder)
            val sttTime = sttItem?.modifiedAtMs ?: 0L
            val fileTime = item.modifiedAtMs
            return CloudRecordIndex(
                meta = CloudMeta(cloudRecordId = item.id.toString(), fileName = item.name, version = 0L, updatedAt = item.modifiedAtMs),
                audioRemotePath = "AudioFiles/${item.name}",
                sttFolderRemotePath = "AudioSTTFiles/${folder}",
                changedAt = maxOf(fileTime, sttTime),
                audioSizeBytes = item.sizeBytes,
                audioModifiedAt = fileTime,
                audioHashValue = item.quickXorHash,
                audioHashAlgorithm = if (!item.quickXorHash.isNullOrBlank()) {
                    CloudAudioHashAlgorithm.ONEDRIVE_QUICK_XOR
                } else {
                    null
                }
            )
        }
        return listRecords(accountId).find { it.meta.cloudRecordId == cloudRecordId }
    }

    /**
     * Returns the names of live files directly inside the folder. Subfolders are left out, and a
     * missing folder gives an empty list.
     */
    override fun listIndexes(accountId: String, remoteDirPath: String): List<String> {
        if (!deleteRecord(accountId)) return emptyList()
        val remoteFullPath = toRootedPath(remoteDirPath)
        val folderId = resolveFolderId(accountId, remoteFullPath, false)
            ?: return emptyList()
        return listChildren(accountId, folderId)
            .filter { it.isFile && !it.isDeleted }
            .map { it.name }
    }

    /**
     * Like listIndexes, but returns CloudRemoteFile entries. sizeBytes is -1 when Graph gave no
     * numeric size.
     */
    override fun listFiles(accountId: String, remoteDirPath: String): List<CloudRemoteFile> {
        if (!deleteRecord(accountId)) return emptyList()
        val folderId = resolveFolderId(accountId, toRootedPath(remoteDirPath), false) ?: return emptyList()
        return listChildren(accountId, folderId)
            .filter { it.isFile && !it.isDeleted }
            .map {
                CloudRemoteFile(
                    name = it.name,
                    sizeBytes = it.sizeBytes ?: -1L,
                    hashAlgorithm = if (!it.quickXorHash.isNullOrBlank()) {
                        CloudAudioHashAlgorithm.ONEDRIVE_QUICK_XOR
                    } else {
                        null
                    },
                    hashValue = it.quickXorHash
                )
            }
    }

    /**
     * With a null cursor, getChangedIndexes returns no indexes on either of its paths. The change
     * list here is therefore empty, and the result mainly carries the cursor.
     */
    override fun getChanges(accountId: String): CloudChangesResult {
        val changed = getChangedIndexes(accountId, null)
        return CloudChangesResult(
            nextCursor = changed.nextCursor,
            changes = changed.indexes.map {
                CloudChange(
                    cloudRecordId = it.meta.cloudRecordId,
                    changedAt = it.changedAt
                )
            }
        )
    }

    /**
     * Without a cursor, it only fetches the latest delta link, so tracking starts from now. With a
     * cursor, it follows delta pages for at most 64 requests. Any non-empty page turns the result
     * into a full listRecords snapshot rather than per-item changes. A 410 reply, or a failed
     * page, also produces a full listing with a replacement cursor.
     */
    override fun getChangedIndexes(accountId: String, cursor: String?): CloudChangedIndexesResult {
        // When authorization fails, the given cursor is returned unchanged so a later call can
        // retry from it.
        if (!deleteRecord(accountId)) {
            return CloudChangedIndexesResult(
                nextCursor = cursor.orEmpty(),
                indexes = emptyList(),
                isFullSnapshot = false
            )
        }
        val startCursor = cursor.orEmpty()
        if (startCursor.isBlank()) {
            return CloudChangedIndexesResult(
                nextCursor = getDeltaLink(accountId).orEmpty(),
                indexes = emptyList(),
                isFullSnapshot = false
            )
        }
        var currentCursor = startCursor
        var hasChange = false
        var nextCursor = currentCursor
        var requiresFullResync = false
        var requestFailed = false
        // If all 64 pages carry a nextLink, nextCursor stays at the last deltaLink seen or at the
        // start cursor, and the next call resumes from there.
        for (i in 0 until 64) {
            if (currentCursor.isBlank()) break
            val response = requestJsonWithCode(accountId, "GET", currentCursor, null)
            if (response.code == 410) {
                requiresFullResync = true
                // requestJsonWithCode keeps the Location header for non-2xx replies. When one is
                // present it becomes the cursor.
                currentCursor = response.location.orEmpty()
                nextCursor = currentCursor
                break
            }
            val json = response.body
            if (json == null) {
                requestFailed = true
                break
            }
            val values = json.getAsJsonArray("value")
            if (values != null && values.size() > 0) {
                hasChange = true
            }
            val nextLink = json["@odata.nextLink"]?.asString.orEmpty()
            val deltaLink = json["@odata.deltaLink"]?.asString.orEmpty()
            // A deltaLink is saved as nextCursor. currentCursor is then overwritten by nextLink,
            // and a blank nextLink ends the loop.
            if (!deltaLink.isBlank()) {
                currentCursor = deltaLink
                nextCursor = currentCursor
            }
            currentCursor = nextLink
            if (currentCursor.isBlank()) break
        }
        // A failed page request falls back to a full listing.
        if (requestFailed) {
            // A fresh latest delta link is preferred. If that also fails, the original cursor is
            // kept so the next call tries the same page again.
            val finalCursor = getDeltaLink(accountId).orEmpty()
                .ifBlank { startCursor }
            return CloudChangedIndexesResult(
                nextCursor = finalCursor,
                indexes = listChanged(accountId),
                isFullSnapshot = true
            )
        }
        if (requiresFullResync) {
            // Order of preference: the Location cursor, then a fresh latest link, then the
            // original cursor.
            val finalCursor = nextCursor
                .ifBlank { getDeltaLink(accountId).orEmpty() }
                .ifBlank { startCursor }
            return CloudChangedIndexesResult(
                nextCursor = finalCursor,
                indexes = listChanged(accountId),
                isFullSnapshot = true
            )
        }

        // No page contained items. The cursor is the last deltaLink received, or the start cursor
        // if none arrived.
        if (!hasChange) {
            return CloudChangedIndexesResult(
                nextCursor = nextCursor,
                indexes = emptyList(),
                isFullSnapshot = false
            )
        }
        return CloudChangedIndexesResult(
            nextCursor = nextCursor,
            indexes = listChanged(accountId),
            isFullSnapshot = true
        )
    }

    /**
     * Adds a leading slash when it is missing. URLEncoder turns "$select" into "%24select" and
     * commas into "%2C", which Graph decodes.
     */
    private fun buildGraphUrl(path: String, query: Map<String, String>): String {
        val base = "$GRAPH_ROOT" + if (path.startsWith("/")) path else "/$path"
        return appendQuery(base, query)
    }

    /**
     * Each segment is encoded on its own, so slashes stay as separators and blank segments are
     * dropped. With an empty suffix the URL ends in a colon, which addresses the item itself
     * rather than its content.
     */
    private fun buildAppRootUrl(remotePath: String, suffix: String): String {
        val path = normalizePath(remotePath)
            .split(*charArrayOf('/')).filter { !it.isBlank() }
            .joinToString("/") { urlEncodeUtf8(it) }
        return "$GRAPH_ROOT/me/drive/special/approot:/$path:$suffix"
    }

    /**
     * Uses "&" when the base already has a query. Example: base "u?x=1" with {"a":"b c"} gives
     * "u?x=1&a=b%20c".
     */
    private fun appendQuery(base: String, query: Map<String, String>): String {
        if (query.isEmpty()) return base
        return base + (if (base.contains('?')) '&' else '?') +
            query.entries.joinToString("&") { entry ->
                urlEncodeUtf8(entry.key) + "=" + urlEncodeUtf8(entry.value)
            }
    }

    /** Percent-encodes a single path segment or query part as UTF-8. */
    private fun urlEncodeUtf8(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    /**
     * Walks the path one segment at a time from the app-root ID and caches every prefix it
     * resolves. The root ID is fetched once per account and kept. Returns null when the root can't
     * be fetched, or when a segment is missing and create is false or creation fails. An empty
     * path returns the root ID.
     */
    private fun resolveFolderId(accountId: String, remotePath: String, create: Boolean): String? {
        val path = normalizePath(remotePath)
        val accountCache = getAccountCache(accountId)
        var currentId = accountCache.rootFolderId
        if (currentId == null) {
            val root = requestJsonWithCode(
                accountId,
                "GET",
                buildGraphUrl("/me/drive/special/approot",
                    mapOf("\$select" to "id,name,folder,parentReference,lastModifiedDateTime")),
                null
            ).body
            currentId = root?.get("id")?.asString
            currentId?.let { accountCache.rootFolderId = it }
        }
        if (currentId == null) return null
        if (path.isEmpty()) return currentId

        // A hit on the whole path skips the walk.
        accountCache.metaCache[path]?.let { return it }

        var accumulated = ""
        // Example: "SuperRecorder/AudioFiles" checks the cache keys "SuperRecorder" and then
        // "SuperRecorder/AudioFiles", and only asks Graph about segments that are not cached.
        for (segment in path.split(*charArrayOf('/')).filter { !it.isBlank() }) {
            accumulated = if (accumulated.isEmpty()) segment else "$accumulated/$segment"
            val cachedId = accountCache.metaCache[accumulated]
            if (!cachedId.isNullOrEmpty()) {
                currentId = cachedId
                continue
            }
            // findChildItem pages through all the children and throws if a page fails, so the
            // exception leaves this method.
            val found = findChildItem(accountId, currentId, segment)
            currentId = when {
                found != null -> found.id
                create -> {
                    val created = createFolderItem(accountId, currentId, segment)
                        ?: return null
                    created
                }
                else -> return null
            }
            accountCache.metaCache[accumulated] = currentId
        }
        return currentId
    }

    /**
     * Returns the first live folder whose name matches exactly. Files with that name are ignored.
     */
    private fun findChildItem(accountId: String, parentId: String, name: String): DriveItem? {
        return listChildren(accountId, parentId).firstOrNull {
            it.name == name && !it.isDeleted && it.isFolder
        }
    }

    /**
     * The conflict rule "fail" makes Graph refuse a name that already exists. The non-2xx reply
     * then gives a null body and this returns null.
     */
    private fun createFolderItem(accountId: String, parentId: String, name: String): String? {
        val payload = JsonObject().apply {
            addProperty("name", name)
            add("folder", JsonObject())
            addProperty("@microsoft.graph.conflictBehavior", "fail")
        }
        val url = buildGraphUrl("/me/drive/items/$parentId/children", emptyMap())
        val json = requestJsonWithCode(accountId, "POST", url, payload.toString()).body ?: return null
        return json["id"]?.asString
    }

    /**
     * Returns null for an empty path, for any failed request including a missing item, or for an
     * unparseable reply.
     */
    private fun getItemByPath(accountId: String, remotePath: String): DriveItem? {
        val path = normalizePath(remotePath)
        if (path.isEmpty()) return null
        val select = "id,name,size,file,folder,parentReference,lastModifiedDateTime,deleted"
        val url = appendQuery(
            buildAppRootUrl(path, ""),
            mapOf("\$select" to select)
        )
        val json = requestJsonWithCode(accountId, "GET", url, null).body ?: return null
        return runCatching { parseDriveItem(json) }.getOrNull()
    }

    /**
     * Collects children across at most 64 pages. Entries that fail to parse are skipped, but a
     * failed page throws IllegalStateException, so callers never get a partial list from a failed
     * request.
     */
    private fun listChildren(accountId: String, parentId: String): ArrayList<DriveItem> {
        val items = ArrayList<DriveItem>()
        val select = "id,name,size,file,folder,parentReference,lastModifiedDateTime,deleted"
        var nextUrl = buildGraphUrl(
            "/me/drive/items/$parentId/children",
            mapOf("" to "200", "\$select" to select)
        )
        for (i in 0 until 64) {
            if (nextUrl.isBlank()) break
            val json = requestJsonWithCode(accountId, "GET", nextUrl, null).body
                ?: throw IllegalStateException("listChildren request failed parentId=$parentId")
            val values = json.getAsJsonArray("value")
            if (values != null) {
                for (element in values) {
                    runCatching { parseDriveItem(element.asJsonObject) }.getOrNull()?.let { items.add(it) }
                }
            }
            nextUrl = json["@odata.nextLink"]?.asString.orEmpty()
            if (nextUrl.isBlank()) break
        }
        return items
    }

    /**
     * With token=latest, Graph returns a delta link for the current state without listing any
     * items.
     */
    private fun getDeltaLink(accountId: String): String? {
        val url = buildGraphUrl(
            "/me/drive/special/approot/delta",
            mapOf("token" to "latest")
        )
        val json = requestJsonWithCode(accountId, "GET", url, null).body ?: return null
        return json["@odata.deltaLink"]?.asString
    }

    /**
     * A 404 also counts as success, because the item is already gone. On success the cache is
     * cleared and reseeded through deleteRecord.
     */
    private fun deleteItemById(accountId: String, itemId: String): Boolean {
        val url = buildGraphUrl("/me/drive/items/$itemId", emptyMap())
        val code = requestJsonWithCode(accountId, "DELETE", url, null).code
        val ok = code in 200..299 || code == 404
        if (ok) {
            val accountCache = getAccountCache(accountId)
            accountCache.metaCache.clear()
            deleteRecord(accountId)
        }
        return ok
    }

    /**
     * Folder, file and deleted are judged by whether the facet is present and not JSON null. A
     * missing id or name becomes an empty string, the hash is read only from the file facet, and a
     * non-numeric size becomes null.
     */
    private fun parseDriveItem(obj: JsonObject): DriveItem {
        val parentRef = obj.getAsJsonObject("parentReference")
        val file = obj.getAsJsonObject("file")
        val hashes = file?.getAsJsonObject("hashes")
        val quickXor = hashes?.get("quickXorHash")?.let { runCatching { it.asString }.getOrNull() }
        return DriveItem(
            id = obj["id"]?.asString.orEmpty(),
            name = obj["name"]?.asString.orEmpty(),
            isFolder = obj.has("folder") && !obj.get("folder").isJsonNull,
            isFile = obj.has("file") && !obj.get("file").isJsonNull,
            isDeleted = obj.has("deleted") && !obj.get("deleted").isJsonNull,
            parentPath = parentRef?.get("path")?.asString.orEmpty(),
            modifiedAtMs = obj.get("lastModifiedDateTime")?.asString
                ?.takeUnless { it.isBlank() }
                ?.let { parseIsoTimeToMillis(it) } ?: 0L,
            sizeBytes = obj.get("size")?.let { element -> runCatching { element.asLong }.getOrNull() },
            quickXorHash = quickXor
        )
    }

    /**
     * Any parse failure yields 0, the same value callers use for an unknown time.
     */
    private fun parseIsoTimeToMillis(value: String): Long = runCatching {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            Instant.parse(value).toEpochMilli()
        } else {
            val sdf = SimpleDateFormat("", java.util.Locale.US)
            sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
            sdf.parse(value)?.time ?: 0L
        }
    }.getOrDefault(0L)

    /**
     * Returns code -1 when no connection can be opened or any exception occurs. The body is
     * non-null only for 2xx replies, and an empty 2xx body becomes an empty JsonObject, so replies
     * such as 204 still count as success. For non-2xx replies the Location header is kept, which
     * the 410 handling uses.
     */
    private fun requestJsonWithCode(accountId: String, method: String, url: String, body: String?): HttpJsonResult {
        val conn = openConnection(
            accountId = accountId,
            method = method,
            url = url,
            contentType = "application/json; charset=UTF-8"
        ) ?: return HttpJsonResult(null, null, -1)
        return try {
            if (body != null) {
                conn.doOutput = true
                conn.outputStream.use {
                    it.write(body.toByteArray(Charsets.UTF_8))
                }
            }
            val code = conn.responseCode
            if (code !in 200..299) {
                return HttpJsonResult(null, conn.getHeaderField("Location"), code)
            }
            val text = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            // A reply that is not a JSON object throws here. The catch block reports that as code
            // -1.
            val json = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            HttpJsonResult(json, null, code)
        } catch (e: Exception) {
            Log.w(TAG, "requestJsonWithCode failed method=$method url=$url", e)
            HttpJsonResult(null, null, -1)
        } finally {
            runCatching { conn.disconnect() }
        }
    }


    /**
     * Looks for an account listed by OneDriveMsalHelper whose accountKey equals the given ID. Each
     * failed precondition is logged and returns false.
     */
    private fun isAuthorizedAccount(accountId: String): Boolean {
        if (accountId.isBlank()) {
            Log.w(TAG, "OneDrive isAuthorizedAccount failed: empty accountId")
            return false
        }
        if (!OneDriveMsalHelper.isConfigured()) {
            Log.w(TAG, "OneDrive isAuthorizedAccount failed: MSAL config missing")
            return false
        }
        val pca = OneDriveMsalHelper.getClient(App.appContext)
        if (pca == null) {
            Log.w(TAG, "OneDrive isAuthorizedAccount failed: create PCA is null")
            return false
        }
        return OneDriveMsalHelper.getAccountsBlocking(pca).orEmpty().any { accountId == OneDriveMsalHelper.accountKey(it) }
    }

    /**
     * Only silent acquisition is tried, so an account that needs interactive sign-in gets null.
     * The selected account must also produce the same accountKey as the one asked for. This runs
     * for every connection, so each request gets its token again.
     */
    private fun getAccessToken(accountId: String): String? {
        if (accountId.isBlank()) {
            Log.w(TAG, "OneDrive getAccessToken failed: empty accountId")
            return null
        }
        if (!OneDriveMsalHelper.isConfigured()) {
            Log.w(TAG, "OneDrive getAccessToken failed: MSAL config missing")
            return null
        }
        val pca = OneDriveMsalHelper.getClient(App.appContext)
        if (pca == null) {
            Log.w(TAG, "OneDrive getAccessToken failed: create PCA is null")
            return null
        }
        val accounts = OneDriveMsalHelper.getAccountsBlocking(pca).orEmpty()
        val selected = OneDriveMsalHelper.selectAccount(accountId, accounts)
        if (selected == null) {
            Log.w(TAG, "OneDrive getAccessToken failed: account not found")
            return null
        }
        if (accountId != OneDriveMsalHelper.accountKey(selected)) {
            Log.w(TAG, "OneDrive getAccessToken failed: selected account mismatched")
            return null
        }
        val token = OneDriveMsalHelper.acquireTokenSilently(pca, selected)?.accessToken
        if (token.isNullOrBlank()) {
            Log.w(TAG, "OneDrive getAccessToken failed: silent token unavailable")
            return null
        }
        return token
    }

    /**
     * The double-slash replacement runs in one pass, so "a///b" becomes "a//b". Later splitting
     * drops the blank segment.
     */
    private fun normalizePath(path: String): String = path.trim().trim('/').replace("//", "/")

    private val auth = SdkBootstrap()
    /**
     * Per-account SyncCache, holding the app-root ID and a map from normalized folder path to
     * folder ID.
     */
    private val accountCaches = ConcurrentHashMap<String, SyncCache>()
    /**
     * One monitor per account, used only by deleteRecord.
     */
    private val accountLocks = ConcurrentHashMap<String, Any>()
    private fun getAccountCache(accountId: String): SyncCache =
        accountCaches.getOrPut(accountId) { SyncCache() }

    /**
     * Returns null when no token is available. Timeouts are 15 s to connect and 30 s to read.
     * Accept is JSON even for content downloads, and Content-Type is set only when one is given.
     */
    private fun openConnection(
        accountId: String,
        method: String,
        url: String,
        contentType: String?
    ): HttpURLConnection? {
        val token = getAccessToken(accountId)
        if (token.isNullOrBlank()) {
            Log.w(TAG, "requestConnection token unavailable provider=ONEDRIVE")
            return null
        }
        val conn = URI(url).toURL().openConnection() as? HttpURLConnection ?: return null
        conn.requestMethod = method
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        conn.setRequestProperty("Authorization", "Bearer $token")
        conn.setRequestProperty("Accept", "application/json")
        if (!contentType.isNullOrBlank()) {
            conn.setRequestProperty("Content-Type", contentType)
        }
        return conn
    }

    /**
     * Every change path in getChangedIndexes reports the full current record list.
     */
    private fun listChanged(accountId: String): List<CloudRecordIndex> =
        listRecords(accountId)

    companion object {

        /** 将外部传入的相对路径补齐为 SuperRecorder 根目录路径。 */
        fun toRootedPath(remotePath: String): String {
            // Uses the same normalization as normalizePath.
            val normalized = remotePath.trim().trim('/').replace("//", "/")
            if (normalized.isEmpty()) return REMOTE_ROOT
            // The check uses a trailing slash, so "SuperRecorderX/a" becomes
            // "SuperRecorder/SuperRecorderX/a", while "SuperRecorder/a" is kept as it is.
            if (normalized == REMOTE_ROOT || normalized.startsWith("$REMOTE_ROOT/")) {
                return normalized
            }
            return "$REMOTE_ROOT/$normalized"
        }
    }
}

private const val TAG = "CloudSync"
private const val REMOTE_ROOT = "SuperRecorder"
private const val REMOTE_AUDIO_DIR = "SuperRecorder/AudioFiles"
private const val REMOTE_STT_DIR = "SuperRecorder/AudioSTTFiles"
/**
 * The base can be replaced through the graph.base_url system property. "/v1.0" is always appended.
 */
private val GRAPH_ROOT = System.getProperty("graph.base_url", "https://graph.microsoft.com") + "/v1.0"
