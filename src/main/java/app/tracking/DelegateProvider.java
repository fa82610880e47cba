/*
 * Declares a single accessor, getDelegate, returning a SupportSqliteDatabase.
 */
package app.tracking;

import app.database.SupportSqliteDatabase;

public interface DelegateProvider {
    SupportSqliteDatabase getDelegate();
}
