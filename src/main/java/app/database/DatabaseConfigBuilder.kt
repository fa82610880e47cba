/*
 * Holds a context, an optional file name, a no-backup flag and an open callback as settable
 * fields, and build() checks them and passes them to a DatabaseConfiguration; set the callback,
 * and a name whenever the no-backup flag is on, before calling build().
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenCallback

class DatabaseConfigBuilder (context:Context){
    val context= context
    @JvmField var name: String? = null
    var useNoBackupDirectory = false
    @JvmField var callback: OpenCallback? = null

    /**
     * Builds a [DatabaseConfiguration] instance.
     *
     * @return the configuration.
     */
    fun build(): DatabaseConfiguration {
        val callback = this.callback

        // You must set a callback to build the configuration
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        // A null or empty name is rejected only when the no-backup directory is requested; with
        // the flag off a null name passes through.
        require(!(useNoBackupDirectory && name.isNullOrEmpty())) {
            ("Must set a non-null database name to a configuration that uses the "
                    + "no backup directory.")
        }
        return DatabaseConfiguration(
            context, name, callback, useNoBackupDirectory)
    }
}
