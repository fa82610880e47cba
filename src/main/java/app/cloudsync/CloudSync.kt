/*
 * Keeps local recordings and their STT side files in step with the one cloud provider named in the
 * stored sync config. Work enters as SyncTrigger tasks in taskQueue, and processQueue launches a
 * ProcessQueueTask for them. Each process method first calls resolveActiveContext for a provider,
 * account and adapter. Without one, retryLater either backs off through scheduleRetry or raises a
 * single auth event. A merge pass drains the op log, reads remote indexes, and has buildMergePlan
 * split records into remote applies and local uploads. applyRemoteTasksAtomic downloads,
 * buildUploadPackage and uploadPackage send, and the pass then saves the change cursor. Per-audio
 * state lives in audioStates and recordSnapshots, is persisted for states 3 and 4, and goes to
 * stateListeners on every change.
 */
package app.cloudsync

import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.view.o3_2
import androidx.lifecycle.e1_2
import app.audio2.AudioRecordItem
import app.audio.cloud.AudioCloudRouter
import app.audio4.AudioManager2
import app.cloudsync2.CloudProviderRegistry
import app.cloudsync2.DriveCloudSync
import app.files.SyncProgressNotifier
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType
import app.net.CallbackConstants
import app.text.ReasonText
import app.tracking.RoomSqlQuery
import app.util2.AppUtils
import app.adapters.MediaUtils
import cloudsync.db.AudioSyncEntity
import cloudsync.db.CloudSyncCursorEntity
import cloudsync.db.CloudSyncOpLogEntity
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.dao.data.Audio
import com.solvavan.superrecorder.helper.cloudsync.CloudConflictResolver
import com.solvavan.superrecorder.helper.cloudsync.CloudSyncContextFailureCategory
import com.solvavan.superrecorder.helper.cloudsync.model.CloudAudioHashAlgorithm
import com.solvavan.superrecorder.helper.cloudsync.model.CloudLocalPackage
import com.solvavan.superrecorder.helper.cloudsync.model.CloudMeta
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRemoteFile
import androidx.room.util.getColumnIndexOrThrow
import discovery.DbCursorUtil
import java.io.File
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.runBlocking

object CloudSync {
    /**
     * Created on first use. Its three threads run the parallel STT file uploads in uploadPackage
     * and the parallel STT file downloads in sttDownloadSttFiles, so both kinds of work share one
     * pool.
     */
    @JvmField
    val uploadExecutor: Lazy<ExecutorService> = lazy { Executors.newFixedThreadPool(3) }
    /**
     * Holds the sync config, per-audio sync records, both fingerprint maps and the DAO, whose
     * prepared statements and database this object also drives directly.
     */
    @JvmField
    val repository: CloudSyncRepository = CloudSyncRepository()
    @JvmField
    val packageFiles = o3_2(13)
    /**
     * Pending SyncTrigger tasks. enqueueTask appends to the tail, while drainHighPriorityUploads
     * pulls UploadRecord entries out of order; taskQueue.remove returns true for only one caller,
     * which then owns that task.
     */
    @JvmField
    val taskQueue = ConcurrentLinkedQueue<SyncTrigger>()
    /**
     * processQueue sets this before launching ProcessQueueTask, so a second call made while it is
     * set launches nothing. awaitQueueIdle counts the queue as idle only when this is false and
     * taskQueue is empty. This object sets it but does not clear it.
     */
    @JvmField
    val queueRunning = AtomicBoolean(false)
    /**
     * Lets enqueueIncrementalTask add only one IncrementalMerge while it is set. This object sets
     * it but does not clear it.
     */
    @JvmField
    val incrementalQueued = AtomicBoolean(false)
    /**
     * Set each time enqueueCallback posts or re-posts the debounced callback.
     */
    @JvmField
    val callbackScheduled = AtomicBoolean(false)
    /** Set while a provider switch runs, so only one switch runs at a time. */
    @JvmField
    val switching = AtomicBoolean(false)
    /**
     * In-memory state per local audio id. An entry here wins over the persisted snapshot in
     * getAudioState, and updateAudioState removes the entry for state 0 instead of storing it.
     */
    @JvmField
    val audioStates = ConcurrentHashMap<Long, Int>()
    /**
     * Cache of each record's local and remote version, last sync time and stored sync state, so
     * getAudioState can answer without reading the database. It is filled by cacheRecordSnapshot
     * and rebuilt by reloadRecordSnapshots.
     */
    @JvmField
    val recordSnapshots = ConcurrentHashMap<Long, AudioStateSnapshot>()
    /**
     * Copy-on-write, so the notify methods can iterate while listeners are added or removed,
     * without an exception and without seeing a half-updated set.
     */
    @JvmField
    val stateListeners = CopyOnWriteArraySet<SyncProgressNotifier>()
    /**
     * Retry attempts per taskKey. scheduleRetry raises the count, markTaskQueued removes it when a
     * task runs or is dropped for auth, and it is removed once five retries are used up.
     */
    @JvmField
    val retryCounts = ConcurrentHashMap<String, Int>()
    /**
     * Poll interval in seconds. startPolling raises anything below 60 to 60, so the default of 900
     * posts the poll 900 000 ms later.
     */
    @JvmField
    @Volatile
    var pollIntervalSec = 900L
    /**
     * Rewritten from config.enabled on every resolveActiveContext call. While it is false,
     * scheduleRetry schedules nothing and getAudioState reports 5 for every positive id.
     */
    @JvmField
    @Volatile
    var syncEnabled = false
    /**
     * Reason of the latest enqueueCallback call. When several calls land inside the one-second
     * window, only the last reason is kept.
     */
    @JvmField
    @Volatile
    var pendingCallbackReason = "init"
    @JvmField
    @Volatile
    var lastSyncTag: String? = null
    /**
     * Key of the last auth event that notifyAuthRequired sent; an equal key is dropped.
     * resolveActiveContext clears it after a fully successful resolve, so the next failure is
     * reported again.
     */
    @JvmField
    @Volatile
    var lastAuthEventKey: String? = null
    @JvmField
    @Volatile
    var lastRequestKey: String? = null

    /**
     * Posts to the main looper. The debounced callback, the poll, retry timers and per-audio
     * notifications all run on the main thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so removeCallbacks in enqueueCallback and stopPolling can cancel the
     * pending post.
     */
    @JvmField
    val callbackTask = DebounceTask()
    /**
     * A single instance, so startPolling can remove an earlier post before posting again, which
     * leaves at most one pending poll.
     */
    @JvmField
    val pollingTask = PollRunnable()

    // 云端 STT 目录中允许同步的文件名
    @JvmField
    val sttFileNames = hashSetOf(
        "stt.srcconf", "stt.srccon", "stt_gg.srcconf", "stt_gg.srccon", "speakers.srcconf",
        "speakers.srccon", "summary.srcconf", "summary.srccon", "flags.srcconf", "flags.srccon", "flags.points",
        "points.points", "flags.json", "translate.json", "tags.json",
    )

    /**
     * Collects the audio file and its side files into a CloudLocalPackage and works out the remote
     * paths. The version is one above the larger of the record's local and remote versions, never
     * below 1: local 3 and remote 5 give 6, and both 0 give 1. Each side file is copied under its
     * fixed remote name and listed in tempFiles, so uploadPackage can delete the copies on every
     * exit. When the audio file is missing, it sets state 4 and returns null.
     */
    @JvmStatic
    fun buildUploadPackage(g: AudioRecordItem, d: ActiveContext): PreparedLocalUpload? {
        // State 2 is set before any work, so listeners see activity even when building fails.
        updateAudioState(2, g.audio.id, "upload_prepare")
        val a1 = g.audio
        // getOrCreateRecord always yields a record, so cloudRecordId and fileName can be read even
        // for audio that has never synced.
        val r = repository.getOrCreateRecord(a1.id, d.providerType)
        cacheRecordSnapshot(r)
        val version = (maxOf(r.localVersion, r.remoteVersion) + 1L).coerceAtLeast(1L)
        val updatedAt = System.currentTimeMillis()
        val cloudRecordId = r.cloudRecordId
        val audioFile = File(a1.path)
        val p: CloudLocalPackage?
        if (!audioFile.exists()) {
            p = null
        } else {
            // Audio with no cloud id yet is packaged under an id built from its local id; audio 42
            // becomes local_42.
            val packageId = cloudRecordId ?: "local_${a1.id}"
            val tempFiles = ArrayList<File>()
            val sttFiles = LinkedHashMap<String, File>()
            val coroutineContext = EmptyCoroutineContext
            // Each lookup is a suspending call run through runBlocking, so the calling thread
            // waits for it to finish.
            val sttFile = runBlocking(coroutineContext) { cloudSyncStep1(g) }
            // A lookup result is added only when it exists. A missing file leaves its key out of
            // sttFiles rather than failing the package.
            if (sttFile != null && sttFile.exists()) {
                val copy = o3_2.b(sttFile, "stt.srcconf")
                tempFiles.add(copy)
                sttFiles["stt.srcconf"] = copy
            }
            val googleSttFile = runBlocking(coroutineContext) { cloudSyncStep2(g) }
            if (googleSttFile != null && googleSttFile.exists()) {
                val copy = o3_2.b(googleSttFile, "stt_gg.srcconf")
                tempFiles.add(copy)
                sttFiles["stt_gg.srcconf"] = copy
            }
            val flagsFile = runBlocking(coroutineContext) { cloudSyncStepInit(g) }
            if (flagsFile != null && flagsFile.exists()) {
                val copy = o3_2.b(flagsFile, "flags.srcconf")
                tempFiles.add(copy)
                sttFiles["flags.srcconf"] = copy
            }
            val speakersFile = runBlocking(coroutineContext) { AudioCloudRouter.getSpeakerFile(g) }
            if (speakersFile != null && speakersFile.exists()) {
                val copy = o3_2.b(speakersFile, "speakers.srcconf")
                tempFiles.add(copy)
                sttFiles["speakers.srcconf"] = copy
            }
            val summaryPath = a1.summaryPath
            // Summary, tags and translation files are added only when their length is above 0. The
            // STT, Google STT, flags and speaker files only need to exist.
            if (!summaryPath.isNullOrEmpty()) {
                val summaryFile = File(summaryPath)
                if (summaryFile.exists() && summaryFile.length() > 0L) {
                    val copy = o3_2.b(summaryFile, "summary.srcconf")
                    tempFiles.add(copy)
                    sttFiles["summary.srcconf"] = copy
                }
            }
            val tagsFile = runBlocking(coroutineContext) { AudioCloudRouter.getTagsFile(g) }
            if (tagsFile != null && tagsFile.exists() && tagsFile.length() > 0L) {
                val copy = o3_2.b(tagsFile, "tags.json")
                tempFiles.add(copy)
                sttFiles["tags.json"] = copy
            }
            val translateDir = AppUtils.translateDir(a1.id.toString())
            if (translateDir != null && translateDir.exists()) {
                val translateFile = File(translateDir, "translate.json")
                if (translateFile.exists() && translateFile.length() > 0L) {
                    val copy = o3_2.b(translateFile, "translate.json")
                    tempFiles.add(copy)
                    sttFiles["translate.json"] = copy
                }
            }
            // The meta holds the package id, the audio's current file name, the new version, the
            // build time and the local audio id.
            val meta = CloudMeta(packageId, audioFile.name, version, updatedAt, a1.id)
            p = CloudLocalPackage(meta, audioFile, sttFiles, tempFiles)
        }
        if (p == null) {
            updateAudioState(4, a1.id, "build_cloud_package_failed")
            return null
        }
        // Remote layout: the audio goes to AudioFiles/<name>, and its side files go to
        // AudioSTTFiles/<folder>, where AppUtils.sttFolderName derives the folder from the same
        // name.
        val we = p.meta.fileName
        val re = "AudioFiles/$we"
        val re6 = "AudioSTTFiles/${AppUtils.sttFolderName(we)}"
        val oldName = r.fileName
        // When the audio was renamed locally since the record last stored a name, the remote audio
        // and its STT folder are moved to the new paths before upload, so the upload lands on the
        // moved file. Only the audio move's result is checked.
        if (!oldName.isNullOrEmpty() && oldName != we) {
            val oldRemote = "AudioFiles/$oldName"
            val oldSttRemote = "AudioSTTFiles/${AppUtils.sttFolderName(oldName)}"
            val moved = d.adapter.moveFile(d.accountId, oldRemote, re)
            d.adapter.moveFile(d.accountId, oldSttRemote, re6)
            if (!moved) {
                e1_2.o(
                    "CloudSync",
                    "move_audio_failed audioId=${a1.id} from=$oldRemote; clearing fingerprint to force fresh upload",
                )
                // Clearing the fingerprint makes uploadPackage find no stored fingerprint and send
                // the audio and every side file in full.
                repository.setUploadedFingerprint(a1.id, emptyMap())
            }
        }
        return PreparedLocalUpload(g, p, re, re6, we)
    }

    /**
     * Runs this provider's unsent ops (state 0), oldest first. Any op that is not DELETE is marked
     * state 1 with no other work. A DELETE makes two adapter calls, one for the audio path and one
     * for the STT folder. Only when both return true is the op marked 1 and the local sync record
     * removed; otherwise the op is marked 2. runMergePipeline calls this right after running the
     * failed-ops requeue statement.
     */
    @JvmStatic
    fun drainPendingOps(d: ActiveContext) {
        val providerName = d.providerType.name
        val dao = repository.dao
        // The query is built and mapped by hand. The cursor is closed and the query released in
        // finally, even when a column is missing and getColumnIndexOrThrow throws.
        val query = RoomSqlQuery.acquire(
            1,
            "SELECT * FROM cloud_sync_oplog WHERE state = 0 AND provider = ? ORDER BY createTime ASC",
        )
        query.bindString(1, providerName)
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(database, query, false, null)
        val ops = try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val localAudioIdIndex = getColumnIndexOrThrow(cursor, "localAudioId")
            val cloudRecordIdIndex = getColumnIndexOrThrow(cursor, "cloudRecordId")
            val providerIndex = getColumnIndexOrThrow(cursor, "provider")
            val opTypeIndex = getColumnIndexOrThrow(cursor, "opType")
            val payloadIndex = getColumnIndexOrThrow(cursor, "payload")
            val stateIndex = getColumnIndexOrThrow(cursor, "state")
            val createTimeIndex = getColumnIndexOrThrow(cursor, "createTime")
            val updateTimeIndex = getColumnIndexOrThrow(cursor, "updateTime")
            val result = ArrayList<CloudSyncOpLogEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val op = CloudSyncOpLogEntity()
                op.id = cursor.getLong(idIndex)
                op.localAudioId = cursor.getLong(localAudioIdIndex)
                op.cloudRecordId = if (cursor.isNull(cloudRecordIdIndex)) null else cursor.getString(cloudRecordIdIndex)
                op.provider = if (cursor.isNull(providerIndex)) null else cursor.getString(providerIndex)
                op.opType = if (cursor.isNull(opTypeIndex)) null else cursor.getString(opTypeIndex)
                op.payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
                op.state = cursor.getInt(stateIndex)
                op.createTime = cursor.getLong(createTimeIndex)
                op.updateTime = cursor.getLong(updateTimeIndex)
                result.add(op)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
        for (op in ops) {
            if (op.opType != "DELETE") {
                dao.updateSyncState(1, op.id, System.currentTimeMillis())
                continue
            }
            val payload = op.payload
            // A non-empty payload is taken as the remote file name; otherwise the name comes from
            // the local sync record. When neither gives a name, the op is marked 1 because there
            // is no remote path to act on.
            val name = if (!payload.isNullOrEmpty()) {
                payload
            } else {
                dao.getRecordByLocalAudioId(op.localAudioId)?.fileName
            }
            if (name.isNullOrEmpty()) {
                dao.updateSyncState(1, op.id, System.currentTimeMillis())
                continue
            }
            val rf = d.adapter.createFolder(d.accountId, "AudioFiles/$name")
            val rt = d.adapter.createFolder(d.accountId, "AudioSTTFiles/${AppUtils.sttFolderName(name)}")
            // If either call returns false, the op is marked 2 and the local record is kept, so
            // its cloud binding is still there for a later attempt.
            if (!rf || !rt) {
                dao.updateSyncState(2, op.id, System.currentTimeMillis())
                continue
            }
            dao.updateSyncState(1, op.id, System.currentTimeMillis())
            database.assertNotSuspendingTransaction()
            // The record row is removed in its own transaction. The statement is released in
            // finally whether or not the delete throws.
            val deleteStatement = dao.deleteRecordStatement
            val statement = deleteStatement.acquire()
            statement.bindLong(1, op.localAudioId)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteStatement.release(statement)
            }
            // The cached snapshot and state are dropped too, so getAudioState returns 0 for this
            // id (5 while sync is off). Listeners and the debounced callback then hear of the
            // removal.
            recordSnapshots.remove(op.localAudioId)
            audioStates.remove(op.localAudioId)
            notifyCloudStateChanged(op.localAudioId)
            enqueueCallback("callback_delete")
        }
    }

    /**
     * Launches at most one ProcessQueueTask while queueRunning is set. compareAndSet lets only the
     * first caller through, and later callers return at once without launching anything.
     */
    @JvmStatic
    fun processQueue() {
        if (!queueRunning.compareAndSet(false, true)) {
            return
        }
        val requestTime = System.currentTimeMillis()
        e1_2.i("CloudSync", "processQueue dispatched queueSize=${taskQueue.size}")
        CallbackConstants.INSTANCE.launchDefault(ProcessQueueTask(requestTime))
    }

    /**
     * Uploads one audio by id. l is the local audio id, s1 the reason, and z1 whether to post the
     * debounced callback on success. d0 is a context that is already resolved; passing it skips
     * resolveActiveContext, as drainHighPriorityUploads does. With no context, an AUTH_FATAL
     * failure sets state 4 and raises the auth event, and any other failure goes through
     * retryLater. Audio that is unknown or flagged is set back to state 0 and skipped.
     */
    @JvmStatic
    fun processUpload(
        l: Long,
        s1: String,
        z1: Boolean,
        d0: ActiveContext?,
    ) {
        val t0 = System.currentTimeMillis()
        e1_2.i("CloudSync", "processUpload enter audioId=$l reason=$s1 override=${d0 != null}")
        // A given context is wrapped with no failure, so that path never reaches retryLater.
        val d = if (d0 != null) ActiveContextResult(d0, null) else resolveActiveContext()
        e1_2.i("CloudSync", "processUpload activeContextResolved audioId=$l dtMs=${System.currentTimeMillis() - t0}")
        val c = d.context
        if (c == null) {
            val task = UploadRecord(l, s1)
            val failure = d.failure
            if (failure?.category == CloudSyncContextFailureCategory.AUTH_FATAL) {
                markTaskQueued(taskKey(task))
                updateAudioState(4, l, "auth_required_no_retry")
                notifyAuthRequired(failure)
            } else {
                retryLater(task, failure)
            }
            return
        }
        val accountId = c.accountId
        val adapter = c.adapter
        // Clears the retry count for this upload's key, now that the upload runs with a context.
        markTaskQueued(taskKey(UploadRecord(l, s1)))
        updateAudioState(2, l, "process_upload")
        val startPrepareUploadMillis = System.currentTimeMillis()
        val myAudio = AudioManager2.getInstance().findById(l.toString())
        if (myAudio == null || myAudio.isFlagged) {
            updateAudioState(0, l, "upload_skip")
            return
        }
        // The fast path runs only for reasons starting with rename_or_tag, matched
        // case-sensitively. Every return@fastPath falls through to the full upload below. Only the
        // success branch returns from processUpload.
        if (s1.startsWith("rename_or_tag", ignoreCase = false)) {
            // 仅改名时尝试直接移动云端文件并更新元数据，失败则回退为完整上传
            run fastPath@{
                // The fast path falls back to a full upload when the local file is missing, there
                // is no cloud record, the remote index is missing or unreadable, or the remote
                // name already equals the local name.
                val localAudio = File(myAudio.audio.path)
                if (!localAudio.exists()) {
                    e1_2.o("CloudSync", "rename fast path skip: local file missing audioId=$l")
                    return@fastPath
                }
                val newName = localAudio.name
                val record = repository.dao.getRecordByLocalAudioId(l)
                val cloudRecordId = record?.cloudRecordId
                if (record == null || cloudRecordId.isNullOrEmpty()) {
                    e1_2.i("CloudSync", "rename fast path skip: no cloud record audioId=$l")
                    return@fastPath
                }
                // An adapter exception is treated the same as a missing remote index.
                val remoteIndex = runCatching { adapter.getRecordIndex(accountId, cloudRecordId) }
                    .onFailure {
                        e1_2.o("CloudSync", "rename fast path getRecordIndex failed audioId=$l cloudRecordId=$cloudRecordId error=${it.message}")
                    }
                    .getOrNull()
                if (remoteIndex == null) {
                    e1_2.i("CloudSync", "rename fast path fallback upload: remote missing audioId=$l cloudRecordId=$cloudRecordId")
                    return@fastPath
                }
                val remoteFileName = remoteIndex.meta.fileName
                if (newName == remoteFileName) {
                    e1_2.i("CloudSync", "rename fast path fallback upload: name unchanged audioId=$l")
                    return@fastPath
                }
                val startRenameUploadMillis = System.currentTimeMillis()
                // The old remote name is the one stored on the record, or the remote index's name
                // when the record has none. With a stored name a.wav and a local file now named
                // b.wav, AudioFiles/a.wav moves to AudioFiles/b.wav.
                val oldName = record.fileName?.takeIf { it.isNotEmpty() } ?: remoteFileName
                val oldRemotePath = "AudioFiles/$oldName"
                val newRemotePath = "AudioFiles/$newName"
                val oldSttRemotePath = "AudioSTTFiles/${AppUtils.sttFolderName(oldName)}"
                val newSttRemotePath = "AudioSTTFiles/${AppUtils.sttFolderName(newName)}"
                val audioMoved = runCatching {
                    adapter.moveFile(accountId, oldRemotePath, newRemotePath)
                }.getOrElse {
                    e1_2.o(
                        "CloudSync",
                        "rename fast path move audio failed from=$oldRemotePath to=$newRemotePath error=${it.message}",
                    )
                    false
                }
                if (!audioMoved) {
                    e1_2.i("CloudSync", "rename fast path fallback upload: move audio failed audioId=$l")
                    return@fastPath
                }
                // When both names map to the same STT folder, no folder move is attempted.
                if (oldSttRemotePath != newSttRemotePath) {
                    val sttMoved = runCatching {
                        adapter.moveFile(accountId, oldSttRemotePath, newSttRemotePath)
                    }.getOrElse {
                        e1_2.o(
                            "CloudSync",
                            "rename fast path move stt failed from=$oldSttRemotePath to=$newSttRemotePath error=${it.message}",
                        )
                        false
                    }
                    // A failed STT folder move is accepted only when listing the old folder gives
                    // no entries, or the listing itself fails. If entries are there, the fast path
                    // gives up, and the full upload writes the side files into the new folder.
                    if (!sttMoved) {
                        val sttEntries = runCatching { adapter.listIndexes(accountId, oldSttRemotePath) }
                            .getOrElse { emptyList() }
                        if (sttEntries.isNotEmpty()) {
                            e1_2.i("CloudSync", "rename fast path fallback upload: move stt failed audioId=$l")
                            return@fastPath
                        }
                        e1_2.i("CloudSync", "rename fast path skip stt move: source folder absent path=$oldSttRemotePath")
                    }
                }
                // Same version rule as buildUploadPackage: one above the larger of the local and
                // remote versions, and at least 1.
                val newVersion = (maxOf(record.localVersion, record.remoteVersion) + 1L).coerceAtLeast(1L)
                val updatedAt = System.currentTimeMillis()
                // The cloud record id comes from the remote index, so the renamed file keeps its
                // remote identity.
                val updatedMeta = CloudMeta(remoteIndex.meta.cloudRecordId, newName, newVersion, updatedAt, l)
                val metaUpdated = runCatching {
                    adapter.updateMeta(accountId, newRemotePath, updatedMeta)
                }.getOrElse {
                    e1_2.o(
                        "CloudSync",
                        "rename fast path update metadata failed path=$newRemotePath error=${it.message}",
                    )
                    false
                }
                // Only a successful metadata update ends processUpload here. The record first
                // takes the new name, version and time, and its snapshot is refreshed before state
                // 3 is set.
                if (metaUpdated) {
                    repository.markRemoteApplied(l, c.providerType, updatedMeta.cloudRecordId, newName, newVersion, updatedAt)
                    repository.dao.getRecordByLocalAudioId(l)?.let { cacheRecordSnapshot(it) }
                    updateAudioState(3, l, "rename_fast_path_success")
                    e1_2.n(
                        "CloudSync",
                        "rename fast path success audioId=$l oldName=$oldName newName=$newName costMs=${System.currentTimeMillis() - startRenameUploadMillis}",
                    )
                    if (z1) {
                        enqueueCallback("callback_rename_fast_path")
                    }
                    return
                }
                e1_2.i("CloudSync", "rename fast path fallback upload: metadata update failed audioId=$l")
            }
        }
        // A null package means buildUploadPackage has already set state 4.
        val prepared = buildUploadPackage(myAudio, c) ?: return
        val prepareCost = System.currentTimeMillis() - startPrepareUploadMillis
        e1_2.i("CloudSync", "processUpload prepared audioId=$l prepareDtMs=$prepareCost")
        uploadPackage(prepared, c, z1)
    }

    /**
     * Rebuilds recordSnapshots from every stored record. The read comes before clear, so a failing
     * read leaves the old cache in place. Between clear and refill, getAudioState may return 0 for
     * ids it has not reached yet.
     */
    @JvmStatic
    fun reloadRecordSnapshots() {
        val all = repository.dao.getAllRecords()
        recordSnapshots.clear()
        all.forEach { cacheRecordSnapshot(it) }
        e1_2.i("CloudSync", "reloadRecordSnapshots count=${recordSnapshots.size}")
    }

    /**
     * Uses the index's audio modification time when it is present and above 0, else the meta
     * update time. With audioModifiedAt null and updatedAt 1000 the result is 1000. align,
     * pickBestMatch, isSameAudioContent and the fresh-rebind decision all read time through this.
     */
    @JvmStatic
    fun effectiveRemoteUpdatedAt(index: CloudRecordIndex): Long {
        return index.audioModifiedAt?.takeIf { it > 0L } ?: index.meta.updatedAt
    }

    /**
     * One sync pass in mode k0. It requeues failed ops and drains the op log, reads the remote
     * input, builds a plan, applies remote changes, uploads the local winners, and stores the next
     * cursor. INCREMENTAL asks for changes since the stored cursor; the other modes list every
     * record and treat the listing as complete. SWITCH_DRAIN builds a download-only plan, uploads
     * nothing and saves no cursor. A failure while reading input returns MergeOutcome.DEFAULT
     * before any plan, download or cursor write.
     */
    @JvmStatic
    fun runMergePipeline(d0: ActiveContext, k0: ConsumeCallback, s1: String): MergeOutcome {
        val pipelineStartTime = System.currentTimeMillis()
        val providerType = d0.providerType
        val dao = repository.dao
        val database = dao.database

        // 重置上次失败的操作
        val requeueTime = System.currentTimeMillis()
        // The requeue runs in its own transaction, bound to the current time and the provider
        // name. A count above 0 is only logged.
        database.assertNotSuspendingTransaction()
        val requeueStatement = dao.requeueFailedOpsStatement
        val statement = requeueStatement.acquire()
        statement.bindLong(1, requeueTime)
        statement.bindString(2, providerType.name)
        database.beginTransaction()
        val requeued = try {
            statement.executeUpdateDelete().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
            requeueStatement.release(statement)
        }
        if (requeued > 0) {
            e1_2.n("CloudSync", "requeueFailedOps mode=$k0 reason=$s1 count=$requeued")
        }
        // 执行待处理的 DELETE 等操作
        drainPendingOps(d0)

        val adapter = d0.adapter
        val accountId = d0.accountId

        // Bootstrap makes one extra adapter call before reading. Any exception from it is
        // swallowed and counted as 0.
        if (k0 == ConsumeCallback.BOOTSTRAP) {
            val cleaned = runCatching { adapter.getRemoteVersion(accountId) }.getOrDefault(0)
            if (cleaned > 0) e1_2.n("CloudSync", "cleanupConflictCopies removed=$cleaned")
        }

        // 获取同步边界 (Cursor)
        val loadStartTime = System.currentTimeMillis()
        // Cursor rows are keyed by provider name and account id, so provider P with account a1
        // reads row P:a1. A missing row yields a null cursor, which is passed to getChangedIndexes
        // unchanged.
        val validCursor = if (k0 == ConsumeCallback.INCREMENTAL) {
            val cursorKey = "${providerType.name}:$accountId"
            val query = RoomSqlQuery.acquire(1, "SELECT * FROM cloud_sync_cursor WHERE id = ? LIMIT 1")
            query.bindString(1, cursorKey)
            database.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(database, query, false, null)
            val state = try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val providerIndex = getColumnIndexOrThrow(cursor, "provider")
                val accountIdIndex = getColumnIndexOrThrow(cursor, "accountId")
                val cursorIndex = getColumnIndexOrThrow(cursor, "cursor")
                val updatedAtIndex = getColumnIndexOrThrow(cursor, "updatedAt")
                if (cursor.moveToFirst()) {
                    val entity = CloudSyncCursorEntity()
                    entity.id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                    entity.provider = if (cursor.isNull(providerIndex)) null else cursor.getString(providerIndex)
                    entity.accountId = if (cursor.isNull(accountIdIndex)) null else cursor.getString(accountIdIndex)
                    entity.cursor = if (cursor.isNull(cursorIndex)) null else cursor.getString(cursorIndex)
                    entity.updatedAt = cursor.getLong(updatedAtIndex)
                    entity
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
            state?.cursor
        } else null

        // 拉取远端输入并构建计划
        val input = runCatching {
            // Reading input is all or nothing. Any adapter exception returns from the whole pass,
            // so no cursor is saved and the next incremental pass starts again from the stored
            // one.
            if (k0 == ConsumeCallback.INCREMENTAL) {
                val changed = adapter.getChangedIndexes(accountId, validCursor)
                // Incremental input counts as complete only when the adapter reports a full
                // snapshot. buildMergePlan resets bindings and uploads unmatched audio only when
                // the input is complete.
                MergeSyncInput(changed.nextCursor, changed.indexes, changed.isFullSnapshot)
            } else {
                // Non-incremental modes fetch the next cursor first and then list every record,
                // marking the input complete.
                val nextCursor = adapter.getChanges(accountId).nextCursor
                val list = adapter.listRecords(accountId)
                MergeSyncInput(nextCursor, list, true)
            }
        }.getOrElse {
            return MergeOutcome.DEFAULT
        }
        val loadCost = System.currentTimeMillis() - loadStartTime
        e1_2.i("CloudSync", "timing[$k0] loadSyncInput costMs=$loadCost count=${input.indexes.size} fullSnapshot=${input.remoteSnapshotComplete}")

        val plan = if (k0 == ConsumeCallback.SWITCH_DRAIN) {
            buildSwitchDrainPlan(input.indexes, d0)
        } else {
            buildMergePlan(input.indexes, d0, input.remoteSnapshotComplete)
        }

        // 应用远端变更 (Remote Apply)
        val remoteStartTime = System.currentTimeMillis()
        // Remote changes are applied before any local upload. applyRemoteTasksAtomic also runs
        // queued single uploads between its tasks.
        val remoteStats = applyRemoteTasksAtomic(d0, plan.remoteApplyTasks)
        val remoteCost = System.currentTimeMillis() - remoteStartTime
        e1_2.i("CloudSync", "timing[$k0] remoteAtomic costMs=$remoteCost synced=${remoteStats.synced} failed=${remoteStats.failed}")

        // 处理本地上传 (Local Upload)
        val localUploadAudios = plan.localUploadAudios
        // Local uploads run one after another on this thread, with no callback each. A null
        // package is skipped and does not count as synced.
        val uploadCount = if (k0 == ConsumeCallback.SWITCH_DRAIN) 0 else {
            val localStartTime = System.currentTimeMillis()
            var synced = 0
            for (g in localUploadAudios) {
                val prepared = buildUploadPackage(g, d0) ?: continue
                if (uploadPackage(prepared, d0, false)) {
                    synced++
                }
            }
            e1_2.i("CloudSync", "timing[$k0] localAtomic costMs=${System.currentTimeMillis() - localStartTime} synced=$synced")
            synced
        }

        // 持久化游标
        if (k0 != ConsumeCallback.SWITCH_DRAIN) {
            // An empty next cursor is not saved, so the stored one stays. The row is written
            // through dao.fileDeleter in a transaction, under the same provider:account key the
            // incremental read uses.
            val nextCursor = input.nextCursor
            if (nextCursor.isNotEmpty()) {
                val entity = CloudSyncCursorEntity()
                entity.id = "${providerType.name}:$accountId"
                entity.provider = providerType.name
                entity.accountId = accountId
                entity.cursor = nextCursor
                entity.updatedAt = System.currentTimeMillis()
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    dao.fileDeleter.insert(entity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }

        e1_2.n("CloudSync", "runMergePipeline mode=$k0 reason=$s1 remoteApply=${plan.remoteApplyTasks.size} localUpload=${localUploadAudios.size} remoteSynced=${remoteStats.synced} remoteFailed=${remoteStats.failed} localSynced=$uploadCount")
        e1_2.i("CloudSync", "timing[$k0] total costMs=${System.currentTimeMillis() - pipelineStartTime}")

        // Success is reported even when some remote tasks failed; the failed count is passed back
        // beside it.
        return MergeOutcome(true, remoteStats.failed)
    }

    /**
     * Debounces the callback. Each call cancels the pending callbackTask and posts it again one
     * second later, so five calls 200 ms apart run it once, one second after the last call.
     */
    @JvmStatic
    fun enqueueCallback(reason: String) {
        pendingCallbackReason = reason
        callbackScheduled.set(true)
        mainHandler.removeCallbacks(callbackTask)
        mainHandler.postDelayed(callbackTask, 1_000L)
    }

    /**
     * Retries a task with backoff, at most five times per taskKey. The first retry waits 15 s.
     * Each later one waits 15 s times 2 to the power of the previous count, capped at 300 s, so
     * attempts 1 to 5 wait 15, 30, 60, 120 and 240 s. A sixth failure removes the count and, for
     * an upload, sets state 4. Nothing is scheduled while sync is disabled, and the count is then
     * left unchanged.
     */
    @JvmStatic
    fun scheduleRetry(task: SyncTrigger) {
        if (!syncEnabled) {
            return
        }
        val key = taskKey(task)
        val previous = retryCounts[key] ?: 0
        val retry = previous + 1
        if (retry in 1..5) {
            retryCounts[key] = retry
            var delayMs = 15_000L
            if (retry > 1) {
                delayMs = ((1L shl previous.coerceAtMost(20)) * 15_000L).coerceAtMost(300_000L)
            }
            // The retried task is rebuilt with ReasonText.forRetry applied to its reason. Any
            // trigger that is not one of the three listed is retried as ProcessOps.INSTANCE.
            val retryTask = when (task) {
                is BootstrapSync -> BootstrapSync(ReasonText.forRetry(task.reason))
                is IncrementalMerge -> IncrementalMerge(ReasonText.forRetry(task.reason))
                is UploadRecord -> UploadRecord(task.audioId, ReasonText.forRetry(task.reason))
                else -> ProcessOps.INSTANCE
            }
            e1_2.o("CloudSync", "requeue task=$retryTask attempt=$retry delayMs=$delayMs")
            // The timer runs on the main thread, but it only enqueues the task and calls
            // processQueue; the sync work runs in ProcessQueueTask.
            mainHandler.postDelayed({
                enqueueTask(retryTask, "retry")
                processQueue()
            }, delayMs)
            return
        }
        retryCounts.remove(key)
        e1_2.o("CloudSync", "retry exhausted task=$task key=$key max=5")
        if (task is UploadRecord) {
            updateAudioState(4, task.audioId, "retry_exhausted")
        }
    }

    /**
     * Records the state of the local files right after a remote apply: audio size and mtime, plus
     * a fingerprint for each entry returned by o3_2.c. uploadPackage compares against these, so
     * audio that was just downloaded is not sent back unless it changes later. A missing audio
     * file stores nothing, and any exception is swallowed.
     */
    @JvmStatic
    fun storeLocalFingerprints(myAudio: AudioRecordItem) {
        val audio = myAudio.audio
        runCatching {
            val file = File(audio.path)
            if (file.exists()) {
                val fingerprints = HashMap<String, String>()
                fingerprints["__audio_size__"] = file.length().toString()
                fingerprints["__audio_mtime__"] = file.lastModified().toString()
                for ((key, value) in o3_2.c(myAudio)) {
                    val fingerprint = fingerprintOf(value)
                    if (fingerprint != null) {
                        fingerprints[key] = fingerprint
                    }
                }
                repository.setUploadedFingerprint(audio.id, fingerprints)
            }
        }
    }

    /**
     * Sorts by two keys. Candidates whose positive size equals the local size come first, then the
     * rest in order of distance between the local mtime and effectiveRemoteUpdatedAt. For a local
     * file of 1000 bytes, A with 1000 bytes and 5 s off beats B with 999 bytes and 0 s off,
     * because size is checked first. An empty list gives null, and a single candidate is returned
     * without checks.
     */
    @JvmStatic
    fun pickBestMatch(localFile: File, candidates: List<CloudRecordIndex>): CloudRecordIndex? {
        if (candidates.size <= 1) return candidates.firstOrNull()
        val localSize = localFile.length()
        val localTime = localFile.lastModified()
        val matched = candidates.sortedWith(
            compareBy<CloudRecordIndex>(
                {
                    val size = it.audioSizeBytes
                    if (size != null && size > 0L && localSize == size) 0 else 1
                },
                { abs(localTime - effectiveRemoteUpdatedAt(it)) },
            ),
        )
        return matched.firstOrNull()
    }

    /**
     * Sets one audio's state in memory, and for states 3 and 4 also in the database and the cached
     * snapshot. State 0 removes the memory entry, so getAudioState falls back to the snapshot.
     * Listeners hear only when getAudioState reads differently before and after. With sync off
     * both reads are 5, so nothing is sent. Ids of 0 or below are ignored.
     */
    @JvmStatic
    fun updateAudioState(state: Int, audioId: Long, reason: String) {
        if (audioId <= 0L) {
            return
        }
        val oldState = getAudioState(audioId)
        if (state == 0) {
            audioStates.remove(audioId)
        } else {
            audioStates[audioId] = state
        }
        if (state == 3 || state == 4) {
            val dao = repository.dao
            val database = dao.database
            database.assertNotSuspendingTransaction()
            val updateStatement = dao.recordUpdater
            val statement = updateStatement.acquire()
            statement.bindLong(1, state.toLong())
            statement.bindLong(2, audioId)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                updateStatement.release(statement)
            }
            // The snapshot keeps its versions and sync time and takes the new state. Audio without
            // a snapshot does not get one here.
            val snapshot = recordSnapshots[audioId]
            if (snapshot != null) {
                recordSnapshots[audioId] = AudioStateSnapshot(snapshot.localVersion, snapshot.remoteVersion, snapshot.lastSyncAt, state)
            }
        }
        val newState = getAudioState(audioId)
        if (oldState != newState) {
            e1_2.i("CloudSync", "audioStateChanged audioId=$audioId old=$oldState new=$newState reason=$reason")
            notifyCloudStateChanged(audioId)
        }
    }

    /**
     * Replaces any pending poll with one posted after the interval. This posts a single delayed
     * run and does not repeat it.
     */
    @JvmStatic
    fun startPolling() {
        mainHandler.removeCallbacks(pollingTask)
        val intervalSec = if (pollIntervalSec < 60L) 60L else pollIntervalSec
        val intervalMs = intervalSec * 1_000
        e1_2.i("CloudSync", "startPolling intervalMs=$intervalMs")
        mainHandler.postDelayed(pollingTask, intervalMs)
    }

    /**
     * Also cancels the pending debounced callback, so a callback queued just before stopping never
     * runs.
     */
    @JvmStatic
    fun stopPolling() {
        mainHandler.removeCallbacks(pollingTask)
        mainHandler.removeCallbacks(callbackTask)
    }

    /**
     * Brings an existing local audio in line with a remote record. It first tries to rename the
     * local file to the remote name, and only when the record is bound to this cloud id, the
     * content matches and only the name differs. Otherwise it downloads the remote audio. It
     * returns the applied result, or null after setting state 4.
     */
    @JvmStatic
    fun downloadExistingAudio(myAudio: AudioRecordItem, index: CloudRecordIndex, d: ActiveContext): RemoteAppliedResult? {
        updateAudioState(2, myAudio.audio.id, "download_existing_audio_start")
        val audio = myAudio.audio
        val originalPath = audio.path
        val currentFile = File(originalPath)
        // 先尝试在本地直接把文件改名为云端文件名，失败时回退为重新下载
        val reconcile = run reconcile@{
            // Every FallbackResult carries whether a later download should take a unique file
            // name. It is true when the file stays in place and the remote name may clash, and
            // false when renaming did not apply at all.
            if (!currentFile.exists()) {
                return@reconcile FallbackResult("rename_reconcile_local_missing", false)
            }
            val record = repository.dao.getRecordByLocalAudioId(audio.id)
            // The stored record must already hold this index's cloud id; a null record never
            // matches.
            val matched = record?.cloudRecordId == index.meta.cloudRecordId
            // A fresh cache is passed here, so the local hash is computed again on every call.
            val sameContent = isSameAudioContent(currentFile, index, LinkedHashMap())
            if (!matched || !sameContent || currentFile.name == index.meta.fileName) {
                return@reconcile FallbackResult("rename_reconcile_not_applicable", false)
            }
            val parentDir = currentFile.parentFile
                ?: return@reconcile FallbackResult("rename_reconcile_no_parent_dir", true)
            val targetFile = File(parentDir, index.meta.fileName)
            if (targetFile.absolutePath == currentFile.absolutePath) {
                return@reconcile RenamedResult(targetFile)
            }
            // An existing file at the target is never overwritten. The occupancy check only feeds
            // the log line.
            if (targetFile.exists()) {
                val occupiedByOtherAudio = isPathUsedByOtherAudio(audio.id, targetFile.absolutePath)
                e1_2.o(
                    "CloudSync",
                    "rename reconcile fallback: target occupied old=${currentFile.absolutePath} target=${targetFile.absolutePath} occupiedByOtherAudio=$occupiedByOtherAudio",
                )
                return@reconcile FallbackResult("rename_reconcile_target_occupied", true)
            }
            val renamed = runCatching { currentFile.renameTo(targetFile) }.getOrElse {
                e1_2.o("CloudSync", "rename reconcile fallback: local rename failed old=${currentFile.absolutePath} target=${targetFile.absolutePath} error=${it.message}")
                false
            }
            if (!renamed) {
                return@reconcile FallbackResult("rename_reconcile_move_failed", true)
            }

            val oldPath = currentFile.absolutePath
            val newPath = targetFile.absolutePath
            // The media store entry is moved along with the file. When no media id is found there
            // is nothing to update, and the rename stands.
            val context = App.appContext
            val mediaId = MediaUtils.getAudioIdByPath(oldPath)
            if (mediaId <= 0L) {
                e1_2.i("CloudSync", "rename reconcile gallery skip: no media id oldPath=$oldPath")
            } else {
                val galleryUpdated = runCatching { MediaUtils.renameMediaFile(context, oldPath, mediaId, newPath) }
                    .getOrElse { false }
                if (!galleryUpdated) {
                    // Restore local file when gallery update fails to keep both views consistent.
                    val rollback = runCatching { targetFile.renameTo(currentFile) }.getOrElse { false }
                    if (rollback) {
                        e1_2.o("CloudSync", "rename reconcile rollback success after gallery failure old=${currentFile.absolutePath} target=${targetFile.absolutePath}")
                        return@reconcile FailedResult("rename_reconcile_gallery_failed")
                    }
                    // When the rollback also fails, the audio record is pointed at the renamed
                    // file so it matches the disk, and the result is still reported as a failure.
                    myAudio.updatePath(targetFile.absolutePath)
                    audio.duration = kotlin.jvm.internal.i_2.L(targetFile.absolutePath)
                    AudioManager2.getInstance().updateInDatabase(myAudio)
                    return@reconcile FailedResult("rename_reconcile_rollback_failed")
                }
            }
            // Success path: the record takes the new path here, and the caller aligns mtime, reads
            // the duration and saves.
            myAudio.updatePath(targetFile.absolutePath)
            e1_2.n("CloudSync", "rename reconcile success audioId=${audio.id} oldPath=${currentFile.absolutePath} newPath=${targetFile.absolutePath}")
            RenamedResult(targetFile)
        }

        when (reconcile) {
            is RenamedResult -> {
                val renamedFile = reconcile.targetFile
                // align gives the file the remote time as its mtime, so later size-and-mtime
                // checks agree with the remote record.
                align(renamedFile, index)
                audio.duration = kotlin.jvm.internal.i_2.L(renamedFile.absolutePath)
                AudioManager2.getInstance().updateInDatabase(myAudio)
                return RemoteAppliedResult(index, myAudio)
            }
            is FailedResult -> {
                updateAudioState(4, audio.id, reconcile.reason)
            }
            is FallbackResult -> {
                val remoteFileName = index.meta.fileName
                val parentDir = currentFile.parentFile
                // A download target is only checked when the names differ. If a file already sits
                // at that path, the download is asked for a unique name instead of that path.
                val targetFile = if (currentFile.name != remoteFileName && parentDir != null) File(parentDir, remoteFileName) else null
                var preferUniqueDownload: Boolean
                if (targetFile != null && targetFile.absolutePath != currentFile.absolutePath && targetFile.exists()) {
                    val occupiedByOtherAudio = isPathUsedByOtherAudio(audio.id, targetFile.absolutePath)
                    e1_2.o(
                        "CloudSync",
                        "remote rename target conflict old=${currentFile.absolutePath} target=${targetFile.absolutePath} occupiedByOtherAudio=$occupiedByOtherAudio",
                    )
                    preferUniqueDownload = true
                } else {
                    preferUniqueDownload = false
                }
                // Reconcile's own flag takes priority. true always forces a unique name; otherwise
                // matching names force the plain one. A local a.wav with remote a.wav and
                // reconcile false downloads straight to a.wav in the record directory.
                if (reconcile.preferUniqueDownload) {
                    preferUniqueDownload = true
                } else if (currentFile.name == index.meta.fileName) {
                    preferUniqueDownload = false
                }
                val downloadedFile = downloadAudioFile(d, index.audioRemotePath, index.meta.fileName, preferUniqueDownload)
                // The audio is pointed at the downloaded file. The file at the original path is
                // not deleted.
                if (downloadedFile != null) {
                    if (audio.path != downloadedFile.absolutePath) myAudio.updatePath(downloadedFile.absolutePath)
                    align(downloadedFile, index)
                    audio.duration = kotlin.jvm.internal.i_2.L(downloadedFile.absolutePath)
                    AudioManager2.getInstance().updateInDatabase(myAudio)
                    val newPath = downloadedFile.absolutePath
                    if (originalPath != newPath) {
                        e1_2.n(
                            "CloudSync",
                            "superseded_path_detected oldPath=$originalPath newPath=$newPath action=no_auto_delete",
                        )
                    }
                    return RemoteAppliedResult(index, myAudio)
                }
                updateAudioState(4, audio.id, "download_existing_audio_failed")
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return null
    }

    /**
     * Downloads a record that exists only remotely, under a unique name, and registers it as a new
     * Audio whose createTime is the remote update time. It then reads the audio back through
     * newAudio.id after migratePaths. Null comes back when the download fails or that lookup finds
     * nothing.
     */
    @JvmStatic
    fun downloadNewAudio(index: CloudRecordIndex, d: ActiveContext): RemoteAppliedResult? {
        val savedFile = downloadAudioFile(d, index.audioRemotePath, index.meta.fileName, true) ?: return null

        val newAudio = Audio().apply {
            path = savedFile.absolutePath
            duration = kotlin.jvm.internal.i_2.L(savedFile.absolutePath)
            createTime = index.meta.updatedAt
            fromFlag = 2
        }
        align(savedFile, index)
        AudioManager2.getInstance().migratePaths(listOf(newAudio))
        val imported = AudioManager2.getInstance().findById(newAudio.id.toString()) ?: return null

        // State 2 stays set; applyRemoteTasksAtomic moves it to 3 or 4 after the STT step.
        updateAudioState(2, imported.audio.id, "download_new_audio_start")
        return RemoteAppliedResult(index, imported)
    }

    /**
     * Keys used for retry counts and markTaskQueued. Uploads are keyed per audio, so audio 42
     * gives upload:42. All bootstraps share one key, all incremental merges another, and every
     * other trigger a third, so their retries add up regardless of reason.
     */
    @JvmStatic
    fun taskKey(task: SyncTrigger): String {
        return when (task) {
            is BootstrapSync -> "bootstrap"
            is IncrementalMerge -> "incremental"
            is UploadRecord -> "upload:${task.audioId}"
            else -> "ops"
        }
    }

    /**
     * Overwrites the cached snapshot for the record's audio with its current versions, sync time
     * and stored state.
     */
    @JvmStatic
    fun cacheRecordSnapshot(record: AudioSyncEntity) {
        recordSnapshots[record.localAudioId] =
            AudioStateSnapshot(record.localVersion, record.remoteVersion, record.lastSyncAt, record.syncState)
    }

    /**
     * Uploads a prepared package, sending only what changed since the stored fingerprint. With no
     * stored fingerprint everything is sent. Otherwise the audio counts as changed when its size
     * or mtime differs, and a side file when its fingerprint differs or cannot be computed. When
     * nothing changed, state 3 is set and true returned without any remote call. Every exit
     * deletes the package's temporary copies, and true means uploaded or skipped.
     */
    @JvmStatic
    fun uploadPackage(prepared: PreparedLocalUpload, d: ActiveContext, notifyCallback: Boolean): Boolean {
        val startMillis = System.currentTimeMillis()
        val cloudPackage = prepared.cloudPackage
        val sttFiles = cloudPackage.sttFiles
        var diff = UploadDiff(sttFiles, false, false)
        val myAudio = prepared.myAudio
        val storedFingerprint = repository.getUploadedFingerprint(myAudio.audio.id)
        val accountId = d.accountId
        val adapter = d.adapter
        val audio = myAudio.audio
        if (storedFingerprint.isEmpty()) {
            e1_2.i("CloudSync", "upload diff: no stored fingerprint, full upload audioId=${audio.id}")
        } else {
            val audioFile = cloudPackage.audioFile
            val storedSize = storedFingerprint["__audio_size__"]?.toLongOrNull()
            val storedMtime = storedFingerprint["__audio_mtime__"]?.toLongOrNull()
            val audioChanged = storedSize == null || storedMtime == null ||
                audioFile.length() != storedSize || audioFile.lastModified() != storedMtime
            val changedSttFiles = LinkedHashMap<String, File>()
            for ((key, value) in sttFiles) {
                val fingerprint = fingerprintOf(value)
                if (fingerprint == null || storedFingerprint[key] != fingerprint) {
                    changedSttFiles[key] = value
                }
            }
            if (!audioChanged && changedSttFiles.isEmpty()) {
                e1_2.i("CloudSync", "upload diff: nothing changed (local fingerprint match) audioId=${audio.id}")
                diff = UploadDiff(emptyMap(), true, true)
            } else {
                // A changed audio is still skipped when the remote index has the same name,
                // ignoring case, and the same content, as with a file that was only touched. If
                // the index cannot be read, the audio is uploaded.
                val skipAudio = if (audioChanged) {
                    val remoteIndex = runCatching { adapter.getRecordIndex(accountId, cloudPackage.meta.cloudRecordId) }.getOrNull()
                    if (remoteIndex != null) isSameAudioBySttName(audioFile, remoteIndex, LinkedHashMap()) else false
                } else {
                    true
                }
                if (changedSttFiles.isNotEmpty()) {
                    e1_2.i("CloudSync", "upload diff: stt files to upload: ${changedSttFiles.keys}")
                }
                diff = UploadDiff(changedSttFiles, skipAudio, false)
            }
        }
        var filesToUpload = diff.sttFilesToUpload
        val skipAudio = diff.skipAudio
        e1_2.i(
            "CloudSync",
            "uploadAtomic diff audioId=${audio.id} dtMs=${System.currentTimeMillis() - startMillis} skipAudio=$skipAudio sttCount=${filesToUpload.size}",
        )
        if (diff.nothingChanged) {
            e1_2.i("CloudSync", "upload skip: nothing changed audioId=${audio.id}")
            deleteTempFiles(cloudPackage.tempFiles)
            updateAudioState(3, audio.id, "upload_skip_unchanged")
            if (notifyCallback) {
                enqueueCallback("callback_upload_skip")
            }
            return true
        }
        val audioPath = prepared.audioPath
        if (!skipAudio) {
            val audioStartMillis = System.currentTimeMillis()
            val uploaded = runCatching { adapter.uploadFile(cloudPackage.audioFile, accountId, audioPath) }.getOrDefault(false)
            e1_2.i(
                "CloudSync",
                "uploadAtomic audio audioId=${audio.id} dtMs=${System.currentTimeMillis() - audioStartMillis} ok=$uploaded size=${cloudPackage.audioFile.length()}",
            )
            if (!uploaded) {
                deleteTempFiles(cloudPackage.tempFiles)
                updateAudioState(4, audio.id, "upload_audio_failed")
                return false
            }
        }
        val metadataStartMillis = System.currentTimeMillis()
        // The metadata is written to the audio path whether or not the audio itself was sent in
        // this call.
        val updateMetadata: () -> Boolean = {
            runCatching { adapter.updateMeta(accountId, prepared.audioPath, cloudPackage.meta) }.getOrDefault(false)
        }
        // Re-upload is tried only when the audio was skipped and the first metadata write failed.
        // It then gets one more metadata write. If the re-upload fails, or the retried write
        // fails, the upload fails with state 4. A failed first write after the audio was actually
        // sent fails with no recovery.
        val reuploadAudio: () -> Boolean = {
            runCatching { adapter.uploadFile(cloudPackage.audioFile, accountId, prepared.audioPath) }.getOrDefault(false)
        }
        // 元数据更新失败且跳过了音频上传时，先补传音频再重试元数据
        val recovery = if (updateMetadata()) {
            MetadataRecoveryResult(true, false, false)
        } else if (!skipAudio) {
            MetadataRecoveryResult(false, false, false)
        } else if (!reuploadAudio()) {
            MetadataRecoveryResult(false, false, true)
        } else {
            val updated = updateMetadata()
            MetadataRecoveryResult(updated, updated, true)
        }
        e1_2.i(
            "CloudSync",
            "uploadAtomic metadata audioId=${audio.id} dtMs=${System.currentTimeMillis() - metadataStartMillis} ok=${recovery.metadataUpdated} recovery=${recovery.attemptedAudioRecovery}",
        )
        if (!recovery.metadataUpdated) {
            if (recovery.attemptedAudioRecovery) {
                e1_2.o("CloudSync", "upload recover: metadata retry still failed audioId=${audio.id} path=$audioPath")
            }
            deleteTempFiles(cloudPackage.tempFiles)
            updateAudioState(4, audio.id, "update_metadata_failed")
            return false
        }
        // forceUploadAllStt is true only after a recovery re-upload whose retried metadata write
        // succeeded. Then every side file in the package is sent, not only the changed ones.
        if (recovery.forceUploadAllStt) {
            filesToUpload = cloudPackage.sttFiles
            e1_2.o("CloudSync", "upload recover: force full stt upload audioId=${audio.id} files=${filesToUpload.keys}")
        }
        val sttStartMillis = System.currentTimeMillis()
        val sttOk = if (filesToUpload.isEmpty()) {
            true
        } else {
            // Side files upload in parallel on uploadExecutor while this thread waits on each
            // future in turn. A false result or an exception from any one fails the batch, and the
            // others still finish.
            val tasks = ArrayList<Callable<Boolean>>(filesToUpload.size)
            for ((key, value) in filesToUpload) {
                tasks.add(AtomicUploadTask(key, value, d, prepared))
            }
            val futures = ArrayList<Future<Boolean>>(tasks.size)
            for (task in tasks) {
                futures.add(uploadExecutor.value.submit(task))
            }
            var allOk = true
            for (future in futures) {
                val ok = runCatching { future.get() as Boolean }.getOrDefault(false)
                if (!ok) {
                    allOk = false
                }
            }
            allOk
        }
        e1_2.i(
            "CloudSync",
            "uploadAtomic sttBatch audioId=${audio.id} dtMs=${System.currentTimeMillis() - sttStartMillis} files=${filesToUpload.size} ok=$sttOk",
        )
        if (sttOk) {
            // On success the record takes the package's cloud id, audio name, version and update
            // time.
            repository.markRemoteApplied(
                audio.id, d.providerType, cloudPackage.meta.cloudRecordId, prepared.audioName,
                cloudPackage.meta.version, cloudPackage.meta.updatedAt,
            )
            // The downloaded-STT fingerprints are emptied, so the next remote apply has nothing to
            // compare with and fetches every allowed STT file again.
            repository.setSttFilesFingerprint(audio.id, emptyMap())
            val fingerprints = HashMap<String, String>()
            fingerprints["__audio_size__"] = cloudPackage.audioFile.length().toString()
            fingerprints["__audio_mtime__"] = cloudPackage.audioFile.lastModified().toString()
            // The new uploaded fingerprint holds the audio's size and mtime plus fingerprints of
            // the files just sent.
            for ((key, value) in filesToUpload) {
                val fingerprint = fingerprintOf(value)
                if (fingerprint != null) {
                    fingerprints[key] = fingerprint
                }
            }
            // 未重新上传的 STT 文件沿用之前的指纹
            val previousFingerprint = repository.getUploadedFingerprint(audio.id)
            // previousFingerprint is read before setUploadedFingerprint overwrites it. A side file
            // that was not sent and had no earlier fingerprint stays without one and counts as
            // changed next time.
            for (key in cloudPackage.sttFiles.keys) {
                if (!fingerprints.containsKey(key) && previousFingerprint.containsKey(key)) {
                    fingerprints[key] = previousFingerprint[key]!!
                }
            }
            repository.setUploadedFingerprint(audio.id, fingerprints)
            repository.dao.getRecordByLocalAudioId(audio.id)?.let { cacheRecordSnapshot(it) }
            deleteTempFiles(cloudPackage.tempFiles)
            updateAudioState(3, audio.id, "upload_success")
            e1_2.i("CloudSync", "uploadAtomic total audioId=${audio.id} dtMs=${System.currentTimeMillis() - startMillis}")
            if (notifyCallback) {
                val callbackStartMillis = System.currentTimeMillis()
                enqueueCallback("callback_upload")
                e1_2.i("CloudSync", "uploadAtomic providerCallback dtMs=${System.currentTimeMillis() - callbackStartMillis}")
            }
            return true
        }
        // A failed side-file batch sets state 4 even though the audio and metadata may already be
        // written remotely. The stored fingerprint stays as it was, so the next upload compares
        // again and resends those files.
        deleteTempFiles(cloudPackage.tempFiles)
        updateAudioState(4, audio.id, "upload_stt_failed")
        return false
    }

    /**
     * Blocks the calling thread, checking every 50 ms, for up to 90 s, whether queueRunning is
     * false and taskQueue is empty. At the deadline it returns the result of one last check. An
     * interrupt restores the thread's interrupt flag and returns false.
     */
    @JvmStatic
    fun awaitQueueIdle(): Boolean {
        val deadline = System.currentTimeMillis() + 90_000L
        while (true) {
            if (System.currentTimeMillis() >= deadline) {
                return !queueRunning.get() && taskQueue.isEmpty()
            }
            if (!queueRunning.get() && taskQueue.isEmpty()) {
                return true
            }
            try {
                Thread.sleep(50L)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                return false
            }
        }
    }

    /**
     * Full-listing pass. With no context, retryLater chooses between backoff and an auth event. A
     * failed merge schedules a retry, and a successful one starts polling; no other method in this
     * object calls startPolling.
     */
    @JvmStatic
    fun processBootstrapSync(s1: String) {
        e1_2.n("CloudSync", "processBootstrapSync reason=$s1")
        val activeCtx = resolveActiveContext()
        val c = activeCtx.context
        if (c == null) {
            retryLater(BootstrapSync(s1), activeCtx.failure)
            return
        }
        markTaskQueued(taskKey(BootstrapSync(s1)))
        if (!runMergePipeline(c, ConsumeCallback.BOOTSTRAP, s1).success) {
            scheduleRetry(BootstrapSync(s1))
            return
        }
        startPolling()
    }

    /**
     * Unlike bootstrap, a failed merge is retried only while syncEnabled is true, and a successful
     * one leaves polling as it is.
     */
    @JvmStatic
    fun processIncrementalMerge(s1: String) {
        e1_2.n("CloudSync", "processIncrementalMerge reason=$s1")
        val activeCtx = resolveActiveContext()
        val c = activeCtx.context
        if (c == null) {
            retryLater(IncrementalMerge(s1), activeCtx.failure)
            return
        }
        markTaskQueued(taskKey(IncrementalMerge(s1)))
        if (!runMergePipeline(c, ConsumeCallback.INCREMENTAL, s1).success && syncEnabled) {
            scheduleRetry(IncrementalMerge(s1))
        }
    }

    /**
     * Sets the file's mtime to the remote time, when that time is positive and the file exists.
     * Failure is only logged, never returned. This lines the file up with later size-plus-mtime
     * checks in uploadPackage and isSameAudioContent.
     */
    @JvmStatic
    fun align(file: File, index: CloudRecordIndex) {
        val remoteTime = effectiveRemoteUpdatedAt(index)
        if (remoteTime <= 0L || !file.exists()) return
        val updated = runCatching { file.setLastModified(remoteTime) }.getOrDefault(false)
        if (!updated) {
            e1_2.o(
                "CloudSync",
                "align local mtime failed path=${file.absolutePath} cloudId=${index.meta.cloudRecordId} remoteMtime=$remoteTime",
            )
        }
    }

    /**
     * Plan for SWITCH_DRAIN, which never uploads. Local audio is bound to a remote index by stored
     * cloud id, else by name, and each index is claimed at most once. A binding updates the record
     * and its snapshot but plans no work. Each unclaimed index becomes a download: a new audio
     * when no listed audio is bound to it, or a redownload when the bound audio's file is missing
     * or the audio is flagged.
     */
    private fun buildSwitchDrainPlan(indexes: List<CloudRecordIndex>, d0: ActiveContext): MergePlan {
        val byCloudId = indexes.associateBy { it.meta.cloudRecordId }
        val byExactName = indexes.groupByTo(LinkedHashMap()) { it.meta.fileName }
        val byCaseName = indexes.groupByTo(LinkedHashMap()) { it.meta.fileName.lowercase(Locale.US) }
        val matchedCloudIds = HashSet<String>()
        val remoteApplyTasks = LinkedHashMap<String, RemoteApplyTask>()

        var cntAlreadyHasById = 0
        var cntAlreadyHasByName = 0

        // Reconcile local audio with remote indexes
        for (item in AudioManager2.getInstance().allItems) {
            if (item.isFlagged) continue
            val audio = item.audio
            val localFile = File(audio.path)
            if (!localFile.exists()) continue

            val record = repository.getOrCreateRecord(audio.id, d0.providerType)
            val matchedById = record.cloudRecordId?.let { byCloudId[it] }
            val nameMatch = if (matchedById == null) {
                matchRemoteByName(localFile, byExactName, byCaseName)
            } else null

            // Audio with no match keeps its binding and is neither reset nor uploaded, unlike in
            // buildMergePlan.
            val targetIndex = matchedById ?: nameMatch?.index ?: continue

            // add returns false for an index that is already claimed, so a second local audio with
            // the same match is skipped and its record stays unchanged.
            if (matchedCloudIds.add(targetIndex.meta.cloudRecordId)) {
                // rebindSource is true only when a name match points the record at a cloud id
                // other than its own.
                val rebindSource = matchedById == null && record.cloudRecordId != targetIndex.meta.cloudRecordId
                repository.updateRemoteState(
                    audio.id, d0.providerType, targetIndex.meta.cloudRecordId, targetIndex.meta.version,
                    targetIndex.meta.updatedAt, targetIndex.meta.fileName, rebindSource,
                )
                repository.dao.getRecordByLocalAudioId(audio.id)?.let { cacheRecordSnapshot(it) }
                if (matchedById != null) cntAlreadyHasById++ else cntAlreadyHasByName++
            }
        }

        // Remote-only items, or items whose local copy is missing, are downloaded
        var cntExistingRedownload = 0
        var cntNeedDownload = 0
        // An unclaimed index whose bound audio is listed, not flagged and has a file on disk gets
        // no task.
        for (index in indexes) {
            if (index.meta.cloudRecordId in matchedCloudIds) continue
            val record = repository.findRecordByCloudId(index.meta.cloudRecordId)
            val existingAudio = record?.let { AudioManager2.getInstance().findById(it.localAudioId.toString()) }
            if (existingAudio == null) {
                remoteApplyTasks[index.meta.cloudRecordId] = RemoteApplyTask(index, null)
                cntNeedDownload++
            } else if (!File(existingAudio.audio.path).exists() || existingAudio.isFlagged) {
                remoteApplyTasks[index.meta.cloudRecordId] = RemoteApplyTask(index, existingAudio)
                cntExistingRedownload++
            }
        }

        val alreadyLocal = cntAlreadyHasById + cntAlreadyHasByName
        e1_2.i("CloudSync", "buildSwitchDrainPlan summary indexes=${indexes.size} already_local=$alreadyLocal (by_id=$cntAlreadyHasById by_name=$cntAlreadyHasByName) new_download=$cntNeedDownload existing_redownload=$cntExistingRedownload")

        return MergePlan(remoteApplyTasks.values.toList(), emptyList())
    }

    /**
     * Applies planned remote tasks one at a time, in two stages: getting the audio (nothing for
     * STT_ONLY, a download for existing or new audio), then fetching and applying STT files. A
     * task counts as failed when the first stage throws or returns null, and as synced only when
     * both stages succeed. A task whose STT stage fails is neither. Queued uploads are drained
     * before the loop and after each task.
     */
    private fun applyRemoteTasksAtomic(d: ActiveContext, tasks: List<RemoteApplyTask>): RemoteAtomicOutcome {
        if (tasks.isEmpty()) return RemoteAtomicOutcome(0, 0)

        // The planned counts only feed the summary line; they use the same three-way split as the
        // loop below.
        val plannedExistingStt = tasks.count { it.localAudio != null && it.mode == ApplyMode.STT_ONLY }
        val plannedExistingDl = tasks.count { it.localAudio != null && it.mode == ApplyMode.DOWNLOAD_AUDIO_AND_STT }
        val plannedNewDl = tasks.count { it.localAudio == null }

        drainHighPriorityUploads(d)

        var synced = 0
        var failed = 0
        var appliedExistingStt = 0
        var appliedExistingDl = 0
        var appliedNewDl = 0

        for (task in tasks) {
            val result = runCatching {
                val localAudio = task.localAudio
                val index = task.index
                if (localAudio != null && task.mode == ApplyMode.STT_ONLY) {
                    updateAudioState(2, localAudio.audio.id, "remote_stt_only_start")
                    e1_2.i("CloudSync", "skip audio download cloudId=${index.meta.cloudRecordId}: same content")
                    RemoteAppliedResult(index, localAudio)
                } else if (localAudio != null) {
                    downloadExistingAudio(localAudio, index, d)
                } else {
                    downloadNewAudio(index, d)
                }
            }.getOrElse {
                // An exception in the first stage sets state 4 on existing audio. A new download
                // has no audio id yet to mark.
                task.localAudio?.let { updateAudioState(4, it.audio.id, "remote_audio_apply_exception") }
                null
            }
            if (result == null) {
                failed++
                continue
            }
            if (task.localAudio != null && task.mode == ApplyMode.STT_ONLY) {
                appliedExistingStt++
            } else if (task.localAudio != null) {
                appliedExistingDl++
            } else {
                appliedNewDl++
            }

            val myAudio = result.myAudio
            val index = result.index

            // 合并 STT 应用逻辑
            val sttResult = runCatching {
                // Each cloud id gets a fresh empty temp folder, which receives the downloads and
                // is deleted afterwards on both outcomes.
                val targetFile = fileForCloudRecord(index.meta.cloudRecordId)
                val audioId = myAudio.audio.id
                // Only remote files whose fingerprint differs from the one stored for this audio
                // are downloaded.
                val download = sttDownloadSttFiles(index, d, targetFile, repository.getSttFilesFingerprint(audioId))
                val audio = myAudio.audio
                if (download.ok) {
                    // o3_2.a runs only when at least one file arrived. When every fingerprint
                    // matched, the record is still marked and the fingerprints refreshed.
                    if (download.anyDownloaded) {
                        o3_2.a(myAudio, targetFile)
                    } else {
                        e1_2.i("CloudSync", "skip stt apply cloudId=${index.meta.cloudRecordId}: all fingerprints matched")
                    }
                    AppUtils.deleteRecursively(targetFile)
                    repository.markUploaded(
                        audio.id, d.providerType, index.meta.cloudRecordId, index.meta.fileName,
                        index.meta.version, index.meta.updatedAt,
                    )
                    // The remote STT fingerprints are stored first, then storeLocalFingerprints
                    // records the local side, so a following uploadPackage finds nothing to send.
                    repository.setSttFilesFingerprint(audio.id, download.newFingerprint)
                    storeLocalFingerprints(myAudio)
                    repository.dao.getRecordByLocalAudioId(audio.id)?.let { cacheRecordSnapshot(it) }
                    updateAudioState(3, audio.id, "download_success")
                    true
                } else {
                    AppUtils.deleteRecursively(targetFile)
                    updateAudioState(4, audio.id, "download_stt_failed")
                    false
                }
            }.getOrElse {
                updateAudioState(4, myAudio.audio.id, "remote_stt_apply_exception")
                false
            }

            if (sttResult) {
                synced++
            }
            // Runs after every task, whether that task succeeded or not.
            drainHighPriorityUploads(d)
        }

        e1_2.i("CloudSync", "remoteAtomic summary total=${tasks.size} planned_existing_download=$plannedExistingDl planned_existing_stt_only=$plannedExistingStt planned_new_download=$plannedNewDl applied_existing_download=$appliedExistingDl applied_existing_stt_only=$appliedExistingStt applied_new_download=$appliedNewDl apply_failed=$failed synced=$synced")
        return RemoteAtomicOutcome(synced, failed)
    }

    /**
     * Decides per record whether the remote or the local copy wins. Pass one walks listed audio
     * that is not flagged and has a file. It matches each to an index by stored cloud id, else by
     * name, binds the record, and picks a decision. Pass two handles indexes that pass one did not
     * claim. Tasks are kept in maps keyed by cloud id and by audio id, so a later entry for the
     * same key replaces an earlier one. The hash cache is shared for the whole run.
     */
    @JvmStatic
    fun buildMergePlan(indexes: List<CloudRecordIndex>, d0: ActiveContext, remoteSnapshotComplete: Boolean): MergePlan {
        val byCloudId = indexes.associateBy { it.meta.cloudRecordId }
        val byExactName = indexes.groupByTo(LinkedHashMap()) { it.meta.fileName }
        val byCaseName = indexes.groupByTo(LinkedHashMap()) { it.meta.fileName.lowercase(Locale.US) }
        val matchedCloudIds = HashSet<String>()
        val localUploadAudios = LinkedHashMap<Long, AudioRecordItem>()
        val remoteApplyTasks = LinkedHashMap<String, RemoteApplyTask>()
        val sttStemEquivalentCache = HashMap<String, String?>()

        var cntMatchById = 0
        var cntMatchByExact = 0
        var cntMatchByCase = 0
        var cntNoMatch = 0
        var cntDecisionRemote = 0
        var cntDecisionLocal = 0
        var cntDecisionSttOnly = 0

        // 遍历本地所有有效音频进行匹配
        for (item in AudioManager2.getInstance().allItems) {
            if (item.isFlagged) continue
            val audio = item.audio
            val file = File(audio.path)
            if (!file.exists()) continue

            val localRecord = repository.getOrCreateRecord(audio.id, d0.providerType)
            cacheRecordSnapshot(localRecord)

            val idMatch = localRecord.cloudRecordId?.let { byCloudId[it] }
            val nameMatchResult = if (idMatch == null) {
                matchRemoteByName(file, byExactName, byCaseName)
            } else null
            val matchedIndex = idMatch ?: nameMatchResult?.index

            if (idMatch != null) {
                cntMatchById++
                e1_2.i("CloudSync", "match_by_id audioId=${audio.id} cloudId=${idMatch.meta.cloudRecordId}")
            } else if (nameMatchResult?.kind == MatchKind.EXACT_NAME) {
                cntMatchByExact++
                if (matchedIndex != null) {
                    e1_2.i("CloudSync", "match_by_exact_name audioId=${audio.id} localName=${file.name} cloudId=${matchedIndex.meta.cloudRecordId} candidates=${nameMatchResult.candidateCount}")
                }
            } else if (nameMatchResult?.kind == MatchKind.CASEFOLD_NAME) {
                cntMatchByCase++
                if (matchedIndex != null) {
                    e1_2.i("CloudSync", "match_by_casefold_name audioId=${audio.id} localName=${file.name} cloudName=${matchedIndex.meta.fileName} cloudId=${matchedIndex.meta.cloudRecordId} candidates=${nameMatchResult.candidateCount}")
                }
            } else {
                cntNoMatch++
                e1_2.i("CloudSync", "no_name_match audioId=${audio.id} localName=${file.name}")
            }

            // Unmatched audio is reset and queued for upload only when the remote input is
            // complete. With an incremental change list, a missing index proves nothing, and the
            // audio is left alone.
            if (matchedIndex == null) {
                if (remoteSnapshotComplete) {
                    // 远端已不存在时清除本地的云端绑定，再作为本地新记录上传
                    val dao = repository.dao
                    val record = dao.getRecordByLocalAudioId(audio.id)
                    if (record != null) {
                        // Any trace of a remote binding counts. All of them are cleared and saved,
                        // so the upload packages the audio under a local_ id with no old name to
                        // move from.
                        val hasBinding = !record.cloudRecordId.isNullOrEmpty() ||
                            !record.fileName.isNullOrEmpty() ||
                            record.remoteVersion > 0L ||
                            record.remoteUpdatedAt > 0L ||
                            !record.sttFolder.isNullOrEmpty()
                        if (hasBinding) {
                            record.cloudRecordId = null
                            record.fileName = null
                            record.remoteVersion = 0L
                            record.remoteUpdatedAt = 0L
                            record.sttFolder = null
                            dao.insertRecord(record)
                            e1_2.i(
                                "CloudSync",
                                "reset_cloud_binding audioId=${audio.id} reason=remote_gone oldCloudId=${localRecord.cloudRecordId} oldName=${localRecord.fileName}",
                            )
                        }
                    }
                    localUploadAudios[audio.id] = item
                }
                continue
            }

            // A name match on an index already claimed in this pass is dropped, so two local files
            // with one name never bind to the same remote record. Id matches skip this check.
            if (idMatch == null && matchedCloudIds.contains(matchedIndex.meta.cloudRecordId)) {
                e1_2.o("CloudSync", "skip duplicate by-name remote claim audioId=${audio.id} localName=${file.name} cloudId=${matchedIndex.meta.cloudRecordId}")
                continue
            }

            matchedCloudIds.add(matchedIndex.meta.cloudRecordId)
            // Marks a name match that moves the record onto a cloud id it did not already hold.
            val rebindSource = idMatch == null && nameMatchResult != null &&
                nameMatchResult.kind != MatchKind.NONE &&
                localRecord.cloudRecordId != matchedIndex.meta.cloudRecordId

            val boundRecord = repository.updateRemoteState(
                audio.id, d0.providerType, matchedIndex.meta.cloudRecordId, matchedIndex.meta.version,
                matchedIndex.meta.updatedAt, matchedIndex.meta.fileName, rebindSource,
            )
            // The fresh-rebind rules below apply only to a rebind of a record that has never
            // synced (lastSyncAt 0), has no remote version or time, and no stored name. Every
            // other case goes to CloudConflictResolver. Under the rules, the same name and content
            // means STT_ONLY. Otherwise the newer time wins, but a newer local file of exactly the
            // remote size still takes REMOTE, and equal or missing times favour REMOTE. Remote
            // 5000 with local 9000 gives REMOTE at sizes 800 and 800, and LOCAL at 800 and 900.
            cacheRecordSnapshot(boundRecord)

            // 决策逻辑
            val decision = if (!rebindSource) {
                MergeDecision.NONE
            } else if (localRecord.lastSyncAt > 0L) {
                MergeDecision.NONE
            } else if (localRecord.remoteVersion <= 0L && localRecord.remoteUpdatedAt <= 0L) {
                if (localRecord.fileName.isNullOrEmpty()) {
                    if (isSameAudioBySttName(file, matchedIndex, sttStemEquivalentCache)) {
                        MergeDecision.STT_ONLY
                    } else {
                        val remoteTs = effectiveRemoteUpdatedAt(matchedIndex)
                        val localTs = file.lastModified()
                        if (remoteTs > 0L && localTs > 0L) {
                            if (remoteTs > localTs) {
                                MergeDecision.REMOTE
                            } else if (localTs > remoteTs) {
                                val audioSizeBytes = matchedIndex.audioSizeBytes
                                if (audioSizeBytes != null && audioSizeBytes > 0L && file.length() == audioSizeBytes) {
                                    MergeDecision.REMOTE
                                } else {
                                    MergeDecision.LOCAL
                                }
                            } else {
                                MergeDecision.REMOTE
                            }
                        } else {
                            MergeDecision.REMOTE
                        }
                    }
                } else {
                    MergeDecision.NONE
                }
            } else {
                MergeDecision.NONE
            }

            when (decision) {
                MergeDecision.NONE -> {
                    // The resolver compares local and remote versions and update times. Any
                    // outcome other than REMOTE or LOCAL plans nothing.
                    val winner = CloudConflictResolver.resolve(
                        boundRecord.localVersion, matchedIndex.meta.version,
                        boundRecord.localUpdatedAt, matchedIndex.meta.updatedAt,
                    )
                    when (winner) {
                        CloudConflictResolver.Winner.REMOTE -> {
                            // A remote win becomes STT_ONLY when the local file already has the
                            // remote name and content, so the audio is not downloaded again.
                            val mode = if (isSameAudioBySttName(file, matchedIndex, sttStemEquivalentCache)) ApplyMode.STT_ONLY else ApplyMode.DOWNLOAD_AUDIO_AND_STT
                            if (mode == ApplyMode.STT_ONLY) {
                                e1_2.i("CloudSync", "remote apply stt-only audioId=${audio.id} cloudId=${matchedIndex.meta.cloudRecordId}")
                            }
                            remoteApplyTasks[matchedIndex.meta.cloudRecordId] = RemoteApplyTask(matchedIndex, item, mode)
                        }
                        CloudConflictResolver.Winner.LOCAL -> {
                            localUploadAudios[audio.id] = item
                        }
                        else -> Unit
                    }
                }
                MergeDecision.STT_ONLY -> {
                    e1_2.i("CloudSync", "fresh_rebind_decision=stt_only audioId=${audio.id} cloudId=${matchedIndex.meta.cloudRecordId}")
                    remoteApplyTasks[matchedIndex.meta.cloudRecordId] = RemoteApplyTask(matchedIndex, item, ApplyMode.STT_ONLY)
                    cntDecisionSttOnly++
                }
                MergeDecision.REMOTE -> {
                    cntDecisionRemote++
                    e1_2.i("CloudSync", "fresh_rebind_decision=remote audioId=${audio.id} cloudId=${matchedIndex.meta.cloudRecordId}")
                    val mode = if (isSameAudioBySttName(file, matchedIndex, sttStemEquivalentCache)) ApplyMode.STT_ONLY else ApplyMode.DOWNLOAD_AUDIO_AND_STT
                    remoteApplyTasks[matchedIndex.meta.cloudRecordId] = RemoteApplyTask(matchedIndex, item, mode)
                }
                MergeDecision.LOCAL -> {
                    cntDecisionLocal++
                    e1_2.i("CloudSync", "fresh_rebind_decision=local audioId=${audio.id} cloudId=${matchedIndex.meta.cloudRecordId}")
                    localUploadAudios[audio.id] = item
                }
            }
        }

        // 处理那些在云端存在、但本地已被移动/删除（或之前未匹配到）的索引
        for (index in indexes) {
            if (index.meta.cloudRecordId in matchedCloudIds) continue
            val recordByCloud = repository.findRecordByCloudId(index.meta.cloudRecordId)
            // findById on the record's local id tells whether the bound audio is still in the
            // manager's list.
            val audioByRecord = recordByCloud?.let { AudioManager2.getInstance().findById(it.localAudioId.toString()) }

            // An index with no bound record becomes a new download, unless a task for it is
            // already planned. A record whose audio left the list was deleted here (its DELETE op
            // may be written after this pass drained the log): its index is not fetched again.
            if (audioByRecord == null) {
                if (recordByCloud == null && remoteApplyTasks[index.meta.cloudRecordId] == null) {
                    remoteApplyTasks[index.meta.cloudRecordId] = RemoteApplyTask(index, null)
                }
                continue
            }

            val audio = audioByRecord.audio
            val localFile = File(audio.path)
            // A bound audio whose file is missing, or that is flagged, is downloaded again into
            // the existing audio.
            if (!localFile.exists() || audioByRecord.isFlagged) {
                remoteApplyTasks[index.meta.cloudRecordId] = RemoteApplyTask(index, audioByRecord)
                continue
            }

            // A bound audio with a live file is settled by CloudConflictResolver alone. The
            // record's binding is updated with rebindSource false, so the fresh-rebind rules never
            // apply here.
            if (repository.dao.getRecordByLocalAudioId(audio.id) != null) {
                val boundRecord = repository.updateRemoteState(
                    audio.id, d0.providerType, index.meta.cloudRecordId, index.meta.version,
                    index.meta.updatedAt, index.meta.fileName, false,
                )
                cacheRecordSnapshot(boundRecord)
                val winner = CloudConflictResolver.resolve(
                    boundRecord.localVersion, index.meta.version,
                    boundRecord.localUpdatedAt, index.meta.updatedAt,
                )
                when (winner) {
                    CloudConflictResolver.Winner.REMOTE -> {
                        val mode = if (isSameAudioBySttName(localFile, index, sttStemEquivalentCache)) ApplyMode.STT_ONLY else ApplyMode.DOWNLOAD_AUDIO_AND_STT
                        if (mode == ApplyMode.STT_ONLY) {
                            e1_2.i("CloudSync", "remote apply stt-only audioId=${audio.id} cloudId=${index.meta.cloudRecordId}")
                        }
                        remoteApplyTasks[index.meta.cloudRecordId] = RemoteApplyTask(index, audioByRecord, mode)
                    }
                    CloudConflictResolver.Winner.LOCAL -> {
                        localUploadAudios[audio.id] = audioByRecord
                    }
                    else -> Unit
                }
            }
        }

        e1_2.i("CloudSync", "buildMergePlan summary match_by_id=$cntMatchById match_by_exact_name=$cntMatchByExact match_by_casefold_name=$cntMatchByCase no_name_match=$cntNoMatch fresh_rebind_decision_stt_only=$cntDecisionSttOnly fresh_rebind_decision_remote=$cntDecisionRemote fresh_rebind_decision_local=$cntDecisionLocal remoteApply=${remoteApplyTasks.size} localUpload=${localUploadAudios.size}")

        return MergePlan(remoteApplyTasks.values.toList(), localUploadAudios.values.toList())
    }

    /**
     * Deletes each file on its own, swallowing errors, so one file that cannot be removed does not
     * stop the rest.
     */
    @JvmStatic
    fun deleteTempFiles(files: List<File>) {
        for (file in files) {
            runCatching {
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Removes the retry count for a key, so after a task runs or is dropped for auth, a later
     * failure starts backoff again at 15 s.
     */
    @JvmStatic
    fun markTaskQueued(key: String) {
        retryCounts.remove(key)
    }

    /**
     * Local fingerprint: the MD5 hash and the byte length joined by a pipe, so a 2048-byte file
     * ends in |2048. It is null when the file is missing or hashing fails, and uploadPackage
     * treats null as changed.
     */
    @JvmStatic
    fun fingerprintOf(file: File): String? {
        if (!file.exists()) {
            return null
        }
        val hash = FileHasher.computeFileHash(file, CloudAudioHashAlgorithm.MD5) ?: return null
        return "$hash|${file.length()}"
    }

    /**
     * Returns an empty cloud_sync_<id> folder under the temp root, deleting any earlier contents
     * first, so files from a previous run for the same record cannot mix in. A temp folder in the
     * app cache is used when AppUtils.tempDir gives null.
     */
    @JvmStatic
    fun fileForCloudRecord(cloudRecordId: String): File {
        val tempRoot = AppUtils.tempDir() ?: File(App.appContext.cacheDir, "temp")
        if (!tempRoot.exists()) {
            tempRoot.mkdirs()
        }
        val dir = File(tempRoot, "cloud_sync_$cloudRecordId")
        if (dir.exists()) {
            AppUtils.deleteRecursively(dir)
        }
        dir.mkdirs()
        return dir
    }

    /**
     * Fetches one record's STT files into targetDir, keeping only names in sttFileNames and
     * skipping files whose remote fingerprint equals the stored one. A remote fingerprint is the
     * algorithm name, normalised hash and size joined by pipes. Files without a usable hash are
     * always fetched. Downloads run in parallel on uploadExecutor. If any download fails, the
     * result is not ok and carries no fingerprints. anyDownloaded tells the caller whether
     * something new must be applied.
     */
    @JvmStatic
    fun sttDownloadSttFiles(
        index: CloudRecordIndex,
        d: ActiveContext,
        targetDir: File,
        localFingerprints: Map<String, String>,
    ): SttDownloadResult {
        // A listing exception returns not ok with nothing downloaded.
        val remoteFiles = runCatching { d.adapter.listFiles(d.accountId, index.sttFolderRemotePath) }
            .getOrElse { return SttDownloadResult(emptyMap(), false, false) }
        val fingerprints = HashMap<String, String>()
        val pending = ArrayList<Pair<CloudRemoteFile, String?>>()
        for (remoteFile in remoteFiles) {
            if (!sttFileNames.contains(remoteFile.name)) continue
            val hashAlgorithm = remoteFile.hashAlgorithm
            var fingerprint: String? = null
            if (hashAlgorithm != null) {
                val hash = FileHasher.normalizeHash(remoteFile.hashValue, hashAlgorithm)
                // A null normalised hash or a negative size gives no fingerprint, so the file is
                // downloaded.
                if (hash != null && remoteFile.sizeBytes >= 0L) {
                    fingerprint = "${hashAlgorithm.name}|$hash|${remoteFile.sizeBytes}"
                }
            }
            if (fingerprint != null && localFingerprints[remoteFile.name] == fingerprint) {
                fingerprints[remoteFile.name] = fingerprint
                e1_2.i("CloudSync", "skip stt download file=${index.sttFolderRemotePath}/${remoteFile.name}: same content")
                continue
            }
            pending.add(Pair(remoteFile, fingerprint))
        }
        if (pending.isEmpty()) {
            return SttDownloadResult(fingerprints, true, false)
        }
        val tasks = ArrayList<Callable<Triple<CloudRemoteFile, String?, Boolean>>>(pending.size)
        for ((remoteFile, fingerprint) in pending) {
            tasks.add(SttDownloadTask(remoteFile, fingerprint, d, index, targetDir))
        }
        val futures = ArrayList<Future<Triple<CloudRemoteFile, String?, Boolean>>>(tasks.size)
        for (task in tasks) {
            futures.add(uploadExecutor.value.submit(task))
        }
        var anyDownloaded = false
        var allOk = true
        for (future in futures) {
            // future.get is not wrapped here, so an exception from a download task reaches the
            // caller; applyRemoteTasksAtomic catches it and sets state 4.
            val (remoteFile, fingerprint, ok) = future.get()
            if (!ok) {
                allOk = false
                continue
            }
            // A file fetched without a fingerprint gets no stored entry, so it is fetched again on
            // the next run.
            if (fingerprint != null) {
                fingerprints[remoteFile.name] = fingerprint
            }
            anyDownloaded = true
        }
        if (!allOk) {
            return SttDownloadResult(emptyMap(), false, anyDownloaded)
        }
        return SttDownloadResult(fingerprints, true, anyDownloaded)
    }

    /**
     * Tries the record directory first. The fallback is super_recorder under the app's external
     * music folder, or private_recorder under the storage root when that folder is unavailable.
     * With unique set, AppUtils.uniqueFile picks the name in each folder. The tried set stops the
     * same path from being attempted twice. Returns the first target the adapter reports as
     * written, or null.
     */
    @JvmStatic
    fun downloadAudioFile(d: ActiveContext, remotePath: String, fileName: String, unique: Boolean): File? {
        val recordDir = AppUtils.recordDir()
        val externalFilesDir = App.appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val fallbackDir = if (externalFilesDir == null) {
            File(AppUtils.storageRoot(), "private_recorder/")
        } else {
            File(externalFilesDir, "super_recorder/")
        }
        if (!fallbackDir.exists()) {
            fallbackDir.mkdirs()
        }
        val targets = ArrayList<File>(2)
        targets.add(if (unique) AppUtils.uniqueFile(recordDir, fileName) else File(recordDir, fileName))
        if (fallbackDir.absolutePath != recordDir.absolutePath) {
            targets.add(if (unique) AppUtils.uniqueFile(fallbackDir, fileName) else File(fallbackDir, fileName))
        }
        val tried = HashSet<String>()
        for (target in targets) {
            if (tried.add(target.absolutePath)) {
                val ok = runCatching { d.adapter.downloadFile(target, d.accountId, remotePath) }.getOrDefault(false)
                if (ok) {
                    e1_2.i("CloudSync", "downloadFile success remote=$remotePath target=${target.absolutePath}")
                    return target
                }
            }
        }
        e1_2.o("CloudSync", "downloadFile failed on all targets remote=$remotePath")
        return null
    }

    /**
     * Runs queued uploads ahead of other work, up to 20 of them or 30 s, whichever comes first.
     * The deadline is checked only between uploads, so a long upload can run past it. The reason
     * gets a preempt_ prefix, so a rename_or_tag reason no longer starts with that text and takes
     * the full upload path. An exception sets state 4 and the loop goes on.
     */
    @JvmStatic
    fun drainHighPriorityUploads(d: ActiveContext) {
        val deadline = System.currentTimeMillis() + 30_000L
        var processed = 0
        while (processed < 20 && System.currentTimeMillis() < deadline) {
            var next: UploadRecord? = null
            for (task in taskQueue) {
                if (task is UploadRecord && taskQueue.remove(task)) {
                    next = task
                    break
                }
            }
            val task = next ?: break
            val result = runCatching {
                processUpload(task.audioId, "preempt_${task.reason}", false, d)
            }
            if (result.isFailure) {
                updateAudioState(4, task.audioId, "preempt_upload_exception:${task.reason}")
            }
            processed++
        }
        if (processed > 0) {
            e1_2.i("CloudSync", "drainHighPriorityUploads processed=$processed remaining=${taskQueue.size}")
        }
    }

    /**
     * Sends state 4 with audio id -1 to each listener, once per distinct provider, account, reason
     * and HTTP code. Two failures keyed P:a1:auth_failed:null send one event, while a different
     * code sends another. A null failure sends nothing.
     */
    @JvmStatic
    fun notifyAuthRequired(failure: ActiveContextFailure?) {
        if (failure == null) {
            return
        }
        val authKey = "${failure.providerType?.name}:${failure.accountId ?: ""}:${failure.reason}:${failure.httpCode}"
        if (lastAuthEventKey == authKey) {
            return
        }
        lastAuthEventKey = authKey
        val providerName = failure.providerType?.name ?: ""
        val accountId = failure.accountId ?: ""
        val code = failure.httpCode?.toString() ?: "NA"
        e1_2.o(
            "CloudSync",
            "auth required event provider=$providerName account=$accountId reason=${failure.reason} code=$code",
        )
        for (listener in stateListeners) {
            runCatching { listener.onCloudSyncUpdate(4, -1L) }
        }
    }

    /**
     * Adds an IncrementalMerge and calls processQueue only when compareAndSet wins. While the flag
     * is set, every other reason is dropped with a log line.
     */
    @JvmStatic
    fun enqueueIncrementalTask(reason: String) {
        if (!incrementalQueued.compareAndSet(false, true)) {
            e1_2.i("CloudSync", "skip enqueue incremental reason=$reason: already queued")
            return
        }
        enqueueTask(IncrementalMerge(reason), "enqueueIncrementalTask")
        processQueue()
    }

    /**
     * Posts an AudioTaskRunnable to the main thread, for positive ids only.
     */
    @JvmStatic
    fun notifyCloudStateByAudioIdOnMain(audioId: Long, reason: String) {
        if (audioId <= 0L) {
            return
        }
        mainHandler.post(AudioTaskRunnable(audioId, reason))
    }

    /**
     * Only appends to the queue. The enqueue helpers here call processQueue afterwards to start
     * work.
     */
    @JvmStatic
    fun enqueueTask(task: SyncTrigger, reason: String) {
        taskQueue.offer(task)
        e1_2.i("CloudSync", "enqueue task=$task reason=$reason queueSize=${taskQueue.size}")
    }

    /**
     * Sets state 1 before queueing, so listeners see the upload as pending at once. Ids of 0 or
     * below are ignored.
     */
    @JvmStatic
    fun enqueueUpload(audioId: Long, reason: String) {
        if (audioId <= 0L) {
            return
        }
        updateAudioState(1, audioId, "enqueue_upload:$reason")
        enqueueTask(UploadRecord(audioId, reason), "enqueueUpload:$reason")
        processQueue()
    }

    /**
     * A record deleted or moved to the trash ([fileName] its local file): its DELETE is written to the op
     * log off the main thread (ManualDeleteTask), and drainPendingOps removes it from the provider.
     */
    @JvmStatic
    fun enqueueAudioSync(audioId: Long, fileName: String) {
        CallbackConstants.INSTANCE.launchDefault(ManualDeleteTask(audioId, null))
    }

    /**
     * A null id, or one that does not parse as a Long (such as 12a), is ignored without any state
     * change.
     */
    @JvmStatic
    fun enqueueUploadFromId(audioIdStr: String?, reason: String) {
        if (audioIdStr != null) {
            val audioId = audioIdStr.toLongOrNull()
            if (audioId != null) {
                enqueueUpload(audioId, reason)
            }
        }
    }

    /**
     * 通过音频文件名匹配云端记录：先精确匹配，再忽略大小写匹配
     * */
    @JvmStatic
    fun matchRemoteByName(
        targetFile: File,
        remoteIndexByName: LinkedHashMap<String, MutableList<CloudRecordIndex>>,
        remoteIndexByCaseName: LinkedHashMap<String, MutableList<CloudRecordIndex>>,
    ): NameMatchResult {
        // A non-empty exact-name group wins even if a case-folded group also exists, and
        // pickBestMatch chooses inside it. candidateCount is the size of the whole group. Both
        // lookups lowercase with Locale.US, as the maps were built.
        val exact: List<CloudRecordIndex> = remoteIndexByName[targetFile.name].orEmpty()
        if (exact.isNotEmpty()) {
            return NameMatchResult(pickBestMatch(targetFile, exact), MatchKind.EXACT_NAME, exact.size)
        }
        val casefolded: List<CloudRecordIndex> = remoteIndexByCaseName[targetFile.name.lowercase(Locale.US)].orEmpty()
        if (casefolded.isNotEmpty()) {
            return NameMatchResult(pickBestMatch(targetFile, casefolded), MatchKind.CASEFOLD_NAME, casefolded.size)
        }
        return NameMatchResult(null, MatchKind.NONE, 0)
    }

    /**
     * Builds the context from stored config. The enabled flag, provider name, account id and a
     * registered adapter must all be present; otherwise the result carries neither context nor
     * failure, and retryLater treats that as retryable. Two adapter checks then run in order. A
     * failed first check is AUTH_FATAL. A failed second check uses the DriveCloudSync adapter's
     * recorded root failure when there is one, else UNKNOWN. Success clears that recorded failure
     * and lastAuthEventKey.
     */
    @JvmStatic
    fun resolveActiveContext(): ActiveContextResult {
        val t0 = System.currentTimeMillis()
        val config = repository.loadConfig()
        // syncEnabled is written before any other check, so turning sync off stops retries and
        // makes every state read 5 at once.
        syncEnabled = config.enabled == 1
        if (config.enabled != 1) return ActiveContextResult(null, null)
        val providerType = CloudProviderType.fromName(config.provider) ?: return ActiveContextResult(null, null)
        val accountId = config.accountId
        if (accountId.isNullOrEmpty()) return ActiveContextResult(null, null)
        val adapter = CloudProviderRegistry.storageProviders[providerType] ?: return ActiveContextResult(null, null)
        val t1 = System.currentTimeMillis()
        val authOk = adapter.exists(accountId)
        val t2 = System.currentTimeMillis()
        e1_2.i("CloudSync", "activeCtx auth provider=${providerType.name} dtMs=${t2 - t1} ok=$authOk")
        if (!authOk) {
            e1_2.o("CloudSync", "active context auth failed, provider=${providerType.name}")
            val failure = ActiveContextFailure(
                CloudSyncContextFailureCategory.AUTH_FATAL,
                providerType,
                accountId,
                "auth_failed",
                null,
            )
            return ActiveContextResult(null, failure)
        }
        val rootOk = adapter.deleteRecord(accountId)
        val t3 = System.currentTimeMillis()
        e1_2.i("CloudSync", "activeCtx ensureRootDirs provider=${providerType.name} dtMs=${t3 - t2} ok=$rootOk totalMs=${t3 - t0}")
        if (!rootOk) {
            val rootFail = if (adapter is DriveCloudSync) adapter.ensureRootFailures[accountId] else null
            val failure = if (rootFail != null) {
                ActiveContextFailure(
                    rootFail.category,
                    providerType,
                    accountId,
                    "ensure_root_${rootFail.stage}",
                    rootFail.httpCode,
                )
            } else {
                ActiveContextFailure(
                    CloudSyncContextFailureCategory.UNKNOWN,
                    providerType,
                    accountId,
                    "ensure_root_failed",
                    null,
                )
            }
            e1_2.o("CloudSync", "active context ensureRootDirs failed, provider=${providerType.name} account=$accountId category=${failure.category.name} code=${failure.httpCode?.toString() ?: "NA"} reason=${failure.reason}")
            return ActiveContextResult(null, failure)
        }
        if (adapter is DriveCloudSync) {
            adapter.ensureRootFailures.remove(accountId)
        }
        lastAuthEventKey = null
        return ActiveContextResult(ActiveContext(providerType, accountId, adapter), null)
    }

    /**
     * Checked in order: a non-positive id gives 0, disabled sync 5, then the in-memory state, then
     * a positive stored state, then 3 when the record has synced and its local and remote versions
     * are equal, else 0. A snapshot with state 0, lastSyncAt 100 and versions 4 and 4 gives 3;
     * with versions 4 and 5 it gives 0.
     */
    @JvmStatic
    fun getAudioState(audioId: Long): Int {
        if (audioId <= 0L) return 0
        if (!syncEnabled) return 5
        val cached = audioStates[audioId]
        if (cached != null) {
            return cached
        }
        val snapshot = recordSnapshots[audioId] ?: return 0
        val persisted = snapshot.syncState
        if (persisted > 0) {
            return persisted
        }
        return if (snapshot.lastSyncAt > 0L && snapshot.localVersion == snapshot.remoteVersion) 3 else 0
    }

    /**
     * Any category other than AUTH_FATAL, a null failure included, goes to scheduleRetry.
     * AUTH_FATAL instead clears the retry count, sets state 4 on an upload and raises the auth
     * event, since a retry would meet the same auth failure.
     */
    @JvmStatic
    fun retryLater(task: SyncTrigger, failure: ActiveContextFailure?) {
        val category = failure?.category
        if (category != CloudSyncContextFailureCategory.AUTH_FATAL) {
            scheduleRetry(task)
            return
        }
        e1_2.o(
            "CloudSync",
            "skip retry due to fatal context failure task=$task category=${category?.name ?: ""} reason=${failure?.reason ?: ""}",
        )
        markTaskQueued(taskKey(task))
        if (task is UploadRecord) {
            updateAudioState(4, task.audioId, "auth_required_no_retry")
        }
        notifyAuthRequired(failure)
    }

    /**
     * Looks through both listed and missing items for another audio id holding exactly this path
     * string. Paths are compared as written, not resolved.
     */
    @JvmStatic
    fun isPathUsedByOtherAudio(currentAudioId: Long, targetPath: String): Boolean {
        for (item in AudioManager2.getInstance().allItems) {
            if (item.audio.id != currentAudioId && item.audio.path == targetPath) {
                return true
            }
        }
        for (item in AudioManager2.getInstance().missingItems) {
            if (item.audio.id != currentAudioId && item.audio.path == targetPath) {
                return true
            }
        }
        return false
    }

    /**
     * The local file must exist and share the remote name ignoring case, so a.WAV matches a.wav,
     * before the content is compared.
     */
    @JvmStatic
    fun isSameAudioBySttName(localAudio: File, index: CloudRecordIndex, cache: HashMap<String, String?>): Boolean {
        if (!localAudio.exists()) {
            return false
        }
        if (!localAudio.name.equals(index.meta.fileName, ignoreCase = true)) {
            return false
        }
        return isSameAudioContent(localAudio, index, cache)
    }

    /**
     * A positive remote size that differs rejects at once. With a usable remote hash, the local
     * hash in the same algorithm decides, cached by algorithm, path, size and mtime. Without one,
     * or when local hashing fails, it needs a remote size, a positive remote time, an equal size,
     * and mtimes at most 2000 ms apart: 10 000 against 11 500 matches, 10 000 against 12 001 does
     * not. No size and no hash give false.
     */
    @JvmStatic
    fun isSameAudioContent(localAudio: File, index: CloudRecordIndex, cache: HashMap<String, String?>): Boolean {
        if (!localAudio.exists()) {
            return false
        }
        val size = index.audioSizeBytes
        if (size != null && size > 0L && localAudio.length() != size) {
            return false
        }
        val algo = index.audioHashAlgorithm
        val expectedHex = if (algo != null) FileHasher.normalizeHash(index.audioHashValue, algo) else null
        if (algo != null && !expectedHex.isNullOrEmpty()) {
            val cacheKey = "${algo.name}#${localAudio.absolutePath}#${localAudio.length()}#${localAudio.lastModified()}"
            // containsKey is used so a failed hash, stored as null, is also reused from the cache
            // instead of computed again.
            val localHex = if (cache.containsKey(cacheKey)) {
                cache[cacheKey]
            } else {
                val computed = FileHasher.computeFileHash(localAudio, algo)
                cache[cacheKey] = computed
                computed
            }
            if (localHex.isNullOrEmpty()) {
                e1_2.o("CloudSync", "computeLocalAudioHash failed path=${localAudio.absolutePath} hash_algo=${algo.name}")
            }
            if (!localHex.isNullOrEmpty()) {
                val matched = FileHasher.normalizeHash(localHex, algo) == expectedHex
                e1_2.i("CloudSync", "same-file hash compare cloudId=${index.meta.cloudRecordId} hash_algo=${algo.name} matched=$matched")
                return matched
            }
            e1_2.o("CloudSync", "same-file hash unavailable; fallback to mtime+size path=${localAudio.absolutePath} cloudId=${index.meta.cloudRecordId} hash_algo=${algo.name}")
        }
        // 无法比较哈希时按大小与修改时间（允许 2 秒误差）判断
        if (size != null) {
            val remoteTime = effectiveRemoteUpdatedAt(index)
            if (remoteTime <= 0L) {
                return false
            }
            if (localAudio.length() != size) {
                return false
            }
            return abs(localAudio.lastModified() - remoteTime) <= 2000L
        }
        return false
    }

    /**
     * Sends state 0 with audio id 0 to each listener. A listener's exception is swallowed, so the
     * others are still called.
     */
    @JvmStatic
    fun notifyInitialState() {
        for (listener in stateListeners) {
            runCatching { listener.onCloudSyncUpdate(0, 0L) }
        }
    }

    /**
     * Reads the state once and hands the same value to every listener on the calling thread, which
     * may be a worker thread. Each listener call is wrapped in runCatching.
     */
    @JvmStatic
    fun notifyCloudStateChanged(audioId: Long) {
        val state = getAudioState(audioId)
        for (listener in stateListeners) {
            runCatching { listener.onCloudSyncUpdate(state, audioId) }
        }
    }
}
