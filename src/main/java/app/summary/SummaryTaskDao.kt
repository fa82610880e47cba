/*
 * Reads and writes summary_task rows, and also serves as a small seen-id set, depending on how it
 * is constructed. Built with an AppDatabase, its three slots hold the insert, update and delete
 * adapters used by upsertInTransaction. Built through the primary constructor or withSameOwner,
 * the slots start empty and markSeen fills them with ids. findByTaskId runs a blocking single-row
 * lookup and releases its statement itself.
 */
package app.summary

import ads.response.AdResponseUtils
import app.database.writes.SummaryTaskDeleteAdapter
import app.tracking.AppDatabase
import app.tracking.EntityDeletionOrUpdateAdapter
import app.tracking.RoomSqlQuery
import discovery.DbCursorUtil

/**
 * summary_task 表的数据访问类。
 * 以 AppDatabase 构造时，三个槽位存放语句适配器；
 * 以任意 owner 构造时，三个槽位用作已记录 id 的去重存储。
 */
class SummaryTaskDao(val owner: Any) {
    /**
     * Holds either the insert adapter or the first id recorded by markSeen.
     */
    var first: Any? = null
    /**
     * Holds either the update adapter or the second id recorded by markSeen.
     */
    var second: Any? = null
    /**
     * Holds either the delete adapter or, after a third distinct id, the HashSet of all recorded
     * ids.
     */
    var rest: Any? = null

    /** The database of a DAO built with an AppDatabase. */
    val database: AppDatabase
        get() = owner as AppDatabase

    /**
     * The Kotlin AppDatabase type selects this constructor over the Any one, and only this path
     * fills the slots with adapters.
     */
    constructor(database: AppDatabase) : this(database as Any) {
        first = SummaryTaskInsertAdapter(database)
        second = SummaryTaskUpdateAdapter(database)
        rest = SummaryTaskDeleteAdapter(this, database, 1)
    }

    /** 以同一 owner 创建一个槽位为空的新实例 */
    fun withSameOwner(): SummaryTaskDao {
        // owner is typed Any here, so this calls the primary constructor and the new instance has
        // empty slots even when owner is the database.
        return SummaryTaskDao(owner)
    }

    fun findByTaskId(taskId: String?): SummaryTaskEntity? {
        // One bind argument; LIMIT 1 means at most one row is read even if several match.
        val _statement = RoomSqlQuery.acquire(1, "SELECT * FROM summary_task WHERE taskId = ? LIMIT 1")
        // A null taskId binds SQL NULL, and taskId = NULL never matches, so the method then
        // returns null.
        if (taskId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, taskId)
        }
        val __db = owner as AppDatabase
        // Checked before the blocking query runs on the calling thread.
        __db.assertNotSuspendingTransaction()
        val _cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfTaskId = AdResponseUtils.getColumnIndexOrThrow(_cursor, "taskId")
            val _cursorIndexOfClientTag = AdResponseUtils.getColumnIndexOrThrow(_cursor, "clientTag")
            val _cursorIndexOfTaskKey = AdResponseUtils.getColumnIndexOrThrow(_cursor, "taskKey")
            val _cursorIndexOfTaskType = AdResponseUtils.getColumnIndexOrThrow(_cursor, "taskType")
            val _cursorIndexOfLang = AdResponseUtils.getColumnIndexOrThrow(_cursor, "lang")
            val _cursorIndexOfText = AdResponseUtils.getColumnIndexOrThrow(_cursor, "text")
            val _cursorIndexOfExtra = AdResponseUtils.getColumnIndexOrThrow(_cursor, "extra")
            val _cursorIndexOfStatus = AdResponseUtils.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfSummaryFilePath =
                AdResponseUtils.getColumnIndexOrThrow(_cursor, "summaryFilePath")
            val _cursorIndexOfErrorCode = AdResponseUtils.getColumnIndexOrThrow(_cursor, "errorCode")
            val _cursorIndexOfCreateTime = AdResponseUtils.getColumnIndexOrThrow(_cursor, "createTime")
            val _cursorIndexOfUpdateTime = AdResponseUtils.getColumnIndexOrThrow(_cursor, "updateTime")
            val _cursorIndexOfPollAttempts = AdResponseUtils.getColumnIndexOrThrow(_cursor, "pollAttempts")
            val _result: SummaryTaskEntity?
            if (_cursor.moveToFirst()) {
                _result = SummaryTaskEntity()
                _result.taskId = _cursor.getString(_cursorIndexOfTaskId)
                _result.clientTag = _cursor.getString(_cursorIndexOfClientTag)
                if (_cursor.isNull(_cursorIndexOfTaskKey)) {
                    _result.taskKey = null
                } else {
                    _result.taskKey = _cursor.getString(_cursorIndexOfTaskKey)
                }
                _result.taskType = _cursor.getString(_cursorIndexOfTaskType)
                _result.lang = _cursor.getString(_cursorIndexOfLang)
                _result.text = _cursor.getString(_cursorIndexOfText)
                _result.extra = _cursor.getString(_cursorIndexOfExtra)
                _result.status = _cursor.getInt(_cursorIndexOfStatus)
                if (_cursor.isNull(_cursorIndexOfSummaryFilePath)) {
                    _result.summaryFilePath = null
                } else {
                    _result.summaryFilePath = _cursor.getString(_cursorIndexOfSummaryFilePath)
                }
                _result.errorCode = _cursor.getInt(_cursorIndexOfErrorCode)
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime)
                _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
                _result.pollAttempts = _cursor.getInt(_cursorIndexOfPollAttempts)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Both the cursor and the one-shot statement are freed whether mapping succeeds or
            // throws.
            _cursor.close()
            _statement.release()
        }
    }

    /** 记录 id；若此前已记录过则返回 true */
    fun markSeen(id: String): Boolean {
        // Only valid while the slots hold ids or null; an adapter in a slot makes the cast throw.
        // Example: a→false, b→false, a→true, c→false (set {a,b,c} is created), c→true.
        val firstId = first as String?
        if (firstId == null) {
            first = id
            return false
        }
        if (id == firstId) {
            return true
        }
        val secondId = second as String?
        if (secondId == null) {
            second = id
            return false
        }
        if (id == secondId) {
            return true
        }
        @Suppress("UNCHECKED_CAST")
        var seenIds = rest as HashSet<String>?
        if (seenIds == null) {
            seenIds = HashSet(16)
            rest = seenIds
            // The set is seeded with the first two ids, so it covers every id recorded so far.
            seenIds.add(first as String)
            seenIds.add(second as String)
        }
        // HashSet.add returns false for a duplicate, so the negation reports whether the id was
        // already present.
        return !seenIds.add(id)
    }

    /** 在事务中更新任务 */
    fun upsertInTransaction(task: SummaryTaskEntity) {
        // Needs the AppDatabase constructor, where first and second are the insert and update adapters.
        val __db = owner as AppDatabase
        __db.assertNotSuspendingTransaction()
        // The update attempt and any insert share one transaction, so no other writer can add the
        // row between them.
        __db.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            // No row to update yet (a new task): the insert adapter writes it.
            if ((second as EntityDeletionOrUpdateAdapter<SummaryTaskEntity>).handle(task) == 0) {
                (first as app.tracking.EntityInsertionAdapter<SummaryTaskEntity>).insert(task)
            }
            // Without this mark, endTransaction rolls back, which happens when update or insert
            // throws.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
