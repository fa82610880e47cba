/*
 * Maps speech_recognition_history rows to and from SpeechRecognitionHistory objects over the
 * shared __db. Every method first calls __db.b(). The write methods bind values into a statement
 * and run it between __db.c() and __db.o(), with __db.k() in a finally block. The read methods
 * open a cursor through f_2.H and copy the id, oid, start and duration columns into new entities,
 * closing the cursor and releasing the statement in finally even when mapping throws.
 */
package com.solvavan.superrecorder.dao

import android.database.Cursor

import com.solvavan.superrecorder.dao.data.SpeechRecognitionHistory

import app.tracking.b0_2
import app.tracking.e_2
import app.tracking.y_2
import app.database.i_2
import discovery.f_2
import alts.endpoint.j0_2
import ads.response.r_2

import java.util.ArrayList
import java.util.Collections

class SpeechRecognitionHistoryDao_Impl(
	__db: y_2,
) : SpeechRecognitionHistoryDao() {
	private val __db: y_2 = __db

	private val __insertionAdapterOfSpeechRecognitionHistory: e_2<SpeechRecognitionHistory> = object :
			e_2<SpeechRecognitionHistory>(__db) {
		// nullif(?, 0) sends NULL in place of an id of 0, so a new entity is inserted without an
		// explicit id; a nonzero id that conflicts with an existing row makes OR REPLACE overwrite
		// that row.
		public override fun createQuery(): String =
				"INSERT OR REPLACE INTO `speech_recognition_history` (`id`,`oid`,`start`,`duration`) VALUES (nullif(?, 0),?,?,?)"

		// Bind indexes follow the column order of createQuery: 1 id, 2 oid (null goes through v0),
		// 3 start, 4 duration.
		public override fun bind(statement: i_2, entity: SpeechRecognitionHistory
		) {
			statement.c0(1, entity.getId().toLong())
			val _tmpOid: String? = entity.getOid()
			if (_tmpOid == null) {
				statement.v0(2)
			} else {
				statement.T(2, _tmpOid)
			}
			statement.c0(3, entity.getStart())
			statement.c0(4, entity.getDuration())
		}
	}

	override fun insert(elem: SpeechRecognitionHistory) {
		__db.b()
		__db.c()
		try {
			// __db.o() is reached only if the adapter's insert returns normally, while __db.k()
			// runs in both cases.
			__insertionAdapterOfSpeechRecognitionHistory.insert(elem)
			__db.o()
		} finally {
			__db.k()
		}
	}

	override fun delete(vararg ids: Int?) {
		__db.b()
		val _stringBuilder: StringBuilder = StringBuilder()
		_stringBuilder.append("DELETE FROM speech_recognition_history WHERE id IN (")
		val _inputSize: Int = ids.size
		// one "?" placeholder per id
		j0_2.d(_inputSize, _stringBuilder)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _stmt: i_2 = __db.d(_sql)
		var _argIndex: Int = 1
		// Arguments bind from index 1 in vararg order, so ids (3, 7) put 3 at index 1 and 7 at
		// index 2. A null id is bound with v0 and, as NULL, matches no row in the IN list.
		for (_item: Int? in ids) {
			if (_item == null) {
				_stmt.v0(_argIndex)
			} else {
				_stmt.c0(_argIndex, _item.toLong())
			}
			_argIndex++
		}
		// The statement is fully bound before __db.c(), so only A() and o() sit inside the try,
		// and k() still runs if A() throws.
		__db.c()
		try {
			_stmt.A()
			__db.o()
		} finally {
			__db.k()
		}
	}

	override fun findAll(oid: String?): List<SpeechRecognitionHistory> {
		val _sql: String = "SELECT * from speech_recognition_history WHERE oid=?"
		val _statement: b0_2 = b0_2.b(1, _sql)
		// A null oid is bound with v0, and because oid=NULL is never true in SQL, the result is
		// then an empty list.
		if (oid == null) {
			_statement.v0(1)
		} else {
			_statement.T(1, oid)
		}
		__db.b()
		val _cursor: Cursor = f_2.H(__db, _statement)
		try {
			val _cursorIndexOfId: Int = r_2.j(_cursor, "id")
			val _cursorIndexOfOid: Int = r_2.j(_cursor, "oid")
			val _cursorIndexOfStart: Int = r_2.j(_cursor, "start")
			val _cursorIndexOfDuration: Int = r_2.j(_cursor, "duration")
			// Presized to the cursor's row count. No matching rows gives an empty list, never
			// null.
			val _result: MutableList<SpeechRecognitionHistory> = ArrayList<SpeechRecognitionHistory>(_cursor.getCount())
			while (_cursor.moveToNext()) {
				val _item: SpeechRecognitionHistory
				_item = SpeechRecognitionHistory()
				val _tmpId: Int
				_tmpId = _cursor.getInt(_cursorIndexOfId)
				_item.setId(_tmpId)
				val _tmpOid: String?
				if (_cursor.isNull(_cursorIndexOfOid)) {
					_tmpOid = null
				} else {
					_tmpOid = _cursor.getString(_cursorIndexOfOid)
				}
				_item.setOid(_tmpOid)
				val _tmpStart: Long
				_tmpStart = _cursor.getLong(_cursorIndexOfStart)
				_item.setStart(_tmpStart)
				val _tmpDuration: Long
				_tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
				_item.setDuration(_tmpDuration)
				_result.add(_item)
			}
			return _result
		} finally {
			_cursor.close()
			_statement.release()
		}
	}

	override fun findLast(): SpeechRecognitionHistory? {
		val _sql: String = "SELECT * from speech_recognition_history ORDER BY id DESC LIMIT 1"
		val _statement: b0_2 = b0_2.b(0, _sql)
		__db.b()
		val _cursor: Cursor = f_2.H(__db, _statement)
		try {
			val _cursorIndexOfId: Int = r_2.j(_cursor, "id")
			val _cursorIndexOfOid: Int = r_2.j(_cursor, "oid")
			val _cursorIndexOfStart: Int = r_2.j(_cursor, "start")
			val _cursorIndexOfDuration: Int = r_2.j(_cursor, "duration")
			val _result: SpeechRecognitionHistory?
			if (_cursor.moveToFirst()) {
				_result = SpeechRecognitionHistory()
				val _tmpId: Int
				_tmpId = _cursor.getInt(_cursorIndexOfId)
				_result.setId(_tmpId)
				val _tmpOid: String?
				if (_cursor.isNull(_cursorIndexOfOid)) {
					_tmpOid = null
				} else {
					_tmpOid = _cursor.getString(_cursorIndexOfOid)
				}
				_result.setOid(_tmpOid)
				val _tmpStart: Long
				_tmpStart = _cursor.getLong(_cursorIndexOfStart)
				_result.setStart(_tmpStart)
				val _tmpDuration: Long
				_tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
				_result.setDuration(_tmpDuration)
			} else {
				_result = null
			}
			return _result
		} finally {
			_cursor.close()
			_statement.release()
		}
	}

	public companion object {
		/**
		 * Returns an empty list, because every column is read and bound directly as an Int, Long
		 * or String.
		 */
		@JvmStatic
		public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
	}
}
