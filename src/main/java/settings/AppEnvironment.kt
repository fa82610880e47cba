package settings

import android.content.Context
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

/** App-wide settings read at start (MediaUtils.applyStoredLocale); locale is the chosen language, null for the system's. */
class AppEnvironment private constructor() {
    @JvmField var locale: Locale? = null

    /** Feedback server settings: the user id sent with every request, the host and a suffix after the path. */
    @JvmField var userId: String? = null
    @JvmField var baseUrl: String? = System.getProperty("feedback.base_url")
    @JvmField var urlSuffix: String? = null

    /** Set while a feedback was written but not posted yet (pref "un_post_feedback"). */
    @JvmField var unPostFeedback: Boolean = false
    @JvmField var contextRef: WeakReference<Context>? = null

    /** Folder of the feedback data (read times) and root folder of saved images. */
    var dataDir: File? = null
    var rootDir: File? = null

    companion object {
        private val instance = AppEnvironment()

        @JvmStatic
        fun getInstance(): AppEnvironment = instance
    }
}
