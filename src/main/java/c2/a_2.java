package c2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.tracking.z_2;
import j4.d_2;

/**
 * Room's open delegate with short names: a creates the tables, c drops them, f and h run after
 * create and open, j and i before and after migrations, l checks the schema.
 */
public abstract class a_2 extends RoomOpenHelper.Delegate {
    public a_2(int version) {
        super(version);
    }

    public abstract void a(d_2 db);

    public abstract void c(d_2 db);

    public abstract void f(d_2 db);

    public abstract void h(d_2 db);

    public abstract void i();

    public abstract void j(d_2 db);

    public abstract z_2 l(d_2 db);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        a(new d_2(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        c(new d_2(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        f(new d_2(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        h(new d_2(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        j(new d_2(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        i();
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        z_2 result = l(new d_2(db));
        return new RoomOpenHelper.ValidationResult(result.a, result.b);
    }
}
