/*
 * Rewrites an existing summary_task row from a SummaryTaskEntity. createQuery supplies an UPDATE
 * that sets all thirteen columns and matches the row by taskId. bind fills parameters 1 to 13 in
 * the SET order and parameter 14 for the WHERE clause. An entity whose taskId matches no row
 * changes nothing.
 */
package app.summary;

import app.tracking.AppDatabase;
import app.tracking.EntityDeletionOrUpdateAdapter;

import app.database.SupportSqliteStatement;

public final class SummaryTaskUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SupportSqliteStatement statement,
                           Object value) {
        SummaryTaskEntity summaryTaskEntity = (SummaryTaskEntity)value;
        // Bindings 1 to 13 are the same as in SummaryTaskInsertAdapter, with a null String field
        // written as NULL.
        value = summaryTaskEntity.taskId;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, (String)value);
        }
        value = summaryTaskEntity.clientTag;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, (String)value);
        }
        value = summaryTaskEntity.taskKey;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, (String)value);
        }
        value = summaryTaskEntity.taskType;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, (String)value);
        }
        value = summaryTaskEntity.lang;
        if (value == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, (String)value);
        }
        value = summaryTaskEntity.text;
        if (value == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, (String)value);
        }
        value = summaryTaskEntity.extra;
        if (value == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, (String)value);
        }
        statement.bindLong(8, summaryTaskEntity.status);
        value = summaryTaskEntity.summaryFilePath;
        if (value == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, (String)value);
        }
        statement.bindLong(10, summaryTaskEntity.errorCode);
        statement.bindLong(11, summaryTaskEntity.createTime);
        statement.bindLong(12, summaryTaskEntity.updateTime);
        statement.bindLong(13, summaryTaskEntity.pollAttempts);
        // Parameter 14 repeats taskId for WHERE `taskId` = ?, so the row chosen is the one with
        // the entity's own id, and SET writes that same id back.
        value = summaryTaskEntity.taskId;
        if (value == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, (String)value);
        }
    }

    public SummaryTaskUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes, instead
        // of replacing or ignoring rows.
        return "UPDATE OR ABORT `summary_task` SET `taskId` = ?,`clientTag` = ?,`taskKey` = ?,`taskType` = ?,`lang` = ?,`text` = ?,`extra` = ?,`status` = ?,`summaryFilePath` = ?,`errorCode` = ?,`createTime` = ?,`updateTime` = ?,`pollAttempts` = ? WHERE `taskId` = ?";
    }
}
