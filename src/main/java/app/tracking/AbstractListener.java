/*
 * Abstract base binding tracking types to the SupportSqliteStatement interface.
 */
package app.tracking;

import app.database.SupportSqliteStatement;

public abstract class AbstractListener implements SupportSqliteStatement {
}
