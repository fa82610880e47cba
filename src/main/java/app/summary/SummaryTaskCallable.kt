/*
 * Runs a prepared summary_task query on the DAO's database and maps every returned row into a
 * SummaryTaskEntity. The caller supplies the DAO, whose owner must be the AppDatabase, and an
 * already bound statement. call can run more than once because it closes only the cursor; the
 * statement is released separately by finalize.
 */
package app.summary

import ads.response.AdResponseUtils
import app.tracking.AppDatabase
import app.tracking.RoomSqlQuery
import discovery.DbCursorUtil
import java.util.concurrent.Callable

class SummaryTaskCallable(
    val dao: SummaryTaskDao,
    val _statement: RoomSqlQuery,
) : Callable<List<SummaryTaskEntity>> {
    /**
     * Returns the statement to Room; call never releases it, so no further call should follow
     * this.
     */
    fun finalize() {
        _statement.release()
    }

    /**
     * Returns an empty list when the query yields no rows; entities come back in cursor order.
     */
    override fun call(): List<SummaryTaskEntity> {
        // Casting owner throws ClassCastException if the DAO was built with an owner that is not
        // the database.
        val _cursor = androidx.room.util.query(dao.owner as AppDatabase, _statement, false, null)
        try {
            // Column positions are resolved by name once, before the loop, so each row is read by
            // index and the mapping does not depend on the SELECT column order.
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
            // Presized to the cursor's row count, so adding every row never has to grow the list.
            val _result = ArrayList<SummaryTaskEntity>(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits each row and an empty
            // result skips the loop entirely.
            while (_cursor.moveToNext()) {
                val _item: SummaryTaskEntity
                _item = SummaryTaskEntity()
                var _tmp: String
                _tmp = _cursor.getString(_cursorIndexOfTaskId)
                _item.taskId = _tmp
                var _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfClientTag)
                _item.clientTag = _tmp_1
                var _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfTaskKey)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfTaskKey)
                }
                _item.taskKey = _tmp_2
                var _tmp_3: String
                _tmp_3 = _cursor.getString(_cursorIndexOfTaskType)
                _item.taskType = _tmp_3
                var _tmp_4: String
                _tmp_4 = _cursor.getString(_cursorIndexOfLang)
                _item.lang = _tmp_4
                var _tmp_5: String
                _tmp_5 = _cursor.getString(_cursorIndexOfText)
                _item.text = _tmp_5
                var _tmp_6: String
                _tmp_6 = _cursor.getString(_cursorIndexOfExtra)
                _item.extra = _tmp_6
                // status, errorCode and pollAttempts are read as ints and the two timestamps as
                // longs, matching the entity's field types.
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfStatus)
                _item.status = _tmp_7
                var _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfSummaryFilePath)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfSummaryFilePath)
                }
                _item.summaryFilePath = _tmp_8
                val _tmp_9: Int
                _tmp_9 = _cursor.getInt(_cursorIndexOfErrorCode)
                _item.errorCode = _tmp_9
                val _tmp_10: Long
                _tmp_10 = _cursor.getLong(_cursorIndexOfCreateTime)
                _item.createTime = _tmp_10
                val _tmp_11: Long
                _tmp_11 = _cursor.getLong(_cursorIndexOfUpdateTime)
                _item.updateTime = _tmp_11
                val _tmp_12: Int
                _tmp_12 = _cursor.getInt(_cursorIndexOfPollAttempts)
                _item.pollAttempts = _tmp_12
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed even when mapping throws; the statement stays acquired for a
            // later call or finalize.
            _cursor.close()
        }
    }
}
