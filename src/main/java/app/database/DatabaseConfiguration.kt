package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenCallback

/**
 * Properties to configure a database open helper.
 */
class DatabaseConfiguration(
    // Context of the database.
    val context: Context,
    // Name of the database file.
    val name: String?,
    // Callback for the database.
    val callback: OpenCallback?,
    // True if the database should use a no backup directory otherwise false.
    val useNoBackupDirectory: Boolean
)
