/*
 * Abstract base declaring the SupportSqliteOpenHelper contract and adding nothing to it.
 */
package app.tracking;

import app.database.SupportSqliteOpenHelper;

public abstract class AbstractStore implements SupportSqliteOpenHelper {
}
