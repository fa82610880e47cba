package app.tracking

/** Wraps a DatabaseLiveData observer for its tracker (app.ads.DispatchRunnable op 6). Plain declaration (PROJECT.md convention 3). */
class WeakChangeObserver(@JvmField val tracker: DatabaseLiveData.Tracker, @JvmField val delegate: Any?)
