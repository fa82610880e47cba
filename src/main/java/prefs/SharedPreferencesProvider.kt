/*
 * Zero-argument function that asks the context for the private preferences file called name on
 * every invoke.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import functions.ResultSupplier

class SharedPreferencesProvider(val context: Context, val name: String) :
    Lambda<Any?>(0), ResultSupplier {

    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
