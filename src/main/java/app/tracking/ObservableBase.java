/*
 * Abstract base implementing SupportSqliteCallback with no members of its own.
 */
package app.tracking;

import app.database.SupportSqliteCallback;

public abstract class ObservableBase implements SupportSqliteCallback {
}
