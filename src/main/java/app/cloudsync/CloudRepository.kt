/*
 * Stores cloud sync settings and per-recording sync records in one Room database shared by all
 * repository instances. The constructor opens that database on first use and keeps its DAO, which
 * every method uses. loadConfig creates the settings row with defaults when it is missing, and
 * saveConfig builds on it. Per-recording records are keyed by local audio id and created by
 * getOrCreateRecord, which the update and mark methods call first. Fingerprint maps are stored as
 * JSON object strings and parsed back into maps.
 */
package app.cloudsync

import android.util.Log
import androidx.room.Room
import cloudsync.db.CloudSyncDao
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.helper.cloudsync.db.CloudSyncDatabase
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType
import java.util.UUID

class CloudSyncRepository {
    val dao: CloudSyncDao

    init {
        val context = App.appContext
        // Open the shared database once, guarded by the database class lock.
        if (CloudSyncDatabase.instance == null) {
            synchronized(CloudSyncDatabase::class.java) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building a second database after another thread already assigned it.
                if (CloudSyncDatabase.instance == null) {
                    // This runs only on the first open, before Room builds the database on the
                    // same "cloud_sync.db" name.
                    CloudSyncDatabase.migrateLegacyDatabase(context.applicationContext)
                    val builder = Room.databaseBuilder(
                        context.applicationContext,
                        CloudSyncDatabase::class.java,
                        "cloud_sync.db"
                    )
                    // When a schema migration is missing, Room drops and recreates the tables, so
                    // the stored config and records are lost instead of the open failing.
                    builder.fallbackToDestructiveMigration()
                    CloudSyncDatabase.instance = builder.build()
                    Log.i(
                        "CloudSync",
                        "CloudSyncDatabase open path=" +
                            context.applicationContext.getDatabasePath("cloud_sync.db").absolutePath
                    )
                }
            }
        }
        // instance is non-null here, because this constructor or an earlier one has assigned it.
        dao = CloudSyncDatabase.instance!!.dao()
    }

    /**
     * If no row is stored, a disabled config with a 900-second poll interval is inserted and
     * returned.
     */
    fun loadConfig(): cloudsync.db.CloudSyncConfigEntity {
        dao.getConfig()?.let { return it }
        val entity = cloudsync.db.CloudSyncConfigEntity().apply {
            enabled = 0
            pollIntervalSec = 900
            updatedAt = System.currentTimeMillis()
        }
        dao.insertItem(entity)
        return entity
    }

    /**
     * The config is written back as the entity returned by loadConfig, so fields not set here,
     * such as pollIntervalSec, keep their stored or default values. A null provider stores a null
     * name.
     */
    fun saveConfig(enabled: Boolean, provider: CloudProviderType?, accountId: String?) {
        val entity = loadConfig().apply {
            this.enabled = if (enabled) 1 else 0
            this.provider = provider?.name
            this.accountId = accountId
            this.updatedAt = System.currentTimeMillis()
        }
        dao.insertItem(entity)
    }

    fun findRecordByCloudId(cloudRecordId: String) =
        dao.getRecordByCloudRecordId(cloudRecordId)

    /**
     * An existing record keeps its provider unless that provider is null or empty; it is never
     * switched to providerType. A new record gets a random UUID as cloudRecordId, localVersion 1,
     * and zeros for the remote and sync times.
     */
    fun getOrCreateRecord(localAudioId: Long, providerType: CloudProviderType): cloudsync.db.AudioSyncEntity {
        val record = dao.getRecordByLocalAudioId(localAudioId)
        if (record != null) {
            if (record.provider.isNullOrEmpty()) {
                record.provider = providerType.name
                dao.insertRecord(record)
            }
            return record
        }
        val created = cloudsync.db.AudioSyncEntity().apply {
            this.localAudioId = localAudioId
            this.provider = providerType.name
            this.cloudRecordId = UUID.randomUUID().toString()
            this.localVersion = 1L
            this.localUpdatedAt = System.currentTimeMillis()
            this.remoteVersion = 0L
            this.remoteUpdatedAt = 0L
            this.lastSyncAt = 0L
        }
        dao.insertRecord(created)
        return created
    }

    /**
     * The merge only moves forward, and null stored values count as 0. For example, with a stored
     * remoteVersion of 5, an incoming 3 is ignored and an incoming 7 replaces it. The record is
     * written only when at least one field changed.
     */
    fun updateRemoteState(
        localAudioId: Long,
        providerType: CloudProviderType,
        cloudRecordId: String,
        remoteVersion: Long,
        remoteUpdatedAt: Long,
        remoteAudioFileName: String?,
        forceCloudRecordId: Boolean
    ) : cloudsync.db.AudioSyncEntity {
        val record = getOrCreateRecord(localAudioId, providerType)
        var changed = false
        if (forceCloudRecordId && record.cloudRecordId != cloudRecordId) {
            record.cloudRecordId = cloudRecordId
            changed = true
        } else if (record.cloudRecordId.isNullOrEmpty()) {
            record.cloudRecordId = cloudRecordId
            changed = true
        }
        if (remoteVersion > (record.remoteVersion ?: 0L)) {
            record.remoteVersion = remoteVersion
            changed = true
        }
        if (remoteUpdatedAt > (record.remoteUpdatedAt ?: 0L)) {
            record.remoteUpdatedAt = remoteUpdatedAt
            changed = true
        }
        // A null or empty name never clears the stored remote file name.
        if (!remoteAudioFileName.isNullOrEmpty() && remoteAudioFileName != record.remoteAudioFileName) {
            record.remoteAudioFileName = remoteAudioFileName
            changed = true
        }
        if (changed) {
            dao.insertRecord(record)
        }
        return record
    }

    /**
     * After an upload, the remote version and time are set to the local ones, so both pairs end up
     * equal.
     */
    fun markUploaded(
        localAudioId: Long,
        providerType: CloudProviderType,
        cloudRecordId: String,
        fileName: String,
        localVersion: Long,
        localUpdatedAt: Long
    ) {
        val record = getOrCreateRecord(localAudioId, providerType)
        record.provider = providerType.name
        record.cloudRecordId = cloudRecordId
        record.localVersion = localVersion
        record.localUpdatedAt = localUpdatedAt
        record.remoteVersion = localVersion
        record.remoteUpdatedAt = localUpdatedAt
        record.remoteAudioFileName = fileName
        record.lastSyncAt = System.currentTimeMillis()
        record.syncState = 3
        dao.insertRecord(record)
    }

    /**
     * This mirrors markUploaded the other way round: the local version and time are overwritten
     * with the remote values.
     */
    fun markRemoteApplied(
        localAudioId: Long,
        providerType: CloudProviderType,
        cloudRecordId: String,
        fileName: String,
        remoteVersion: Long,
        remoteUpdatedAt: Long
    ) {
        val record = getOrCreateRecord(localAudioId, providerType)
        record.provider = providerType.name
        record.cloudRecordId = cloudRecordId
        record.localVersion = remoteVersion
        record.localUpdatedAt = remoteUpdatedAt
        record.remoteVersion = remoteVersion
        record.remoteUpdatedAt = remoteUpdatedAt
        record.remoteAudioFileName = fileName
        record.lastSyncAt = System.currentTimeMillis()
        record.syncState = 3
        dao.insertRecord(record)
    }

    /**
     * Every stored record is moved to targetProvider, whatever its current provider. Remote state
     * and both fingerprints are cleared, while localVersion, localUpdatedAt and cloudRecordId are
     * kept. Each record is written separately.
     */
    fun resetRecordsForProvider(targetProvider: CloudProviderType) {
        val records = dao.getAllRecords()
        records.forEach { record ->
            record.provider = targetProvider.name
            record.remoteVersion = 0L
            record.remoteUpdatedAt = 0L
            record.lastSyncAt = 0L
            record.syncState = 0
            record.remoteAudioFileName = null
            record.sttFilesFingerprint = null
            record.uploadedFingerprint = null
            dao.insertRecord(record)
        }
    }

    /**
     * When no record exists for localAudioId, nothing is stored. An empty map is saved as null,
     * and reading it back gives an empty map either way.
     */
    fun setSttFilesFingerprint(localAudioId: Long, fingerprint: Map<String, String>) {
        val record = dao.getRecordByLocalAudioId(localAudioId) ?: return
        record.sttFilesFingerprint = if (fingerprint.isEmpty()) null else org.json.JSONObject().also { obj ->
            fingerprint.forEach { (k, v) -> obj.put(k, v) }
        }.toString()
        dao.insertRecord(record)
    }

    /**
     * Entries whose value is empty are dropped, and JSON that cannot be parsed gives an empty map.
     * For example, {"a":"x","b":""} is read as {a=x}.
     */
    fun getUploadedFingerprint(localAudioId: Long): Map<String, String> {
        val json = dao.getRecordByLocalAudioId(localAudioId)?.uploadedFingerprint
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            val obj = org.json.JSONObject(json)
            val map = HashMap<String, String>(obj.length())
            val it = obj.keys()
            while (it.hasNext()) {
                val key = it.next()
                val value = obj.optString(key, "")
                if (value.isNotEmpty()) map[key] = value
            }
            map
        } catch (_: Throwable) {
            emptyMap()
        }
    }

    fun setUploadedFingerprint(localAudioId: Long, fingerprint: Map<String, String>) {
        val record = dao.getRecordByLocalAudioId(localAudioId) ?: return
        record.uploadedFingerprint = if (fingerprint.isEmpty()) null else org.json.JSONObject().also { obj ->
            fingerprint.forEach { (k, v) -> obj.put(k, v) }
        }.toString()
        dao.insertRecord(record)
    }

    /**
     * This uses the same parsing rules as getUploadedFingerprint, applied to the
     * sttFilesFingerprint column.
     */
    fun getSttFilesFingerprint(localAudioId: Long): Map<String, String> {
        val json = dao.getRecordByLocalAudioId(localAudioId)?.sttFilesFingerprint
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            val obj = org.json.JSONObject(json)
            val map = HashMap<String, String>(obj.length())
            val it = obj.keys()
            while (it.hasNext()) {
                val key = it.next()
                val value = obj.optString(key, "")
                if (value.isNotEmpty()) map[key] = value
            }
            map
        } catch (_: Throwable) {
            emptyMap()
        }
    }

    companion object {
        /** For Java callers, which pass the repository first. */
        @JvmStatic
        fun saveConfig(repository: CloudSyncRepository, enabled: Boolean, provider: CloudProviderType?, accountId: String?) =
            repository.saveConfig(enabled, provider, accountId)
    }
}
