package app.config

/** The app's configuration holder; app.ads.TaskDispatcher kind 14 only makes sure it is initialised. */
object AppConfig
