package coroutines

/** The scope a preference data store runs in (MediaUtils.createPreferenceDataStore), which nothing calls. */
interface TaskScope
