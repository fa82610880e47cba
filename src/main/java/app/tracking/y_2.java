package app.tracking;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.f_2;
import app.database.i_2;
import database.CorsPolicyBuilder;
import j4.SqlConnection;
import sqlite.AudioSegment;

/**
 * Room database whose generated *_Impl implements the hooks under short names: e makes the
 * invalidation tracker, f the open helper, g the auto-migrations, i their specs, j the type
 * converters per DAO. b, c, o, k and d are assertNotSuspendingTransaction, beginTransaction,
 * setTransactionSuccessful, endTransaction and compileStatement.
 */
public abstract class y_2 extends AppDatabase {
    /** The database as the open delegate last saw it (db, or a for the cloud sync database). */
    public SqlConnection db;

    public j4.d_2 a;

    /** The registered Room callbacks (same list as callbacks). */
    @SuppressWarnings("rawtypes")
    public List g;

    public abstract m_2 e();

    public abstract f_2 f(b_2 config);

    @SuppressWarnings("rawtypes")
    public List g(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @SuppressWarnings("rawtypes")
    public Set i() {
        return new HashSet();
    }

    @SuppressWarnings("rawtypes")
    public Map j() {
        return new HashMap();
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void o() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    public final i_2 d(String sql) {
        return i_2.of(compileStatement(sql));
    }

    /** Called by the open delegate once the database is open. */
    public final void initInvalidationTracker(SqlConnection connection) {
        onDatabaseOpened(connection);
    }

    public final void onOpened(SqlConnection connection) {
        onDatabaseOpened(connection);
    }

    public final void l(j4.d_2 connection) {
        onDatabaseOpened(connection);
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        g = callbacks;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    public final AudioSegment createOpenHelper(CorsPolicyBuilder config) {
        return new AudioSegment(f(new b_2(config.configuration)));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return g(autoMigrationSpecs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return i();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return j();
    }
}
