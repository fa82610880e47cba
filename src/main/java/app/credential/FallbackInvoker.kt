/*
 * Runs one of two deferred actions, chosen by variant. With 0 it tells a CredentialCallback that
 * creating a credential is unsupported. With any other value it builds the storage object for a
 * DataStore file. That path turns the file into its canonical form and adds its path to a shared
 * set under a shared lock, so a second live store on the same file fails at once.
 */
package app.credential

import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import datastore.impl.CookieBuilder
import datastore.impl.CustomHealthCheckParser
import datastore.impl.DataStoreConfig
import datastore.impl.GrpcHealthCheckBuilder
import datastore.impl.RetryPolicyOrBuilder
import java.io.File
import kotlin.jvm.internal.Lambda

class FallbackInvoker(
    val target: Any?,
    val variant: Int
) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                // For variant 0, target must be a CredentialCallback or this cast throws
                // ClassCastException; the call returns Unit after reporting the error.
                val callback = target as CredentialCallback
                callback.onError(
                    CreateCredentialUnsupportedException("Your device doesn't support credential manager")
                )
                Unit
            }
            else -> {
                val config = (target as RetryPolicyOrBuilder).config as DataStoreConfig
                // The canonical form makes different spellings of one path produce the same set
                // entry, so the duplicate check below catches them.
                val file = (config.produceFile.invoke() as File).canonicalFile
                // The lock makes the check and the add one step, so two threads cannot both pass
                // the check for the same path.
                synchronized(DataStoreConfig.lock) {
                    val path = file.absolutePath
                    val active = DataStoreConfig.activeFiles
                    // Throws IllegalStateException when the path is already in the set.
                    check(!active.contains(path)) {
                        "There are multiple DataStores active for the same file: $path. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    active.add(path)
                }
                GrpcHealthCheckBuilder(
                    file,
                    config.serializer,
                    config.coordinatorProducer.invoke(file) as CookieBuilder,
                    CustomHealthCheckParser(file)
                )
            }
        }
    }
}
