/*
 * Reads and writes the cloud_sync_record and cloud_sync_config tables through one
 * CloudSyncDatabase. Each query builds a statement with b0_2.b, calls database.b(), opens rows
 * with kk.f_2.H, copies columns into AudioSyncEntity or CloudSyncConfigEntity objects, then closes
 * the rows and releases the statement in a finally block. Each write calls b() and then c(), runs
 * one prepared helper, reaches o() only if that helper returns normally, and runs k() in finally.
 * getRecordByCloudRecordId turns a cloud id into a local id and then reuses
 * getRecordByLocalAudioId for the full row.
 */
package cloudsync.db

import app.database.writes.GrpcStatusFilterBuilder
import app.database.writes.ListenersConfigDumpOrBuilder
import app.database.writes.MultiTableInsertAdapter
import app.database.writes.ParsedToken
import com.solvavan.superrecorder.helper.cloudsync.db.CloudSyncDatabase
import app.tracking.b0_2
import app.tracking.y_2
import ads.response.r_2

/**
 * Every helper below is built once, at construction, from the same database; four of them also
 * receive this DAO and a small int argument.
 */
class CloudSyncDao(database: CloudSyncDatabase) {

    /**
     * The constructor's database is kept under its y_2 type, and every method below calls b() on
     * it before it touches rows.
     */
    val database: y_2 = database
    val syncItemInserter = CloudSyncConfigInsertAdapter(database)
    val recordInserter = CloudSyncRecordInsertAdapter(database)
    val fileDeleter = MultiTableInsertAdapter(this, database, 2)
    val recordDeleter = CloudSyncOpLogInsertAdapter(database)
    val recordUpdater = CloudSyncRecordStateUpdater(database)
    val pendingQueue = ParsedToken(this, database, 1)
    val syncStateUpdater = GrpcStatusFilterBuilder(this, database, 1)
    val fingerprintUpdater = CloudSyncOpLogProviderDeleter(database)
    val uploadedFingerprintUpdater = CloudSyncOpLogStateUpdater(database)
    val fileCleaner = ListenersConfigDumpOrBuilder(this, database, 1)
    val deleteRecordStatement = CloudSyncRecordDeleter(database)
    val requeueFailedOpsStatement = CloudSyncOpLogRequeuer(database)
    val deleteByProviderAndAccount = CloudSyncCursorDeleter(database)

    /**
     * Returns every row of cloud_sync_record in row order. An empty table gives an empty list,
     * never null, and the list is presized from outgoing.count.
     */
    fun getAllRecords(): ArrayList<AudioSyncEntity> {
        val acquire = b0_2.b(0, "SELECT * FROM cloud_sync_record")
        this.database.b()
        val outgoing = kk.f_2.H(database, acquire)
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row.
            val localAudioIdIndex = r_2.j(outgoing, "localAudioId")
            val cloudRecordIdIndex = r_2.j(outgoing, "cloudRecordId")
            val providerIndex = r_2.j(outgoing, "provider")
            val localVersionIndex = r_2.j(outgoing, "localVersion")
            val localUpdatedAtIndex = r_2.j(outgoing, "localUpdatedAt")
            val remoteVersionIndex = r_2.j(outgoing, "remoteVersion")
            val remoteUpdatedAtIndex = r_2.j(outgoing, "remoteUpdatedAt")
            val remoteAudioFileNameIndex = r_2.j(outgoing, "remoteAudioFileName")
            val lastSyncAtIndex = r_2.j(outgoing, "lastSyncAt")
            val syncStateIndex = r_2.j(outgoing, "syncState")
            val sttFilesFingerprintIndex = r_2.j(outgoing, "sttFilesFingerprint")
            val uploadedFingerprintIndex = r_2.j(outgoing, "uploadedFingerprint")
            val item = ArrayList<AudioSyncEntity>(outgoing.count)
            while (outgoing.moveToNext()) {
                val mapper = AudioSyncEntity()
                mapper.localAudioId = outgoing.getLong(localAudioIdIndex)
                // Text columns are checked with isNull before getString, so a NULL cell becomes a
                // Kotlin null; the numeric columns below are read directly, without that check.
                val mapper2: String? = if (outgoing.isNull(cloudRecordIdIndex)) {
                    null
                } else {
                    outgoing.getString(cloudRecordIdIndex)
                }
                mapper.cloudRecordId = mapper2
                val mapper3: String? = if (outgoing.isNull(providerIndex)) {
                    null
                } else {
                    outgoing.getString(providerIndex)
                }
                mapper.provider = mapper3
                mapper.localVersion = outgoing.getLong(localVersionIndex)
                mapper.localUpdatedAt = outgoing.getLong(localUpdatedAtIndex)
                mapper.remoteVersion = outgoing.getLong(remoteVersionIndex)
                mapper.remoteUpdatedAt = outgoing.getLong(remoteUpdatedAtIndex)
                val mapper4: String? = if (outgoing.isNull(remoteAudioFileNameIndex)) {
                    null
                } else {
                    outgoing.getString(remoteAudioFileNameIndex)
                }
                mapper.remoteAudioFileName = mapper4
                mapper.lastSyncAt = outgoing.getLong(lastSyncAtIndex)
                mapper.syncState = outgoing.getInt(syncStateIndex)
                val mapper5: String? = if (outgoing.isNull(sttFilesFingerprintIndex)) {
                    null
                } else {
                    outgoing.getString(sttFilesFingerprintIndex)
                }
                mapper.sttFilesFingerprint = mapper5
                val mapper6: String? = if (outgoing.isNull(uploadedFingerprintIndex)) {
                    null
                } else {
                    outgoing.getString(uploadedFingerprintIndex)
                }
                mapper.uploadedFingerprint = mapper6
                item.add(mapper)
            }
            return item
        } finally {
            outgoing.close()
            acquire.release()
        }
    }

    /**
     * Uses the same mapping as getAllRecords but reads only the first matching row; when nothing
     * matches it returns null.
     */
    fun getRecordByLocalAudioId(audioId: Long): AudioSyncEntity? {
        // The first argument to b0_2.b matches the number of ? placeholders: 1 here, and 0 in the
        // queries that have none.
        val acquire = b0_2.b(1, "SELECT * FROM cloud_sync_record WHERE localAudioId = ? LIMIT 1")
        // audioId goes to c0 at position 1, the only ? in this query.
        acquire.c0(1, audioId)
        this.database.b()
        val outgoing = kk.f_2.H(database, acquire)
        try {
            val localAudioIdIndex = r_2.j(outgoing, "localAudioId")
            val cloudRecordIdIndex = r_2.j(outgoing, "cloudRecordId")
            val providerIndex = r_2.j(outgoing, "provider")
            val localVersionIndex = r_2.j(outgoing, "localVersion")
            val localUpdatedAtIndex = r_2.j(outgoing, "localUpdatedAt")
            val remoteVersionIndex = r_2.j(outgoing, "remoteVersion")
            val remoteUpdatedAtIndex = r_2.j(outgoing, "remoteUpdatedAt")
            val remoteAudioFileNameIndex = r_2.j(outgoing, "remoteAudioFileName")
            val lastSyncAtIndex = r_2.j(outgoing, "lastSyncAt")
            val syncStateIndex = r_2.j(outgoing, "syncState")
            val sttFilesFingerprintIndex = r_2.j(outgoing, "sttFilesFingerprint")
            val uploadedFingerprintIndex = r_2.j(outgoing, "uploadedFingerprint")
            if (outgoing.moveToFirst()) {
                val mapper = AudioSyncEntity()
                mapper.localAudioId = outgoing.getLong(localAudioIdIndex)
                val mapper2: String? = if (outgoing.isNull(cloudRecordIdIndex)) {
                    null
                } else {
                    outgoing.getString(cloudRecordIdIndex)
                }
                mapper.cloudRecordId = mapper2
                val mapper3: String? = if (outgoing.isNull(providerIndex)) {
                    null
                } else {
                    outgoing.getString(providerIndex)
                }
                mapper.provider = mapper3
                mapper.localVersion = outgoing.getLong(localVersionIndex)
                mapper.localUpdatedAt = outgoing.getLong(localUpdatedAtIndex)
                mapper.remoteVersion = outgoing.getLong(remoteVersionIndex)
                mapper.remoteUpdatedAt = outgoing.getLong(remoteUpdatedAtIndex)
                val mapper4: String? = if (outgoing.isNull(remoteAudioFileNameIndex)) {
                    null
                } else {
                    outgoing.getString(remoteAudioFileNameIndex)
                }
                mapper.remoteAudioFileName = mapper4
                mapper.lastSyncAt = outgoing.getLong(lastSyncAtIndex)
                mapper.syncState = outgoing.getInt(syncStateIndex)
                val mapper5: String? = if (outgoing.isNull(sttFilesFingerprintIndex)) {
                    null
                } else {
                    outgoing.getString(sttFilesFingerprintIndex)
                }
                mapper.sttFilesFingerprint = mapper5
                val mapper6: String? = if (outgoing.isNull(uploadedFingerprintIndex)) {
                    null
                } else {
                    outgoing.getString(uploadedFingerprintIndex)
                }
                mapper.uploadedFingerprint = mapper6
                return mapper
            } else {
                return null
            }
        } finally {
            outgoing.close()
            acquire.release()
        }
    }

    /**
     * Runs the prepared statement held by uploadedFingerprintUpdater. Positions follow the
     * statement, not the parameter list: state goes to 1, timestamp to 2 and id to 3.
     */
    fun updateSyncState(state: Int, id: Long, timestamp: Long) {
        this.database.b()
        val statement = uploadedFingerprintUpdater.acquire()
        // state is widened to Long because every position here is bound through c0 with a Long.
        statement.c0(1, state.toLong())
        statement.c0(2, timestamp)
        statement.c0(3, id)
        // Binding happens before c(), and A() runs between c() and o(). If A() throws, o() is
        // skipped, while k() and the statement release still run.
        this.database.c()
        try {
            statement.A()
            this.database.o()
        } finally {
            this.database.k()
            // The statement goes back to the same helper it was acquired from, whether A()
            // succeeded or failed.
            uploadedFingerprintUpdater.release(statement)
        }
    }

    /**
     * Inserts one config row through syncItemInserter. o() is reached only if insert returns
     * normally, and k() runs in every case.
     */
    fun insertItem(value: CloudSyncConfigEntity) {
        this.database.b()
        this.database.c()
        try {
            syncItemInserter.insert(value)
            this.database.o()
        } finally {
            this.database.k()
        }
    }

    /** The single config row, or null before the first save. */
    fun getConfig(): CloudSyncConfigEntity? {
        // Only the first row is read, so any further config rows are ignored.
        val acquire = b0_2.b(0, "SELECT * FROM cloud_sync_config LIMIT 1")
        this.database.b()
        val outgoing = kk.f_2.H(database, acquire)
        try {
            // Column names are looked up only after a row is found, so an empty table returns null
            // without any lookup.
            if (!outgoing.moveToFirst()) {
                return null
            }
            val providerIndex = r_2.j(outgoing, "provider")
            val accountIdIndex = r_2.j(outgoing, "accountId")
            val entity = CloudSyncConfigEntity()
            // id, enabled, pollIntervalSec and updatedAt are read directly. Only provider and
            // accountId are null-checked, so those two fields alone can come back null.
            entity.id = outgoing.getInt(r_2.j(outgoing, "id"))
            entity.enabled = outgoing.getInt(r_2.j(outgoing, "enabled"))
            entity.provider = if (outgoing.isNull(providerIndex)) null else outgoing.getString(providerIndex)
            entity.accountId = if (outgoing.isNull(accountIdIndex)) null else outgoing.getString(accountIdIndex)
            entity.pollIntervalSec = outgoing.getLong(r_2.j(outgoing, "pollIntervalSec"))
            entity.updatedAt = outgoing.getLong(r_2.j(outgoing, "updatedAt"))
            return entity
        } finally {
            outgoing.close()
            acquire.release()
        }
    }

    /** The record bound to [cloudRecordId], or null. */
    fun getRecordByCloudRecordId(cloudRecordId: String): AudioSyncEntity? {
        // Only localAudioId is selected, so getLong(0) reads the first and only column.
        val acquire = b0_2.b(1, "SELECT localAudioId FROM cloud_sync_record WHERE cloudRecordId = ? LIMIT 1")
        acquire.T(1, cloudRecordId)
        this.database.b()
        val outgoing = kk.f_2.H(database, acquire)
        // These rows are closed and this statement is released before the second lookup starts, so
        // the two queries never have rows open at the same time.
        val localAudioId = try {
            if (outgoing.moveToFirst()) outgoing.getLong(0) else null
        } finally {
            outgoing.close()
            acquire.release()
        }
        // The full row comes from a second query. For example, a cloudRecordId stored with
        // localAudioId 42 is read again as WHERE localAudioId = 42, and that query can also return
        // null.
        return if (localAudioId == null) null else getRecordByLocalAudioId(localAudioId)
    }

    /**
     * Follows the same pattern as insertItem, but inserts an AudioSyncEntity through
     * recordInserter.
     */
    fun insertRecord(value: AudioSyncEntity) {
        this.database.b()
        this.database.c()
        try {
            recordInserter.insert(value)
            this.database.o()
        } finally {
            this.database.k()
        }
    }
}
