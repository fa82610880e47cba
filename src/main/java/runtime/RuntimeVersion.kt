package runtime

/**
 * The Android API level of the running system, read once; null when not running on Android.
 */
object RuntimeVersion {

    @JvmField
    val level: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null)
    } catch (e: Throwable) {
        null
    }
}
