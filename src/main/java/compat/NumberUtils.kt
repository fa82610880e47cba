package compat

import android.content.Context
import android.util.Log
import extensions.ExtensionsApi31

/**
 * Makes a service manager that needs the ad services library; null when the library is missing.
 */
object NumberUtils {
    @JvmStatic
    fun <T> obtain(context: Context, tag: String, manager: (Context) -> T): T? {
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=" + ExtensionsApi31.INSTANCE.extensionVersion())
            null
        }
    }
}
