// Stand-in for Firebase SDK: com.google.firebase.datastorage.JavaDataStorage, a class of the shrunk build that the code names.
// Only the members the code calls (PROJECT.md convention 3).
package com.google.firebase.datastorage

import android.content.Context
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

/**
 * Preferences store named name; a and b are its migration and corruption hooks.
 */
class JavaDataStorage(@JvmField val context: Context, @JvmField val name: String) {
    companion object {
        /** Migrates the shared preferences file of the same name into the store. */
        @JvmStatic
        fun a(storage: JavaDataStorage, context: Context): Any? =
            listOf(SharedPreferencesMigration(context, storage.name))

        /** A corrupted store is logged and replaced with empty preferences. */
        @JvmStatic
        fun b(storage: JavaDataStorage, ex: CorruptionException): Any? {
            Log.w("JavaDataStorage", "CorruptionException in ${storage.name} DataStore", ex)
            return emptyPreferences()
        }
    }
}
