package extensions

import android.os.ext.SdkExtensions

/**
 * Ad services extension version, read on API 33 and later.
 */
class ExtensionsApi33 {
    fun extensionVersion(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)

    companion object {
        @JvmField
        val INSTANCE = ExtensionsApi33()
    }
}
