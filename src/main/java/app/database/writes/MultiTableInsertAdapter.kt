/*
 * Supplies the insert SQL and binds the values for one of three tables, chosen by type when
 * constructed. createQuery and bind switch on the same type, so any value other than 0 or 1
 * targets cloud_sync_cursor. Name and tag rows use INSERT OR IGNORE, so a row that conflicts with
 * an existing key is dropped. Cursor rows use INSERT OR REPLACE, so the conflicting row is
 * overwritten.
 */
package app.database.writes

import app.database.SupportSqliteStatement
import app.tracking.AppDatabase
import app.tracking.EntityInsertionAdapter
import cloudsync.db.CloudSyncCursorEntity

/** Insert adapter shared by the `WorkName`, `WorkTag` and `cloud_sync_cursor` tables; [type] selects the table. */
class MultiTableInsertAdapter(
  val owner: Any,
  database: AppDatabase,
  val type: Int,
) : EntityInsertionAdapter<Any>(database) {

  public override fun createQuery(): String = when (type) {
    0 -> "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
    1 -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
    else -> "INSERT OR REPLACE INTO `cloud_sync_cursor` (`id`,`provider`,`accountId`,`cursor`,`updatedAt`) VALUES (?,?,?,?,?)"
  }

  /**
   * value must be the entity class that matches type, or the cast throws ClassCastException. Null
   * string fields are bound as SQL NULL at the 1-based position of their column in createQuery.
   */
  public override fun bind(statement: SupportSqliteStatement, `value`: Any) {
    when (type) {
      0 -> {
        value as WorkNameEntity
        val name = value.name
        if (name == null) statement.bindNull(1) else statement.bindString(1, name)
        val workSpecId = value.workSpecId
        if (workSpecId == null) statement.bindNull(2) else statement.bindString(2, workSpecId)
      }
      1 -> {
        value as WorkTagEntity
        val tag = value.tag
        if (tag == null) statement.bindNull(1) else statement.bindString(1, tag)
        val workSpecId = value.workSpecId
        if (workSpecId == null) statement.bindNull(2) else statement.bindString(2, workSpecId)
      }
      else -> {
        value as CloudSyncCursorEntity
        val id = value.id
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val provider = value.provider
        if (provider == null) statement.bindNull(2) else statement.bindString(2, provider)
        val accountId = value.accountId
        if (accountId == null) statement.bindNull(3) else statement.bindString(3, accountId)
        val cursor = value.cursor
        if (cursor == null) statement.bindNull(4) else statement.bindString(4, cursor)
        // updatedAt is a non-null Long, so it is bound directly with no null branch.
        statement.bindLong(5, value.updatedAt)
      }
    }
  }
}
