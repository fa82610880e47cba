package app.data

/** The app's data holder; app.ads.TaskDispatcher kind 14 only makes sure it is initialised. */
object DataManager
