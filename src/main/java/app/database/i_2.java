/*
 * Wraps a SupportSQLiteStatement so callers can bind and run it through this app's
 * SupportSqliteStatement type. The short-named methods and the interface overrides both forward to
 * the same wrapped statement, so bindings made through either can be mixed, and bind indexes stay
 * 1-based as in SQLite.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQLite statement. c0 binds a long, v0 binds NULL, T binds a string (indexes start
 * at 1), A runs an UPDATE or DELETE and returns the number of rows changed.
 */
public final class i_2 implements SupportSqliteStatement {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Reuses an existing wrapper instead of nesting one inside another, so wrapping twice still
     * forwards in one hop; any other statement gets a new wrapper.
     */
    public static i_2 of(SupportSQLiteStatement statement) {
        return statement instanceof i_2 ? (i_2) statement : new i_2(statement);
    }

    public final void c0(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void v0(int index) {
        statement.bindNull(index);
    }

    /**
     * Index 1 is the first ? placeholder in the statement's SQL.
     */
    public final void T(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Same as executeUpdateDelete: returns how many rows changed, e.g. 3 when a DELETE matches
     * three rows.
     */
    public final int A() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        statement.close();
    }
}
