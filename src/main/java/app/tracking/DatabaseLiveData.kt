package app.tracking

import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The shrunk build's live data over a database query; only app.ads.DispatchRunnable op 6, which
 * no built code constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
open class DatabaseLiveData(
    @JvmField val database: Database,
    @JvmField val computeFunction: Callable<*>,
    @JvmField val observer: Any?
) : LiveData<Any?>() {
    @JvmField val observerRegistered = AtomicBoolean(false)
    @JvmField val computing = AtomicBoolean(false)
    @JvmField val invalid = AtomicBoolean(true)

    fun publishValue(value: Any?) {
        postValue(value)
    }

    /** The database as the refresh reads it. */
    interface Database {
        val changeTracker: Tracker
    }

    /** Takes the change observers. */
    interface Tracker {
        fun addObserver(observer: WeakChangeObserver)
    }
}
