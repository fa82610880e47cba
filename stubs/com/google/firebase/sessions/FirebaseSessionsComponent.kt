// Stand-in for Firebase SDK: com.google.firebase.sessions.FirebaseSessionsComponent, a class of the shrunk build that the code names.
// Only the members the code calls (PROJECT.md convention 3).
package com.google.firebase.sessions

import android.util.Log
import androidx.datastore.core.CorruptionException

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
        }
    }
}
