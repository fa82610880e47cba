package c2;

import app.tracking.StatusInfo;
import app.tracking.z_2;
import j4.SqlConnection;
import j4.d_2;

/**
 * OpenDelegate under the shrunk build's short names: a creates the tables, c drops them, f and h
 * run after create and open, j and i before and after migrations, l checks the schema.
 */
public abstract class a_2 extends OpenDelegate {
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
    public final void createTables(SqlConnection db) {
        a(new d_2(db.database));
    }

    @Override
    public final void dropTables(SqlConnection db) {
        c(new d_2(db.database));
    }

    @Override
    public final void onCreate(SqlConnection db) {
        f(new d_2(db.database));
    }

    @Override
    public final void onOpen(SqlConnection db) {
        h(new d_2(db.database));
    }

    @Override
    public final void onPreMigrate(SqlConnection db) {
        j(new d_2(db.database));
    }

    @Override
    public final void onPostMigrate() {
        i();
    }

    @Override
    public final StatusInfo validateSchema(SqlConnection db) {
        z_2 result = l(new d_2(db.database));
        return new StatusInfo(result.a, result.b);
    }
}
