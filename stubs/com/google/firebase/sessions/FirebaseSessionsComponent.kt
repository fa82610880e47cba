// Stand-in for Firebase SDK: com.google.firebase.sessions.FirebaseSessionsComponent, a class of the shrunk build that the code names.
// Only the members the code calls (PROJECT.md convention 3).
package com.google.firebase.sessions

import android.content.Context
import android.util.Log
import androidx.datastore.core.CorruptionException
import java.io.File

/**
 * Wiring of the sessions component; MainModule holds the session data store's corruption handler.
 */
interface FirebaseSessionsComponent {
    interface MainModule {
        companion object {
            /**
             * A corrupted session data store is logged and replaced with the serializer's default.
             */
            fun a(serializer: SessionDataSerializer, ex: CorruptionException): Any? {
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                return serializer.defaultValue
            }

            /** The file of the session configs data store, in the app's files/datastore folder. */
            fun b(context: Context): Any? =
                File(context.applicationContext.filesDir, "datastore/aqs/sessionConfigsDataStore.data")

            /** The file of the session data store, in the app's files/datastore folder. */
            fun d(context: Context): Any? =
                File(context.applicationContext.filesDir, "datastore/aqs/sessionDataStore.data")
        }
    }
}
