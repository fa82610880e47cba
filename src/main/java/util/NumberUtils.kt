package util

import android.content.Context

/** Plain declaration (PROJECT.md convention 3); only app.ads.WidgetHelper.createTopicsClient, which nothing calls, refers to it. */
object NumberUtils {
    @JvmStatic
    fun createManager(context: Context, name: String, mapper: Any?): Any? = null
}
