/*
 * Writes one SummaryTaskEntity into summary_task. createQuery supplies the INSERT OR REPLACE
 * statement with thirteen placeholders, and bind fills its parameters from the entity, so the two
 * must keep the same column order. Because of OR REPLACE, inserting an entity whose taskId already
 * exists replaces that row instead of failing.
 */
package app.summary;

import app.tracking.AppDatabase;
import app.tracking.EntityInsertionAdapter;

import app.database.SupportSqliteStatement;

public final class SummaryTaskInsertAdapter extends EntityInsertionAdapter {

    @Override
    public final void bind(SupportSqliteStatement statement,
                           Object value) {
        SummaryTaskEntity summaryTaskEntity = (SummaryTaskEntity)value;
        // Parameter indexes start at 1 and follow the column list in createQuery. Each String
        // field is bound as NULL when it is null, and value is reused as a scratch variable.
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
        // The numeric fields are bound directly with bindLong and have no null branch, so status,
        // errorCode, createTime, updateTime and pollAttempts are written as numbers.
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
    }

    public SummaryTaskInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `summary_task` (`taskId`,`clientTag`,`taskKey`,`taskType`,`lang`,`text`,`extra`,`status`,`summaryFilePath`,`errorCode`,`createTime`,`updateTime`,`pollAttempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
