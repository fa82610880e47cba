package topics

import android.adservices.topics.TopicsManager

/** The topics client for ad-services extension level 4. Plain declaration (PROJECT.md convention 3); only app.ads.WidgetHelper.createTopicsClient, which nothing calls, refers to it. */
class TopicsClientExt4(@JvmField val manager: TopicsManager?) : TopicsClient()
