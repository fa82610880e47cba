package app.tracking;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * RoomDatabase.Builder: a adds migrations, b builds the database.
 */
public final class w_2 {
    public final RoomDatabase.Builder<? extends RoomDatabase> builder;

    public w_2(RoomDatabase.Builder<? extends RoomDatabase> builder) {
        this.builder = builder;
    }

    public final void a(Migration... migrations) {
        builder.addMigrations(migrations);
    }

    public final RoomDatabase b() {
        return builder.build();
    }
}
