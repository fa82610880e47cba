package extensions

import android.os.Build
import android.os.ext.SdkExtensions

/**
 * Extension version of Android S, read on API 31 and 32.
 */
class ExtensionsApi31 {
    fun extensionVersion(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)

    companion object {
        @JvmField
        val INSTANCE = ExtensionsApi31()
    }
}
