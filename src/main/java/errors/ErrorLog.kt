package errors

import android.util.Log

/** Records a caught error; the returned entry collects messages about it. */
object ErrorLog {
    @JvmStatic
    fun record(error: Throwable, source: Any?): Entry {
        Log.w("ErrorLog", "caught in $source", error)
        return Entry(error)
    }

    /** One recorded error. */
    class Entry(@JvmField val error: Throwable) {
        @JvmField val messages = ArrayList<String>()
    }
}
