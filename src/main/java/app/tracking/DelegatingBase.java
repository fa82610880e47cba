/*
 * Abstract type that is both a SupportSqliteDatabase and a DelegateProvider.
 */
package app.tracking;

import app.database.SupportSqliteDatabase;

public abstract class DelegatingBase implements SupportSqliteDatabase, DelegateProvider {
}
