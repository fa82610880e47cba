package app.platform

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * Class used to determine if certain features are available on this version of Android.
 */
object ApiLevel {

    /** Returns true if running on Android S or later.  */
    val isAndroidSOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= 31 ||
                Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME)

    /** Returns true if running on Android 14 or later.  */
    val isAndroid14OrLater: Boolean
        get() = Build.VERSION.SDK_INT >= 34 ||
                Build.VERSION.SDK_INT >= 33 && isCodenameAtLeast(
            "UpsideDownCake",
            Build.VERSION.CODENAME
        )

    /**
     * True if the device SDK matches or is above the given codename.
     * When codename == "REL", the device is a released build, and therefore is not a development build.
     */
    fun isCodenameAtLeast(target: String, codeName: String): Boolean {
        // Development builds have a codename, released builds have "REL".
        return (codeName != "REL"
                && codeName.uppercase(Locale.ROOT).compareTo(target.uppercase(Locale.ROOT)) >= 0)
    }

    const val NONE: Int = 0

    /**
     * Runs once, on first access to this object. Registration happens only on SDK 30 or later;
     * below that nothing is registered.
     */
    init {
        val isAtLeastR = Build.VERSION.SDK_INT >= 30
        if (isAtLeastR) SdkExtensions.getExtensionVersion(30)
        if (isAtLeastR) SdkExtensions.getExtensionVersion(31)
        if (isAtLeastR) SdkExtensions.getExtensionVersion(33)
        if (isAtLeastR) SdkExtensions.getExtensionVersion(1000000)
    }
}
