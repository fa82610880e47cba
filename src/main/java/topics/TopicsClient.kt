package topics

/** A client of the ad-services topics API. Plain declaration (PROJECT.md convention 3); only app.ads.WidgetHelper.createTopicsClient, which nothing calls, refers to it. */
abstract class TopicsClient
