package app.tracking;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.i_2;

/**
 * Room shared statement (one compiled UPDATE or DELETE reused between calls); acquire hands it
 * out as an i_2, release gives it back.
 */
public abstract class f0_2 extends SharedSQLiteStatement {
    public f0_2(RoomDatabase database) {
        super(database);
    }

    @Override
    public i_2 acquire() {
        return i_2.of(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof i_2 ? ((i_2) statement).statement : statement);
    }
}
