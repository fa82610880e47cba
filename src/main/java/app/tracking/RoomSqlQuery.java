/*
 * Wraps Room's pooled RoomSQLiteQuery so that one object is both the query to run and the program
 * its arguments are bound on. Every method forwards to the wrapped query, so binds made here are
 * what bindTo later copies onto a real statement.
 */
package app.tracking;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled Room query with its bind arguments (Room's RoomSQLiteQuery). acquire takes the number
 * of arguments first, then the SQL; release returns it to the pool after the cursor is read.
 */
public class RoomSqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    public final RoomSQLiteQuery query;

    public RoomSqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static RoomSqlQuery acquire(int argCount, String sql) {
        // The arguments are swapped into Room's (sql, argCount) order; for example, acquire(2,
        // "... WHERE a = ? AND b = ?") gets a pooled query with two argument slots.
        return new RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void release() {
        // The pooled query may be handed out again by a later acquire, so this wrapper must not be
        // bound or run afterwards.
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Copies the arguments bound so far onto statement, using SQLite's 1-based argument
        // indexes.
        query.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
        query.close();
    }
}
