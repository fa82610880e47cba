package datastore.impl

/** Builds the coordinators of file-backed stores (MediaUtils.createPreferenceDataStore), which nothing calls. */
class CoordinatorFactory private constructor() {
    companion object {
        @JvmField val INSTANCE = CoordinatorFactory()
    }
}
