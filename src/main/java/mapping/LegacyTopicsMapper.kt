package mapping

import android.content.Context

/** Maps a context to its topics manager. Plain declaration (PROJECT.md convention 3); only app.ads.WidgetHelper.createTopicsClient, which nothing calls, refers to it. */
class LegacyTopicsMapper(@JvmField val context: Context, @JvmField val kind: Int)
