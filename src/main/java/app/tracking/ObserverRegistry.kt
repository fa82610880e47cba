package app.tracking

/** The table observers of a database, by key. Plain declaration (PROJECT.md convention 3): only a case of app.dispatch.TaskRunnable2 that no built code constructs refers to it. */
class ObserverRegistry {
    @JvmField val observerMap = LinkedHashMap<Any, TableObserver>()

    /** Told which tables changed. */
    interface TableObserver {
        fun notifyTables(tables: Array<String>)
    }
}
