package app.datastore

/** Reads and writes stored preferences (MediaUtils.createPreferenceDataStore), which nothing calls. */
class PreferencesCodec private constructor() {
    companion object {
        @JvmField val INSTANCE = PreferencesCodec()
    }
}
